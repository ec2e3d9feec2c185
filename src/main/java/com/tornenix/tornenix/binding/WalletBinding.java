/*
 * Binds an account screen to a MyAccountPresenter: a filter header, a balance row, recharge and
 * withdraw controls, and a record list found by id. The presenter's title is read as a plain
 * string. Its balance ObservableField and pay-visibility ObservableInt are registered as
 * observable slots 0 and 1, so their changes set bits 0x1 and 0x2 and request a rebind. A new
 * presenter sets 0x4 and a full invalidation sets 0x8; executeBindings takes and clears the bits
 * and uses masks to refresh only the affected views. Three click listeners forward taps to
 * whichever presenter is current when the click happens.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.wallet.MyAccountPresenter;

public class WalletBinding extends ViewDataBinding implements OnClickListener.Listener
{
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final TextView balanceLabel;
    /**
     * Filled from the id lookup in the static block rather than from a binding tag, so unlike the
     * other views its tag is not cleared, and no binding sets anything on it.
     */
    @NonNull
    public final IRecyclerView recordList;
    @NonNull
    private final RelativeLayout filterLayout;
    @NonNull
    private final ImageView filterIcon;
    @NonNull
    private final TextView filterText;
    @NonNull
    private final ImageView withdrawIcon;
    @NonNull
    private final TextView withdrawText;
    @NonNull
    private final TextView rechargeText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView balanceText;
    /**
     * Source id 2, attached to withdrawIcon; its clicks are routed to the presenter's
     * onRecordClick.
     */
    @Nullable
    private final View.OnClickListener withdrawClickListener;
    /**
     * Source id 3, attached to rechargeText; its clicks are routed to onPayClick.
     */
    @Nullable
    private final View.OnClickListener rechargeClickListener;
    /**
     * Source id 1, attached to filterIcon; its clicks are routed to onIconClick.
     */
    @Nullable
    private final View.OnClickListener filterClickListener;
    @Nullable
    private MyAccountPresenter viewModel;
    
    public WalletBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two local observable slots: 0 for the balance field and 1 for the pay-visibility field.
        super(bindingComponent, root, 2);
        this.dirtyFlags = -1L;
        // Eleven slots: ten views come from binding tags, and slot 10 comes from the id lookup set
        // up in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, WalletBinding.includes, WalletBinding.viewsWithIds);
        this.balanceLayout = (RelativeLayout) bindings[5];
        this.balanceLayout.setTag((Object)null);
        this.balanceLabel = (TextView)bindings[6];
        this.balanceLabel.setTag((Object)null);
        this.recordList = (IRecyclerView) bindings[10];
        this.filterLayout = (RelativeLayout)bindings[0];
        this.filterLayout.setTag((Object)null);
        this.filterIcon = (ImageView)bindings[2];
        this.filterIcon.setTag((Object)null);
        this.filterText = (TextView)bindings[3];
        this.filterText.setTag((Object)null);
        this.withdrawIcon = (ImageView)bindings[4];
        this.withdrawIcon.setTag((Object)null);
        this.withdrawText = (TextView)bindings[8];
        this.withdrawText.setTag((Object)null);
        this.rechargeText = (TextView)bindings[9];
        this.rechargeText.setTag((Object)null);
        this.headerLayout = (RelativeLayout)bindings[1];
        this.headerLayout.setTag((Object)null);
        this.balanceText = (TextView)bindings[7];
        this.balanceText.setTag((Object)null);
        this.setRootTag(root);
        this.withdrawClickListener = new OnClickListener(this, 2);
        this.rechargeClickListener = new OnClickListener(this, 3);
        this.filterClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x8, which every mask in executeBindings includes.
            this.dirtyFlags = 8L;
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
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            this.setViewModel((MyAccountPresenter)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable final MyAccountPresenter viewModel) {
        // Bit 0x4 makes the next executeBindings re-read the title and re-register both observable
        // fields of the new presenter.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangeFilterVisibility((ObservableInt)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Despite the name, slot 0 holds the balance field from getRewardMoney; its change sets bit
     * 0x1.
     */
    private boolean onChangeTitle(final ObservableField<String> Title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Slot 1 holds the pay-visibility ObservableInt; its change sets bit 0x2.
     */
    private boolean onChangeFilterVisibility(final ObservableInt FilterVisibility, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MyAccountPresenter viewModel = this.viewModel;
        String title = null;
        int shouldShow = 0;
        String balance = null;
        if ((dirtyFlags & 0xFL) != 0x0L) {
            // The title is a plain string and is not observed, so it is refreshed only for a new
            // presenter or a full invalidation (mask 0xC).
            if ((dirtyFlags & 0xCL) != 0L) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
            }
            // Mask 0xD covers a balance change, a new presenter or a full invalidation. For
            // example, flags 0x1 re-read the balance and set balanceText, while 0x1 & 0xC and 0x1
            // & 0xE are both 0, so the title and visibility stay as they are.
            if ((dirtyFlags & 0xDL) != 0L) {
                ObservableField<String> balanceField;
                if (viewModel != null) {
                    balanceField = viewModel.getRewardMoney();
                }
                else {
                    balanceField = null;
                }
                // A null field unregisters any earlier balance field, so an old presenter stops
                // triggering rebinds.
                this.updateRegistration(0, balanceField);
                if (balanceField != null) {
                    balance = balanceField.get();
                }
            }
            // Mask 0xE covers a visibility change, a new presenter or a full invalidation.
            if ((dirtyFlags & 0xEL) != 0L) {
                ObservableInt visibilityField = null;
                if (viewModel != null) {
                    visibilityField = viewModel.getPayVisibility();
                }
                this.updateRegistration(1, visibilityField);
                if (visibilityField != null) {
                    shouldShow = visibilityField.get();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            // shouldShow stays 0, which is View.VISIBLE, when there is no presenter or field, so
            // the balance row shows by default.
            this.balanceLayout.setVisibility(shouldShow);
        }
        // Fixed sizes, paddings and click handlers, applied on a full invalidation only
        if ((dirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setHeight(this.balanceLayout, 98);
            BindingAdapters.setMarginLeft(this.balanceLabel, 30);
            BindingAdapters.setTextSize(this.balanceLabel, 28);
            // The three click listeners are attached only on a full invalidation.
            BindingAdapters.setOnClick(this.filterIcon, this.filterClickListener);
            BindingAdapters.setWidth(this.filterIcon, 66);
            BindingAdapters.setPadding(this.filterIcon, 16);
            BindingAdapters.setHeight(this.filterIcon, 67);
            BindingAdapters.setTextSize(this.filterText, 34);
            BindingAdapters.setPadding(this.withdrawIcon, 16);
            BindingAdapters.setWidth(this.withdrawIcon, 66);
            BindingAdapters.setHeight(this.withdrawIcon, 67);
            BindingAdapters.setOnClick(this.withdrawIcon, this.withdrawClickListener);
            BindingAdapters.setTextSize(this.withdrawText, 24);
            BindingAdapters.setOnClick(this.rechargeText, this.rechargeClickListener);
            BindingAdapters.setHeight(this.rechargeText, 98);
            BindingAdapters.setWidth(this.rechargeText, 199);
            BindingAdapters.setTextSize(this.rechargeText, 28);
            BindingAdapters.setHeight(this.headerLayout, 88);
            BindingAdapters.setPaddingLeft(this.headerLayout, 16);
            BindingAdapters.setPaddingRight(this.headerLayout, 16);
            BindingAdapters.setMarginTop(this.balanceText, 27);
            BindingAdapters.setTextSize(this.balanceText, 34);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            TextViewBindingAdapter.setText(this.filterText, title);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.balanceText, balance);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // A missing presenter makes any of the three clicks do nothing, and an unknown source id
        // passes through the switch untouched.
        boolean viewModelOnShowRecharge = false;
        switch (sourceId) {
            case 1: {
                final MyAccountPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelOnShowRecharge = true;
                }
                if (viewModelOnShowRecharge) {
                    viewModel.onIconClick();
                }
                break;
            }
            case 2: {
                final MyAccountPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelOnShowRecharge = true;
                }
                if (viewModelOnShowRecharge) {
                    viewModel.onRecordClick();
                    break;
                }
                break;
            }
            case 3: {
                final MyAccountPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelOnShowRecharge = true;
                }
                if (viewModelOnShowRecharge) {
                    viewModel.onPayClick();
                    break;
                }
                break;
            }
        }
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        WalletBinding.viewsWithIds.put(R.id.list, 10);
    }
}
