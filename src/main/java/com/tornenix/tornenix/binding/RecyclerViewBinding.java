/*
 * Binds a layout whose root holds an included top-menu binding and an IRecyclerView, and forwards
 * a BaseDialog view model into the top menu as its item. Dirty bits: 0x1 for a top-menu
 * notification, 0x2 for a new view model, and 0x4 for invalidateAll. Invalidation and
 * pending-binding checks also reach the included binding, and each pass ends by running the top
 * menu's own bindings.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.tornenix.android.R;
import com.tornenix.tornenix.dialog.BaseDialog;

public class RecyclerViewBinding extends ViewDataBinding  {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final TopMenuBinding topMenu;
    @NonNull
    public final IRecyclerView recyclerView;
    @Nullable
    private BaseDialog mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RecyclerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange routes to onChangeTopMenu.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Index 2 is found through R.id.list in sViewsWithIds, not through a binding tag.
        this.recyclerView = (IRecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topMenu = (TopMenuBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(topMenu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the top menu, so both bindings redraw fully on the next pass.
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaseDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((TopMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(TopMenuBinding topMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDialog viewModel = mViewModel;
        // 0x6 is 0x2|0x4, so the view model is pushed into the top menu after setViewModel or
        // invalidateAll; a top-menu notification alone (0x1) does not repeat it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topMenu.setItem(viewModel);
        }
        // Called on every pass whatever the dirty bits, so the included binding's pending changes
        // are applied together with this one.
        executeBindingsOn(topMenu);
    }
    static {
        // Index 0, the root, includes the view_top_menu layout, whose binding fills slot 1 of the
        // three.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{1}, new int[]{R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
}
