/*
 * Binds the last_week_activity layout: a RelativeLayout root, a clickable ImageView, an included
 * view_top_menu binding exposed as topMenu, and an IRecyclerView exposed as list for the caller to
 * fill. The LastWeekVm given to setViewModel is passed down to topMenu during executeBindings, and
 * a click on the ImageView calls the view model's share(). mDirtyFlags uses 0x1 for topMenu, 0x2
 * for the view model and 0x4 for a full refresh. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach topMenu, so the included binding stays in step with this one.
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
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.lastWeek.LastWeekVm;

public class LastWeekView extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the four bound views. The root (index 0) includes view_top_menu, whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_top_menu"},
            new int[] {2},
            new int[] {R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        // list is found by id only, in slot 3, and is never bound to data here.
        sViewsWithIds.put(R.id.list, 3);
    }
    @NonNull
    public final IRecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    public final TopMenuView topMenu;
    @Nullable
    private LastWeekVm mViewModel;
    @Nullable
    private final View.OnClickListener clickCallback;

    private static final int OLD_TOP_MENU = 0;

    private long mDirtyFlags = -1;

    public LastWeekView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, OLD_TOP_MENU (0), which watches the included topMenu binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root,4, sIncludes, sViewsWithIds);
        this.list = (IRecyclerView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.topMenu = (TopMenuView) bindings[2];
        // Registers topMenu as a binding contained in this one, so the library treats it as a
        // child of this binding.
        setContainedBinding(this.topMenu);
        setRootTag(root);
        // Routes clicks to _internalCallbackOnClick with source id 1. It is created once here and
        // attached on every full refresh.
        clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 and invalidates the child too, so both are
                // refreshed on the next pass.
                mDirtyFlags = 0x4L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public  boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((LastWeekVm) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LastWeekVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LastWeekVm getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        topMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case OLD_TOP_MENU :
                return onChangeTopMenu((TopMenuView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(TopMenuView TopMenu, int fieldId) {
        // Field id 0 marks bit 0x1. Neither branch in executeBindings tests that bit; the child is
        // refreshed by the executeBindingsOn call at the end of every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass set fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LastWeekVm viewModel = mViewModel;
        // On a full refresh, attaches the click callback and applies the fixed size and margin.
        if ((dirtyFlags & 0x4L) != 0) {
            AutoLayoutKt.setOnClick(this.mboundView1, clickCallback);
            AutoLayoutKt.setWidth(this.mboundView1, 132);
            AutoLayoutKt.setHeight(this.mboundView1, 132);
            AutoLayoutKt.setMarginBottom(this.mboundView1, 8);
        }
        // 0x6 covers a new view model or a full refresh. Example: setViewModel leaves 0x2, 0x2 &
        // 0x6 = 2, so topMenu receives the new view model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topMenu.setViewModel(viewModel);
        }
        // Runs the included binding's pending work in the same pass, whatever the flags were.
        executeBindingsOn(topMenu);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LastWeekVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked because only one callback exists. A click before any view model
        // is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.share();
        }
    }

    @NonNull
    public static LastWeekView inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastWeekView inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LastWeekView) DataBindingUtil.inflate(inflater, R.layout.last_week_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LastWeekView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastWeekView inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the result through bind.
        return bind(inflater.inflate(R.layout.last_week_activity, null, false), bindingComponent);
    }

    @NonNull
    public static LastWeekView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastWeekView bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for last_week_activity is accepted; any other view throws.
        if (!"layout/last_week_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LastWeekView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
