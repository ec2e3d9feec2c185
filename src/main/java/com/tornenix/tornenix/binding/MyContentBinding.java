/*
 * Binds a layout with a list, a view stub and an included top menu to a MyContentHeader model.
 * mapBindings fills four slots in the constructor, and invalidateAll then queues a first full
 * bind. A new model stored through setViewModel or setVariable marks bit 0x2. The next
 * executeBindings reads and clears the bits under the lock, passes the model to the menu with
 * setItem, and runs the menu's and the inflated stub's bindings in the same pass.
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
import com.tornenix.tornenix.ui.myContent.MyContentHeader;

public class MyContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the included menu; the id map below fills slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{1}, new int[]{R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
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
    private MyContentHeader mViewModel;

    public MyContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
        synchronized (this) {
            // Assigning rather than OR-ing drops the all-ones initial value; the remaining 0x4
            // still forces setItem on the next pass through the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        viewTopMenu.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This reports true while any bit of this binding is set or while the included menu
            // still has work of its own.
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
        // Only variable id 2 is accepted; any other id returns false and leaves mViewModel as it
        // was.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.myContent.MyContentHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.myContent.MyContentHeader ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is reported under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopMenu((com.tornenix.tornenix.binding.TopMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopMenu(com.tornenix.tornenix.binding.TopMenuBinding ViewTopMenu, int fieldId) {
        // A fieldId other than 0 returns false, so no rebind follows.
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
        // The copy is taken and zeroed under the lock; a flag raised by another thread mid-pass is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornenix.tornenix.ui.myContent.MyContentHeader viewModel = mViewModel;
        // Example: after setViewModel the bits are 0x2, and 0x2 & 0x6 = 0x2, so setItem runs; a
        // bare 0x1 from the menu gives 0 here.
        if (((dirtyFlags & 0x6L) != 0)) {
                viewTopMenu.setItem(viewModel);
        }
        // This runs after setItem, so the menu binds with the model just passed in.
        executeBindingsOn(viewTopMenu);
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
