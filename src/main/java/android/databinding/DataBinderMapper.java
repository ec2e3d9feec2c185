package android.databinding;

import android.view.View;

/**
 * The mapper the data binding 1.3.1 runtime creates ({@code new DataBinderMapper()}) and asks for
 * bindings; a build normally generates it. Layout lookups go to the app's mapper {@link e}. Since e
 * extends this class, only a plain DataBinderMapper creates one, so building e does not recurse.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;
    /** Names of the variable ids the bindings and screens use (0 is every property). */
    private static final String[] BR_KEYS = {"_all", "clickEvent", "viewModel", "item", "lastWeek"};
    private final DataBinderMapper mMapper;

    public DataBinderMapper() {
        // In an e instance this stays null, so the three lookup methods below would throw
        // NullPointerException there unless e overrides them.
        mMapper = getClass() == DataBinderMapper.class ? new e() : null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        return mMapper.getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        return mMapper.getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return mMapper.getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        // Ids outside the table give null; e.g. id 2 gives "viewModel" and id 0 gives "_all".
        return id < 0 || id >= BR_KEYS.length ? null : BR_KEYS[id];
    }
}
