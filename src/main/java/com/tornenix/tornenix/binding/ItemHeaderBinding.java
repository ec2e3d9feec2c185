/*
 * Binds a header row whose icon, label and enclosing RelativeLayout get only fixed sizes, margins
 * and padding, and it has no data variables. The constructor maps the three tagged views and calls
 * invalidateAll. That call sets the one dirty bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the flags, then applies every constant through BindingAdapters while that
 * bit is set. Nothing observable is registered, so later rebinds happen only after another
 * invalidateAll.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView label;
    @NonNull
    public final RelativeLayout root;
    private long mDirtyFlags = -1L;

    public ItemHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // No observable slots are reserved (the 0), matching the onFieldChange below that never
        // reports a change.
        super(bindingComponent, root, 0);
        // Array index equals the view's binding tag: 0 is the root RelativeLayout, 1 the icon and
        // 2 the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sBindingIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Replacing the whole value rather than
                // ORing is enough because no other bit exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial -1 before the constructor's invalidateAll,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during the apply step schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.icon, 385);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.icon, 365);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.icon, 56);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.label, 374);
            // The root receives margins, left padding and a height, all constants, so the header's
            // outer box is fixed regardless of content.
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.root, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.root, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.root, 32);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.root, 110);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.root, 562);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so a field change never makes this binding dirty.
        return false;
    }

}
