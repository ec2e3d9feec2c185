/*
 * Binds a nine-view login layout to a PwLoginVM. The phone and password EditTexts are tied both
 * ways to the view model's ObservableFields, four clickable views forward to view model actions,
 * and fixed sizes and margins go through AutoLayoutKt. setViewModel, the field observers reached
 * through onFieldChange, and invalidateAll each record bits in mDirtyFlags, and executeBindings
 * later reads and clears those bits to decide what to refresh. User typing flows back into the
 * fields through the two InverseBindingListeners, while clicks reach _internalCallbackOnClick by
 * source id. The constructor ends with invalidateAll, so the first pass applies every static
 * setting.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;

/**
 * Implementing Listener lets the four OnClickListener instances created in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class SmsLoginView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView bg;
    @NonNull
    public final android.widget.Button btLogin;
    /**
     * Click source id 1, attached to mboundView5 in executeBindings and dispatched to findPw.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Click source id 3, attached to tvPhoneCodeLogin and dispatched to phoneCodeLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Click source id 2, attached to btLogin and dispatched to login.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Click source id 4, attached to mboundView8 and dispatched to weChatLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    public final android.widget.EditText password;
    /**
     * Runs on each text change of password once executeBindings has installed it as the text
     * watcher; it copies the current text into viewModel.password, and does nothing while the view
     * model or its field is null, so text typed before setViewModel is not stored.
     */
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            com.tornenix.tornenix.ui.login.PwLoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding's slot 1,
                    // which marks bit 0x2 and schedules the password EditText to be set from the
                    // field again.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final android.widget.EditText phone;
    /**
     * Same two-way path as the password listener, but for phone, its field and observation slot 0
     * (bit 0x1).
     */
    private android.databinding.InverseBindingListener phoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel
            com.tornenix.tornenix.ui.login.PwLoginVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    public final android.widget.TextView tvPhoneCodeLogin;
    @Nullable
    private com.tornenix.tornenix.ui.login.PwLoginVM mViewModel;
    /**
     * Bits: 0x1 phone field changed, 0x2 password field changed, 0x4 view model replaced, 0x8 full
     * invalidation including static layout; the starting -1 is overwritten with 8 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SmsLoginView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 is the number of observable slots: slot 0 holds the phone field and slot 1 the
        // password field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Nine views are mapped; array index 0 is the root RelativeLayout and indices 1 to 8 are
        // the child views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each captured view has its tag cleared, and setRootTag then records this binding on the
        // root.
        this.bg = ((android.widget.ImageView) bindings[1]);
        this.bg.setTag(null);
        this.btLogin = ((android.widget.Button) bindings[6]);
        this.btLogin.setTag(null);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((android.widget.ImageView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView5 = ((android.widget.TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView8 = ((android.widget.ImageView) bindings[8]);
        this.mboundView8.setTag(null);
        this.password = ((android.widget.EditText) bindings[4]);
        this.password.setTag(null);
        this.phone = ((android.widget.EditText) bindings[3]);
        this.phone.setTag(null);
        this.tvPhoneCodeLogin = ((android.widget.TextView) bindings[7]);
        this.tvPhoneCodeLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback32 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback33 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass, so the static layout and watchers get applied.
        invalidateAll();
    }

    public static @NonNull
    SmsLoginView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    SmsLoginView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and creates the binding; the parentless
        // overloads instead inflate detached and go through bind.
        return android.databinding.DataBindingUtil.<SmsLoginView>inflate(inflater, com.tornenix.tornenix.R.layout.login_pw_login, root, attachToRoot, bindingComponent);
    }

    public static @NonNull
    SmsLoginView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    SmsLoginView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.login_pw_login, null, false), bindingComponent);
    }

    public static @NonNull
    SmsLoginView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    SmsLoginView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails here with a
        // RuntimeException instead of failing later on a view cast.
        if (!"layout/login_pw_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsLoginView(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 8 alone already matches every mask in executeBindings
            // (0xf, 0xd, 0xe and 0x8), so any earlier bits add nothing.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, for example right after construction, when the flags
            // are 8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false so the caller knows it was
        // not handled.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.login.PwLoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.login.PwLoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is in both 0xd and 0xe, so a new view model makes both fields be re-read and
            // re-registered without repeating the static layout.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.tornenix.tornenix.ui.login.PwLoginVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot numbers match the indices given to updateRegistration; a change from
                // any other slot is reported as not handled.
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; returning true tells the
        // base class a rebind is needed, and other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set by changes that arrive
            // during this pass stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.phoneget()
        java.lang.String viewModelPhoneGet = null;
        // field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.passwordget()
        java.lang.String viewModelPasswordGet = null;
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.login.PwLoginVM viewModel = mViewModel;
        // field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.phoneget()
        com.tornenix.tornenix.ui.login.PwLoginVM viewModelPhoneGetJavaLangObjectNull = null;
        // field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.phoneget()
        android.databinding.ObservableField<java.lang.String> viewModelPhoneGetViewModelPhone = null;
        // field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.passwordget()
        com.tornenix.tornenix.ui.login.PwLoginVM viewModelPasswordGetJavaLangObjectNull = null;
        // field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.passwordget()
        android.databinding.ObservableField<java.lang.String> viewModelPasswordGetViewModelPassword = null;

        // 0xf covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is 0x1, 0x4 and 0x8 together. For example, typing in password sets only 0x2, and
            // 0x2 & 0xd is 0, so the phone branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.phoneget()
                    viewModelPhoneGetJavaLangObjectNull = viewModel;
                    if (viewModelPhoneGetJavaLangObjectNull != null) {
                        // read field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.phoneget()
                        viewModelPhoneGetViewModelPhone = viewModelPhoneGetJavaLangObjectNull.getPhone();
                    }
                    // This points slot 0 at the current phone field, or clears it when there is
                    // none, so the field of a replaced view model no longer triggers rebinds here.
                    updateRegistration(0, viewModelPhoneGetViewModelPhone);

                if (viewModelPhoneGetViewModelPhone != null) {
                    // read field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.phoneget()
                    viewModelPhoneGet = viewModelPhoneGetViewModelPhone.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, mirroring the phone branch for password and slot
            // 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.passwordget()
                    viewModelPasswordGetJavaLangObjectNull = viewModel;
                    if (viewModelPasswordGetJavaLangObjectNull != null) {
                        // read field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.passwordget()
                        viewModelPasswordGetViewModelPassword = viewModelPasswordGetJavaLangObjectNull.getPassword();
                    }
                    updateRegistration(1, viewModelPasswordGetViewModelPassword);

                if (viewModelPasswordGetViewModelPassword != null) {
                    // read field component java.lang.String com.tornenix.tornenix.ui.login.PwLoginVM.passwordget()
                    viewModelPasswordGet = viewModelPasswordGetViewModelPassword.get();
                }
            }
        }
        // Runs only after invalidateAll, so the AutoLayoutKt sizes and margins, the click
        // listeners and the text watchers are installed once per full invalidation, not on each
        // data change.
        if ((dirtyFlags & 0x8L) != 0) {

            AutoLayoutKt.setWidth(this.bg, 750);
            AutoLayoutKt.setHeight(this.bg, 610);
            AutoLayoutKt.setMarginTop(this.btLogin, 85);
            AutoLayoutKt.setWidth(this.btLogin, 360);
            AutoLayoutKt.setHeight(this.btLogin, 72);
            AutoLayoutKt.setOnClick(this.btLogin, mCallback31);
            AutoLayoutKt.setMarginTop(this.mboundView2, 27);
            AutoLayoutKt.setMarginLeft(this.mboundView2, 32);
            AutoLayoutKt.setWidth(this.mboundView2, 34);
            AutoLayoutKt.setHeight(this.mboundView2, 35);
            AutoLayoutKt.setMarginTop(this.mboundView5, 20);
            AutoLayoutKt.setOnClick(this.mboundView5, mCallback30);
            AutoLayoutKt.setMarginTop(this.mboundView8, 100);
            AutoLayoutKt.setWidth(this.mboundView8, 108);
            AutoLayoutKt.setHeight(this.mboundView8, 108);
            AutoLayoutKt.setOnClick(this.mboundView8, mCallback33);
            AutoLayoutKt.setHeight(this.password, 90);
            // Only the inverse listener is passed; the before, on and after callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            AutoLayoutKt.setMarginLeft(this.phone, 132);
            AutoLayoutKt.setMarginRight(this.phone, 132);
            AutoLayoutKt.setHeight(this.phone, 90);
            AutoLayoutKt.setMarginTop(this.phone, 5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            AutoLayoutKt.setMarginTop(this.tvPhoneCodeLogin, 50);
            AutoLayoutKt.setOnClick(this.tvPhoneCodeLogin, mCallback32);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its password field is null, the value stays null and null is
            // what goes to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.login.PwLoginVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each source id matches the number given when the callbacks were created; an unknown id,
        // or a null view model, leaves the click without effect.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.findPw();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.login();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.phoneCodeLogin();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.weChatLogin();
                }
                break;
            }
        }
    }

}
