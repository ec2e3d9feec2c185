/*
 * Binds a three-view card layout (a RelativeLayout root holding an ImageView and a TextView) to
 * fixed margin and size values through BindingAdapters; it has no variables and observes nothing.
 * The constructor maps the views and calls invalidateAll, which sets the only dirty bit and
 * requests a rebind. executeBindings then applies the four fixed values, and after that only
 * another invalidateAll sets the bit again.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;

public class CardBinding extends ViewDataBinding {

    /**
     * Bit 1 means the fixed values still need applying; the starting -1 is replaced by 1 once the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView titleView;


    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The indexes read below are 0 for the root, 1 for the image and 2 for the title; the 3 is
        // the total number of views mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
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
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a change arriving during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            BindingAdapters.setMarginTop(this.imageView, 320);
            BindingAdapters.setWidth(imageView, 387);
            BindingAdapters.setHeight(imageView, 365);
            BindingAdapters.setMarginTop(titleView, 645);
        }

    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and discards the value, because the class has no
        // field to store it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
