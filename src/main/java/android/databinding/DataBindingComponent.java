package android.databinding;

/**
 * Passed through to every binding; a build normally generates it with getters for instance
 * binding adapters. The app's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
