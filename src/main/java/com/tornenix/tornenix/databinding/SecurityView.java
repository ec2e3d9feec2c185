/*
 * Binds the security_activity layout to a SecurityVm. The constructor maps the root LinearLayout,
 * a RelativeLayout row, its TextView and ImageView, and an included top-menu binding, then
 * invalidates everything so the first rebind runs. setViewModel or setVariable marks bit 1 dirty
 * and asks for a rebind. executeBindings then clears the dirty bits, passes the view model to the
 * top menu and, only on a full invalidation, applies fixed sizes and installs the row's click
 * listener. A click on the row ends in _internalCallbackOnClick, which calls changePw on the
 * current view model if one is set.
 */
package com.tornenix.tornenix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.security.SecurityVm;

public class SecurityView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Sized for five slots: the four views of the layout itself at indices 0 to 3 and the included
     * top menu at index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final TopMenuView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private SecurityVm mViewModel;
    /**
     * Bit 1 means a new view model and bit 2 means a full redraw; the initial -1 sets every bit,
     * and the constructor's invalidateAll call then replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{4}, new int[]{R.layout.view_top_menu});
    }

    public SecurityView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot indices follow sIncludes, and registering the top menu as a contained binding ties
        // its rebinds to this one.
        this.mboundView0 = (TopMenuView)bindings[4];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)bindings[0];
        this.mboundView01.setTag((Object)null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (ImageView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because the row is
        // the only clickable view.
        this.mCallback101 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 2, yet the mask of 3 in executeBindings includes bit 2, so a full
            // invalidation also passes the view model to the top menu again.
            this.mDirtyFlags = 2L;
        }

        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included top menu also counts, since executeBindings rebinds it too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            this.setViewModel((SecurityVm)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SecurityVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks just the view-model bit, so the next rebind does not reapply the fixed layout
            // values.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SecurityVm getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner ILifecycleOwner) {
        super.setLifecycleOwner(ILifecycleOwner);
        this.mboundView0.setLifecycleOwner(ILifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SecurityVm viewModel = this.mViewModel;
        // Mask 3 covers both bits: dirtyFlags 1 after setViewModel or 2 after invalidateAll each
        // passes the current view model, possibly null, to the top menu.
        if ((3L & dirtyFlags) != 0L) {
            this.mboundView0.setViewModel(viewModel);
        }

        // Only a full invalidation reaches this block, so the click listener and fixed sizes are
        // not reapplied when only the view model changes.
        if ((dirtyFlags & 2L) != 0L) {
            AutoLayoutKt.setOnClick(this.mboundView1, this.mCallback101);
            AutoLayoutKt.setHeight(this.mboundView1, 92);
            AutoLayoutKt.setMarginTop(this.mboundView1, 10);
            AutoLayoutKt.setPaddingLeft(this.mboundView1, 30);
            AutoLayoutKt.setPaddingRight(this.mboundView1, 30);
            AutoLayoutKt.setTextSize(this.mboundView2, 28);
            AutoLayoutKt.setHeight(this.mboundView3, 36);
            AutoLayoutKt.setWidth(this.mboundView3, 32);
        }

        // The included binding runs after it has received the view model, so it shows the new
        // value in the same pass.
        executeBindingsOn(this.mboundView0);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SecurityVm viewModel = this.mViewModel;
        // A click made while no view model is set does nothing.
        boolean javaLangObjectRawnull = viewModel != null;
        if (javaLangObjectRawnull) {
            viewModel.changePw();
        }

    }

    @NonNull
    public static SecurityView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SecurityView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SecurityView)DataBindingUtil.<SecurityView>inflate(inflater, R.layout.security_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SecurityView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SecurityView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and handed to bind, so the same tag check applies
        // as for an existing view.
        return bind(inflater.inflate(R.layout.security_activity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static SecurityView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SecurityView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/security_activity_0; any other view, including one
        // with no tag, is rejected with an exception.
        if (!"layout/security_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SecurityView(bindingComponent, view);
        }
    }
}
