/*
 * Binds a PayPwCheckPresenter to a layout with a title, an icon, a subtitle, a code view, an
 * amount text and an included keyboard. The model's password field, read through getPassword, is
 * observed in slot 0 and its value is shown in the code view. A change to that field sets bit 0x1
 * and refreshes only the code view. A new model (bit 0x4) or a full invalidation (bit 0x8) also
 * passes the model to the keyboard. Fixed dimensions and the subtitle click handler are applied
 * only under 0x8. A click on the subtitle reaches _internalCallbackOnClick, which asks the current
 * model to handle a forgotten password.
 */
package com.tornenix.tornenix.binding;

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

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.binding.ItemPickerBinding;
import com.talrelin.fastkotlin.ui.CodeView;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.wallet.PayPwCheckPresenter;

public class WalletPasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Seven slots: the root, the amount, the icon, the title, the code view and the subtitle
        // take slots 0 to 5, and slot 6 holds the keyboard include.
        sIncludes.setIncludes(0, new String[]{"fastandroiddev3_pwd_keyboard"}, new int[]{6}, new int[]{R.layout.fastandroiddev3_pwd_keyboard});
        sViewsWithIds = null;
    }
    
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final ItemPickerBinding keyboard;
    @NonNull
    public final CodeView codeView;
    @NonNull
    public final TextView amountText;
    // variables;
    private PayPwCheckPresenter mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public WalletPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the password field and 1 for the keyboard, as in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.keyboard = (ItemPickerBinding) bindings[6];
        setContainedBinding(this.keyboard);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.codeView = (CodeView) bindings[4];
        this.codeView.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        // The listener is built with source id 1 and forwards clicks to this binding's
        // _internalCallbackOnClick.
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 selects the fixed dimensions and the click handler, so they are attached on
            // full invalidation and not on later model changes.
            mDirtyFlags = 0x8L;
        }
        keyboard.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.wallet.PayPwCheckPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.wallet.PayPwCheckPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeKeyboard((com.talrelin.fastkotlin.binding.ItemPickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeKeyboard(com.talrelin.fastkotlin.binding.ItemPickerBinding Keyboard, int fieldId) {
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
        java.lang.String viewModelTitleGet = null;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a bit set during the pass stays
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornenix.tornenix.ui.wallet.PayPwCheckPresenter viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelTitle = null;

        // 0xd covers bit 0x1, the model bit 0x4 and the full-invalidation bit 0x8; the keyboard
        // bit 0x2 alone skips the read.
        if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getPassword();
                }
                // Registering the result of getPassword in slot 0 is what makes its changes arrive
                // as case 0 and set bit 0x1.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setTextSize(this.titleText, 12);
            BindingAdapters.setMarginTop(this.titleText, 28);
            BindingAdapters.setPaddingLeft(this.rootLayout, 40);
            BindingAdapters.setPaddingRight(this.rootLayout, 40);
            BindingAdapters.setWidth(this.iconView, 44);
            BindingAdapters.setHeight(this.iconView, 44);
            // The handler is attached only on full invalidation, and its target is resolved at
            // click time, so replacing the model needs no re-attachment.
            BindingAdapters.setOnClick(this.subtitleText, callback);
            BindingAdapters.setTextSize(this.subtitleText, 16);
            BindingAdapters.setMarginTop(this.subtitleText, 28);
            BindingAdapters.setMarginLeft(this.codeView, 20);
            BindingAdapters.setMarginRight(this.codeView, 20);
            BindingAdapters.setTextSize(this.codeView, 68);
            BindingAdapters.setMarginTop(this.amountText, 44);
        }
        // 0xc is the model bit and the full-invalidation bit, so a password change alone (0x1)
        // does not touch the keyboard.
        if ((dirtyFlags & 0xcL) != 0) {
                this.keyboard.setItem(viewModel);
        }
        // Example: a password change gives 0x1, and 0x1 & 0xd is nonzero, so the code view
        // receives the value read above; with no model that value is null.
        if ((dirtyFlags & 0xdL) != 0) {
            this.codeView.setCode(viewModelTitleGet);
        }
        // The keyboard runs its pending bindings in this pass, after any setItem above.
        executeBindingsOn(keyboard);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read when the click happens, not when the handler was attached, so the
        // model current at click time receives the call.
        com.tornenix.tornenix.ui.wallet.PayPwCheckPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because the constructor registers only the single callback with
        // id 1; with no model the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onForgotPassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): keyboard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
