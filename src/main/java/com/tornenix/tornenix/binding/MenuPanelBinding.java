/*
 * Binds a menu panel layout that has no data variables. After an invalidation it applies
 * hard-coded sizes, margins and text sizes to a content layout, a title, a divider and a subtitle,
 * then runs the included top menu binding. The single dirty bit 0x1 is set by invalidateAll and
 * cleared at the start of executeBindings, so the fixed values are applied once per invalidation.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.android.R;

public class MenuPanelBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"view_top_menu"}, new int[] {5}, new int[] {R.layout.view_top_menu});
        sViewsWithIds = null;
    }
    @Nullable
    private final TopMenuBinding topMenu;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView subtitleText;

    /**
     * Slot 5 holds the binding of the included view_top_menu layout, and slots 0 to 4 are the
     * tagged views in the order read below. The 0 passed to super means no observable fields are
     * tracked, matching onFieldChange returning false.
     */
    public MenuPanelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.topMenu = (TopMenuBinding) bindings[5];
        setContainedBinding(this.topMenu);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work is either this binding's bit 0x1 or anything still queued in the included menu.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll is the only code shown that sets this bit; nothing else marks this binding
        // dirty.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setHeight(this.contentLayout, 240);
            BindingAdapters.setMarginTop(this.contentLayout, 60);
            BindingAdapters.setWidth(this.contentLayout, 650);
            BindingAdapters.setHeight(this.titleText, 120);
            BindingAdapters.setTextSize(this.titleText, 28);
            BindingAdapters.setHeight(this.divider, 1);
            BindingAdapters.setMarginLeft(this.divider, 50);
            BindingAdapters.setMarginRight(this.divider, 50);
            BindingAdapters.setHeight(this.subtitleText, 120);
            BindingAdapters.setTextSize(this.subtitleText, 28);
        }
        // Delegates to the included menu on every pass, even when this binding had nothing to
        // apply.
        executeBindingsOn(this.topMenu);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
