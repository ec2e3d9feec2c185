/*
 * Binds the main drawer layout, which holds a fragment container and an included menu layout that
 * has its own MainHeaderBinding. A MainViewModel2 given through setViewModel is forwarded to the
 * included binding's setItem. Each pass ends by running the included binding's own bindings, so
 * the child is updated in the same pass as this one. invalidateAll and hasPendingBindings also
 * reach into the child.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.tornenix.android.R;
import com.tornenix.tornenix.ui.main.MainViewModel2;

public class MainDrawerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. The included menu, given by its layout name and layout
        // id, sits at slot 1 inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String []{"menu_left"},
            new int[]{1},
            new int[]{R.layout.menu_left});
        // The fragment container is found at slot 2 by its view id rather than by a binding tag.
        // This is why its tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 2);
    }
    // bit 0: included menu, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @Nullable
    public final MainHeaderBinding menuLeft;
    @Nullable
    private MainViewModel2 viewModel;

    public MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is reserved, matching the single onFieldChange case for the included
        // menu.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.menuLeft = (MainHeaderBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.menuLeft);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind here also redraws the menu.
        menuLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (menuLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 2 is the only one this layout takes. Any other id returns false, so
            // callers can tell the value was not set.
            if (2 == variableId) {
                setViewModel((MainViewModel2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuLeft((MainHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuLeft(MainHeaderBinding MenuLeft, int fieldId) {
        // Field id 0 means the whole child changed. Any other field id is ignored and returns
        // false.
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
        MainViewModel2 viewModel2 = viewModel;
        // The 0x6 mask covers the view-model and full-rebind bits. For example, a pass with
        // dirtyFlags 0x1, caused by a menu change alone, skips setItem and only runs the child's
        // bindings below.
        if ((dirtyFlags & 0x6) != 0) {
            this.menuLeft.setItem(viewModel2);
        }
        // Runs on every pass, after setItem, so the child applies the item handed to it in this
        // same pass.
        executeBindingsOn(menuLeft);
    }
}
