/*
 * Binds the withdrawal screen layout to a WithdrawalVm. The constructor maps the 17 tagged views
 * and the included top menu, and setViewModel or any observed field change raises bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots those bits, reads moneyStr,
 * moneyHint, money and account from the view model and copies them into text views; on a full
 * invalidation it also applies fixed sizes, margins and click handlers. Text typed into the amount
 * field flows back into viewModel.money through an inverse listener, and three click listeners
 * route by source id to the view model's withdrawal actions.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.R;

public class WithdrawalView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes one included layout: the root, slot 0, holds view_top_menu, whose binding goes
        // into slot 16 of the 17-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"view_top_menu"}, new int[] {16}, new int[] {R.layout.view_top_menu});
        // No views are looked up by id, so every bound view has to be reached through the tags
        // that mapBindings reads.
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView accountHint;
    @NonNull
    public final TextView alipayLabel;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView availableHint;
    @NonNull
    public final TextView availableMoney;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView help;
    @NonNull
    public final RelativeLayout input;
    @NonNull
    public final TextView label;
    @NonNull
    public final View line;
    /**
     * These views are private and reached only by their slot in the bindings array; 12, 13 and 15
     * get click listeners and 8 is the editable amount field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Binding of the included top menu; this class forwards the lifecycle owner, invalidation,
     * pending checks and the view model to it.
     */
    @Nullable
    public final TopMenuView menu;
    /**
     * Each listener wraps this binding with a source id (mCallback9 is 3, mCallback8 is 2,
     * mCallback7 is 1), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public WithdrawalView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves local field ids 0 to 4, matching the cases in onFieldChange and the slots
        // passed to updateRegistration.
        super(bindingComponent, root, 5);
        // Fills 17 slots from the view tags and the include table; each index read below must
        // match the layout's numbering, or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.accountHint = (android.widget.TextView) bindings[2];
        // Clearing the tag drops the marker that mapBindings used to find this view, so no bound
        // view keeps it.
        this.accountHint.setTag(null);
        this.alipayLabel = (android.widget.TextView) bindings[3];
        this.alipayLabel.setTag(null);
        this.amount = (android.widget.TextView) bindings[6];
        this.amount.setTag(null);
        this.availableHint = (android.widget.TextView) bindings[10];
        this.availableHint.setTag(null);
        this.availableMoney = (android.widget.TextView) bindings[11];
        this.availableMoney.setTag(null);
        this.bottomLine = (android.view.View) bindings[9];
        this.bottomLine.setTag(null);
        this.help = (android.widget.ImageView) bindings[14];
        this.help.setTag(null);
        this.input = (android.widget.RelativeLayout) bindings[1];
        this.input.setTag(null);
        this.label = (android.widget.TextView) bindings[7];
        this.label.setTag(null);
        this.line = (android.view.View) bindings[5];
        this.line.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.menu = (TopMenuView) bindings[16];
        setContainedBinding(this.menu);
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidation, so the first executeBindings applies the static layout,
        // registers the observables and reads every value.
        invalidateAll();
    }

    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the amount EditText's text changes. It reads the text and writes it into
        // viewModel.money, and does nothing when the view model or its money field is null. The
        // set then comes back through onFieldChange case 3 and rebinds the field's text.
        @Override
        public void onChange() {
            // Inverse of viewModel.money.get()
            //         is viewModel.money.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.money != null
            boolean viewModelMoneyJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.money
            android.databinding.ObservableField<java.lang.String> viewModelMoney = null;
            // viewModel
            com.tornenix.tornenix.ui.wallet.WithdrawalVm viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMoney = viewModel.getMoney();

                viewModelMoneyJavaLangObjectNull = (viewModelMoney) != (null);
                if (viewModelMoneyJavaLangObjectNull) {




                    viewModelMoney.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Passes the owner on to the included menu, so both bindings observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.menu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The current view model. The listeners and executeBindings read it without the lock, and each
     * copies it to a local before testing it for null.
     */
    @Nullable
    private com.tornenix.tornenix.ui.wallet.WithdrawalVm mViewModel;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. Bit 0x40 alone is enough, because every mask
                // tested in executeBindings contains 0x40, so all values and the static layout are
                // reapplied.
                mDirtyFlags = 0x40L;
        }
        // The menu is invalidated as well, because its bindings run from this class's
        // executeBindings through executeBindingsOn.
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when either this binding or the included menu has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false, so the caller can tell the
        // variable was not handled.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.wallet.WithdrawalVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.wallet.WithdrawalVm viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is in every value mask and in 0x60. The next pass therefore rereads all
            // four fields from the new view model and hands it to the menu, but skips the 0x40
            // static layout block.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding with property id 2, the same id that setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.tornenix.tornenix.ui.wallet.WithdrawalVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the menu or the slot given to updateRegistration (1 to 4). Each
        // handler sets its own flag bit, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.tornenix.tornenix.databinding.TopMenuView) object, fieldId);
            case 1 :
                return onChangeViewModelMoneyStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMoneyHint((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.tornenix.tornenix.databinding.TopMenuView Menu, int fieldId) {
        // Only a BR._all change marks the menu dirty; other field ids are reported as unhandled.
        // Bit 0x1 matches no mask in executeBindings, so it updates no view in this class.
        if (fieldId == com.tornenix.tornenix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyStr(android.databinding.ObservableField<java.lang.String> ViewModelMoneyStr, int fieldId) {
        // Sets 0x2, which only the 0x62 masks test, so the next pass rereads moneyStr and updates
        // availableMoney alone.
        if (fieldId == com.tornenix.tornenix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoneyHint(android.databinding.ObservableField<java.lang.String> ViewModelMoneyHint, int fieldId) {
        // Sets 0x4, which drives the moneyHint read and the availableHint text.
        if (fieldId == com.tornenix.tornenix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoney(android.databinding.ObservableField<java.lang.String> ViewModelMoney, int fieldId) {
        // Sets 0x8, which drives the money read and rewrites the amount EditText, including right
        // after the inverse listener stores typed text.
        if (fieldId == com.tornenix.tornenix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(android.databinding.ObservableField<java.lang.String> ViewModelAccount, int fieldId) {
        // Sets 0x10, which drives the account read and the mboundView4 text.
        if (fieldId == com.tornenix.tornenix.BR._all) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.moneyHint.get()
        java.lang.String viewModelMoneyHintGet = null;
        // viewModel
        com.tornenix.tornenix.ui.wallet.WithdrawalVm viewModel = mViewModel;
        // viewModel.money != null ? viewModel.money.get() : null
        java.lang.String viewModelMoneyJavaLangObjectNullViewModelMoneyGet = null;
        // viewModel.money
        android.databinding.ObservableField<java.lang.String> viewModelMoney = null;
        // viewModel.account
        android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
        // viewModel.account != null ? viewModel.account.get() : null
        java.lang.String viewModelAccountJavaLangObjectNullViewModelAccountGet = null;
        // viewModel.moneyStr.get()
        java.lang.String viewModelMoneyStrGet = null;
        // viewModel.moneyStr
        android.databinding.ObservableField<java.lang.String> viewModelMoneyStr = null;
        // viewModel.moneyHint
        android.databinding.ObservableField<java.lang.String> viewModelMoneyHint = null;

        // Mask 0x7e covers bits 1 to 6, and each inner mask joins one field's bit with 0x20 (view
        // model) and 0x40 (full invalidation). For example, if only moneyStr changed, dirtyFlags
        // is 0x2, so only the 0x62 blocks run and only availableMoney is set.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moneyStr
                    viewModelMoneyStr = viewModel.getMoneyStr();
                }
                // Points slot 1 at the current moneyStr observable, or at null when there is no
                // view model, so later changes reach onChangeViewModelMoneyStr. A new view model
                // moves the registration to its own field.
                updateRegistration(1, viewModelMoneyStr);


                if (viewModelMoneyStr != null) {
                    // read viewModel.moneyStr.get()
                    viewModelMoneyStrGet = viewModelMoneyStr.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moneyHint
                    viewModelMoneyHint = viewModel.getMoneyHint();
                }
                // Slot 2 tracks moneyHint in the same way, leading to onChangeViewModelMoneyHint.
                updateRegistration(2, viewModelMoneyHint);


                if (viewModelMoneyHint != null) {
                    // read viewModel.moneyHint.get()
                    viewModelMoneyHintGet = viewModelMoneyHint.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.money
                    viewModelMoney = viewModel.getMoney();
                }
                // Slot 3 tracks money, so both view model updates and the inverse listener's
                // writes lead back to onChangeViewModelMoney.
                updateRegistration(3, viewModelMoney);


                // read viewModel.money != null ? viewModel.money.get() : null
                viewModelMoneyJavaLangObjectNullViewModelMoneyGet = (viewModelMoney != null) ? viewModelMoney.get() : null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // Slot 4 tracks account, leading to onChangeViewModelAccount.
                updateRegistration(4, viewModelAccount);


                // read viewModel.account != null ? viewModel.account.get() : null
                viewModelAccountJavaLangObjectNullViewModelAccountGet = (viewModelAccount != null) ? viewModelAccount.get() : null;
            }
        }
        // Runs only on a full invalidation. It applies fixed size, margin, padding, width and
        // height values through the layout helpers, attaches the three click listeners and
        // installs the text watcher on the amount field.
        if ((dirtyFlags & 0x40L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.accountHint, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.accountHint, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.accountHint, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.alipayLabel, 40);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.alipayLabel, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.amount, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.amount, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.availableHint, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.availableHint, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.availableMoney, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.availableMoney, 8);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.bottomLine, 18);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.bottomLine, 1);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.help, 300);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.help, 52);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.help, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.help, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.input, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.input, 690);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPadding(this.input, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.label, 78);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.line, 125);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.line, 1);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView12, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView12, 8);
            // mboundView12 gets source id 1, which calls withdrawalAll.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView12, mCallback7);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView13, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView13, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView13, 690);
            // mboundView13 gets source id 2, which calls withdrawal.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView13, mCallback8);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView13, 80);
            // mboundView15 gets source id 3, which calls aboutWithdrawal.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView15, mCallback9);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView15, 14);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView15, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView4, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView4, 53);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView8, 78);
            // The watcher carries mboundView8androidTextAttrChanged, so edits in the field are
            // written back to viewModel.money.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.availableHint, viewModelMoneyHintGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.availableMoney, viewModelMoneyStrGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Shows a null text when the view model or its account field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAccountJavaLangObjectNullViewModelAccountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Shows a null text when the view model or its money field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelMoneyJavaLangObjectNullViewModelMoneyGet);
        }
        // The menu receives the view model only when the view model was set or everything was
        // invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.menu.setViewModel(viewModel);
        }
        // Runs any pending bindings of the menu after this binding's own views are updated.
        executeBindingsOn(menu);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tornenix.tornenix.ui.wallet.WithdrawalVm viewModel = mViewModel;



        // sourceId comes from the clicked listener: 1 is mboundView12, 2 is mboundView13 and 3 is
        // mboundView15. A null view model makes the click do nothing.
        switch(sourceId) {
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.aboutWithdrawal();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.withdrawalAll();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.withdrawal();
                }
                break;
            }
        }
    }

    @NonNull
    public static WithdrawalView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.inflate with the default component to create the binding for the
        // withdrawal_activity layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawalView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawalView) DataBindingUtil.inflate(inflater, R.layout.withdrawal_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawalView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawalView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the result through bind, which checks the root
        // tag.
        return bind(inflater.inflate(R.layout.withdrawal_activity, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawalView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawalView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/withdrawal_activity_0. Any other view, including one
        // with no tag, throws a RuntimeException instead of mapping the wrong layout.
        if (!"layout/withdrawal_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawalView(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): viewModel.moneyStr
        flag 2 (0x4L): viewModel.moneyHint
        flag 3 (0x8L): viewModel.money
        flag 4 (0x10L): viewModel.account
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
