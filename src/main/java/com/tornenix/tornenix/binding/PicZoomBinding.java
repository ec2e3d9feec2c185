/*
 * Binds a two-view zoom layout to a Picture: the TouchImageView loads the picture URL after
 * ShareUtils.toFullUrl, takes its height from picture.height(750) and gets a fixed width of 750.
 * setPicture and the picture's whole-object notifications set bit 0x1, a full invalidation sets
 * 0x2, and executeBindings applies image and height for either bit but the width only for 0x2.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.ui.TouchImageView;
import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.files.ShareUtils;

public class PicZoomBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TouchImageView zoomImage;

    @Nullable
    private Picture picture;

    private static final int REBIND_PICTURE = 3;

    public PicZoomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // One observable slot, slot 0, which holds the picture.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.zoomImage = (TouchImageView) bindings[1];
        this.zoomImage.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough: both 0x3 masks include it, so the first pass loads the image
            // and sets the height as well as the width.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (REBIND_PICTURE == variableId) {
            setPicture((Picture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@Nullable Picture Picture) {
        // Registers the picture in slot 0 so its whole-object notifications mark bit 0x1 through
        // onChangePicture.
        updateRegistration(0, Picture);
        this.picture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePicture((Picture) object, fieldId);
        }
        return false;
    }

    private boolean onChangePicture(Picture picture, int fieldId) {
        // Only fieldId 0 counts; any other property id returns false and causes no rebind.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock so changes made during binding schedule another
            // pass.
            this.mDirtyFlags = 0;
        }
        int pictureHeight = 0;
        java.lang.String pictureUrlToFullUrl = null;
        com.tornenix.tornenix.bean.Picture picture = this.picture;
        java.lang.String pictureGetUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null picture leaves the height at 0 and passes a null URL to toFullUrl.
                if (picture != null) {
                    // read picture.height(750)
                    pictureHeight = picture.height(750);
                    // read picture.getUrl()
                    pictureGetUrl = picture.getUrl();
                }


                // read ShareUtils.toFullUrl(picture.getUrl())
                pictureUrlToFullUrl = ShareUtils.toFullUrl(pictureGetUrl);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                    com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.zoomImage, pictureUrlToFullUrl);
                    BindingAdapters.setHeight(this.zoomImage, pictureHeight);
        }
        // The width never depends on the picture, so it is set only on full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                    BindingAdapters.setWidth(this.zoomImage, 750);
        }
    }
}
