/*
 * Binds a guide page's single ImageView to the image resource id of a GuideModel item. setItem
 * registers the item as an observable in slot 0 and sets bit 1, a change reported by the item sets
 * the same bit through onChangeItem, and invalidateAll sets bit 2. executeBindings reads and
 * clears these bits and, when either is set, reads getResId and passes it to
 * BindingAdapters.setImageRes.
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

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.model.GuideModel;

public class GuideItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    /**
     * Bit 1 means the item was replaced or changed, and bit 2 means a full rebind; the mask 3 in
     * executeBindings tests both.
     */
    private long mDirtyFlags;
    @Nullable
    private GuideModel item;

    public GuideItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by setItem to register the item itself.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView)bindings[1];
        this.iconView.setTag(null);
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
        long dirtyFlags;
        // Clearing under the lock means a change during binding sets a new bit and requests
        // another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GuideModel item = this.item;
        int itemResId = 0;
        Integer boxedResId = null;
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                boxedResId = item.getResId();
            }

            // safeUnbox turns a null Integer into 0. With no item or no id, setImageRes receives 0.
            itemResId = ViewDataBinding.safeUnbox(boxedResId);
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.setImageRes(this.iconView, itemResId);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setItem((GuideModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable GuideModel item) {
        // Registering comes before storing, so later change notifications from the new item set
        // bit 1. Passing null drops the registration of the previous item.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Variable id 3 is the same id that setVariable accepts.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeItem((GuideModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(GuideModel item, int fieldId) {
        // Only fieldId 0 marks the item dirty. A notification with any other field id returns
        // false and leaves the icon as it is.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }
}
