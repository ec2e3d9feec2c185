/*
 * Binds one reward list row: a replaceable RewardBean supplies the row's texts, visibilities,
 * background and padding, and the bean's selected-icon ObservableInt supplies the button
 * background. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then clears those bits under the lock and writes just the view groups the bits
 * cover. A click on the button is passed to the view model's select together with the current
 * item.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.bean.RewardBean;
import com.tornenix.tornenix.ui.reward.RewardVm;

public class RewardItemView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final View background;
    @NonNull
    public final TextView createAt;
    @NonNull
    public final View left;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView paidAt;
    /**
     * Bit set of pending work: 1 means the item was replaced or notified, 2 means its
     * selected-icon observable changed, 4 means the view model was replaced, and 8 means full
     * invalidation. It starts at -1 so every bit is set until the constructor's invalidateAll
     * narrows it to 8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RewardBean mItem;
    @Nullable
    private RewardVm mViewModel;
    /**
     * One listener with source id 1 that forwards to _internalCallbackOnClick. It is attached to
     * the button only in the full-invalidation block of executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback38;

    public RewardItemView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 watches the item and slot 1 watches the
        // item's selected-icon ObservableInt, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the 10 tagged views of the layout into an array indexed by their binding tag.
        // Each tag is then cleared so the views carry no leftover binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.background = ((View) bindings[1]);
        this.background.setTag(null);
        this.createAt = ((TextView) bindings[3]);
        this.createAt.setTag(null);
        this.left = ((View) bindings[2]);
        this.left.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((Button) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((TextView) bindings[9]);
        this.mboundView9.setTag(null);
        this.money = ((TextView) bindings[7]);
        this.money.setTag(null);
        this.paidAt = ((TextView) bindings[6]);
        this.paidAt.setTag(null);
        setRootTag(root);
        this.mCallback38 = new OnClickListener(this, 1);
        // Sets the dirty state to full invalidation, so the first executeBindings applies both the
        // fixed sizes and the item values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 8. The masks 9 and 11
            // in executeBindings include 8, so item and icon work still runs.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 2 (view model) and 3 (item) are accepted; any other id leaves the binding
        // unchanged and returns false.
        switch (variableId) {
            case 2:
                setViewModel((RewardVm) variable);
                break;
            case 3:
                setItem((RewardBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(@Nullable RewardBean Item) {
        // Moves the slot-0 listener onto the new item so that its change notifications reach
        // onChangeItem; a null item just drops the listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public RewardBean getItem() {
        return this.mItem;
    }

    public void setViewModel(@Nullable RewardVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is not tested by any mask in executeBindings, so replacing the view model
            // changes no views. The click handler reads mViewModel at click time instead.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public RewardVm getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((RewardBean) object, fieldId);
            case 1:
                return onChangeItemSelectedIcon((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(RewardBean Item, int fieldId) {
        // Only field id 0 (a whole-object notification) marks the item dirty. Notifications for
        // single properties return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemSelectedIcon(ObservableInt ItemSelectedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // while views are being written sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RewardBean item = this.mItem;
        RewardVm viewModel = this.mViewModel;
        ObservableInt selectedIcon = null;
        String itemCreatedAt = null;
        int itemPaddingTop = 0;
        int itemRequestPayVisible;
        String itemStatus;
        int itemBackground;
        int itemSelectedIconGet;
        String itemPaidAt;
        String itemRewardInfo;
        String itemMoney;
        int itemPayInfoVisible;
        // 11 is 1|2|8: the item or its icon changed, or everything is invalid.
        if ((11 & dirtyFlags) != 0) {
            // 9 is 1|8, so the item getters are read only when the item itself changed. For
            // example, with dirtyFlags 2 (icon only) the getters are skipped and defaults are
            // used. Those defaults are never written, because the view block also requires mask 9.
            if ((9 & dirtyFlags) != 0 && item != null) {
                itemRequestPayVisible = item.requestPayVisible();
                itemMoney = item.money();
                itemStatus = item.status();
                itemBackground = item.background();
                itemPaidAt = item.paidAt();
                itemPaddingTop = item.paddingTop();
                itemRewardInfo = item.rewardInfo();
                itemCreatedAt = item.createdAt();
                itemPayInfoVisible = item.payInfoVisible();
            } else {
                itemRequestPayVisible = 0;
                itemBackground = 0;
                itemPaddingTop = 0;
                itemPayInfoVisible = 0;
                itemMoney = null;
                itemStatus = null;
                itemPaidAt = null;
                itemRewardInfo = null;
                itemCreatedAt = null;
            }
            if (item != null) {
                selectedIcon = item.getSelectedIcon();
            }
            // Re-registered on every pass so that slot 1 follows whichever ObservableInt the
            // current item returns; a null item or icon unregisters it.
            updateRegistration(1, selectedIcon);
            itemSelectedIconGet = 0;
            if (selectedIcon != null) {
                itemSelectedIconGet = selectedIcon.get();
            }
        } else {
            itemRequestPayVisible = 0;
            itemPayInfoVisible = 0;
            itemBackground = 0;
            itemSelectedIconGet = 0;
            itemRewardInfo = null;
            itemPaidAt = null;
            itemStatus = null;
            itemMoney = null;
        }
        // With a null item this writes null texts, background 0, padding 0 and visibility 0, which
        // is View.VISIBLE.
        if ((9 & dirtyFlags) != 0) {
            AutoLayoutKt.setBackground(this.background, itemBackground);
            TextViewBindingAdapter.setText(this.createAt, itemCreatedAt);
            AutoLayoutKt.setPaddingTop(this.mboundView0, itemPaddingTop);
            TextViewBindingAdapter.setText(this.mboundView4, itemRewardInfo);
            this.mboundView5.setVisibility(itemRequestPayVisible);
            this.mboundView9.setVisibility(itemPayInfoVisible);
            TextViewBindingAdapter.setText(this.mboundView9, itemStatus);
            TextViewBindingAdapter.setText(this.money, itemMoney);
            this.paidAt.setVisibility(itemPayInfoVisible);
            TextViewBindingAdapter.setText(this.paidAt, itemPaidAt);
        }
        // Runs only on full invalidation (the constructor or invalidateAll). It applies fixed
        // sizes, margins and text sizes through AutoLayoutKt and attaches the click callback once.
        if ((8 & dirtyFlags) != 0) {
            AutoLayoutKt.setWidth(this.background, 690);
            AutoLayoutKt.setHeight(this.background, 226);
            AutoLayoutKt.setMarginLeft(this.createAt, 21);
            AutoLayoutKt.setMarginTop(this.createAt, 26);
            AutoLayoutKt.setTextSize(this.createAt, 28);
            AutoLayoutKt.setMarginLeft(this.left, 23);
            AutoLayoutKt.setPaddingBottom(this.mboundView0, 20);
            AutoLayoutKt.setPaddingLeft(this.mboundView0, 30);
            AutoLayoutKt.setPaddingRight(this.mboundView0, 30);
            AutoLayoutKt.setTextSize(this.mboundView4, 24);
            AutoLayoutKt.setMarginTop(this.mboundView4, 5);
            AutoLayoutKt.setWidth(this.mboundView5, 46);
            AutoLayoutKt.setHeight(this.mboundView5, 46);
            AutoLayoutKt.setMarginRight(this.mboundView5, 18);
            AutoLayoutKt.setMarginTop(this.mboundView5, 18);
            AutoLayoutKt.setOnClick(this.mboundView5, this.mCallback38);
            AutoLayoutKt.setTextSize(this.mboundView8, 24);
            AutoLayoutKt.setMarginBottom(this.mboundView8, 8);
            AutoLayoutKt.setTextSize(this.mboundView9, 28);
            AutoLayoutKt.setMarginBottom(this.mboundView9, 5);
            AutoLayoutKt.setMarginBottom(this.money, 10);
            AutoLayoutKt.setTextSize(this.money, 42);
            AutoLayoutKt.setMarginRight(this.money, 30);
            AutoLayoutKt.setTextSize(this.paidAt, 20);
            AutoLayoutKt.setMarginRight(this.paidAt, 30);
            AutoLayoutKt.setMarginBottom(this.paidAt, 16);
        }
        if ((11 & dirtyFlags) != 0) {
            // The button background follows the icon value. It falls back to 0 when the item or
            // its observable is null.
            AutoLayoutKt.setBackground(this.mboundView5, itemSelectedIconGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads the item and view model at click time; a null item is passed to select unchanged.
        // Without a view model the click does nothing.
        RewardBean rewardBean = this.mItem;
        RewardVm rewardVm = this.mViewModel;
        if (rewardVm != null) {
            rewardVm.select(rewardBean);
        }
    }

    @NonNull
    public static RewardItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RewardItemView) DataBindingUtil.inflate(inflater, R.layout.reward_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RewardItemView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardItemView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.reward_item, null, false), bindingComponent);
    }

    @NonNull
    public static RewardItemView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardItemView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other view throws a RuntimeException
        // whose message includes the tag it found.
        if ("layout/reward_item_0".equals(view.getTag())) {
            return new RewardItemView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
