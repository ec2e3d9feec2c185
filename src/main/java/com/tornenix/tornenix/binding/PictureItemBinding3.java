/*
 * Binds one picture card: a photo, an avatar, a nickname, a city, VIP, red-packet and voice icons,
 * a like area with its count and icon, and a click count. It is driven by a Picture, two
 * observables the Picture exposes, and a MainViewModel listener. Setters and observable callbacks
 * OR bits into mDirtyFlags. executeBindings snapshots them and runs only the blocks whose masks
 * match, re-registering the nested observables each time so they follow the current Picture. Three
 * generated click listeners on the card, the like layout and the voice icon route into
 * _internalCallbackOnClick, which reads mPicture and mListener at click time.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastkotlin.ui.ShadowRelative;
import com.talrelin.fastkotlin.ui.heartView.HeartLayout;
import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.ui.main.MainViewModel;

public class PictureItemBinding3 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final HeartLayout likeLayout;
    @NonNull
    public final TextView likeNum;
    @NonNull
    public final ImageView cover;
    @NonNull
    private final ImageView redPacketIcon;
    @NonNull
    private final View voiceView;
    @NonNull
    private final ImageView voiceIcon;
    @NonNull
    private final ImageView vipIcon;
    @NonNull
    private final TextView cityText;
    @NonNull
    private final ImageView likeIcon;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final ShadowRelative container;
    @NonNull
    public final TextView clickCount;
    @Nullable
    private Picture mPicture;
    @Nullable
    private MainViewModel mListener;
    /**
     * Bits are 0x1 for picture, 0x2 for clickNum content, 0x4 for clickNumVisible, 0x8 for
     * listener and 0x10 for a full invalidate. The initial -1 holds until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mThirdClickListener;
    @Nullable
    private final View.OnClickListener mSecondClickListener;
    /**
     * The three listeners carry source ids 3, 2 and 1. They are attached in the constant block to
     * the voice icon, the like layout and the container respectively.
     */
    @Nullable
    private final View.OnClickListener mFirstClickListener;

    public PictureItemBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves three observable slots: 0 for the Picture, 1 for its clickNum and 2 for its
        // clickNumVisible.
        super(bindingComponent, root, 3);
        // The indices are binding tags 0 to 13, and each cast below depends on the tag order in
        // the mapped layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sBindingIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        this.avatar.setTag(null);
        this.likeLayout = (HeartLayout) bindings[8];
        this.likeLayout.setTag(null);
        this.likeNum = (TextView) bindings[7];
        this.likeNum.setTag(null);
        this.cover = (ImageView) bindings[2];
        this.cover.setTag(null);
        this.redPacketIcon = (ImageView) bindings[10];
        this.redPacketIcon.setTag(null);
        this.voiceView = (View) bindings[11];
        this.voiceView.setTag(null);
        this.voiceIcon = (ImageView) bindings[12];
        this.voiceIcon.setTag(null);
        this.vipIcon = (ImageView) bindings[4];
        this.vipIcon.setTag(null);
        this.cityText = (TextView) bindings[6];
        this.cityText.setTag(null);
        this.likeIcon = (ImageView) bindings[9];
        this.likeIcon.setTag(null);
        this.nickname = (TextView) bindings[5];
        this.nickname.setTag(null);
        this.photo = (ImageView) bindings[1];
        this.photo.setTag(null);
        this.container = (ShadowRelative) bindings[0];
        this.container.setTag(null);
        this.clickCount = (TextView) bindings[13];
        this.clickCount.setTag(null);
        setRootTag(root);
        this.mThirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mSecondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mFirstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask used in executeBindings (0x11, 0x13, 0x15, 0x17), so
                // a full invalidate reapplies constants and also rereads all Picture values.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the picture and id 2 the listener, matching the ids passed to
        // notifyPropertyChanged. Any other id returns false.
        if (3 == variableId) {
            setPicture((Picture) variable);
        }
        else if (2 == variableId) {
            setListener((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@Nullable Picture Picture) {
        // Attaches the slot 0 listener to this Picture so its whole-object notifications reach
        // onChangePicture.
        updateRegistration(0, Picture);
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setListener(@Nullable MainViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 lies outside every mask in executeBindings (0x17 & 0x8 = 0), so the rebind
            // requested here changes no view. The listener matters only when a click reads
            // mListener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler. Slots 1 and 2 hold whatever observables
        // executeBindings last registered from the Picture.
        switch (localFieldId) {
            case 0 :
                return onChangePicture((Picture) object, fieldId);
            case 1 :
                return onChangeClickNum((android.databinding.ObservableField<SpannableString>) object, fieldId);
            case 2 :
                return onChangeClickNumVisible((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePicture(Picture Picture, int fieldId) {
        // Only fieldId 0 marks the picture dirty. Any specific property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickNum(android.databinding.ObservableField<SpannableString> ClickNum, int fieldId) {
        // A change in the clickNum content sets 0x2, which only the 0x13 paths and the outer 0x17
        // check react to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickNumVisible(android.databinding.ObservableInt ClickNumVisible, int fieldId) {
        // Sets 0x4, which reaches only the 0x15 paths, so just the click count's visibility is
        // reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock so that bits set during this pass lead
            // to another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when picture or an observable is null: strings and the SpannableString
        // stay null and ints stay 0, which as a visibility equals View.VISIBLE.
        java.lang.String pictureNickname = null;
        int picturevoiceVisible = 0;
        int picturevipVisible = 0;
        java.lang.String pictureUrl = null;
        java.lang.String pictureiconRedPacket = null;
        android.databinding.ObservableInt clickNumVisible = null;
        android.databinding.ObservableField<SpannableString> clickNum = null;
        com.tornenix.tornenix.bean.Picture picture = mPicture;
        int picturelikeIcon = 0;
        int picturepaddingTop = 0;
        java.lang.String pictureFace = null;
        com.tornenix.tornenix.ui.main.MainViewModel listener = mListener;
        java.lang.String pictureCity = null;
        java.lang.String pictureLikeNum = null;
        java.lang.String nicknameNullToEmpty = null;
        java.lang.String faceToFullUrl = null;
        java.lang.String cityNullToEmpty = null;
        java.lang.String urlToFullUrl = null;
        int pictureheight686 = 0;
        int pictureredPacketVisible = 0;
        SpannableString clickNumValue = null;
        int clickNumVisibleValue = 0;

        // 0x17 is the union of picture, clickNum, clickNumVisible and full-invalidate bits,
        // leaving out only the listener bit.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {

                        // height(686) is read once and used both to size the photo and as the
                        // image load height.
                        if (picture != null) {
                            // read Picture.height(686)
                            pictureheight686 = picture.height(686);
                            // read Picture.voiceVisible()
                            picturevoiceVisible = picture.voiceVisible();
                            // read Picture.nickname
                            pictureNickname = picture.getNickname();
                            // read Picture.iconRedPacket
                            pictureiconRedPacket = picture.getIconRedPacket();
                            // read Picture.likeIcon()
                            picturelikeIcon = picture.likeIcon();
                            // read Picture.face
                            pictureFace = picture.getFace();
                            // read Picture.city
                            pictureCity = picture.getCity();
                            // read Picture.redPacketVisible()
                            pictureredPacketVisible = picture.redPacketVisible();
                            // read Picture.paddingTop()
                            picturepaddingTop = picture.paddingTop();
                            // read Picture.likeNum
                            pictureLikeNum = picture.getLikeNum();
                            // read Picture.url
                            pictureUrl = picture.getUrl();
                            // read Picture.vipVisible()
                            picturevipVisible = picture.vipVisible();
                        }
                    // These helpers run even when picture is null, in which case they receive
                    // null.
                    nicknameNullToEmpty = com.tornenix.tornenix.files.ShareUtils.nullToEmpty(pictureNickname);
                    faceToFullUrl = com.tornenix.tornenix.files.ShareUtils.toFullUrl(pictureFace);
                    cityNullToEmpty = com.tornenix.tornenix.files.ShareUtils.nullToEmpty(pictureCity);
                    urlToFullUrl = com.tornenix.tornenix.files.ShareUtils.toFullUrl(pictureUrl);
                }

                // Example: clickNum.set(...) notifies slot 1 and onChangeClickNum ORs in 0x2. Then
                // 0x2 & 0x13 = 0x2 reaches this block, while 0x2 & 0x11 = 0 skips rereading the
                // other Picture values.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (picture != null) {
                            // read Picture.clickNum
                            clickNum = picture.getClickNum();
                        }
                        // Re-registering on each pass moves slot 1 onto the clickNum of the
                        // current Picture, so a replaced Picture's old field stops triggering
                        // rebinds. With no picture, clickNum is null here.
                        updateRegistration(1, clickNum);

                        if (clickNum != null) {
                            clickNumValue = clickNum.get();
                        }
                }

                // Runs on a new picture, a clickNumVisible change or a full invalidate, mirroring
                // the clickNum path but through slot 2.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (picture != null) {
                            // read Picture.clickNumVisible
                            clickNumVisible = picture.getClickNumVisible();
                        }
                        // Slot 2 follows the current Picture's clickNumVisible in the same way
                        // slot 1 follows clickNum.
                        updateRegistration(2, clickNumVisible);

                        if (clickNumVisible != null) {
                            clickNumVisibleValue = clickNumVisible.get();
                        }
                }
        }
        // Fixed sizes, margins, paddings, text sizes and the three click listeners. These apply
        // only when 0x10 is set.
        if ((dirtyFlags & 0x10L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.avatar, 72);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.avatar, 32);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.avatar, 32);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.avatar, 72);
            // The like layout gets source id 2, which leads to onItemClick.
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.likeLayout, mSecondClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.likeLayout, 224);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.likeNum, 44);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingBottom(this.likeNum, 32);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingTop(this.likeNum, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.likeNum, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.cover, 112);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.cover, 686);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.redPacketIcon, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.redPacketIcon, 48);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.redPacketIcon, 66);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.voiceView, 60);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.voiceView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.voiceView, 60);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.voiceView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.voiceIcon, 42);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.voiceIcon, 42);
            // The voice icon gets source id 3, which leads to onItemAction.
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.voiceIcon, mThirdClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.voiceIcon, 39);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.voiceIcon, 39);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.vipIcon, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.vipIcon, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.cityText, 7);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.cityText, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.likeIcon, 52);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.likeIcon, 36);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.likeIcon, 61);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.nickname, 8);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.nickname, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.photo, 686);
            // The whole card gets source id 1, which leads to openPictureDetail.
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.container, mFirstClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.container, 750);
        }
        // The text updates on picture, clickNum or full invalidate, but not on a visibility-only
        // change.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.clickCount, clickNumValue);
        }
        // Visibility updates independently of the text, through bit 0x4.
        if ((dirtyFlags & 0x15L) != 0) {

            this.clickCount.setVisibility(clickNumVisibleValue);
        }
        // Per-picture values, skipped when only the observables or the listener changed.
        if ((dirtyFlags & 0x11L) != 0) {

            // The 72 by 72 request matches the avatar's constant width and height. The trailing 1
            // is passed through unchanged.
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.avatar, faceToFullUrl, 72, 72, 1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, pictureLikeNum);
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.redPacketIcon, pictureiconRedPacket);
            this.redPacketIcon.setVisibility(pictureredPacketVisible);
            this.voiceView.setVisibility(picturevoiceVisible);
            // voiceView and voiceIcon share one visibility value, so they appear and disappear
            // together.
            this.voiceIcon.setVisibility(picturevoiceVisible);
            this.vipIcon.setVisibility(picturevipVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityNullToEmpty);
            com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.likeIcon, picturelikeIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, nicknameNullToEmpty);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.photo, pictureheight686);
            // The image width 686 matches the photo's constant width, and the height is the same
            // value set on the line above. The trailing 18 is passed through unchanged.
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.photo, urlToFullUrl, 686, pictureheight686, 18);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingTop(this.container, picturepaddingTop);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to each generated listener in the constructor.
        switch(sourceId) {
            case 1: {
                com.tornenix.tornenix.bean.Picture item = mPicture;
                com.tornenix.tornenix.ui.main.MainViewModel listener = mListener;

                boolean hasListener = false;
                boolean hasItem = false;

                hasListener = (listener) != (null);
                if (hasListener) {
                    // item is only checked when a listener exists. Both must be present before
                    // openPictureDetail receives the picture's position.
                    hasItem = (item) != (null);
                }
                if ((hasListener)&&(hasItem)) {

                    listener.openPictureDetail(view, item.getPosition());
                }
                break;
            }
            case 2: {
                com.tornenix.tornenix.ui.main.MainViewModel listener = mListener;
                com.tornenix.tornenix.bean.Picture item = mPicture;

                boolean hasListener = false;

                hasListener = (listener) != (null);
                // Only the listener is checked here. item goes to onItemClick exactly as read from
                // mPicture.
                if (hasListener) {


                    listener.onItemClick(view, item);
                }
                break;
            }
            case 3: {
                com.tornenix.tornenix.bean.Picture item = mPicture;
                com.tornenix.tornenix.ui.main.MainViewModel listener = mListener;

                boolean hasListener = false;

                hasListener = (listener) != (null);
                // As in case 2, only the listener gates the call. The item and view are passed to
                // onItemAction in that order.
                if (hasListener) {


                    listener.onItemAction(item, view);
                }
                break;
            }
        }
    }
}
