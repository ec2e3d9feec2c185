/*
 * Hand-built binding for a layout made of a single LinearLayout with no id-mapped children, plus
 * one optional ExitHelper view model set under variable id 2. The constructor maps only the root
 * into slot 0, tags it and marks the binding dirty. executeBindings only consumes the dirty flags,
 * so the stored view model is not applied to any view here.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastkotlin.list.ExitHelper;

public class LinearLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ExitHelper viewModel;

    static {
        INCLUDES = null;
        // With no ids and no includes, mapBindings needs just one slot, for the root.
        VIEW_IDS = null;
    }

    public LinearLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootLayoutId) {

        super(bindingComponent, rootLayoutId, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootLayoutId,
                1, INCLUDES, VIEW_IDS);

        // mapBindings always puts the root view in slot 0.
        rootLayout = (LinearLayout) bindings[0]; //must is 0
        rootLayout.setTag(null);
        setRootTag(rootLayoutId);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        boolean handled = false;

        // Only id 2 is accepted, and any other id returns false. The value is cast to ExitHelper,
        // so a value of another type throws ClassCastException, while null passes.
        if (2 == variableId) {
            setViewModel((ExitHelper) value);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable ExitHelper viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
