/*
 * Binds the withdrawal screen's views to a WithdrawalPresenter and sends its three button clicks
 * back to that presenter. Changes come in through setViewModel or through five observed objects:
 * the included top menu and four ObservableField<String> values read from the presenter. Each
 * change sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and touches only the views they cover. The amount is two-way: text typed in
 * amountEdit is written back into viewModel.amount by amountTextAttrChanged, and fixed sizes,
 * margins, click handlers and that text watcher are applied only on a full pass.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.android.R;

/**
 * Implements the click Listener so the three OnClickListener instances made in the constructor all
 * arrive in _internalCallbackOnClick, each with its own source id.
 */
public class ActivityWithdrawalBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots match the mapBindings call in the constructor; slot 0, the root layout,
        // holds one included layout, view_top_menu, whose binding lands in slot 16 and becomes
        // topMenu.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0,
            new String[] {"view_top_menu"},
            new int[] {16},
            new int[] {R.layout.view_top_menu});
        // With no id-only views, each view field below is taken from a tagged slot of the bindings
        // array.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView amountLabelView;
    @NonNull
    public final android.widget.TextView availableView;
    @NonNull
    public final android.widget.TextView moneyLabelView;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.TextView submitView;
    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView cancelView;
    @NonNull
    private final android.widget.TextView confirmView;
    @NonNull
    private final android.widget.TextView helpView;
    @NonNull
    private final android.widget.TextView accountView;
    @NonNull
    private final android.widget.EditText amountEdit;
    @Nullable
    public final TopMenuBinding topMenu;
    /**
     * Reverse half of the two-way amount binding: the full pass installs it as the change callback
     * of amountEdit's text watcher, and it copies the current edit text into viewModel.amount.
     */
    private android.databinding.InverseBindingListener amountTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            //         is viewModel.amount.set((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            com.tornenix.tornenix.ui.wallet.WithdrawalPresenter viewModel = mViewModel;
            // viewModel.amount != null
            boolean viewModelAmountNotNull = false;
            // viewModel.amount
            android.databinding.ObservableField<java.lang.String> viewModelAmount = null;



            // If either the presenter or its amount field is missing, the typed text is dropped
            // instead of stored, and nothing throws.
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                viewModelAmount = viewModel.getAmount();

                viewModelAmountNotNull = (viewModelAmount) != (null);
                if (viewModelAmountNotNull) {




                    // Setting the field triggers onChangeViewModelAmount, which sets 0x8, so the
                    // next pass writes the same text back into amountEdit.
                    viewModelAmount.set(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 top menu, 0x2 moneyLabel, 0x4 availableMoney, 0x8 amount, 0x10 the
     * account field, 0x20 the viewModel variable, 0x40 full pass. Starting at -1 marks everything
     * dirty until invalidateAll in the constructor replaces it with 0x40. Every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.tornenix.tornenix.ui.wallet.WithdrawalPresenter mViewModel;
    /**
     * Made once in the constructor and attached during the full pass; each holds only a source id
     * and calls back into _internalCallbackOnClick, so replacing the presenter needs no new
     * listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener helpClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;

    public ActivityWithdrawalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 tells the base class how many observable slots, local field ids 0 to 4,
        // updateRegistration and onFieldChange may use.
        super(bindingComponent, root, 5);
        // Walks the inflated hierarchy and returns views by binding index; the casts below depend
        // on that index order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.titleView = ((android.widget.TextView) bindings[2]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.titleView.setTag(null);
        this.subtitleView = ((android.widget.TextView) bindings[3]);
        this.subtitleView.setTag(null);
        this.amountLabelView = ((android.widget.TextView) bindings[6]);
        this.amountLabelView.setTag(null);
        this.availableView = ((android.widget.TextView) bindings[10]);
        this.availableView.setTag(null);
        this.moneyLabelView = ((android.widget.TextView) bindings[11]);
        this.moneyLabelView.setTag(null);
        this.dividerTop = ((android.view.View) bindings[9]);
        this.dividerTop.setTag(null);
        this.iconView = ((android.widget.ImageView) bindings[14]);
        this.iconView.setTag(null);
        this.containerLayout = ((android.widget.RelativeLayout) bindings[1]);
        this.containerLayout.setTag(null);
        this.submitView = ((android.widget.TextView) bindings[7]);
        this.submitView.setTag(null);
        this.dividerBottom = ((android.view.View) bindings[5]);
        this.dividerBottom.setTag(null);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.cancelView = ((android.widget.TextView) bindings[12]);
        this.cancelView.setTag(null);
        this.confirmView = ((android.widget.TextView) bindings[13]);
        this.confirmView.setTag(null);
        this.helpView = ((android.widget.TextView) bindings[15]);
        this.helpView.setTag(null);
        this.accountView = ((android.widget.TextView) bindings[4]);
        this.accountView.setTag(null);
        this.amountEdit = ((android.widget.EditText) bindings[8]);
        this.amountEdit.setTag(null);
        this.topMenu = (TopMenuBinding) bindings[16];
        // Registering the included binding as contained ties it to this one; its own bindings run
        // from executeBindings through executeBindingsOn.
        setContainedBinding(this.topMenu);
        setRootTag(root);
        // listeners
        helpClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        cancelClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with only the full-pass bit, which reaches every view block in
        // executeBindings because each tested mask includes 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing: 0x40 is part of every mask tested in executeBindings,
                // so any other bits would add nothing to a full pass.
                mDirtyFlags = 0x40L;
        }
        // Resets the included top menu too, so both layouts rebuild together.
        this.topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding can be clean while the included top menu still has work queued, so that
        // binding is checked as well.
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 belongs to this layout; any other id returns false so the caller
        // knows it was not taken.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.wallet.WithdrawalPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.wallet.WithdrawalPresenter ViewModel) {
        // The pass reads mViewModel when it runs, so two calls before a pass leave only the second
        // presenter bound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 alone re-reads all four presenter fields and hands the presenter to
            // topMenu, since 0x20 is in each of those masks.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 top menu, 1 moneyLabel, 2
        // availableMoney, 3 amount, 4 the account field. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((TopMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModelMoneyLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvailableMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAlipayAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopMenu(TopMenuBinding TopMenu, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other property id is ignored and
        // returns false. The four handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyLabel(android.databinding.ObservableField<java.lang.String> ViewModelMoneyLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableMoney(android.databinding.ObservableField<java.lang.String> ViewModelAvailableMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(android.databinding.ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlipayAccount(android.databinding.ObservableField<java.lang.String> ViewModelAlipayAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a field change that arrives while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoneyLabelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvailableMoney = null;
        java.lang.String viewModelAvailableMoneyGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMoneyLabel = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAmountGet = null;
        java.lang.String viewModelAlipayAccountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAlipayAccount = null;
        com.tornenix.tornenix.ui.wallet.WithdrawalPresenter viewModel = mViewModel;

        // 0x7e is every presenter-related bit plus the full pass. Only the top-menu bit 0x1 falls
        // outside it, so a top-menu change alone skips all presenter reads.
        if ((dirtyFlags & 0x7eL) != 0) {

            // Each block below re-reads one field when its own bit, 0x20 or 0x40 is set. Example:
            // amount.set changes only 0x8; 0x8 & 0x68 is nonzero while 0x8 & 0x62, 0x64 and 0x70
            // are all zero, so only the amount is re-read and only amountEdit is updated.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moneyLabel
                        viewModelMoneyLabel = viewModel.getMoneyLabel();
                    }
                    // Called even when the field is null: slot 1 then stops listening to any
                    // earlier object, so a replaced presenter's old field no longer triggers
                    // passes.
                    updateRegistration(1, viewModelMoneyLabel);


                    // A missing presenter or field leaves the text null, and the view is then set
                    // with null.
                    if (viewModelMoneyLabel != null) {
                        // read viewModel.moneyLabel.get()
                        viewModelMoneyLabelGet = viewModelMoneyLabel.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableMoney
                        viewModelAvailableMoney = viewModel.getAvailableMoney();
                    }
                    updateRegistration(2, viewModelAvailableMoney);


                    if (viewModelAvailableMoney != null) {
                        // read viewModel.availableMoney.get()
                        viewModelAvailableMoneyGet = viewModelAvailableMoney.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateRegistration(3, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alipayAccount
                        viewModelAlipayAccount = viewModel.getAlipayAccount();
                    }
                    updateRegistration(4, viewModelAlipayAccount);


                    if (viewModelAlipayAccount != null) {
                        // read viewModel.alipayAccount.get()
                        viewModelAlipayAccountGet = viewModelAlipayAccount.get();
                    }
            }
        }
        // Full pass only: fixed layout values, the three click handlers and the amount text
        // watcher are applied here and not on ordinary field changes.
        if ((dirtyFlags & 0x40L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.titleView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleView, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.subtitleView, 40);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.subtitleView, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.amountLabelView, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.amountLabelView, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.availableView, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.availableView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.moneyLabelView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.moneyLabelView, 8);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.dividerTop, 18);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerTop, 1);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.iconView, 300);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.iconView, 52);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.containerLayout, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.containerLayout, 690);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPadding(this.containerLayout, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.submitView, 78);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.dividerBottom, 125);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerBottom, 1);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.cancelView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.cancelView, 8);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.cancelView, cancelClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.confirmView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.confirmView, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.confirmView, 690);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.confirmView, confirmClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.confirmView, 80);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.helpView, helpClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.helpView, 14);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.helpView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.accountView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.accountView, 53);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.amountEdit, 78);
            // The before, on and after text hooks are null; only the change listener
            // amountTextAttrChanged is supplied.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(amountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, amountTextAttrChanged);
        }
        // The text setters use the same masks as the read blocks above, so no setter uses a value
        // that was not read in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.availableView, viewModelAvailableMoneyGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyLabelView, viewModelMoneyLabelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountView, viewModelAlipayAccountGet);
        }
        // Pushes the presenter's amount into the edit field; after the user types,
        // amountTextAttrChanged has already stored this text, so the write repeats it.
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the whole presenter, possibly null, to the included top menu when the
            // presenter is replaced or on a full pass.
            this.topMenu.setItem(viewModel);
        }
        // Runs the included binding's pending work last, on every pass, including one caused only
        // by a top-menu change.
        executeBindingsOn(topMenu);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Source 3, the help view.
            case 3: {
                // viewModel
                com.tornenix.tornenix.ui.wallet.WithdrawalPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.showHelp();
                }
                break;
            }
            // Source 1, the cancel view.
            case 1: {
                // viewModel
                com.tornenix.tornenix.ui.wallet.WithdrawalPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.cancel();
                }
                break;
            }
            // Source 2, the confirm view.
            case 2: {
                // viewModel
                com.tornenix.tornenix.ui.wallet.WithdrawalPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;



                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {




                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
}
