/*
 * Binds a picture list item's views to a Picture and a LastWeekViewModel. setPicture and
 * setListener, along with change notifications from the registered Picture, set bits in dirtyFlags
 * and request a rebind. executeBindings then clears those bits under the lock and applies two
 * kinds of update. On a full rebind it sets fixed sizes, margins and the like-button click; when
 * the picture bit or the full-rebind bit is set, it sets the text, images, visibility and image
 * height taken from the picture. A like-button click goes through the shared click listener to
 * _internalCallbackOnClick, which passes the current picture to the model's onPictureClick.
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

import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel;

public class PictureItemBinding2 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, every one of the ten slots in the mapped
     * array comes from the layout itself.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView faceImage;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView likeNumText;

    @NonNull
    public final View divider;

    @Nullable
    private Picture picture;

    @Nullable
    private LastWeekViewModel listener;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView timeText;

    @NonNull
    private final ImageView likeButton;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final ImageView pictureImage;

    public PictureItemBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten slots, read by fixed index: 0 is the root, 1 the picture, 2 the content text and so
        // on up to 9, the like button. Each setTag(null) below clears the tag that marked the view
        // for mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.faceImage = (ImageView) bindings[4];
        this.faceImage.setTag(null);
        this.moreIcon = (ImageView) bindings[8];
        this.moreIcon.setTag(null);
        this.likeNumText = (TextView) bindings[7];
        this.likeNumText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.likeButton = (ImageView) bindings[9];
        this.likeButton.setTag(null);
        this.nicknameText = (TextView) bindings[5];
        this.nicknameText.setTag(null);
        this.pictureImage = (ImageView) bindings[1];
        this.pictureImage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidate all after all binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 3 sets the picture and id 2 sets the model; any other id changes nothing and returns
        // false.
        if (3 == variableId) {
            setPicture((Picture) object);
        }
        else if (2 == variableId) {
            setListener((LastWeekViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setPicture(@Nullable Picture picture) {
        // Registers the new picture under local id 0 so its change notifications reach
        // onFieldChange; passing a new picture replaces the previous registration.
        updateRegistration(0, picture);
        this.picture = picture;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(@Nullable LastWeekViewModel listener) {
        // The model is not registered for changes, and no block in executeBindings tests bit 0x2
        // on its own, so a new model is read only when the like button is clicked.
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPictureChanged((Picture) object, fieldId);
        }
        return false;
    }
    private boolean onPictureChanged(Picture picture, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the picture dirty; any other field id returns false and sets
            // no bit.
            case 0 :
                synchronized(PictureItemBinding2.this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views get when the picture is null: null text and URLs,
        // visibility 0 (View.VISIBLE) and an image height of 0.
        java.lang.String pictureFace = null;
        java.lang.String timeTextCreateAt = null;
        java.lang.String pictureNickname = null;
        java.lang.String picturePicLikeNum = null;
        java.lang.String contentTextContent = null;
        java.lang.String pictureImageUrl = null;
        int contentTextVisible = 0;
        int pictureImageHeight = 0;
        com.tornenix.tornenix.bean.Picture picture = this.picture;
        com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel listener = this.listener;

        // Mask 0x5 matches the picture bit (0x1) or a full rebind (0x4). After setPicture alone
        // dirtyFlags is 0x1, so this block and the final apply block run and the fixed-layout
        // block does not.
        if ((dirtyFlags & 0x5L) != 0) {
            if (picture != null) {
                // read picture.nickname
                pictureNickname = picture.getNickname();
                // read picture.createAt()
                timeTextCreateAt = picture.createAt();
                // read picture.face
                pictureFace = picture.getFace();
                // read picture.url
                pictureImageUrl = picture.getUrl();
                // read picture.likeNum
                picturePicLikeNum = picture.getLikeNum();
                // read picture.content
                contentTextContent = picture.getContent();
                // read picture.contentVisible()
                contentTextVisible = picture.contentVisible();
                // read picture.height(710)
                pictureImageHeight = picture.height(710);
            }
            // read ShareUtils.toFullUrl(picture.face)
            pictureFace = com.tornenix.tornenix.files.ShareUtils.toFullUrl(pictureFace);
            // read ShareUtils.toFullUrl(picture.url)
            pictureImageUrl = com.tornenix.tornenix.files.ShareUtils.toFullUrl(pictureImageUrl);
        }
        // Fixed dimensions and the like-button click are applied only on a full rebind, so they
        // are set once and not again on each picture change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.contentText, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.contentText, 12);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.contentText, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.faceImage, 14);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.faceImage, 18);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.faceImage, 54);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.faceImage, 54);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.faceImage, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.moreIcon, 12);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.moreIcon, 5);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.moreIcon, 29);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.moreIcon, 35);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.likeNumText, 36);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.likeNumText, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.likeNumText, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.divider, 1);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.divider, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.divider, 14);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.divider, 14);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingBottom(this.rootLayout, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.timeText, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPadding(this.likeButton, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.likeButton, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.likeButton, 20);
            // The like button is the only view given clickListener, so every click in this item
            // that reaches the model comes from here.
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.likeButton, clickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.likeButton, 69);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.likeButton, 75);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.nicknameText, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.nicknameText, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.pictureImage, 710);

        }

        // This uses the same 0x5 mask as the read block above, so the values just read are applied
        // in the same pass.
        if ((dirtyFlags & 0x5L) != 0) {

            // The divider reuses the content's visibility value, so it shows or hides together
            // with the content text.
            this.contentText.setVisibility(contentTextVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentTextContent);
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.faceImage, pictureFace, 54, 54);
            this.divider.setVisibility(contentTextVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeNumText, picturePicLikeNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, pictureNickname);
            // The height goes on the view before loading, so the view and the image request share
            // the size 710 by pictureImageHeight; the 710 matches both the width set on
            // pictureImage and the value passed to picture.height.
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.pictureImage, pictureImageHeight);
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.pictureImage, pictureImageUrl, 710, pictureImageHeight);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time. The picture, even if null, is passed on as is, and
        // with no model the click does nothing.
        com.tornenix.tornenix.bean.Picture picture = this.picture;
        com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onPictureClick(picture);
        }
    }
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
