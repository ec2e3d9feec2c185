/*
 * Binds a Picture and a PicDetailVm to a detail screen. It copies the picture's fields into text,
 * image and visibility properties, and routes four click targets to the view model. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of those bits, clears them, and refreshes only the views whose bits were set. Bit 0x10
 * is set only by invalidateAll, so the fixed sizes, margins, paddings and click listeners are
 * applied once per invalidation. The static inflate and bind overloads build the binding, and bind
 * rejects a view whose tag doesn't match this layout.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.ui.IViewPager;
import com.talrelin.fastkotlin.ui.heartView.HeartLayout;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.ui.picDetail.PicDetailVm;
import com.tornenix.tornenix.utils.SSTools;

/**
 * Implements OnClickListener.Listener so the four callback objects created in the constructor can
 * send their clicks back to _internalCallbackOnClick with their numeric id.
 */
public class PicDetailView extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView bg;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView headImg;
    @NonNull
    public final TextView likeNum;
    @NonNull
    public final HeartLayout likeStatus;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final ImageView share;
    @NonNull
    public final TextView textView;
    @NonNull
    public final IViewPager viewPager;
    @Nullable
    private Picture mItem;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private PicDetailVm mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. Every read and write of this field below happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PicDetailView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 holds the item, 1 holds item.clickNum and 2
        // holds item.clickNumVisible. These match the updateRegistration indices and the
        // onFieldChange cases.
        super(bindingComponent, root, 3);
        // Looks up 16 views, indices 0 to 15, and each index is cast to its field below. A
        // mismatch between an index and the view type at that position fails with a
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.back.setTag(null);
        this.bg = (ImageView) bindings[1];
        this.bg.setTag(null);
        this.date = (TextView) bindings[5];
        this.date.setTag(null);
        this.desc = (TextView) bindings[7];
        this.desc.setTag(null);
        this.headImg = (ImageView) bindings[4];
        this.headImg.setTag(null);
        this.likeNum = (TextView) bindings[8];
        this.likeNum.setTag(null);
        this.likeStatus = (HeartLayout) bindings[13];
        this.likeStatus.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.share = (ImageView) bindings[9];
        this.share.setTag(null);
        this.textView = (TextView) bindings[15];
        this.textView.setTag(null);
        this.viewPager = (IViewPager) bindings[11];
        this.viewPager.setTag(null);
        // Associates this binding with the root view so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        // Each callback's id becomes the sourceId in _internalCallbackOnClick: 2 is share, 3 is
        // mboundView10 (more), 1 is back, and 4 is mboundView14 (like). They are attached to their
        // views only in the 0x10 pass of executeBindings.
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 4);
        // Forces the first executeBindings to do the one-time layout setup as well as a full data
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with just 0x10 instead of OR-ing. Every mask tested in
                // executeBindings (0x17, 0x13, 0x11, 0x15, 0x10) contains 0x10, so this one bit
                // re-runs every block. For example, 0x10 & 0x13 = 0x10, which is nonzero.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x8 from the view model, counts as pending even though
            // that bit repaints nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 maps to the item and id 2 to the view model. Any other id returns false, which
     * tells the caller the variable isn't used by this layout. A null variable goes through the
     * cast unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((Picture) variable);
        }
        else if (2 == variableId) {
            setViewModel((PicDetailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Picture Item) {
        // Registers slot 0 on the new Picture before it is stored, so later change notifications
        // from it reach onFieldChange case 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 as setVariable, so observers of this binding see the item property
        // change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Picture getItem() {
        return mItem;
    }

    /**
     * The view model gets no updateRegistration, so its own changes are not observed. Bit 0x8
     * appears in none of the masks in executeBindings, so a new view model repaints nothing. The
     * click handlers read mViewModel when the click happens, so they always use the latest one.
     */
    public void setViewModel(@Nullable PicDetailVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public PicDetailVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Picture) object, fieldId);
            case 1 :
                return onChangeItemClickNum((ObservableField<SpannableString>) object, fieldId);
            case 2 :
                return onChangeItemClickNumVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Picture Item, int fieldId) {
        // Only fieldId 0 is acted on. A notification with any other id returns false and leaves
        // the flags untouched, so it causes no repaint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to item.clickNum sets 0x2. That re-runs only the clickNum read and the textView
     * text update, not the other item fields.
     */
    private boolean onChangeItemClickNum(ObservableField<SpannableString> ItemClickNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to item.clickNumVisible sets 0x4. That re-runs only the visibility read and the
     * textView setVisibility call.
     */
    private boolean onChangeItemClickNumVisible(ObservableInt ItemClickNumVisible, int fieldId) {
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
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while this pass runs then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemLikeIcon = 0;
        java.lang.String itemNickname = null;
        Picture Item = mItem;
        int ItemClickNumVisibleGet = 0;
        java.lang.String itemContent = null;
        com.tornenix.tornenix.ui.picDetail.PicDetailVm viewModel = mViewModel;
        java.lang.String itemNicknameSSToolstext = null;
        android.text.SpannableString itemClickNumGet = null;
        java.lang.String itemFace = null;
        java.lang.String itemLikeNum = null;
        java.lang.String itemFaceSSToolspicUrl = null;
        android.databinding.ObservableInt ItemClickNumVisible = null;
        java.lang.String itemCreateAt = null;
        android.databinding.ObservableField<android.text.SpannableString> ItemClickNum = null;

        // The mask 0x17 covers item, clickNum, clickNumVisible and the full pass. With only 0x8
        // set (a view model change), nothing is read and no view changes.
        if ((dirtyFlags & 0x17L) != 0) {
            // The mask 0x13 covers item, clickNum or the full pass. A new item needs its clickNum
            // re-read because the observable itself may be a different object.
            if ((dirtyFlags & 0x13L) != 0) {

                if (Item != null) {
                    // read Item.clickNum
                    ItemClickNum = Item.getClickNum();
                }

                // Runs even when ItemClickNum is null. This moves slot 1 off the previous item's
                // observable, so stale changes from the previous item stop marking this binding
                // dirty.
                updateRegistration(1, ItemClickNum);

                if (ItemClickNum != null) {
                    // read Item.clickNum.get()
                    itemClickNumGet = ItemClickNum.get();
                }
            }
            // The mask 0x11 covers item or the full pass. SSTools.text and SSTools.picUrl are
            // still called when Item is null, and they receive null.
            if ((dirtyFlags & 0x11L) != 0) {

                if (Item != null) {
                    // read Item.content
                    itemContent = Item.getContent();
                    // read Item.nickname
                    itemNickname = Item.getNickname();
                    // read Item.createAt()
                    itemCreateAt = Item.createAt();
                    // read Item.likeNum
                    itemLikeNum = Item.getLikeNum();
                    // read Item.face
                    itemFace = Item.getFace();
                    // read Item.likeIcon()
                    ItemLikeIcon = Item.likeIcon();
                }
                // read SSTools.text(Item.nickname)
                itemNicknameSSToolstext = SSTools.text(itemNickname);
                // read SSTools.picUrl(Item.face)
                itemFaceSSToolspicUrl = SSTools.picUrl(itemFace);
            }
            // The mask 0x15 covers item, clickNumVisible or the full pass, mirroring the clickNum
            // block above with slot 2.
            if ((dirtyFlags & 0x15L) != 0) {

                if (Item != null) {
                    // read Item.clickNumVisible
                    ItemClickNumVisible = Item.getClickNumVisible();
                }

                updateRegistration(2, ItemClickNumVisible);

                // ItemClickNumVisibleGet keeps its default of 0 when Item or its observable is
                // null. 0 equals View.VISIBLE, so textView is then shown.
                if (ItemClickNumVisible != null) {
                    // read Item.clickNumVisible.get()
                    ItemClickNumVisibleGet = ItemClickNumVisible.get();
                }
            }
        }
        // Runs only when 0x10 is set, which happens after the constructor or a later
        // invalidateAll. Item or view model changes never repeat it, so sizes and listeners are
        // applied once. The numbers are passed unchanged to the AutoLayoutKt helpers.
        if ((dirtyFlags & 0x10L) != 0) {

            // Attaches the click listeners here rather than in the constructor. A view only starts
            // forwarding clicks after the first executeBindings.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.back, mCallback26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.back, 108);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.back, 98);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.back, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.back, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.bg, 1334);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.bg, 750);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.date, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.date, 11);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.date, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.desc, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.desc, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.desc, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headImg, 54);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.headImg, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.headImg, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.headImg, 54);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.likeNum, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.likeNum, 40);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.likeNum, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.likeStatus, 75);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView10, mCallback28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView10, 90);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView10, 61);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.mboundView10, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.mboundView10, 12);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.mboundView10, 12);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.mboundView10, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView12, 1);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView12, 18);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView12, 35);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.mboundView12, 35);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView14, mCallback29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView14, 88);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView14, 35);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView2, 1334);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView2, 750);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView6, 5);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView6, 11);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView6, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.share, mCallback27);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.share, 88);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.share, 59);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.share, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.share, 66);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.share, 12);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.share, 12);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.share, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.viewPager, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.viewPager, 55);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.viewPager, 55);
        }
        // Writes every plain item field in one group for an item change or a full pass. With a
        // null item, the texts are set to null and the icon resource to 0.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemContent);
            // The 54 by 54 load size matches the width and height given to headImg in the one-time
            // block.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.headImg, itemFaceSSToolspicUrl, 54, 54);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, itemLikeNum);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.mboundView14, ItemLikeIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemNicknameSSToolstext);
        }
        // Kept separate from the visibility block, so a change to either observable updates only
        // its own property of textView.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemClickNumGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Takes the int straight from the observable as a View visibility constant.
            this.textView.setVisibility(ItemClickNumVisibleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel and mItem at click time and does nothing when the view model
        // is null. The item is passed even if null. Case 4 also passes the clicked view, which is
        // mboundView14.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PicDetailVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.back();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                Picture item = mItem;
                // viewModel
                PicDetailVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.share(item);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                Picture item = mItem;
                // viewModel
                PicDetailVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.more(item);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // item
                Picture item = mItem;
                // viewModel
                PicDetailVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.like(callbackArg_0, item);
                }
                break;
            }
        }
    }
    @NonNull
    public static PicDetailView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PicDetailView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which builds this binding for the inflated
        // root. The cast narrows its generic result.
        return (PicDetailView)android.databinding.DataBindingUtil.<PicDetailView>inflate(inflater, R.layout.picture_detail_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PicDetailView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PicDetailView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // below applies.
        return bind(inflater.inflate(R.layout.picture_detail_activity, null, false), bindingComponent);
    }
    @NonNull
    public static PicDetailView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PicDetailView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Otherwise a RuntimeException reports the
        // tag actually found, which may be null.
        if (!"layout/picture_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicDetailView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.clickNum
        flag 2 (0x4L): item.clickNumVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
