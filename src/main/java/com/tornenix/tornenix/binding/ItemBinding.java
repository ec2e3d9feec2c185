/*
 * Binds an item layout of a root RelativeLayout, an icon and a title, with no variables and no
 * observed fields. The only state is bit 0x1 in dirtyFlags, set by invalidateAll, which makes
 * executeBindings apply fixed top margins and icon size and then clear the bit.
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

public class ItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ImageView iconView;
    @NonNull
    public final RelativeLayout rootLayout;
    
    public ItemBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero local observable slots, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0);
        // Overwritten to 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ItemBinding.includes, ItemBinding.viewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag((Object)null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variable id and stores nothing, so setting a variable never triggers a
        // rebind.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, so these fixed values are reapplied only after a
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0x0L) {
            BindingAdapters.setMarginTop(this.titleText, 586);
            BindingAdapters.setMarginTop(this.iconView, 268);
            BindingAdapters.setWidth(this.iconView, 385);
            BindingAdapters.setHeight(this.iconView, 365);
        }
    }
    
    static {
        includes = null;
        viewsWithIds = null;
    }
}
