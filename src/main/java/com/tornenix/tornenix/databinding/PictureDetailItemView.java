/*
 * Binds one Picture to a single TouchImageView. It loads the picture's url through SSTools.picUrl
 * and sizes the view 640 wide, with the height taken from Picture.height(640). setItem and change
 * notifications from the Picture set bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * takes a snapshot of and clears those bits, reloads the image and height on either bit, and sets
 * the width only on 0x2.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.ui.TouchImageView;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.utils.SSTools;

public class PictureDetailItemView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TouchImageView mboundView1;
    // variables
    @Nullable
    private Picture mItem;

    // value source flags [0x1, 0x2]
    private long mDirtyFlags = -1L;

    public PictureDetailItemView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observable slot, slot 0, which holds the item.
        super(bindingComponent, root, 1);
        // Looks up two views: index 0 is the RelativeLayout root and index 1 is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TouchImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 only. The 0x3 mask includes it, so an invalidation
                // also reloads the image and height as well as setting the width.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the item, is accepted here. Any other id returns false.
        if (3 == variableId) {
            setItem((Picture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Picture Item) {
        // Registers slot 0 on the new Picture so its change notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Picture getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Picture) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Picture Item, int fieldId) {
        // Only fieldId 0 marks the item dirty. Any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes during this
        // pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int ItemHeight640 = 0;
        com.tornenix.tornenix.bean.Picture Item = mItem;
        java.lang.String itemUrl = null;
        java.lang.String itemUrlSSToolspicUrl = null;

        // With a null item, ItemHeight640 stays 0 and picUrl receives null. The view then gets
        // height 0 and a load of whatever picUrl returns for null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read Item.url
                    itemUrl = Item.getUrl();
                    // read Item.height(640)
                    ItemHeight640 = Item.height(640);
                }
                // read SSTools.picUrl(Item.url)
                itemUrlSSToolspicUrl = SSTools.picUrl(itemUrl);
        }
        // Uses the same 0x3 mask as the read block, so the image and height are written exactly
        // when they were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImage(this.mboundView1, itemUrlSSToolspicUrl);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView1, ItemHeight640);
        }
        // The width is set only on a full invalidation. The constant 640 is the same value passed
        // to Picture.height for the height.
        if ((dirtyFlags & 0x2L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView1, 640);
        }
    }
    @NonNull
    public static PictureDetailItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PictureDetailItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PictureDetailItemView)android.databinding.DataBindingUtil.<PictureDetailItemView>inflate(inflater, R.layout.picture_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PictureDetailItemView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PictureDetailItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.picture_detail_item, null, false), bindingComponent);
    }
    @NonNull
    public static PictureDetailItemView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PictureDetailItemView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this item layout tag. Otherwise a RuntimeException reports
        // the tag actually found.
        if (!"layout/picture_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PictureDetailItemView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
