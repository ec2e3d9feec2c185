/*
 * Binds a picture detail layout of nineteen views to a Picture and a PictureActionHandler through
 * the ViewDataBinding runtime. Setters and observable change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and refreshes only the views whose bits are set. Bit 0x1 marks the picture, 0x2 its
 * click-count field, 0x4 its click-count visibility, 0x8 the presenter and 0x10 a full
 * invalidation. Five click listeners route back through _internalCallbackOnClick, which forwards
 * each tap to whatever presenter is set at that moment.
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

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.ui.IViewPager;
import com.talrelin.fastkotlin.ui.heartView.HeartLayout;
import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.files.ShareUtils;
import com.tornenix.tornenix.ui.picDetail.PictureActionHandler;

/**
 * Implements the generated callback listener so each of the five OnClickListener fields can call
 * back into this instance with its own numeric id.
 */
public class PicDetailItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * before any bind runs. It is read and changed only inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivVoicePlay;
    @NonNull
    public final ImageView ivFace;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final HeartLayout heartLayout;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView ivLike;
    @NonNull
    private final View viewLikeBg;
    @NonNull
    private final ImageView ivLikeIcon;
    @NonNull
    private final View viewVoiceBg;
    @NonNull
    private final TextView tvVoiceLen;
    @NonNull
    private final View viewShadow;
    @NonNull
    private final TextView tvNickname;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final TextView tvClickNum;
    @NonNull
    public final IViewPager viewPager;
    /**
     * Listener id 1, attached to ivBack, so a tap there reaches presenter.onClose rather than any
     * like action.
     */
    @Nullable
    private final View.OnClickListener onClickLike;
    /**
     * Id 3, attached to ivLike, so a tap there reaches onReport.
     */
    @Nullable
    private final View.OnClickListener onClickAvatar;
    /**
     * Id 2, attached to ivComment, so a tap there reaches onShare.
     */
    @Nullable
    private final View.OnClickListener onClickComment;
    /**
     * Id 4, attached to ivLikeIcon, so a tap there reaches onLike with the tapped view.
     */
    @Nullable
    private final View.OnClickListener onClickShare;
    /**
     * Id 5, attached to ivVoicePlay, so a tap there reaches playVoice.
     */
    @Nullable
    private final View.OnClickListener onClickVoice;

    /**
     * Also registered as observable slot 0, so the picture's own whole-object notifications mark
     * bit 0x1.
     */
    @Nullable
    private Picture picture;
    /**
     * Read only when a click arrives, so changing it never needs any view to be refreshed.
     */
    @Nullable
    private PictureActionHandler presenter;

    /**
     * Variable ids accepted by setVariable and passed to notifyPropertyChanged; any other id is
     * rejected.
     */
    private static final int REBIND_PRESENTER = 2;
    private static final int REBIND_PICTURE = 3;

    public PicDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the number of observable slots the base class manages: 0 for the picture, 1 for
        // its click-count field and 2 for its click-count visibility, matching the cases in
        // onFieldChange.
        super(bindingComponent, view, 3);
        // Gathers the 19 views of the inflated layout into an array indexed by binding position;
        // each cast below must match the view type at its index.
        final Object[] bindings = mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        // Every captured view has its tag cleared right after it is stored.
        this.ivBack.setTag(null);
        this.ivMore = (ImageView) bindings[1];
        this.ivMore.setTag(null);
        this.tvTime = (TextView) bindings[5];
        this.tvTime.setTag(null);
        this.tvContent = (TextView) bindings[7];
        this.tvContent.setTag(null);
        this.ivVoicePlay = (ImageView) bindings[17];
        this.ivVoicePlay.setTag(null);
        this.ivFace = (ImageView) bindings[4];
        this.ivFace.setTag(null);
        this.tvLikeNum = (TextView) bindings[8];
        this.tvLikeNum.setTag(null);
        this.heartLayout = (HeartLayout) bindings[13];
        this.heartLayout.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.ivLike = (ImageView) bindings[10];
        this.ivLike.setTag(null);
        this.viewLikeBg = (View) bindings[12];
        this.viewLikeBg.setTag(null);
        this.ivLikeIcon = (ImageView) bindings[14];
        this.ivLikeIcon.setTag(null);
        this.viewVoiceBg = (View) bindings[16];
        this.viewVoiceBg.setTag(null);
        this.tvVoiceLen = (TextView) bindings[18];
        this.tvVoiceLen.setTag(null);
        this.viewShadow = (View) bindings[2];
        this.viewShadow.setTag(null);
        this.tvNickname = (TextView) bindings[6];
        this.tvNickname.setTag(null);
        this.ivComment = (ImageView) bindings[9];
        this.ivComment.setTag(null);
        this.tvClickNum = (TextView) bindings[15];
        this.tvClickNum.setTag(null);
        this.viewPager = (IViewPager) bindings[11];
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view);

        // Ids are routed by _internalCallbackOnClick. Id 1 calls onClose, 2 onShare, 3
        // onReport, 4 onLike and 5 playVoice. Each field is attached to its view in
        // the 0x10 block.
        onClickLike = new android.databinding.generated.callback.OnClickListener(this, 1);
        onClickAvatar = new android.databinding.generated.callback.OnClickListener(this, 3);
        onClickComment = new android.databinding.generated.callback.OnClickListener(this, 2);
        onClickShare = new android.databinding.generated.callback.OnClickListener(this, 4);
        onClickVoice = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // applies the fixed sizes, the listeners and all picture-driven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x10 alone already makes every block run: 0x10
            // ANDed with 0x17, 0x11, 0x13 and 0x15 is non-zero each time.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment any setter or observable change sets a bit until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(3, p) calls setPicture(p) and returns true, while setVariable(7, x)
        // returns false and changes nothing. A value of the wrong type for its id fails in the
        // cast.
        if (REBIND_PICTURE == variableId) {
            setPicture((Picture) variable);
        }
        else if (REBIND_PRESENTER == variableId) {
            setPresenter((PictureActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPicture(@Nullable Picture Picture) {
        // Moves the observable listener from the old picture to this one, so its later
        // notifications arrive at onFieldChange as slot 0.
        updateRegistration(0, Picture);
        this.picture = Picture;
        synchronized(this) {
            // Bit 0x1 is in masks 0x17, 0x11, 0x13 and 0x15, so a new picture re-reads every text
            // field and re-subscribes to both click-count observables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules a pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    public void setPresenter(@Nullable PictureActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings, so the pass this schedules changes no
            // view; clicks pick up the new presenter directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangePicture((Picture) object, fieldId);
            case 1 :
                return onChangeClickNum((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeClickNumVisible((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangePicture(com.tornenix.tornenix.bean.Picture picture, int fieldId) {
        // fieldId 0 is the whole-object notification; a change to any single property of the
        // picture returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClickNum(android.databinding.ObservableField<android.text.SpannableString> picture, int fieldId) {
        // Only whole-object changes of the click-count field mark 0x2, which refreshes just the
        // text of tvClickNum.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClickNumVisible(android.databinding.ObservableInt picture, int fieldId) {
        // Marks 0x4, which refreshes only the visibility of tvClickNum.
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
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // set mark fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each value starts as null or 0, and these defaults are what reach the views when picture
        // is null.
        java.lang.String pictureGetLikeNum = null;
        int pictureVoiceVisible = 0;
        com.tornenix.tornenix.bean.Picture picture = this.picture;
        java.lang.String pictureCreateAt = null;
        java.lang.String pictureGetNickname = null;
        java.lang.String pictureGetFace = null;
        int pictureGetClickNumVisible = 0;
        android.text.SpannableString pictureClickNumGet = null;
        java.lang.String pictureVoiceLen = null;
        android.databinding.ObservableField<android.text.SpannableString> pictureClickNum = null;
        java.lang.String pictureGetContent = null;
        java.lang.String pictureGetNicknameToString = null;
        java.lang.String pictureGetFaceToFullUrl = null;
        android.databinding.ObservableInt pictureClickNumVisible = null;
        int pictureLikeIcon = 0;
        PictureActionHandler presenter = this.presenter;

        // 0x17 is the union of the picture-driven masks; the presenter bit 0x8 is left out, so a
        // presenter change alone skips every read.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x11 means a new picture or a full invalidation. A change only to the click-count
            // field (0x2) skips these reads and the matching view updates below.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null picture all eight values keep their defaults, and both ShareUtils
                // calls below still run with null arguments.
                if (picture != null) {
                    // read picture.voiceVisible()
                    pictureVoiceVisible = picture.voiceVisible();
                    // read picture.getNickname()
                    pictureGetNickname = picture.getNickname();
                    // read picture.voiceLen()
                    pictureVoiceLen = picture.voiceLen();
                    // read picture.createAt()
                    pictureCreateAt = picture.createAt();
                    // read picture.likeIcon()
                    pictureLikeIcon = picture.likeIcon();
                    // read picture.getFace()
                    pictureGetFace = picture.getFace();
                    // read picture.getLikeNum()
                    pictureGetLikeNum = picture.getLikeNum();
                    // read picture.getContent()
                    pictureGetContent = picture.getContent();
                }


                // read ShareUtils.nullToEmpty(picture.getNickname())
                pictureGetNicknameToString = ShareUtils.nullToEmpty(pictureGetNickname);
                // read ShareUtils.toFullUrl(picture.getFace())
                pictureGetFaceToFullUrl = ShareUtils.toFullUrl(pictureGetFace);
            }


                // 0x13 also runs on 0x2 alone, when only the click-count field fired, and re-reads
                // that field from the current picture.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (picture != null) {
                            // read picture.getClickNum()
                            pictureClickNum = picture.getClickNum();
                        }
                        // Keeps slot 1 tied to the field the current picture returns; with a null
                        // picture the slot gets null and tvClickNum later gets null text.
                        updateRegistration(1, pictureClickNum);


                        if (pictureClickNum != null) {
                            // read picture.getClickNum().get()
                            pictureClickNumGet = pictureClickNum.get();
                        }
                }


                // Same pattern for slot 2 and bit 0x4; with a null picture the visibility stays 0,
                // which is View.VISIBLE.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (picture != null) {
                            // read picture.getClickNumVisible()
                            pictureClickNumVisible = picture.getClickNumVisible();
                        }
                        updateRegistration(2, pictureClickNumVisible);


                        if (pictureClickNumVisible != null) {
                            // read picture.getClickNumVisible().get()
                            pictureGetClickNumVisible = pictureClickNumVisible.get();
                        }
                }
        }
        // Runs only on full invalidation: it attaches the five listeners and applies fixed size,
        // margin, padding and text-size values, which a picture change never repeats.
        if ((dirtyFlags & 0x10L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivBack, this.onClickLike);
            BindingAdapters.setHeight(this.ivBack, 108);
            BindingAdapters.setWidth(this.ivBack, 98);
            BindingAdapters.setPaddingTop(this.ivBack, 32);
            BindingAdapters.setPaddingBottom(this.ivBack, 32);
            BindingAdapters.setHeight(this.ivMore, 1334);
            BindingAdapters.setWidth(this.ivMore, 750);
            BindingAdapters.setMarginTop(this.tvTime, 30);
            BindingAdapters.setMarginLeft(this.tvTime, 11);
            BindingAdapters.setTextSize(this.tvTime, 20);
            BindingAdapters.setMarginTop(this.tvContent, 38);
            BindingAdapters.setMarginLeft(this.tvContent, 38);
            BindingAdapters.setTextSize(this.tvContent, 28);
            BindingAdapters.setWidth(this.ivVoicePlay, 28);
            BindingAdapters.setHeight(this.ivVoicePlay, 28);
            BindingAdapters.setMarginLeft(this.ivVoicePlay, 25);
            BindingAdapters.setMarginTop(this.ivVoicePlay, 46);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivVoicePlay, this.onClickVoice);
            BindingAdapters.setHeight(this.ivFace, 54);
            BindingAdapters.setMarginTop(this.ivFace, 32);
            BindingAdapters.setMarginLeft(this.ivFace, 38);
            BindingAdapters.setWidth(this.ivFace, 54);
            BindingAdapters.setMarginTop(this.tvLikeNum, 30);
            BindingAdapters.setMarginRight(this.tvLikeNum, 40);
            BindingAdapters.setTextSize(this.tvLikeNum, 24);
            BindingAdapters.setWidth(this.heartLayout, 75);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivLike, this.onClickAvatar);
            BindingAdapters.setHeight(this.ivLike, 90);
            BindingAdapters.setWidth(this.ivLike, 61);
            BindingAdapters.setPaddingRight(this.ivLike, 29);
            BindingAdapters.setPaddingTop(this.ivLike, 12);
            BindingAdapters.setPaddingBottom(this.ivLike, 12);
            BindingAdapters.setPaddingLeft(this.ivLike, 29);
            BindingAdapters.setHeight(this.viewLikeBg, 1);
            BindingAdapters.setMarginTop(this.viewLikeBg, 18);
            BindingAdapters.setMarginLeft(this.viewLikeBg, 35);
            BindingAdapters.setMarginRight(this.viewLikeBg, 35);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivLikeIcon, this.onClickShare);
            BindingAdapters.setHeight(this.ivLikeIcon, 88);
            BindingAdapters.setWidth(this.ivLikeIcon, 35);
            BindingAdapters.setWidth(this.viewVoiceBg, 200);
            BindingAdapters.setHeight(this.viewVoiceBg, 60);
            BindingAdapters.setMarginTop(this.viewVoiceBg, 30);
            BindingAdapters.setTextSize(this.tvVoiceLen, 26);
            BindingAdapters.setMarginLeft(this.tvVoiceLen, 186);
            BindingAdapters.setMarginTop(this.tvVoiceLen, 46);
            BindingAdapters.setHeight(this.viewShadow, 1334);
            BindingAdapters.setWidth(this.viewShadow, 750);
            BindingAdapters.setMarginTop(this.tvNickname, 5);
            BindingAdapters.setMarginLeft(this.tvNickname, 11);
            BindingAdapters.setTextSize(this.tvNickname, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivComment, this.onClickComment);
            BindingAdapters.setHeight(this.ivComment, 88);
            BindingAdapters.setWidth(this.ivComment, 59);
            BindingAdapters.setPaddingRight(this.ivComment, 29);
            BindingAdapters.setMarginRight(this.ivComment, 66);
            BindingAdapters.setPaddingTop(this.ivComment, 12);
            BindingAdapters.setPaddingBottom(this.ivComment, 12);
            BindingAdapters.setPaddingLeft(this.ivComment, 29);
            BindingAdapters.setMarginTop(this.viewPager, 20);
        }



        // Applies the values read under 0x11. Example: voiceVisible() returning 8 (View.GONE)
        // hides ivVoicePlay, viewVoiceBg and tvVoiceLen together.
        if ((dirtyFlags & 0x11L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, pictureCreateAt);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, pictureGetContent);
                    this.ivVoicePlay.setVisibility(pictureVoiceVisible);
                    // The image is requested with 54 and 54, the same numbers the 0x10 block gives
                    // ivFace as width and height.
                    com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.ivFace, pictureGetFaceToFullUrl, 54, 54);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, pictureGetLikeNum);
                    // A null picture passes resource 0 here.
                    com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.ivLikeIcon, pictureLikeIcon);
                    this.viewVoiceBg.setVisibility(pictureVoiceVisible);
                    this.tvVoiceLen.setVisibility(pictureVoiceVisible);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoiceLen, pictureVoiceLen);
                    // Uses the result of ShareUtils.nullToEmpty instead of the raw nickname,
                    // unlike the other text fields.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, pictureGetNicknameToString);
        }

        // Kept apart from 0x11 so a change to the click-count field alone updates just this view.
        if ((dirtyFlags & 0x13L) != 0) {

                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvClickNum, pictureClickNumGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

                    this.tvClickNum.setVisibility(pictureGetClickNumVisible);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Every case reads
        // the presenter and picture at click time; a null presenter makes the click do nothing,
        // while a null picture is still passed on.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                PictureActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // onClose receives neither the picture nor the tapped view.
                    presenter.onClose();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                PictureActionHandler presenter = this.presenter;
                // picture
                com.tornenix.tornenix.bean.Picture picture = this.picture;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onShare(picture);
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                PictureActionHandler presenter = this.presenter;
                // picture
                com.tornenix.tornenix.bean.Picture picture = this.picture;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onReport(picture);
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                PictureActionHandler presenter = this.presenter;
                // picture
                com.tornenix.tornenix.bean.Picture picture = this.picture;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // The tapped view comes first here, ahead of the picture.
                    presenter.onLike(callbackArg_0, picture);
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                PictureActionHandler presenter = this.presenter;
                // picture
                com.tornenix.tornenix.bean.Picture picture = this.picture;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Here the picture comes first and the view second, the reverse order of
                    // onLike.
                    presenter.playVoice(picture, callbackArg_0);
                }
                break;
            }
        }
    }
}
