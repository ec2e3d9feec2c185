/*
 * Binds one picture entry: a Picture drives the texts, visibilities, image size and loaded image,
 * while a MyContentHeader presenter receives clicks on the download and share icons. setPicture
 * registers the Picture as observable slot 0, so both a new Picture and a change inside the
 * current one set bit 0x1 and request a rebind. executeBindings takes and clears the bits and
 * refreshes the picture-driven views for bits 0x1 or 0x4. It applies fixed sizes, paddings and
 * click listeners only for the full-invalidation bit 0x4. The presenter is not read during
 * binding; the two click listeners look up the current picture and presenter when a click happens.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.ui.myContent.MyContentHeader;
import com.tornenix.tornenix.files.ShareUtils;

public class PictureItemBinding extends ViewDataBinding implements OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView downloadIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final View divider;
    @NonNull
    private final RelativeLayout shareLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final ImageView shareIcon;
    /**
     * Created once in the constructor with source id 1; its clicks arrive in
     * _internalCallbackOnClick, which calls the presenter's onPictureClick.
     */
    @Nullable
    private final View.OnClickListener downloadClickListener;
    /**
     * Source id 2; its clicks are routed to the presenter's onPictureSave.
     */
    @Nullable
    private final View.OnClickListener shareClickListener;
    @Nullable
    private Picture picture;
    @Nullable
    private MyContentHeader presenter;
    
    public PictureItemBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One local observable slot, used by setPicture for the Picture.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Nine slots filled from the views' binding tags; each tag is cleared below once its view
        // is stored.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, PictureItemBinding.includes, PictureItemBinding.viewsWithIds);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag((Object)null);
        this.downloadIcon = (ImageView)bindings[4];
        this.downloadIcon.setTag((Object)null);
        this.likeIcon = (ImageView)bindings[6];
        this.likeIcon.setTag((Object)null);
        this.likeCountText = (TextView)bindings[7];
        this.likeCountText.setTag((Object)null);
        this.divider = (View)bindings[3];
        this.divider.setTag((Object)null);
        this.shareLayout = (RelativeLayout)bindings[0];
        this.shareLayout.setTag((Object)null);
        this.timeText = (TextView)bindings[8];
        this.timeText.setTag((Object)null);
        this.pictureView = (ImageView)bindings[1];
        this.pictureView.setTag((Object)null);
        this.shareIcon = (ImageView)bindings[5];
        this.shareIcon.setTag((Object)null);
        this.setRootTag(root);
        // The listeners are built before invalidateAll requests the first rebind, so the
        // fixed-value pass can attach them.
        this.downloadClickListener = new OnClickListener(this, 1);
        this.shareClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with only bit 0x4, which both masks in executeBindings
            // include.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 3 sets the picture and id 2 sets the presenter; any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            this.setPicture((Picture)variable);
        }
        else {
            if (2 != variableId) {
                return false;
            }
            this.setPresenter((MyContentHeader)variable);
        }
        return true;
    }
    
    public void setPicture(@Nullable final Picture picture) {
        // Registering before storing moves the change listener from the previous Picture to the
        // new one; a null Picture just drops the old listener.
        this.updateRegistration(0, picture);
        this.picture = picture;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    public void setPresenter(@Nullable final MyContentHeader presenter) {
        // Bit 0x2 is not tested in executeBindings, so a new presenter changes no view; the
        // presenter is only used when an icon is clicked.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangePicture((Picture)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangePicture(final Picture Picture, final int fieldId) {
        // Only fieldId 0 marks the picture dirty; other ids are ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int contentTextVisible = 0;
        String shareImageUrl = null;
        int photoMargin = 0;
        int shareIconVisible = 0;
        int height = 0;
        int downloadIconVisible = 0;
        String likeCount = null;
        String time = null;
        String content = null;
        String url = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Picture picture = this.picture;
        final MyContentHeader presenter = this.presenter;
        long dirtyFlags2;
        // Mask 0x5 covers a picture change or a full invalidation. With no picture every value
        // keeps its default: texts are null, height and margin are 0, and visibilities are 0,
        // which is View.VISIBLE, so all the toggled views show.
        if ((dirtyFlags2 = (dirtyFlags & 0x5L)) != 0L) {
            if (picture != null) {
                downloadIconVisible = picture.downloadVisible();
                time = picture.createAt();
                photoMargin = picture.marginForBigPic();
                likeCount = picture.getLikeNum();
                url = picture.getUrl();
                content = picture.getContent();
                // The same 710 is the fixed pictureView width set under bit 0x4 and the width
                // passed to loadImage together with this height.
                height = picture.height(710);
                contentTextVisible = picture.contentVisible();
                shareIconVisible = picture.shareVisible();
            }
            // Called even when there is no picture, in which case url is null.
            shareImageUrl = ShareUtils.toFullUrl(url);
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.contentText, content);
            this.contentText.setVisibility(contentTextVisible);
            this.downloadIcon.setVisibility(downloadIconVisible);
            TextViewBindingAdapter.setText(this.likeCountText, likeCount);
            // The divider reuses the content text's visibility, so it shows and hides together
            // with the content.
            this.divider.setVisibility(contentTextVisible);
            TextViewBindingAdapter.setText(this.timeText, time);
            BindingAdapters.setHeight(this.pictureView, height);
            BindingAdapters.setMarginTop(this.pictureView, photoMargin);
            // Loads the full URL into pictureView using the fixed width and the height taken from
            // the picture.
            BindingAdapters.loadImage(this.pictureView, shareImageUrl, 710, height);
            this.shareIcon.setVisibility(shareIconVisible);
        }
        // Fixed sizes, paddings and click handlers, applied on a full invalidation only
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingAdapters.setMarginLeft(this.contentText, 12);
            BindingAdapters.setMarginTop(this.contentText, 20);
            BindingAdapters.setTextSize(this.contentText, 28);
            BindingAdapters.setPaddingBottom(this.downloadIcon, 30);
            // Click listeners are attached here, so they are in place only once a full
            // invalidation has been executed.
            BindingAdapters.setOnClick(this.downloadIcon, this.downloadClickListener);
            BindingAdapters.setHeight(this.downloadIcon, 99);
            BindingAdapters.setPaddingLeft(this.downloadIcon, 14);
            BindingAdapters.setPaddingRight(this.downloadIcon, 14);
            BindingAdapters.setPaddingTop(this.downloadIcon, 40);
            BindingAdapters.setWidth(this.downloadIcon, 63);
            BindingAdapters.setHeight(this.likeIcon, 29);
            BindingAdapters.setMarginLeft(this.likeIcon, 82);
            BindingAdapters.setMarginRight(this.likeIcon, 12);
            BindingAdapters.setMarginTop(this.likeIcon, 40);
            BindingAdapters.setWidth(this.likeIcon, 35);
            BindingAdapters.setMarginTop(this.likeCountText, 36);
            BindingAdapters.setTextSize(this.likeCountText, 24);
            BindingAdapters.setHeight(this.divider, 1);
            BindingAdapters.setMarginLeft(this.divider, 14);
            BindingAdapters.setMarginRight(this.divider, 14);
            BindingAdapters.setMarginTop(this.divider, 28);
            BindingAdapters.setPaddingBottom(this.shareLayout, 20);
            BindingAdapters.setMarginRight(this.timeText, 14);
            BindingAdapters.setMarginTop(this.timeText, 40);
            BindingAdapters.setTextSize(this.timeText, 20);
            BindingAdapters.setWidth(this.pictureView, 710);
            BindingAdapters.setPaddingBottom(this.shareIcon, 30);
            BindingAdapters.setOnClick(this.shareIcon, this.shareClickListener);
            BindingAdapters.setHeight(this.shareIcon, 99);
            BindingAdapters.setPaddingLeft(this.shareIcon, 14);
            BindingAdapters.setPaddingRight(this.shareIcon, 14);
            BindingAdapters.setPaddingTop(this.shareIcon, 40);
            BindingAdapters.setWidth(this.shareIcon, 63);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Source id 1 comes from downloadIcon and id 2 from shareIcon, as set up in the
        // constructor. A null presenter makes either click do nothing, while a null picture is
        // still passed on. For example, tapping shareIcon with a presenter set calls onPictureSave
        // with the current picture.
        switch (sourceId) {
            case 1: {
                final Picture picture = this.picture;
                final MyContentHeader presenter = this.presenter;
                boolean viewModelOnDownloadOss = false;
                if (presenter != null) {
                    viewModelOnDownloadOss = true;
                }
                if (viewModelOnDownloadOss) {
                    presenter.onPictureClick(picture);
                    break;
                }
                break;
            }
            case 2: {
                final Picture picture = this.picture;
                final MyContentHeader presenter = this.presenter;
                boolean viewModelOnDownloadOss = false;
                if (presenter != null) {
                    viewModelOnDownloadOss = true;
                }
                if (viewModelOnDownloadOss) {
                    presenter.onPictureSave(picture);
                    break;
                }
                break;
            }
        }
    }
    
    static {
        includes = null;
        viewsWithIds = null;
    }
}
