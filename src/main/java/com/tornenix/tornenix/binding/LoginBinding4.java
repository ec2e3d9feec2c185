/*
 * Two-way binding between an update-password form and an UpdatePwPresenter, built on a dirty-bit
 * scheme. Setters, field-change callbacks and invalidateAll set bits in mDirtyFlags under a lock
 * and then call requestRebind. The scheduled executeBindings takes those bits, clears them and
 * touches only the views the bits select. Text watchers push user edits back into the presenter,
 * and each write comes round again as a field change. Every pass ends by running the included top
 * menu's own pending bindings.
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

import com.tornenix.android.R;
import com.tornenix.tornenix.ui.login.UpdatePwPresenter;

/**
 * Binds the update-password form to an UpdatePwPresenter. The password-again and password edits are
 * two-way bound to its observable fields, the button calls submit(), and the same presenter is
 * passed to the included top menu as its item.
 */
public class LoginBinding4 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view this class uses is reached through a binding slot, not looked up by
     * id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText passwordAgainEdit;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final TopMenuBinding includedTopMenu;
    @NonNull
    public final EditText passwordEdit;
    // variables
    @Nullable
    private UpdatePwPresenter viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Inverse Binding Event Handlers

    private android.databinding.InverseBindingListener passwordAgainChanged = new android.databinding.InverseBindingListener() {
        // Runs on every text edit of the password-again field and copies the text into
        // viewModel.passwordAgain. If the presenter or its field is null, the text stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordAgain.get()
            String viewModelPasswordAgain = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordAgainEdit);
            // viewModel
            UpdatePwPresenter viewModel = LoginBinding4.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordAgain
            android.databinding.ObservableField<String> viewModelPasswordAgainField = null;
            // viewModel.passwordAgain != null
            boolean viewModelPasswordAgainJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPasswordAgainField = viewModel.getPasswordAgain();
                viewModelPasswordAgainJavaLangObjectNull = (viewModelPasswordAgainField) != (null);
                if (viewModelPasswordAgainJavaLangObjectNull) {



                    viewModelPasswordAgainField.set(((String) (viewModelPasswordAgain)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener passwordChanged = new android.databinding.InverseBindingListener() {
        // Same as passwordAgainChanged, but for the password edit and viewModel.password.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            String viewModelPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            UpdatePwPresenter viewModel = LoginBinding4.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<String> viewModelPasswordField = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPasswordField = viewModel.getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPasswordField) != (null);
                if (viewModelPasswordJavaLangObjectNull) {



                    viewModelPasswordField.set(((String) (viewModelPassword)));
                }
            }
        }
    };

    public LoginBinding4(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: 0 is the included top menu, 1 the password-again field and 2 the
        // password field. These match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returned slots are 0 the root, 1 the password edit, 2 the password-again edit, 3 the
        // button and 4 the included top menu's binding; each mapped view then has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[3];
        this.loginButton.setTag(null);
        this.passwordAgainEdit = (EditText) bindings[2];
        this.passwordAgainEdit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedTopMenu = (TopMenuBinding) bindings[4];
        setContainedBinding(this.includedTopMenu);
        this.passwordEdit = (EditText) bindings[1];
        this.passwordEdit.setTag(null);
        setRootTag(root);
        // This is the only click listener, with source id 1, and its clicks arrive in
        // _internalCallbackOnClick.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first executeBindings is therefore a full rebind that applies fixed values, watchers
        // and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 top menu, 0x2 password-again field, 0x4 password field, 0x8 presenter,
            // 0x10 full rebind. The included binding is invalidated too, so its own fixed values
            // are reapplied.
            mDirtyFlags = 0x10L;
        }
        this.includedTopMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in the included top menu also counts, so a caller that flushes bindings waits
     * for the menu as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTopMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 2 is cast to UpdatePwPresenter, so an object of another type under that id throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((UpdatePwPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only the presenter bit 0x8, so the next pass re-reads both password fields,
     * re-registers them and hands the presenter to the top menu, but skips the fixed setup under
     * 0x10. A null presenter clears both edits and drops both field registrations.
     */
    public void setViewModel(@Nullable UpdatePwPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true tells the caller that a
     * rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTopMenu((TopMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordAgain((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, marks the top menu bit. Other property ids are
     * ignored.
     */
    private boolean onChangeIncludedTopMenu(TopMenuBinding IncludedTopMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordAgain(android.databinding.ObservableField<String> ViewModelPasswordAgain, int fieldId) {
        // Only the password-again bit is set, so the password text is not rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks just the password bit 0x4, so the next pass rewrites only the password edit.
     */
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start null, so a missing presenter or field ends up writing null text into
        // its edit.
        java.lang.String viewModelPasswordGet = null;
        com.tornenix.tornenix.ui.login.UpdatePwPresenter viewModel = this.viewModel;
        java.lang.String viewModelPasswordAgainGet = null;
        android.databinding.ObservableField<String> viewModelPasswordAgain = null;
        android.databinding.ObservableField<String> viewModelPassword = null;

        // 0x1e is any of password-again, password, presenter or full rebind. 0x1 alone skips everything
        // below except executeBindingsOn.
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x1a = 0x2 | 0x8 | 0x10: the password-again is re-read when its field changed, when the
            // presenter was replaced, or on a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordAgain
                    viewModelPasswordAgain = viewModel.getPasswordAgain();
                }
                // Slot 1 is re-registered on every re-read, so a replaced passwordAgain field is
                // observed from then on. Passing null drops the old registration.
                updateRegistration(1, viewModelPasswordAgain);


                if (viewModelPasswordAgain != null) {
                    // read viewModel.passwordAgain.get()
                    viewModelPasswordAgainGet = viewModelPasswordAgain.get();
                }
            }
            // 0x1c = 0x4 | 0x8 | 0x10 is the password counterpart of the block above. Example:
            // after setViewModel only 0x8 is set; 0x8 & 0x1a and 0x8 & 0x1c are both nonzero, so
            // both fields are re-read.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // Fixed layout values, the click listener and both text watchers are applied only on a
        // full rebind. They are set once after invalidateAll, not on every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.loginButton, 0x55);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.loginButton, 0x168);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.loginButton, 0x48);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.loginButton, clickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.passwordAgainEdit, 0x20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.passwordAgainEdit, 0x5a);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordAgainEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordAgainChanged);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.passwordEdit, 0x2d);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.passwordEdit, 0x84);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.passwordEdit, 0x84);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordChanged);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals what is
        // shown. Text that comes back from a user edit therefore does not reset the edit.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordAgainEdit, viewModelPasswordAgainGet);
        }
        // 0x18 = 0x8 | 0x10, so the top menu gets the presenter only when it is replaced or on a
        // full rebind. setItem takes a BaseDialog, so UpdatePwPresenter is one.
        if ((dirtyFlags & 0x18L) != 0) {

            this.includedTopMenu.setItem(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        // Runs after setItem above, so the menu's title reflects the presenter bound in this pass.
        executeBindingsOn(this.includedTopMenu);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        // viewModel
        com.tornenix.tornenix.ui.login.UpdatePwPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A click before any presenter is set does nothing. sourceId is not checked because this
        // binding creates only one click listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submit();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five slots, as in mapBindings; the root at index 0 includes one layout, view_top_menu,
        // whose binding goes to slot 4.
        sIncludes.setIncludes(0, new String[]{"view_top_menu"},new int[]{4},new int[]{R.layout.view_top_menu});
    }
}
