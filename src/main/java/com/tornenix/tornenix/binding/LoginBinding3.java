/*
 * Binds a login layout of nine views to a PwLoginPresenter and keeps the phone and password
 * EditTexts in two-way sync with the presenter's ObservableField values. The constructor takes the
 * views out of the inflated tree and builds four click listeners. A full pass then applies fixed
 * sizes, margins, click listeners and text watchers. Setters, field-change callbacks and
 * invalidateAll only set bits in dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and redoes only the parts they cover. Taps come back through
 * _internalCallbackOnClick, where the listener's index picks the presenter method, and the
 * presenter is read at the moment of the tap.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.ui.login.PwLoginPresenter;

/**
 * Implements the generated OnClickListener.Listener, so each listener built in the constructor
 * calls back into this binding and passes its own index.
 */
public class LoginBinding3 extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener  {
    /**
     * Both static tables are null, so mapBindings gets no included layouts and no id-only views;
     * every view field below comes from the array index it returns.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.EditText passwordEdit;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // view definition
    @NonNull
    private final android.widget.ImageView phoneIcon;
    @NonNull
    private final android.widget.TextView passwordHint;
    @NonNull
    private final android.widget.ImageView passwordIcon;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.TextView forgotText;
    // click & listener
    @Nullable
    private final android.view.View.OnClickListener onLoginClick;
    @Nullable
    private final android.view.View.OnClickListener onRegisterClick;
    @Nullable
    private final android.view.View.OnClickListener onPasswordToggleClick;
    @Nullable
    private final android.view.View.OnClickListener onForgotClick;
    /**
     * Null until setViewModel runs, and may be set back to null; every reader copies it to a local
     * and checks that local before use.
     */
    @Nullable
    private PwLoginPresenter viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener phoneInverseListener = new android.databinding.InverseBindingListener() {
        // Runs on each text change reported by the watcher that executeBindings puts on phoneEdit,
        // and pushes the current text into viewModel.getPhone(). It does nothing while the model
        // or its phone field is null, so text typed before a model is set is kept nowhere but the
        // view. The set() reaches onChangePhone through the slot 1 registration and marks 0x2,
        // which schedules a pass that writes the value back to phoneEdit.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().set(phoneEdit.getText())
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhone()
            android.databinding.ObservableField<java.lang.String> viewModelGetPhone = null;
            // viewModel
            com.tornenix.tornenix.ui.login.PwLoginPresenter viewModel = LoginBinding3.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetPhone = viewModel.getPhone();

                boolean viewModelGetPhoneJavaLangObjectNull = (viewModelGetPhone) != (null);
                if (viewModelGetPhoneJavaLangObjectNull) {




                    viewModelGetPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener passwordInverseListener = new android.databinding.InverseBindingListener() {
        // Same flow as the phone listener, for passwordEdit and viewModel.getPassword(); its set()
        // reaches onChangePassword through slot 0 and marks 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().set(passwordEdit.getText())
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.tornenix.tornenix.ui.login.PwLoginPresenter viewModel = LoginBinding3.this.viewModel;
            // viewModel.getPassword()
            android.databinding.ObservableField<java.lang.String> viewModelGetPassword = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetPassword = viewModel.getPassword();

                boolean viewModelGetPasswordJavaLangObjectNull = (viewModelGetPassword) != (null);
                if (viewModelGetPasswordJavaLangObjectNull) {




                    viewModelGetPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // values
    private long dirtyFlags = -1;
    /**
     * dirtyFlags bits: 0x1 means the password field changed, 0x2 the phone field changed, 0x4 the
     * model was replaced, and 0x8 a full rebind. It assigns 0x8 instead of OR-ing it in, and that
     * is enough because every mask in executeBindings includes 0x8: 0x8 & 0xd and 0x8 & 0xe are
     * both nonzero, so both fields are read again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    /**
     * Reports pending work for any set bit, including the initial -1. It takes the same lock the
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and any other id returns false without using the object. A
     * non-null value of another type under id 2 throws ClassCastException at the cast, while null
     * passes through and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.login.PwLoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is assigned outside the lock and only the flag update is locked. Bit 0x4 makes
     * the next pass read both fields again from the new model; with null, both reads give null and
     * both EditTexts are cleared. The 2 passed to notifyPropertyChanged is the same id that
     * setVariable checks.
     */
    public void setViewModel(@Nullable com.tornenix.tornenix.ui.login.PwLoginPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes 2 to super for the two observable-field slots, 0 for password and 1 for phone, which
     * updateRegistration and onFieldChange use. mapBindings returns 9 entries and every index from
     * 0 to 8 is used, with 0 being the root layout.
     */
    public LoginBinding3(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[1];
        // Each view's tag is cleared once the view has been taken from the bindings array.
        this.logoImage.setTag(null);
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.phoneIcon = (ImageView)bindings[2];
        this.phoneIcon.setTag(null);
        
        this.passwordHint = (TextView)bindings[5];
        this.passwordHint.setTag(null);
        
        this.passwordIcon = (ImageView)bindings[8];
        this.passwordIcon.setTag(null);
        
        this.phoneEdit = (EditText)bindings[4];
        this.phoneEdit.setTag(null);

        this.passwordEdit = (EditText)bindings[3];
        this.passwordEdit.setTag(null);
        
        this.forgotText = (TextView)bindings[7];
        this.forgotText.setTag(null);
        
        setRootTag(root);
        // The index, not the field name, decides the call in _internalCallbackOnClick: 3 calls
        // forgotPassword, 4 calls onPasswordIconClick, 1 calls onPasswordHintClick and 2 calls
        // login.
        this.onLoginClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onRegisterClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onPasswordToggleClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onForgotClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with 0x8 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * localFieldId is the slot given to updateRegistration. The cast is unchecked, and an unknown
     * slot returns false so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an ObservableField reports when set() is called. Any other id returns
     * false and leaves the flags unchanged; onChangePhone follows the same rule with bit 0x2.
     */
    private boolean onChangePassword(android.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so bits raised during this pass, for
     * example by the inverse listeners, stay set for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        java.lang.String passwordGet = null;
        java.lang.String phoneGet = null;
        com.tornenix.tornenix.ui.login.PwLoginPresenter viewModel = this.viewModel;
        
        // Trace for a phone-only change with flags 0x2: 0x2 & 0xf is nonzero, 0x2 & 0xd is 0 so
        // the password read is skipped, 0x2 & 0xe is nonzero so the phone is read, and at the end
        // only phoneEdit gets new text.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getPassword()
                android.databinding.ObservableField<java.lang.String> password = viewModel != null ? viewModel.getPassword() : null;
                
                // Called even when the model or field is null, so slot 0 always follows whatever
                // getPassword() currently returns; slot 1 does the same for the phone field.
                updateRegistration(0, password);
                if (password != null) {
                    // read viewModel.getPassword().get()
                    passwordGet = password.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.getPhone()
                android.databinding.ObservableField<java.lang.String> phone = viewModel != null ? viewModel.getPhone() : null;
                
                updateRegistration(1, phone);
                if (phone != null) {
                    // read viewModel.getPhone().get()
                    phoneGet = phone.get();
                }
            }
        }
        // Runs only on a full pass, that is after construction or invalidateAll; setViewModel
        // alone does not redo sizes, margins, listeners or watchers. The numbers go to
        // BindingAdapters as written.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setWidth(logoImage, 750);
            BindingAdapters.setHeight(logoImage, 610);
            
            BindingAdapters.setMarginTop(loginButton, 85);
            BindingAdapters.setWidth(loginButton, 360);
            // loginButton gets the listener with index 2, so tapping it calls login().
            BindingAdapters.setOnClick(loginButton, onForgotClick);
            BindingAdapters.setHeight(loginButton, 72);
            
            BindingAdapters.setMarginTop(phoneIcon, 27);
            BindingAdapters.setMarginLeft(phoneIcon, 32);
            BindingAdapters.setWidth(phoneIcon, 34);
            BindingAdapters.setHeight(phoneIcon, 35);
    
            BindingAdapters.setMarginTop(passwordHint, 20);
            // The index 1 listener on passwordHint calls onPasswordHintClick(); the index 4
            // listener on passwordIcon calls onPasswordIconClick().
            BindingAdapters.setOnClick(passwordHint, onPasswordToggleClick);
    
            BindingAdapters.setMarginTop(passwordIcon, 100);
            BindingAdapters.setWidth(passwordIcon, 108);
            BindingAdapters.setHeight(passwordIcon, 108);
            BindingAdapters.setOnClick(passwordIcon, onRegisterClick);
    
            BindingAdapters.setHeight(phoneEdit, 90);
            // Only the inverse listener is given, so text edits update the model field and nothing
            // else. The watcher is set again on each full pass.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
    
            BindingAdapters.setMarginLeft(this.passwordEdit, 132);
            BindingAdapters.setMarginRight(passwordEdit, 132);
            BindingAdapters.setHeight(passwordEdit, 90);
            BindingAdapters.setMarginTop(passwordEdit, 5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
    
            BindingAdapters.setMarginTop(forgotText, 50);
            // forgotText gets the index 3 listener, so tapping it calls forgotPassword().
            BindingAdapters.setOnClick(forgotText, onLoginClick);
        }
        // phoneGet is still null when the model or its phone field is null, so the EditText is
        // cleared in that case.
        if ((dirtyFlags & 0xeL) != 0) {
           android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, phoneGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
           android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, passwordGet);
        }
    }
    
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tornenix.tornenix.ui.login.PwLoginPresenter viewModel = this.viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // A tap when no model is set does nothing. There is no default case, so an index without a
        // case is ignored.
        switch (index) {
            case 1: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.onPasswordHintClick();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.forgotPassword();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.onPasswordIconClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.login();
                }
                break;
            }
        }
    }
}
