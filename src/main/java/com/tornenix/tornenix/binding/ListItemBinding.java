/*
 * Binds a list-row layout that has five views, no variables and no observed fields, so its only
 * work is to push fixed size, margin and text-size values through the binding adapter helpers. The
 * constructor pulls the views out of the inflated tree, marks the binding for a full rebind and
 * requests a pass. executeBindings then applies the fixed values when it sees that full-rebind
 * bit. Nothing in the class sets the bit again except another call to invalidateAll.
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

public class ListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView arrowView;

    public ListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class that this layout has no observable fields to
        // register.
        super(bindingComponent, root, 0);
        // Five is the count of bound views. Slot 0 is the RelativeLayout root, and slots 1 to 4
        // hold the icon, the two texts and the arrow. Each is found by its binding tag, because
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        // Each view's tag is cleared once it is mapped, so the binding tag does not stay on the
        // view.
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.arrowView = (TextView) bindings[4];
        this.arrowView.setTag(null);
        setRootTag(root);
        // Must run after every view field is assigned, because the pass it schedules reads those
        // fields.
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
        // This layout has no variables. Any id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit exists here, so after the first pass these values are applied
        // again only after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            {
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.icon, 56);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.icon, 0x14);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.icon, 0xD);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.icon, 0x75);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.titleView, 0xE);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 0x1A);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.subtitleView, 0x1A);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.container, 0x2EE);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.container, 0x70);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.arrowView, 0x7);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.arrowView, 0x1A);
            }
        }
    }
}
