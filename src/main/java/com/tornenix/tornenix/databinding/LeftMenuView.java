/*
 * Binds the left menu layout to a MainVm. The constructor takes sixteen views from the inflated
 * tree, creates four click listeners and marks the binding dirty. Four observable fields of the
 * model (signature, vipVisible, headerUrl, nickName) are watched through registration slots 0–3. A
 * change in one of them sets its bit in mDirtyFlags and schedules a rebind. executeBindings then
 * snapshots the bits, re-reads only the affected fields, applies the fixed layout attributes and
 * click handlers on a full pass, and writes the values into the views. Clicks return through
 * _internalCallbackOnClick, which calls a MainVm method picked by the listener id.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.tornenix.ui.main.MainVm;

/**
 * Implements OnClickListener.Listener so that each of the four listeners can call back into this
 * object with its own numeric id.
 */
public class LeftMenuView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Both tables are null, so mapBindings collects only the tagged views of this layout, with no
     * included layouts and no id-only extras.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final CircleImageView header;
    @NonNull
    public final TextView label;
    /**
     * Each mboundView suffix equals the index in the bindings array the view is read from, for
     * example mboundView11 comes from bindings[11].
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final ImageView myContent;
    @NonNull
    public final ImageView myReward;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout reward;
    @NonNull
    public final ImageView setting;
    @NonNull
    public final RelativeLayout settings;
    @NonNull
    public final RelativeLayout userInfo;
    // variables
    @Nullable
    private MainVm mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each callback is attached to one row during the full layout pass: mCallback22 to userInfo,
     * mCallback23 to reward, mCallback24 to content and mCallback25 to settings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public LeftMenuView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots this binding can register, matching localFieldId
        // 0–3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Gathers the 16 tagged views into an array indexed by their layout position (0–15); the
        // casts below depend on each index holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[9];
        this.content.setTag(null);
        this.header = (CircleImageView) bindings[2];
        this.header.setTag(null);
        this.label = (TextView) bindings[5];
        this.label.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.myContent = (ImageView) bindings[10];
        this.myContent.setTag(null);
        this.myReward = (ImageView) bindings[7];
        this.myReward.setTag(null);
        this.name = (TextView) bindings[4];
        this.name.setTag(null);
        this.reward = (RelativeLayout) bindings[6];
        this.reward.setTag(null);
        this.setting = (ImageView) bindings[13];
        this.setting.setTag(null);
        this.settings = (RelativeLayout) bindings[12];
        this.settings.setTag(null);
        this.userInfo = (RelativeLayout) bindings[1];
        this.userInfo.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 4);
        // The second argument becomes sourceId in _internalCallbackOnClick: 1 userInfo, 2 account,
        // 3 content, 4 settings.
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Starts with a full invalidate so the first pass applies the static attributes as well as
        // all model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns only bit 0x20 and drops any earlier bits. Nothing is lost, because every field
        // mask (0x31, 0x32, 0x34, 0x38) contains 0x20, so one full pass refreshes all four fields
        // and the static attributes.
        synchronized (this) {
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the bit a full invalidate leaves.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted; any other id changes nothing and returns false. A value
        // for id 2 that is not a MainVm fails the cast with ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((MainVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainVm ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x10 is in all four field masks, so a new model, or null, makes the next pass read
        // every field again and move every registration to the new model's observables.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(2);
        // Only schedules executeBindings; views are not updated inside this call.
        super.requestRebind();
    }
    @Nullable
    public MainVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 signature, 1 vipVisible, 2
        // headerUrl, 3 nickName. A true result reports a change that needs a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignature((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVipVisible((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignature(ObservableField<String> ViewModelSignature, int fieldId) {
        // Only field id 0, the notification for the observable's whole value, sets the bit. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipVisible(ObservableInt ViewModelVipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 later selects only the visibility update of mboundView3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderUrl(ObservableField<String> ViewModelHeaderUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 leads to a new picUrl computation and image load for header.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(ObservableField<String> ViewModelNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes only the name text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or 0 defaults when their bit is clear; each is written to a
        // view only under the same mask that filled it.
        java.lang.String viewModelSignatureGet = null;
        int viewModelVipVisibleGet = 0;
        java.lang.String ssToolsPicUrlViewModelHeaderUrlGet = null;
        // Reads the model once, so the whole pass uses one instance even if setViewModel runs at
        // the same time.
        com.tornenix.tornenix.ui.main.MainVm viewModel = mViewModel;
        java.lang.String viewModelNickNameGet = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is signature 0x1 plus model 0x10 plus full 0x20. Example: after setViewModel
            // the flags are 0x10, and 0x10 & 0x31 = 0x10, so the signature is read again.
            if (((dirtyFlags & 0x31L) != 0)) {
                    ObservableField<java.lang.String> viewModelSignature = null;

                    if (viewModel != null) {
                        // read viewModel.signature
                        viewModelSignature = viewModel.getSignature();
                    }
                    // Moves slot 0 to the current observable, or to none when it is null, so later
                    // signature changes reach onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelSignature);

                    if (viewModelSignature != null) {
                        // read viewModel.signature.get()
                        viewModelSignatureGet = viewModelSignature.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                    ObservableInt viewModelVipVisible = null;

                    if (viewModel != null) {
                        // read viewModel.vipVisible
                        viewModelVipVisible = viewModel.getVipVisible();
                    }
                    // With no model or no vipVisible observable the value stays 0, which equals
                    // View.VISIBLE, so the icon is shown.
                    updateRegistration(1, viewModelVipVisible);

                    if (viewModelVipVisible != null) {
                        // read viewModel.vipVisible.get()
                        viewModelVipVisibleGet = viewModelVipVisible.get();
                    }
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                    ObservableField<java.lang.String> viewModelHeaderUrl = null;
                    java.lang.String viewModelHeaderUrlGet = null;

                    if (viewModel != null) {
                        // read viewModel.headerUrl
                        viewModelHeaderUrl = viewModel.getHeaderUrl();
                    }
                    updateRegistration(2, viewModelHeaderUrl);

                    // picUrl is called even when the model or url is null. Its result, not the raw
                    // headerUrl, is what header loads.
                    if (viewModelHeaderUrl != null) {
                        // read viewModel.headerUrl.get()
                        viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                    }
                    // read SSTools.picUrl(viewModel.headerUrl.get())
                    ssToolsPicUrlViewModelHeaderUrlGet = com.tornenix.tornenix.utils.SSTools.picUrl(viewModelHeaderUrlGet);
            }
            if (((dirtyFlags & 0x38L) != 0)) {
                    ObservableField<java.lang.String> viewModelNickName = null;

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                    }
                    // Registers slot 3 so nickName changes set bit 0x8.
                    updateRegistration(3, viewModelNickName);

                    if (viewModelNickName != null) {
                        // read viewModel.nickName.get()
                        viewModelNickNameGet = viewModelNickName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only when bit 0x20 is set by a full invalidate. It applies the fixed sizes,
            // margins, paddings and text sizes through AutoLayoutKt and attaches the click
            // listeners, so none of these are redone on field changes.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.content, 31);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.content, 31);
            // content gets listener id 3, which calls viewModel.content().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.content, mCallback24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.content, 85);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.header, 100);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.header, 45);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.header, 100);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.label, 5);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.label, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView0, 550);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView11, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView11, 36);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView14, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView14, 36);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView15, 48);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView15, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView15, 203);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView15, 100);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView3, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView3, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView8, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView8, 36);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.myContent, 64);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.myContent, 64);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.myReward, 64);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.myReward, 64);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.name, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.name, 42);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.reward, 31);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.reward, 31);
            // reward gets listener id 2, which calls viewModel.account().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.reward, mCallback23);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.reward, 83);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.reward, 85);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.setting, 64);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.setting, 64);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.settings, 31);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.settings, 31);
            // settings gets listener id 4, which calls viewModel.settings().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.settings, mCallback25);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.settings, 85);
            // userInfo gets listener id 1, which calls viewModel.userInfo().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.userInfo, mCallback22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.userInfo, 222);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.userInfo, 40);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.userInfo, 40);
        }
        if (((dirtyFlags & 0x34L) != 0)) {

            // Loads the picUrl result at 100×100, the same size header was given in the full pass.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.header, ssToolsPicUrlViewModelHeaderUrlGet, 100, 100);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // label shows the signature value read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelSignatureGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the int straight to setVisibility, so the model must hold View visibility
            // constants.
            this.mboundView3.setVisibility(viewModelVipVisibleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // name shows the nickName value read in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNickNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local, checks it for null and does nothing when it is
        // null, so clicks before a model is set are ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                MainVm viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the settings row (mCallback25).
                    viewModel.settings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MainVm viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the reward row (mCallback23).
                    viewModel.account();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tornenix.tornenix.ui.main.MainVm viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the content row (mCallback24).
                    viewModel.content();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tornenix.tornenix.ui.main.MainVm viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the userInfo row (mCallback22).
                    viewModel.userInfo();
                }
                break;
            }
        }
    }
    // util methods
    @NonNull
    public static LeftMenuView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeftMenuView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates menu_left under root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return (LeftMenuView)DataBindingUtil.<LeftMenuView>inflate(inflater, com.tornenix.tornenix.R.layout.menu_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LeftMenuView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeftMenuView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so no layout params from a parent
        // are applied.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.menu_left, null, false), bindingComponent);
    }
    @NonNull
    public static LeftMenuView bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LeftMenuView bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/menu_left_0". Any other view, such as the root of
        // another layout, throws RuntimeException before any views are bound.
        if (!"layout/menu_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LeftMenuView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.signature
        flag 1 (0x2L): viewModel.vipVisible
        flag 2 (0x4L): viewModel.headerUrl
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
