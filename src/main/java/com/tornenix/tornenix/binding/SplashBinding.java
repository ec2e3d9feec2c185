/*
 * Holds a SplashPresenter and a RelativeLayout root but binds nothing to the view: executeBindings
 * only clears the dirty flags. setViewModel stores the presenter without setting a dirty bit or
 * requesting a rebind. The layout registers no observables, so onFieldChange always returns false.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.tornenix.tornenix.ui.splash.SplashPresenter;

public class SplashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 and is set to 2 by invalidateAll; hasPendingBindings reports true until
     * executeBindings clears it.
     */
    private long mDirtyFlags;
    @Nullable
    private SplashPresenter viewModel;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, and mapBindings maps one view, the root.
        super(bindingComponent, root, 0);

        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is stored; any other id returns false, and a value of another type
        // makes the cast throw.
        if (2 == variableId) {
            this.setViewModel((SplashPresenter)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable SplashPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
