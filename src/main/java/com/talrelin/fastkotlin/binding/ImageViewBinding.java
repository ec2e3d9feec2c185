/*
 * Hand-built data binding for a layout whose RelativeLayout root holds one ImageView. The
 * constructor maps the view tree into an array of slots, tags the root and marks everything dirty.
 * The binding has no variables, so setVariable accepts any id and executeBindings only clears the
 * dirty flags.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornenix.android.R;

public class ImageViewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The image view goes into slot 1 and slot 0 is always the root, which is why mapBindings
        // is asked for 2 slots.
        VIEW_IDS.put(R.id.imageView, 1);
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public ImageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootLayoutId) {
        super(bindingComponent, rootLayoutId, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootLayoutId,
                2, INCLUDES, VIEW_IDS);
        this.imageView = (ImageView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's own tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);

        setRootTag(rootLayoutId);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed under the lock, so a flag set at the same moment is
            // either consumed now or kept for the next pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id, reporting each variable as handled even though nothing is
        // stored.
        return true;
    }
}
