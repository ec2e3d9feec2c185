/*
 * Binds a layout made of a list, a view stub and an included top menu to a BaseDialog model. The
 * constructor finds the views with mapBindings, adopts the top menu as a child binding and calls
 * invalidateAll to queue the first bind. setViewModel sets a dirty bit. executeBindings later
 * clears the bits, hands the model to the top menu, and then runs the pending bindings of the
 * child and of the stub. Each method touches mDirtyFlags only inside synchronized(this).
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.tornenix.android.R;
import com.tornenix.tornenix.dialog.BaseDialog;

public class ListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{1}, new int[]{R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array, so R.id.list arrives as bindings[2] and
        // R.id.emptyView as bindings[3]; slot 0 is the root and slot 1 is the include.
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }
    
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final IRecyclerView list;
    @Nullable
    public final TopMenuBinding viewTopMenu;
    @NonNull
    public final ViewStubProxy viewStub;
    // variables;
    private BaseDialog mViewModel;

    public ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.viewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.viewStub.setContainingBinding(this);
        this.list = (IRecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTopMenu = (TopMenuBinding) bindings[1];
        setContainedBinding(this.viewTopMenu);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assigning 0x4 replaces the all-ones start value, and 0x4 passes the 0x6 test in
        // executeBindings, so the next pass rebinds the top menu.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        viewTopMenu.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTopMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseDialog ViewModel) {
        this.mViewModel = ViewModel;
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
                return onChangeViewTopMenu((TopMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1 and reports true; any other id changes nothing.
     */
    private boolean onChangeViewTopMenu(TopMenuBinding ViewTopMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a bit set elsewhere during the
        // pass survives for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDialog viewModel = mViewModel;
        // Example: setViewModel leaves 0x2, and 0x2 & 0x6 is nonzero, so the menu receives the
        // model; flag 0x1 alone gives 0x1 & 0x6 = 0 and skips this call.
        if (((dirtyFlags & 0x6L) != 0)) {
                viewTopMenu.setItem(viewModel);
        }
        executeBindingsOn(viewTopMenu);
        // getBinding stays null until the stub is inflated with a binding, so the stub is skipped
        // before that.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopMenu
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
