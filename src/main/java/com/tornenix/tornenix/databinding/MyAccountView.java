/*
 * Binds the account screen's layout to a MyAccountVm: it puts the view model's title and money
 * text into two TextViews, applies fixed sizes, margins, paddings and text sizes, and sends six
 * click targets to view model actions. Changes are tracked as bits in mDirtyFlags: 0x1 when the
 * money ObservableField reports a change, 0x2 when a new view model is set, and 0x4 on a full
 * invalidation. Setters and field callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views those bits affect.
 * Clicks go through numbered OnClickListener stubs into _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.ui.wallet.MyAccountVm;

public class MyAccountView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits, guarded by synchronized(this); the constructor's invalidateAll replaces
     * this starting value of all bits set with 0x4 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final ImageView mboundView12;

    @NonNull
    private final TextView mboundView13;

    @NonNull
    private final ImageView mboundView15;

    @NonNull
    private final TextView mboundView16;

    @NonNull
    private final TextView mboundView18;

    @NonNull
    private final ImageView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final ImageView mboundView4;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final TextView mboundView7;

    @NonNull
    private final RelativeLayout mboundView8;

    @NonNull
    public final ImageView help;

    @NonNull
    public final ImageView iconRechange;

    @NonNull
    public final TextView labelRechange;

    @NonNull
    public final View lineRechange;

    @NonNull
    public final View lineWithdrawal;

    @NonNull
    public final RelativeLayout menu;

    @NonNull
    public final ImageView money;

    /**
     * May be null; with no view model the title and money texts are set to null, and every click
     * handler does nothing.
     */
    @Nullable
    private MyAccountVm mViewModel;

    /**
     * Each stub passes its own source id (1 to 6) back to _internalCallbackOnClick; the id, not
     * the field name, decides which view model action runs.
     */
    @Nullable
    private final View.OnClickListener mCallback49;

    @Nullable
    private final View.OnClickListener mCallback52;

    @Nullable
    private final View.OnClickListener mCallback54;

    @Nullable
    private final View.OnClickListener mCallback53;

    @Nullable
    private final View.OnClickListener mCallback50;

    @Nullable
    private final View.OnClickListener mCallback51;

    public MyAccountView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable fields this binding can track; local field 0 is the
        // view model's money field, registered in executeBindings.
        super(bindingComponent, root, 1);
        // Collects the layout's 19 tagged views into an array indexed 0 to 18, and each index
        // below is cast to the widget type that layout position holds.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.help = (ImageView) bindings[17];
        // Clearing each tag after lookup leaves the tag free and makes sure the views are not
        // matched again as binding targets.
        this.help.setTag(null);
        this.iconRechange = (ImageView) bindings[9];
        this.iconRechange.setTag(null);
        this.labelRechange = (TextView) bindings[10];
        this.labelRechange.setTag(null);
        this.lineRechange = (View) bindings[11];
        this.lineRechange.setTag(null);
        this.lineWithdrawal = (View) bindings[14];
        this.lineWithdrawal.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.menu = (RelativeLayout) bindings[1];
        this.menu.setTag(null);
        this.money = (ImageView) bindings[5];
        this.money.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids by view: 1 back button mboundView2, 2 mboundView4 record list, 3
        // labelRechange, 4 mboundView13 withdrawal, 5 mboundView16 reward, 6 mboundView18 about
        // account.
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback50 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback51 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Runs only after every view and listener field is assigned, because the first binding
        // pass reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes everything: 0x4 passes the 0x7 and 0x6 tests in
                // executeBindings as well as its own, so the title, money text and all fixed
                // layout values are applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, meaning executeBindings has not yet consumed the latest
     * changes.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; it is also the id passed to notifyPropertyChanged in
        // setViewModel. Any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setViewModel((MyAccountVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyAccountVm ViewModel) {
        // Stored before the flag is set, so a rebind triggered by the flag always sees the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit makes the next pass re-read titleText and re-register the money field,
            // so the listener moves from the old view model's field to the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MyAccountVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMoney(android.databinding.ObservableField<java.lang.String> ViewModelMoney, int fieldId) {
        // An ObservableField reports its own set with fieldId 0. Any other id is ignored.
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
        synchronized(this) {
            // The bits are copied and cleared under one lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleTextCharSequenceString = null;
        com.tornenix.tornenix.ui.wallet.MyAccountVm viewModel = mViewModel;
        java.lang.String vmMoneyGet = null;

        // Example: a money change alone gives 0x1, which passes this test but fails the 0x6 test
        // below, so titleText is not read and only mboundView7 is updated.
        if ((dirtyFlags & 0x7L) != 0) {

                // The title is read only when the view model was replaced (0x2) or everything was
                // invalidated (0x4), because it is not observed for changes.
                if (((dirtyFlags & 0x6L) != 0)) {

                        if (viewModel != null) {
                            // read vm.titleText()
                            vmTitleTextCharSequenceString = viewModel.titleText();
                        }
                }

                ObservableField<String> vmViewModelMoney = null;
                if (viewModel != null) {
                    // read vm.money
                    vmViewModelMoney = viewModel.getMoney();
                }
                // Called even when the field is null so the listener is dropped from a previous
                // view model's field; otherwise changes to a stale field would still mark this
                // binding dirty.
                updateRegistration(0, vmViewModelMoney);


                if (vmViewModelMoney != null) {
                    // read vm.money.get()
                    vmMoneyGet = vmViewModelMoney.get();
                }
        }

        // The fixed layout values and click listeners are applied only on full invalidation (0x4),
        // not on each text update.
        if ((dirtyFlags & 0x4L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(help, 265);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(help, 52);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(help, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(help, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(iconRechange, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(iconRechange, 4);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(iconRechange, 25);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(iconRechange, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(labelRechange, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(labelRechange, 25);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(labelRechange, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(labelRechange, mCallback51);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(lineRechange, 1);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(lineRechange, 88);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(lineWithdrawal, 1);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(lineWithdrawal, 177);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(mboundView12, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(mboundView12, 4);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView12, 112);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(mboundView12, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(mboundView13, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView13, 112);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(mboundView13, mCallback52);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(mboundView15, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(mboundView15, 4);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView15, 201);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(mboundView15, 38);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(mboundView16, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView16, 201);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(mboundView16, mCallback53);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(mboundView18, mCallback54);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(mboundView18, 14);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(mboundView18, 22);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(mboundView2, mCallback49);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(mboundView2, 66);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPadding(mboundView2, 16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(mboundView2, 67);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(mboundView3, 34);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPadding(mboundView4, 16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(mboundView4, 66);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(mboundView4, 67);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(mboundView4, mCallback50);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(mboundView6, 60);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView6, 124);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(mboundView6, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(mboundView7, 60);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView7, 165);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(mboundView7, 78);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(mboundView8, 266);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(mboundView8, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(mboundView8, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView8, 43);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(mboundView8, 690);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(menu, 88);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(menu, 16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(menu, 16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(money, 350);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(money, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(money, 690);
        }
        // Uses the same 0x6 test as the read above, so mboundView3 is never overwritten with the
        // still-null local when only money changed.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitleTextCharSequenceString);
        }
        // Any of the three bits updates the money text, which can be null if the view model or its
        // money field is null.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmMoneyGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local, so each click acts on the one read at click
        // time and skips the call if it is null.
        boolean callbackArg_0JavaLangObjectNull = false;
        com.tornenix.tornenix.ui.wallet.MyAccountVm viewModel = mViewModel;
        // Cases match the source ids given to the listener stubs in the constructor; an unknown id
        // does nothing.
        switch(sourceId) {
            case 1: {
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    viewModel.back();
                }
                break;
            }
            case 4: {
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    viewModel.withdrawal();
                }
                break;
            }
            case 6: {
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    viewModel.aboutAccount();
                }
                break;
            }
            case 5: {
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    viewModel.reward();
                }
                break;
            }
            case 2: {
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    viewModel.recordList();
                }
                break;
            }
            case 3: {
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {
                    viewModel.reChange();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component. This overload and the next inflate the layout through
     * DataBindingUtil, which can attach it to root.
     */
    @NonNull
    public static MyAccountView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyAccountView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyAccountView>inflate(inflater, com.tornenix.tornenix.R.layout.my_account_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyAccountView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyAccountView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the returned root view is not attached to
        // any ViewGroup.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.my_account_activity, null, false), bindingComponent);
    }
    @NonNull
    public static MyAccountView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyAccountView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view that did not come from this layout; a wrong or null root
        // tag throws instead of failing later on the casts in the constructor.
        if (!"layout/my_account_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyAccountView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm.money
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
