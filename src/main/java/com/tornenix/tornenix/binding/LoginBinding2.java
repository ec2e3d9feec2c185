/*
 * Binds a login screen layout to a ResetPwPresenter. The phone and password EditTexts stay in
 * two-way sync with two ObservableField<String> values on the presenter, two click listeners
 * forward taps to it, and an included top menu binding receives the same presenter. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits and updates just the views whose inputs changed. Typed text flows back
 * through phoneTextWatcher and passwordTextWatcher into the fields, and the top menu is
 * invalidated, queried and executed together with this binding.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.login.ResetPwPresenter;

public class LoginBinding2 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout view_top_menu, and that layout's binding lands in slot
        // 5 of the six-entry array from mapBindings; no views are collected by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"view_top_menu"}, new int[] {5}, new int[] {R.layout.view_top_menu});
        sViewsWithIds = null;
    }
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView forgetPasswordText;
    @Nullable
    public final TopMenuBinding topMenu;
    @NonNull
    public final EditText passwordEdit;

    /**
     * The 3 passed to super reserves local observable ids 0 to 2, which match the cases of
     * onFieldChange. Slots from mapBindings are: 0 root, 1 password, 2 phone, 3 forget text, 4
     * login button and 5 included menu. Each tagged view has its tag cleared once it is captured.
     */
    public LoginBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[4];
        this.loginButton.setTag(null);
        this.phoneEdit = (EditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.forgetPasswordText = (TextView) bindings[3];
        this.forgetPasswordText.setTag(null);
        this.topMenu = (TopMenuBinding) bindings[5];
        setContainedBinding(this.topMenu);
        this.passwordEdit = (EditText) bindings[1];
        this.passwordEdit.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on to tell the
        // forget-password tap from the login tap.
        this.forgetClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass. The click listeners created above must already
        // exist, because that pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ResetPwPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 passes the 0x1a, 0x1c and 0x18 masks but not 0x10. The next pass re-reads and
     * re-registers the phone and getCode() fields and hands the presenter to the menu, without
     * reapplying sizes or listeners. Example: 0x8 & 0x1a = 0x8, which is non-zero, while 0x8 &
     * 0x10 = 0.
     */
    public void setViewModel(@Nullable ResetPwPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopMenu((TopMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopMenu(TopMenuBinding topMenu, int fieldId) {
        // Only fieldId 0 sets a bit here; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> viewModelPhone, int fieldId) {
        // Bit 0x2 is picked up by the 0x1a mask alone, so only the phone text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> viewModelPassword, int fieldId) {
        // Bit 0x4 is picked up by the 0x1c mask alone, so only the password text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // writes the edited phone text back to viewModel.phone
    private android.databinding.InverseBindingListener phoneTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            java.lang.String viewModelPhoneJavaLangStringNull = null;
            ResetPwPresenter viewModel = mViewModel;
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelPhoneJavaLangStringNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);

            // If there is no presenter, or it has no phone field, the edited text is dropped and
            // nothing is created to hold it.
            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {

                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    // Once executeBindings has registered this field under id 1, this set fires
                    // onChangeViewModelPhone, marking bit 0x2 and scheduling a pass that writes
                    // the text back into phoneEdit.
                    viewModelPhone.set(((java.lang.String) (viewModelPhoneJavaLangStringNull)));
                }
            }
        }
    };
    // writes the edited password text back to viewModel.password
    private android.databinding.InverseBindingListener passwordTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String viewModelPasswordJavaLangStringNull = null;
            boolean viewModelPasswordJavaLangObjectNull = false;
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            ResetPwPresenter viewModel = mViewModel;

            viewModelPasswordJavaLangStringNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);

            // Same null handling as the phone listener: with no presenter or no field, the edit is
            // discarded.
            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {

                // The password text goes into the field returned by getCode(), which is the same
                // field executeBindings reads for passwordEdit.
                viewModelPassword = viewModel.getCode();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(((java.lang.String) (viewModelPasswordJavaLangStringNull)));
                }
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ResetPwPresenter viewModel = mViewModel;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;

        // 0x1e covers the phone field, the getCode() field, the presenter and full invalidation,
        // and the two inner masks split it so one field's change does not re-read the other.
        // Example: with only 0x4 set, 0x4 & 0x1a = 0 skips the phone, and 0x4 & 0x1c = 0x4 reads
        // the password.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Registering under id 1 even when the field is null moves the change listener off
                // any previously registered field, so a replaced presenter's field no longer marks
                // this binding dirty.
                updateRegistration(1, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getCode();
                }
                updateRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // Fixed sizes, margins, click listeners and text watchers are applied only on a full
        // invalidation, not on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setMarginTop(this.loginButton, 85);
            BindingAdapters.setWidth(this.loginButton, 360);
            BindingAdapters.setHeight(this.loginButton, 72);
            BindingAdapters.setOnClick(this.loginButton, loginClickListener);
            BindingAdapters.setMarginTop(this.phoneEdit, 32);
            BindingAdapters.setHeight(this.phoneEdit, 90);
            // Only the inverse listener is supplied; the three null callbacks add no other text
            // hooks.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
            BindingAdapters.setOnClick(this.forgetPasswordText, forgetClickListener);
            BindingAdapters.setMarginTop(this.forgetPasswordText, 45);
            BindingAdapters.setMarginRight(this.forgetPasswordText, 10);
            BindingAdapters.setMarginTop(this.passwordEdit, 45);
            BindingAdapters.setMarginLeft(this.passwordEdit, 132);
            BindingAdapters.setMarginRight(this.passwordEdit, 132);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        // The menu receives the presenter when the presenter is replaced or everything is
        // invalidated; a field change alone (0x2 or 0x4) skips this.
        if ((dirtyFlags & 0x18L) != 0) {

            this.topMenu.setItem(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        // Runs the included menu's pending bindings in this same pass, after its item has been set
        // above.
        executeBindingsOn(this.topMenu);
    }
    // callback impls
    private final android.view.View.OnClickListener forgetClickListener;
    private final android.view.View.OnClickListener loginClickListener;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ResetPwPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onForgetPasswordClick();
                }
                break;
            }
            case 2:
            {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ResetPwPresenter viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLoginClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private ResetPwPresenter mViewModel;
}
