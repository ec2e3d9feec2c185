/*
 * Binds one reward row to a RewardBean and a MyAccountPresenter. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * reads the reward's text, visibility, background and margin values and writes them to the row's
 * views. The reward's selectedIcon ObservableInt drives the pay button's background. Both the
 * reward and its selectedIcon are observed, so a change on either refreshes the row without a new
 * setReward call, and a pay button tap is handed to the presenter with the current reward.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.bean.RewardBean;
import com.tornenix.tornenix.ui.wallet.MyAccountPresenter;

public class RewardItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final View rewardBackground;
    @NonNull
    public final TextView createdAtText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView rewardInfoText;
    @NonNull
    private final Button requestPayButton;
    @NonNull
    private final TextView rewardTypeText;
    @NonNull
    private final TextView payInfoText;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final TextView paidAtText;

    /**
     * The 2 passed to super reserves observable ids 0 (the reward) and 1 (its selectedIcon). Nine
     * tagged views come from a layout with no includes, and each tag is cleared once its view is
     * captured.
     */
    public RewardItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rewardBackground = (View) bindings[1];
        this.rewardBackground.setTag(null);
        this.createdAtText = (TextView) bindings[2];
        this.createdAtText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardInfoText = (TextView) bindings[3];
        this.rewardInfoText.setTag(null);
        this.requestPayButton = (Button) bindings[4];
        this.requestPayButton.setTag(null);
        this.rewardTypeText = (TextView) bindings[7];
        this.rewardTypeText.setTag(null);
        this.payInfoText = (TextView) bindings[8];
        this.payInfoText.setTag(null);
        this.moneyText = (TextView) bindings[6];
        this.moneyText.setTag(null);
        this.paidAtText = (TextView) bindings[5];
        this.paidAtText.setTag(null);
        setRootTag(root);
        // The single click listener gets source id 1; it is the only one, so
        // _internalCallbackOnClick does not switch on the id.
        this.requestPayListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x8 passes every mask in executeBindings (0xb, 0x9 and 8), so the next pass re-reads the
     * whole reward and reapplies the fixed layout values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setReward((RewardBean) variable);
        }
        else if (2 == variableId) {
            setPresenter((MyAccountPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering the new reward under id 0 before storing it means its later changes mark bit 0x1
     * through onChangeReward, and the previously registered reward stops doing so.
     */
    public void setReward(@Nullable RewardBean Reward) {
        updateRegistration(0, Reward);
        this.mReward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No view update in executeBindings depends on the presenter; the click handler reads it at
     * tap time.
     */
    public void setPresenter(@Nullable MyAccountPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReward((RewardBean) object, fieldId);
            case 1 :
                return onChangeRewardSelectedIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReward(RewardBean reward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardSelectedIcon(android.databinding.ObservableInt selectedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock lets changes made during the pass set new bits for a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardInfo = null;
        int showWorkInfo = 0;
        int requestPayVisible = 0;
        java.lang.String paidAt = null;
        int rewardTypeLabel = 0;
        android.databinding.ObservableInt selectedIcon = null;
        int payInfoVisible = 0;
        java.lang.String createdAt = null;
        int background = 0;
        java.lang.String money = null;
        int marginLeftOfCreateAt = 0;
        int selectedIconGet = 0;
        java.lang.String status = null;
        // localize variables for thread safety
        // presenter
        final com.tornenix.tornenix.ui.wallet.MyAccountPresenter presenter = mPresenter;
        // reward
        final com.tornenix.tornenix.bean.RewardBean reward = mReward;
        // reward != null
        final boolean rewardJavaLangObjectNull = (reward) != (null);

        // 0xb covers the reward, selectedIcon and full invalidation. Inside it, 0x9 limits the
        // eleven reward reads to a reward change or an invalidation. Example: with only 0x2 set,
        // 0x2 & 0x9 = 0, so the texts keep their values and only selectedIcon is re-read.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null reward every value keeps its default, 0 for ints and null for
                // strings; a visibility of 0 is View.VISIBLE.
                if(rewardJavaLangObjectNull) {

                        // read reward.requestPayVisible()
                        requestPayVisible = reward.requestPayVisible();
                        // read reward.showWorkInfo()
                        showWorkInfo = reward.showWorkInfo();
                        // read reward.rewardInfo()
                        rewardInfo = reward.rewardInfo();
                        // read reward.paidAt()
                        paidAt = reward.paidAt();
                        // read reward.payInfoVisible()
                        payInfoVisible = reward.payInfoVisible();
                        // read reward.money()
                        money = reward.money();
                        // read reward.background()
                        background = reward.background();
                        // read reward.status()
                        status = reward.status();
                        // read reward.rewardTypeLabel()
                        rewardTypeLabel = reward.rewardTypeLabel();
                        // read reward.createdAt()
                        createdAt = reward.createdAt();
                        // read reward.marginLeftOfCreateAt()
                        marginLeftOfCreateAt = reward.marginLeftOfCreateAt();
                }
            }

                // Re-registering under id 1 on every 0xb pass moves the listener to the current
                // reward's selectedIcon field, or removes it when there is no reward or no field.
                if(rewardJavaLangObjectNull) {

                        // read reward.getSelectedIcon()
                        selectedIcon = reward.getSelectedIcon();
                }
                updateRegistration(1, selectedIcon);

                if (selectedIcon != null) {
                        // read selectedIcon.get()
                        selectedIconGet = selectedIcon.get();
                }
        }
        // Reward-derived values are written only when the reward changed or on invalidation; a
        // selectedIcon change alone skips this block.
        if ((dirtyFlags & 9L) != 0) {

            BindingAdapters.setBackgroundRes(this.rewardBackground, background);
            BindingAdapters.setMarginLeft(this.createdAtText, marginLeftOfCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createdAtText, createdAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardInfoText, rewardInfo);
            this.rewardInfoText.setVisibility(showWorkInfo);
            this.requestPayButton.setVisibility(requestPayVisible);
            // rewardTypeLabel is an int, so this setText overload takes it as a string resource
            // id.
            this.rewardTypeText.setText(rewardTypeLabel);
            this.payInfoText.setVisibility(payInfoVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payInfoText, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, money);
            // paidAtText shares payInfoVisible with payInfoText, so the two are shown and hidden
            // together.
            this.paidAtText.setVisibility(payInfoVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paidAtText, paidAt);
        }
        // Fixed sizes, paddings, margins and the click listener are applied only on full
        // invalidation.
        if ((dirtyFlags & 8L) != 0) {

            BindingAdapters.setWidth(this.rewardBackground, 690);
            BindingAdapters.setHeight(this.rewardBackground, 226);
            BindingAdapters.setMarginTop(this.createdAtText, 26);
            BindingAdapters.setTextSize(this.createdAtText, 28);
            BindingAdapters.setPaddingRight(this.rootLayout, 20);
            BindingAdapters.setPaddingTop(this.rootLayout, 30);
            BindingAdapters.setPaddingBottom(this.rootLayout, 30);
            BindingAdapters.setTextSize(this.rewardInfoText, 24);
            BindingAdapters.setMarginTop(this.rewardInfoText, 5);
            BindingAdapters.setWidth(this.requestPayButton, 46);
            BindingAdapters.setHeight(this.requestPayButton, 46);
            BindingAdapters.setMarginRight(this.requestPayButton, 18);
            BindingAdapters.setMarginTop(this.requestPayButton, 18);
            BindingAdapters.setOnClick(this.requestPayButton, requestPayListener);
            BindingAdapters.setTextSize(this.rewardTypeText, 24);
            BindingAdapters.setMarginBottom(this.rewardTypeText, 8);
            BindingAdapters.setTextSize(this.payInfoText, 28);
            BindingAdapters.setMarginBottom(this.payInfoText, 5);
            BindingAdapters.setMarginBottom(this.moneyText, 10);
            BindingAdapters.setTextSize(this.moneyText, 42);
            BindingAdapters.setMarginRight(this.moneyText, 30);
            BindingAdapters.setTextSize(this.paidAtText, 20);
            BindingAdapters.setMarginRight(this.paidAtText, 30);
            BindingAdapters.setMarginBottom(this.paidAtText, 16);
        }
        // Also runs on a selectedIcon change. The background is 0 when there is no reward or no
        // icon field.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setBackgroundRes(this.requestPayButton, selectedIconGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener requestPayListener;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        final com.tornenix.tornenix.ui.wallet.MyAccountPresenter presenter = mPresenter;
        // reward
        final com.tornenix.tornenix.bean.RewardBean reward = mReward;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onRewardSelected(reward);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): reward
        flag 1 (0x2L): reward.selectedIcon
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
    private RewardBean mReward;
    private MyAccountPresenter mPresenter;
}
