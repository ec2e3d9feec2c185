/*
 * Binds the last_week_item layout to a Picture item and a LastWeekVm. On a full rebind it sets
 * fixed sizes, margins, paddings and text sizes through AutoLayoutKt. Whenever the item is
 * replaced or reports a change, it reloads texts, visibilities and the two images from the item's
 * properties. A click on mboundView9 calls the view model's download with the current item.
 * setItem, setViewModel and onChangeItem record work in mDirtyFlags, and executeBindings takes and
 * clears that mask under the lock and applies only the groups whose bits are set. The static
 * inflate and bind methods create instances after checking the root view's layout tag.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.bean.Picture;
import com.tornenix.tornenix.ui.lastWeek.LastWeekVm;
import com.tornenix.tornenix.utils.SSTools;

public class LastWeekItemView extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  public final TextView desc;
  @NonNull
  public final ImageView headImg;
  @NonNull
  public final ImageView iconLike;
  @NonNull
  public final TextView likeNum;
  @NonNull
  public final View line;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final ImageView mboundView9;
  @NonNull
  public final TextView nickName;
  @NonNull
  public final ImageView pic;
  // variables
  @Nullable
  private Picture mItem;
  @Nullable
  private LastWeekVm mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback100;
  // dirty flag
  private long mDirtyFlags = -1L;

  public LastWeekItemView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, slot 0, which holds the current Picture.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.desc = (TextView) bindings[2];
    this.desc.setTag(null);
    this.headImg = (ImageView) bindings[4];
    this.headImg.setTag(null);
    this.iconLike = (ImageView) bindings[8];
    this.iconLike.setTag(null);
    this.likeNum = (TextView) bindings[7];
    this.likeNum.setTag(null);
    this.line = (View) bindings[3];
    this.line.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView9 = (ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.nickName = (TextView) bindings[5];
    this.nickName.setTag(null);
    this.pic = (ImageView) bindings[1];
    this.pic.setTag(null);
    setRootTag(root);
    // listeners
    mCallback100 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone triggers both groups in executeBindings, because the item mask 0x5 includes
        // it, so a full rebind also re-reads the item.
        mDirtyFlags = 0x4L;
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
      // Variable id 3 is the item and 2 the view model. Any other id returns false and changes
      // nothing.
      if (3 == variableId) {
        setItem((Picture) variable);
      }
      else if (2 == variableId) {
        setViewModel((LastWeekVm) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setItem(@Nullable Picture Item) {
    // Registering before storing moves the watch on slot 0 from the old Picture to the new one, so
    // later notifications from the new item reach onFieldChange.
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
  public void setViewModel(@Nullable LastWeekVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 appears in no mask tested by executeBindings, so a new view model redraws nothing;
        // it is only read in the click handler.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public LastWeekVm getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration, so every other local id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeItem((Picture) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(Picture Item, int fieldId) {
    // Only a notification with field id 0 marks the item dirty. A notification naming a single
    // property id returns false and causes no rebind.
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
    // The mask is copied and cleared under the lock, so a change during this pass sets new bits
    // and schedules another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemGetNicknameItem = null;
    int itemContentVisibleItem = 0;
    java.lang.String itemFaceItem = null;
    java.lang.String npeHeadImgContextR1 = null;
    java.lang.String itemUrlItem = null;
    int itemHeight710Item = 0;
    java.lang.String itemLikeNumItem = null;
    java.lang.String itemCreateAtItem = null;
    java.lang.String itemContentItem = null;
    com.tornenix.tornenix.bean.Picture item = mItem;
    com.tornenix.tornenix.ui.lastWeek.LastWeekVm viewModel = mViewModel;
    java.lang.String npeDescItem = null;

    // 0x5 matches an item change (0x1) or a full rebind (0x4). Example: setItem sets 0x1, so this
    // group and the block at 0x5 below run, while the fixed layout block under 0x4 is skipped.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null item, every string stays null and both ints stay 0, yet SSTools.picUrl is
        // still called with null for both URLs.
        if (item != null) {
            // read item.nickname
            itemGetNicknameItem = item.getNickname();
            // read item.contentVisible()
            itemContentVisibleItem = item.contentVisible();
            // read item.face
            itemFaceItem = item.getFace();
            // read item.url
            itemUrlItem = item.getUrl();
            // read item.height(710)
            itemHeight710Item = item.height(710);
            // read item.likeNum
            itemLikeNumItem = item.getLikeNum();
            // read item.createAt()
            itemCreateAtItem = item.createAt();
            // read item.content
            itemContentItem = item.getContent();
        }


        // read SSTools.picUrl(item.face)
        npeHeadImgContextR1 = SSTools.picUrl(itemFaceItem);
        // read SSTools.picUrl(item.url)
        npeDescItem = SSTools.picUrl(itemUrlItem);
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

        // The fixed dimensions depend on no variable, so they are applied only on a full rebind.
        // Their numbers are interpreted by AutoLayoutKt.
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.desc, 28);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.desc, 12);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.desc, 20);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.headImg, 14);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.headImg, 18);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.headImg, 54);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headImg, 54);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.headImg, 30);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.iconLike, 12);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.iconLike, 5);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.iconLike, 29);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.iconLike, 35);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.likeNum, 36);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.likeNum, 24);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.likeNum, 20);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.line, 1);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.line, 28);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.line, 14);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.line, 14);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.mboundView0, 20);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView6, 20);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setPadding(this.mboundView9, 20);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.mboundView9, 20);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView9, 20);
        // The click listener is installed once here. It reads mItem and mViewModel when clicked,
        // so later setItem or setViewModel calls need no reinstall.
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView9, mCallback100);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView9, 69);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView9, 75);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.nickName, 24);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.nickName, 10);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.pic, 710);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The same value drives desc and line, so the divider shows or hides together with the
        // description.
        this.desc.setVisibility(itemContentVisibleItem);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, itemContentItem);
        // The head image is requested at 54 by 54, matching the width and height set on headImg in
        // the full-rebind block.
        com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.headImg, npeHeadImgContextR1, 54, 54);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, itemLikeNumItem);
        this.line.setVisibility(itemContentVisibleItem);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemCreateAtItem);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, itemGetNicknameItem);
        // The height from item.height(710) is set on pic and also requested from
        // loadImageWithSize, with 710 as the width to match setWidth(pic, 710). With a null item
        // both the height and the requested height are 0.
        com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.pic, itemHeight710Item);
        com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.pic, npeDescItem, 710, itemHeight710Item);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // item
    com.tornenix.tornenix.bean.Picture item = mItem;
    // viewModel
    com.tornenix.tornenix.ui.lastWeek.LastWeekVm viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model and the item are read at click time. Without a view model the click does
    // nothing, and a null item is passed to download as it is.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.download(item);
    }
  }

  @NonNull
  public static LastWeekItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LastWeekItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (LastWeekItemView)DataBindingUtil.<LastWeekItemView>inflate(inflater, com.tornenix.tornenix.R.layout.last_week_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LastWeekItemView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LastWeekItemView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and routes through bind, so the layout tag check below applies.
    return bind(inflater.inflate(com.tornenix.tornenix.R.layout.last_week_item, null, false), bindingComponent);
  }
  @NonNull
  public static LastWeekItemView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LastWeekItemView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/last_week_item_0" is accepted. Any other tag, including null,
    // throws a RuntimeException naming the tag found.
    if (!"layout/last_week_item_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LastWeekItemView(bindingComponent, view);
  }
}
