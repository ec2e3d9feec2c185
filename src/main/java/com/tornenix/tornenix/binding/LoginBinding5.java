/*
 * Binds a login screen layout to a TokenLoginPresenter: the account and password EditTexts are
 * two-way bound to the presenter's ObservableFields, and two clickable views call back into it.
 * The dirty bits drive the flow: 0x1 and 0x2 mark the account or password field as changed, 0x4
 * marks a new presenter, and 0x8 marks a full invalidation that also applies the fixed sizes,
 * listeners and text watchers. setViewModel or a field notification sets bits and requests a
 * rebind. executeBindings then reads the presenter, re-registers the fields and pushes text into
 * the inputs, while edits in the inputs flow back through the two inverse listeners into the same
 * fields.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.ui.CommonTitleBar;
import com.tornenix.tornenix.ui.login.TokenLoginPresenter;

public class LoginBinding5 extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    private final TextView agreementText;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final CommonTitleBar titleBar;
    @Nullable
    private final View.OnClickListener accountClickListener;
    @Nullable
    private final View.OnClickListener passwordClickListener;
    /**
     * Runs when the account input's text changes and copies that text into the presenter's account
     * field; a null presenter or null field drops the edit. The set notifies the field, which
     * marks bit 0x1 and rebinds the same text back, and the library's setText skips identical
     * text, so the round trip stops there.
     */
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            String viewModelUsernameJava = TextViewBindingAdapter.getTextString(accountInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TokenLoginPresenter viewModel = mViewModel;
            // viewModel.account != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel.account
            android.databinding.ObservableField<String> viewModelUsername = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsername = viewModel.getAccount();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    // The ternary sits inside the non-null branch, so it always passes the input
                    // text.
                    viewModelUsername.set(((String) (viewModelUsernameJavaLangObjectNull ? viewModelUsernameJava : null)));
                }
            }
        }
    };
    /**
     * Same as the account watcher, but for the password input and the password field, with bit 0x2
     * on the round trip.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String viewModelPasswordJava = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TokenLoginPresenter viewModel = mViewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((String) (viewModelPasswordJavaLangObjectNull ? viewModelPasswordJava : null)));
                }
            }
        }
    };
    @Nullable
    private TokenLoginPresenter mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public LoginBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids are observed: 0 for the account field and 1 for the password field,
        // matching onFieldChange.
        super(bindingComponent, root, 2);
        // Eight views, indexed by binding tag; index 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[7];
        this.loginButton.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.logoImage = (ImageView) bindings[2];
        this.logoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementText = (TextView) bindings[6];
        this.agreementText.setTag(null);
        this.accountInput = (EditText) bindings[5];
        this.accountInput.setTag(null);
        this.passwordInput = (EditText) bindings[4];
        this.passwordInput.setTag(null);
        this.titleBar = (CommonTitleBar) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        accountClickListener = new OnClickListener(this, 1);
        passwordClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone still reaches every branch of executeBindings, since 0xd, 0xe and 0xf all
            // include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((TokenLoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not register the presenter's fields itself; the next executeBindings reads them and
     * calls updateRegistration, so field notifications only start after that pass.
     */
    public void setViewModel(@Nullable TokenLoginPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both fields but skip the fixed layout block.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable id 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the updateRegistration calls in executeBindings: 0 is the account
        // field and 1 is the password field.
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePassword((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccount(android.databinding.ObservableField<String> accountView, int fieldId) {
        // Only a whole-object notification (field id 0) marks the account text dirty; any other id
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(android.databinding.ObservableField<String> passwordView, int fieldId) {
        // Same rule as onChangeAccount, setting bit 0x2 instead.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets a fresh
        // bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accountViewValue = null;
        java.lang.String passwordViewGet = null;
        android.databinding.ObservableField<String> accountView = null;
        android.databinding.ObservableField<String> passwordView = null;
        TokenLoginPresenter viewModel = mViewModel;


        // 0xf is the union of all four bits, so this guard skips the reads only when no bit is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {




                // 0xd is 0x8|0x4|0x1, so the account side is re-read after a full invalidation, a
                // new presenter or an account field change. Example: a password field change sets
                // only 0x2, and 0x2 & 0xd is 0, so the account input is left alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.account
                            accountView = viewModel.getAccount();
                        }
                        // Moves registration id 0 to the current account field, or drops it when
                        // the presenter or field is null, so later notifications come from the
                        // field now bound.
                        updateRegistration(0, accountView);


                        if (accountView != null) {
                            // read viewModel.account.get()
                            accountViewValue = accountView.get();
                        }
                }
                // 0xe is 0x8|0x4|0x2, the password-side mirror of the 0xd check above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            passwordView = viewModel.getPassword();
                        }
                        // Same as for id 0, using id 1 and the password field.
                        updateRegistration(1, passwordView);


                        if (passwordView != null) {
                            // read viewModel.password.get()
                            passwordViewGet = passwordView.get();
                        }
                }
        }
        // Runs only after invalidateAll, so the fixed sizes, click listeners and text watchers are
        // attached once per invalidation, not on each text change.
        if ((dirtyFlags & 0x8L) != 0) {
            // The login button gets listener id 2, which calls login(); the agreement text below
            // gets id 1, which calls onAgreementClick().
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.loginButton, passwordClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.loginButton, 68);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.loginButton, 85);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.loginButton, 320);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.hintText, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.logoImage, 92);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.logoImage, 129);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.logoImage, 159);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.agreementText, accountClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.agreementText, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.agreementText, 25);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.accountInput, 90);
            // Only the inverse listener is passed; the before, on and after callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, usernameWatcher);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.passwordInput, 90);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.passwordInput, 167);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.passwordInput, 167);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.passwordInput, 159);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTitleBarStyle(this.titleBar, 1);
        }
        // accountViewValue stays null when the presenter or its field is null, and that null is
        // passed on to the input.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, (java.lang.String)accountViewValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, (java.lang.String)passwordViewGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        TokenLoginPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 1 comes from the
        // agreement text and 2 from the login button. The presenter is read once into a local; if
        // it is null the click does nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAgreementClick();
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
        }
    }
}
