/*
 * Hand-built binding for a RelativeLayout holding a ViewPager. It follows the same steps as the
 * other binding classes here: map the root and the pager into two slots, tag the root, mark the
 * binding dirty and request a rebind. It has no variables and no observed fields, so a rebind only
 * resets the dirty flags and setVariable accepts any id.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.tornenix.android.R;

public class ViewPagerBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The pager goes into slot 1 and the root into slot 0, so mapBindings is asked for 2
        // slots.
        VIEW_IDS.put(R.id.viewPager, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootLayoutId) {
        super(bindingComponent, rootLayoutId, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootLayoutId,
                2, INCLUDES, VIEW_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(rootLayoutId);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the requested rebind runs executeBindings, which zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        // The super call registered no observed fields, so no change ever reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
