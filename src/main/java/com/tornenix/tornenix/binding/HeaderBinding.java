/*
 * Binds a fixed header layout of four views and applies constant sizes and margins through
 * BindingAdapters calls. It has no data variables and observes no fields, so its only dirty state
 * is the single bit set by invalidateAll. The constructor sets that bit, requestRebind schedules a
 * pass, and executeBindings applies every value once per invalidation.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HeaderBinding extends ViewDataBinding {
    /**
     * Both null: there are no included layouts, and views are located only by the binding tags
     * that mapBindings reads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final View divider;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the count of observed local fields; nothing is observed here.
        super(bindingComponent, root, 0);
        // Four slots, indexed by each view's binding tag; each tag is cleared once its view is
        // captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a flag set during the pass is kept for the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so this block runs once after each invalidateAll and never
        // otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.contentLayout, 120);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.contentLayout, 460);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.divider, 40);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.divider, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.divider, 40);
        }
    }
}
