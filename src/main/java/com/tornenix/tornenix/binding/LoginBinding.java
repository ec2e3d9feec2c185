/*
 * Connects a login screen's nine views to a CodeLoginPresenter. setViewModel, invalidateAll and
 * changes to two observed ObservableField<String> values each set a bit in dirtyFlags and ask for
 * a rebind. executeBindings later consumes those bits: it pushes field text into the two EditTexts
 * and, on a full pass, applies fixed layout values, click listeners and text watchers. Typed text
 * flows back through phoneWatcher and passwordWatcher into the presenter's fields. Four numbered
 * click callbacks all land in _internalCallbackOnClick, which calls a presenter method chosen by
 * id.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing the Listener lets each OnClickListener built with this binding call back into
 * _internalCallbackOnClick, passing the id it was created with.
 */
public class LoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * This layout has no included layouts and no id-only views, so mapBindings receives null for
   * both.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  
  
  /**
   * Public view fields can be reached by callers of the binding; the private ones are used only
   * inside this class.
   */
  public final android.widget.ImageView logo;

  public final android.widget.Button loginButton;
    private final android.widget.RelativeLayout root;
    private final android.widget.ImageView passwordIcon;
    private final android.widget.TextView registerText;
    private final android.widget.ImageView clearIcon;
  
  
  public final android.widget.EditText phoneInput;
  
  
  public final android.widget.EditText passwordInput;
    public final android.widget.TextView forgotText;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel;
    /**
     * Runs when phoneInput's text changes. It reads the current text and stores it in the
     * presenter's codeInput field, and does nothing if no presenter or no field is present.
     * executeBindings writes that same field back into phoneInput, which closes the two-way loop.
     */
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputJavaLangStringTrim = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = LoginBinding.this.viewModel;

                // posts local field update.
                if ((viewModel) != null) {

                final android.databinding.ObservableField<String> codeInput = ((viewModel).getCodeInput());
                if ((codeInput) != null) {
                    codeInput.set((phoneInputJavaLangStringTrim));
                }
            }
        }
    };
    /**
     * Same path for passwordInput, except that the text is stored in the presenter's phoneInput
     * field. That is the field executeBindings later writes into passwordInput.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputJavaLangStringTrim = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = LoginBinding.this.viewModel;

                // posts local field update.
                if ((viewModel) != null) {

                final android.databinding.ObservableField<String> phoneInput = ((viewModel).getPhoneInput());
                if ((phoneInput) != null) {
                    phoneInput.set((passwordInputJavaLangStringTrim));
                }
            }
        }
    };
  
  /**
   * Bits: 0x1 means the codeInput field changed, 0x2 the phoneInput field changed, 0x4 the
   * presenter was replaced, and 0x8 a full rebind is needed. The value starts at -1 (all bits set)
   * until the constructor's invalidateAll narrows it to 0x8.
   */
  private long dirtyFlags = -1;
  public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 reserves two observable slots, ids 0 and 1, which updateRegistration fills and
    // onFieldChange dispatches on.
    super(bindingComponent, root, 2);
    // The returned array holds the layout's nine bound views at indexes 0 to 8; each is cast below
    // to its widget type.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.logo = (android.widget.ImageView) bindings[1];
        // mapBindings finds views by their tags, so each tag is cleared once the view has been
        // captured.
        this.logo.setTag(null);
        this.loginButton = (android.widget.Button) bindings[6];
        this.loginButton.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.passwordIcon = (android.widget.ImageView) bindings[2];
        this.passwordIcon.setTag(null);
        this.registerText = (android.widget.TextView) bindings[5];
        this.registerText.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[8];
        this.clearIcon.setTag(null);
        this.phoneInput = (android.widget.EditText) bindings[4];
        this.phoneInput.setTag(null);
        this.passwordInput = (android.widget.EditText) bindings[3];
        this.passwordInput.setTag(null);
        this.forgotText = (android.widget.TextView) bindings[7];
        this.forgotText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Schedules the first pass, which must include the full-rebind bit so the views get their
        // sizes, listeners and watchers.
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned rather than OR-ed, because every mask tested in executeBindings
        // contains 0x8, so this single bit already forces every branch.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true while any bit still waits for executeBindings, which resets the flags to 0.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is recognised. Any other id changes nothing and returns false, so the
    // caller can tell the value was not applied.
    switch (variableId) {
        case 2 :
            setViewModel((com.tornenix.tornenix.ui.login.CodeLoginPresenter) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel) {
    // The reference is written outside the lock; only the flag update is synchronized.
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 0x4 makes the next pass fetch both fields from the new presenter and move the
        // observer registrations to them.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is the codeInput field and 1 the
    // phoneInput field. Any other slot reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelCodeInputJavaLangStringObservableField((android.databinding.ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelPhoneInputJavaLangStringObservableField((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCodeInputJavaLangStringObservableField(android.databinding.ObservableField<String> ViewModelCodeInputJavaLangStringObservableField, int fieldId) {
    // Only fieldId 0 marks the binding dirty; any other id returns false, meaning no change was
    // recorded.
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }
  private boolean onChangeViewModelPhoneInputJavaLangStringObservableField(android.databinding.ObservableField<String> ViewModelPhoneInputJavaLangStringObservableField, int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelCodeInput = null;
    com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = this.viewModel;
    java.lang.String viewModelPhoneInput = null;
    android.databinding.ObservableField<String> viewModelCodeInputField = null;
    android.databinding.ObservableField<String> viewModelPhoneInputField = null;

    // 0xf covers all four bits, so any pending change enters this block.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is 0x8|0x4|0x1: a full rebind, a new presenter or a codeInput change. For example,
        // flags of 0x2 give 0x2 & 0xd = 0, so the codeInput field is not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelCodeInputField = viewModel.getCodeInput();
            }
            // Slot 0 is re-registered even when no field was obtained, so it always reflects what
            // the current presenter returned.
            updateRegistration(0, viewModelCodeInputField);
            if (viewModelCodeInputField != null) {
                viewModelCodeInput = viewModelCodeInputField.get();
            }
        }


        // 0xe is 0x8|0x4|0x2. Flags of 0x1 give 0 here, so a codeInput change leaves the
        // phoneInput field and passwordInput untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelPhoneInputField = viewModel.getPhoneInput();
            }
            updateRegistration(1, viewModelPhoneInputField);
            if (viewModelPhoneInputField != null) {
                viewModelPhoneInput = viewModelPhoneInputField.get();
            }
        }
    }
    // Runs only on a full rebind: fixed sizes, margins, click callbacks and text watchers. None of
    // these depend on the presenter, so a presenter swap (0x4 alone) skips them.
    if ((dirtyFlags & 0x8L) != 0) {

        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.logo, 750);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.logo, 610);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.loginButton, 85);
        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.loginButton, 360);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.loginButton, 72);
        // loginButton gets id 2 (onLogin), registerText id 1 (onSendCode), clearIcon id 4
        // (onWeChatLogin) and forgotText id 3 (toPwLogin).
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.loginButton, mCallback10);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.passwordIcon, 27);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.passwordIcon, 32);
        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.passwordIcon, 34);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.passwordIcon, 35);
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.registerText, mCallback8);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.registerText, 25);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.registerText, 10);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.clearIcon, 100);
        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.clearIcon, 108);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.clearIcon, 108);
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.clearIcon, mCallback9);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.phoneInput, 90);
        // Only the inverse-binding listener is supplied; the before, on and after hooks are passed
        // as null.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);

        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.passwordInput, 132);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.passwordInput, 132);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.passwordInput, 90);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.passwordInput, 5);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);

        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.forgotText, 50);
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.forgotText, mCallback11);
    }
    // Uses the same mask as the read above, so setText runs only when viewModelCodeInput was just
    // computed. With no presenter or no field, the value is null.
    if ((dirtyFlags & 0xdL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelCodeInput);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPhoneInput);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // callback
    switch(sourceId) {
      // Id 1 comes from registerText. Reading the presenter into a local before the null check
      // means a click with no presenter set does nothing.
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            (viewModel).onSendCode();
        }
        break;
      }
      // Id 2 comes from loginButton.
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            (viewModel).onLogin();
        }
        break;
      }
      // Id 3 comes from forgotText.
      case 3: {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            (viewModel).toPwLogin();
        }
        break;
      }
      // Id 4 comes from clearIcon.
      case 4: {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.login.CodeLoginPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            (viewModel).onWeChatLogin();
        }



        break;
      }
    }
  }
}
