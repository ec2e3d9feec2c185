/*
 * Binds a Picture item and a MainFragmentVm view model to the eleven views of the
 * main_item_picture layout, and sends clicks on two of those views back to the view model. Setters
 * and change callbacks only record what changed, as bits in mDirtyFlags, and then ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the view groups
 * whose inputs changed. The item, its clickNum field and its clickNumVisible field are watched in
 * registration slots 0, 1 and 2, and each change sets its own bit. The 0x10 bit stands for the
 * fixed layout values; because every branch mask includes it, setting it refreshes everything.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.ui.main.MainFragmentVm;

/**
 * The click listeners built in the constructor call back into _internalCallbackOnClick through
 * this Listener interface, passing the source id each was created with.
 */
public class MainPictureView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to
     * resolve; the constructor reads every slot it fills by index.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView headImg;
    @NonNull
    public final com.talrelin.fastkotlin.ui.heartView.HeartLayout heartLayout;
    @NonNull
    public final android.widget.TextView likeNum;
    @NonNull
    public final android.widget.ImageView mask;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView cityText;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final android.widget.TextView nickName;
    @NonNull
    public final android.widget.ImageView pic;
    @NonNull
    public final com.talrelin.fastkotlin.ui.ShadowRelative rootView;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private Picture mItem;
    /**
     * The view model is never registered for observation and its 0x8 bit matches no branch in
     * executeBindings. It is only read when a click arrives.
     */
    @Nullable
    private MainFragmentVm mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 is attached to rootView with source id 1, and mCallback3 is attached to
     * heartLayout with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MainPictureView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching the three cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The 11 is the number of bound views; indices 0 to 10 are cast below, so the layout must
        // keep those views in that order. Each setTag(null) clears the layout tag that mapBindings
        // used to find the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.headImg = (android.widget.ImageView) bindings[3];
        this.headImg.setTag(null);
        this.heartLayout = (com.talrelin.fastkotlin.ui.heartView.HeartLayout) bindings[8];
        this.heartLayout.setTag(null);
        this.likeNum = (android.widget.TextView) bindings[7];
        this.likeNum.setTag(null);
        this.mask = (android.widget.ImageView) bindings[2];
        this.mask.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.cityText = (android.widget.TextView) bindings[6];
        this.cityText.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.nickName = (android.widget.TextView) bindings[5];
        this.nickName.setTag(null);
        this.pic = (android.widget.ImageView) bindings[1];
        this.pic.setTag(null);
        this.rootView = (com.talrelin.fastkotlin.ui.ShadowRelative) bindings[0];
        this.rootView.setTag(null);
        this.textView = (android.widget.TextView) bindings[10];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only the fixed-values bit, so the first executeBindings pass applies the sizes and
        // listeners as well as any item values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so this replaces both the all-ones initial value and
                // any pending bits with 0x10 alone. That bit is enough to make every branch in
                // executeBindings run.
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
        // 3 and 2 are the variable ids for item and viewModel. A value of the wrong type throws
        // ClassCastException, and any other id returns false without changing state.
        if (3 == variableId) {
            setItem((Picture) variable);
        }
        else if (2 == variableId) {
            setViewModel((MainFragmentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Picture Item) {
        // Moves the slot-0 observer to the new item, so later property changes on it arrive as
        // onFieldChange(0, …).
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps bits that are already pending. The lock pairs with the copy-and-clear at
            // the start of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Picture getItem() {
        return mItem;
    }
    public void setViewModel(@Nullable MainFragmentVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MainFragmentVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot. A true result means a bit was set and a rebind
        // follows; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Picture) object, fieldId);
            case 1 :
                return onChangeItemClickNum((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeItemClickNumVisible((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Picture Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemClickNum(android.databinding.ObservableField<android.text.SpannableString> ItemClickNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemClickNumVisible(android.databinding.ObservableInt ItemClickNumVisible, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNickname = null;
        java.lang.String itemCity = null;
        java.lang.String itemFace = null;
        java.lang.String itemUrl = null;
        java.lang.String itemLikeNum = null;
        java.lang.String ssToolsTextItemNickname = null;
        java.lang.String ssToolsPicUrlItemFace = null;
        java.lang.String ssToolsTextItemCity = null;
        java.lang.String ssToolsPicUrlItemUrl = null;
        int itemHeight = 0;
        int itemLikeIcon = 0;
        int itemPaddingTop = 0;
        int itemVipVisible = 0;
        android.databinding.ObservableField<android.text.SpannableString> itemClickNum = null;
        android.text.SpannableString itemClickNumGet = null;
        android.databinding.ObservableInt itemClickNumVisible = null;
        int itemClickNumVisibleGet = 0;
        com.tornenix.tornenix.bean.Picture item = mItem;

        // 0x17 combines item, clickNum, clickNumVisible and fixed values; if none of these is set,
        // no values are read.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x11 is item or fixed values. For example, after invalidateAll the flags are 0x10,
            // and 0x10 & 0x11 is nonzero, so the item is read too.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null item the strings stay null and the ints stay 0, and they still reach
                // the views. A visibility of 0 equals View.VISIBLE, so mboundView4 and textView
                // show in that case.
                if (item != null) {
                    // read item.height()
                    itemHeight = item.height(686);
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.likeIcon()
                    itemLikeIcon = item.likeIcon();
                    // read item.face
                    itemFace = item.getFace();
                    // read item.city
                    itemCity = item.getCity();
                    // read item.paddingTop()
                    itemPaddingTop = item.paddingTop();
                    // read item.likeNum
                    itemLikeNum = item.getLikeNum();
                    // read item.url
                    itemUrl = item.getUrl();
                    // read item.vipVisible()
                    itemVipVisible = item.vipVisible();
                }
                // read SSTools.text(item.nickname)
                ssToolsTextItemNickname = com.tornenix.tornenix.utils.SSTools.text(itemNickname);
                // read SSTools.picUrl(item.face)
                ssToolsPicUrlItemFace = com.tornenix.tornenix.utils.SSTools.picUrl(itemFace);
                // read SSTools.text(item.city)
                ssToolsTextItemCity = com.tornenix.tornenix.utils.SSTools.text(itemCity);
                // read SSTools.picUrl(item.url)
                ssToolsPicUrlItemUrl = com.tornenix.tornenix.utils.SSTools.picUrl(itemUrl);
            }
            // 0x13 is item, clickNum or fixed values. Replacing the item must also re-read its
            // clickNum field.
            if ((dirtyFlags & 0x13L) != 0) {
                if (item != null) {
                    // read item.clickNum
                    itemClickNum = item.getClickNum();
                }
                // Points slot 1 at the field held by the current item, so the previous item's
                // clickNum stops driving textView.
                updateRegistration(1, itemClickNum);
                if (itemClickNum != null) {
                    // read item.clickNum.get()
                    itemClickNumGet = itemClickNum.get();
                }
            }
            // Same pattern as clickNum, using slot 2 and bit 0x4 for clickNumVisible.
            if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.clickNumVisible
                    itemClickNumVisible = item.getClickNumVisible();
                }
                updateRegistration(2, itemClickNumVisible);
                if (itemClickNumVisible != null) {
                    // read item.clickNumVisible.get()
                    itemClickNumVisibleGet = itemClickNumVisible.get();
                }
            }
        }
        // Runs only when invalidateAll has set 0x10. It applies fixed sizes, paddings and text
        // sizes, and attaches both click listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headImg, 72);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.headImg, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.headImg, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.headImg, 72);
            // heartLayout gets mCallback3 (source 2), and rootView below gets mCallback2 (source
            // 1).
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.heartLayout, mCallback3);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.heartLayout, 224);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.likeNum, 44);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.likeNum, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.likeNum, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.likeNum, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mask, 112);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mask, 686);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView4, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView4, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.cityText, 7);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.cityText, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView9, 52);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView9, 36);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView9, 61);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.nickName, 8);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.nickName, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.pic, 686);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.rootView, mCallback2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.rootView, 750);
        }
        // Applies every item-derived value, including the SSTools results computed above.
        if ((dirtyFlags & 0x11L) != 0) {
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadCircle(this.headImg, ssToolsPicUrlItemFace, 72, 72, 1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, itemLikeNum);
            this.mboundView4.setVisibility(itemVipVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, ssToolsTextItemCity);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.mboundView9, itemLikeIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, ssToolsTextItemNickname);
            // pic receives the same itemHeight as its height and as the load size, together with
            // the fixed 686 that was also passed to item.height.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.pic, itemHeight);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadWithCorner(this.pic, ssToolsPicUrlItemUrl, 686, itemHeight, 18);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.rootView, itemPaddingTop);
        }
        // The clickNum and clickNumVisible groups are applied separately, so a change to one field
        // refreshes only its own property of textView.
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemClickNumGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.textView.setVisibility(itemClickNumVisibleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.viewPic(item.position)
        int itemPosition = 0;
        // viewModel
        com.tornenix.tornenix.ui.main.MainFragmentVm viewModel = mViewModel;
        // item
        com.tornenix.tornenix.bean.Picture item = mItem;


        // Reads mViewModel and mItem at click time, so a new value set through a setter is used
        // even before the next rebind runs.
        switch(sourceId) {
            case 1: {

                // Source 1, from rootView: calls viewPic only when both the view model and the
                // item are non-null, passing the item's position.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemJavaLangObjectNull = (item) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (itemJavaLangObjectNull) {


                        itemPosition = item.getPosition();

                        viewModel.viewPic(itemPosition);
                    }
                }
                break;
            }
            case 2: {

                // Source 2, from heartLayout: only the view model is checked. like receives the
                // clicked view and the item, which may be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.like(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.clickNum
        flag 2 (0x4L): item.clickNumVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static MainPictureView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainPictureView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates main_item_picture through DataBindingUtil, which returns an instance of this
        // class for that layout.
        return android.databinding.DataBindingUtil.<MainPictureView>inflate(inflater, com.tornenix.tornenix.R.layout.main_item_picture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainPictureView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainPictureView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the result is not attached to any
        // container.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.main_item_picture, null, false), bindingComponent);
    }
    @NonNull
    public static MainPictureView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainPictureView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/main_item_picture_0". A null or different tag throws
        // a RuntimeException that includes the tag it found.
        if (!"layout/main_item_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainPictureView(bindingComponent, view);
    }
}
