/*
 * Binds a PaySetPresenter to a layout with a title, an icon, a code view, an amount text and an
 * included keyboard. The title, amount and code are observable fields on the model.
 * executeBindings re-reads each of them and registers a listener on it. A change to one of them
 * then reaches onFieldChange, sets its own dirty bit and triggers a rebind that refreshes only
 * that view. A new model sets bit 0x10 and a full invalidation sets bit 0x20; either refreshes all
 * three texts and hands the model to the keyboard. Fixed sizes and margins are applied only under
 * 0x20.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.tornenix.tornenix.ui.wallet.PaySetPresenter;

public class WalletDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Six slots: the root, the amount, the icon, the title and the code view take slots 0 to
        // 4, and the keyboard include takes slot 5; with no id map, views are located only by
        // their binding tags.
        sIncludes.setIncludes(0, new String[]{"fastandroiddev3_pwd_keyboard"}, new int[]{5}, new int[]{R.layout.fastandroiddev3_pwd_keyboard});
        sViewsWithIds = null;
    }
    
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final ItemPickerBinding keyboard;
    @NonNull
    public final CodeView codeView;
    @NonNull
    public final TextView amountText;
    // variables;
    private PaySetPresenter mViewModel;

    public WalletDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // These four observed slots match the cases of onFieldChange: 0 title, 1 amount, 2
        // keyboard, 3 code.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.keyboard = (ItemPickerBinding) bindings[5];
        setContainedBinding(this.keyboard);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.codeView = (CodeView) bindings[4];
        this.codeView.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 selects the block of fixed sizes and margins, so those values are
            // reapplied on a full invalidation and on no other change.
            mDirtyFlags = 0x20L;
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
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.wallet.PaySetPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.wallet.PaySetPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, which decides which observed
        // object the cast assumes.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeKeyboard((com.talrelin.fastkotlin.binding.ItemPickerBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and requests a rebind; other ids return false.
     */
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
    private boolean onChangeViewModelAmount(ObservableField<java.lang.String> ViewModelAmount, int fieldId) {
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
    private boolean onChangeKeyboard(com.talrelin.fastkotlin.binding.ItemPickerBinding Keyboard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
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
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelAmountGet = null;
        // The flags are snapshotted and cleared under the lock, so a field that changes during the
        // pass sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornenix.tornenix.ui.wallet.PaySetPresenter viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelCode = null;
        ObservableField<java.lang.String> viewModelAmount = null;

        // 0x3b covers title, amount, code, the model and a full invalidation; a change flagged
        // only by the keyboard bit 0x4 reads none of them.
        if (((dirtyFlags & 0x3bL) != 0)) {

                // Example: a title change gives 0x1, and 0x1 & 0x31 is nonzero while 0x1 & 0x32
                // and 0x1 & 0x38 are both 0, so only the title is re-read and set.
                if (((dirtyFlags & 0x31L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // This moves the slot 0 listener to the current field; with no model the
                        // field is null, which leaves slot 0 without a listener.
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // 0x32 is the amount bit, the model bit and the full-invalidation bit.
                if (((dirtyFlags & 0x32L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.amount
                            viewModelAmount = viewModel.getAmount();
                        }
                        updateRegistration(1, viewModelAmount);

                        if (viewModelAmount != null) {
                            // read viewModel.amount.get()
                            viewModelAmountGet = viewModelAmount.get();
                        }
                }
                if (((dirtyFlags & 0x38L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        // Slot 3 is used so that a code change arrives as case 3 and sets bit 0x8.
                        updateRegistration(3, viewModelCode);

                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
        }
        // The text is null when there is no model or no field, and it is set in that case too.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // The numbers are passed unchanged to BindingAdapters, which decides their units.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setTextSize(this.titleText, 12);
            BindingAdapters.setMarginTop(this.titleText, 28);
            BindingAdapters.setPaddingLeft(this.rootLayout, 40);
            BindingAdapters.setPaddingRight(this.rootLayout, 40);
            BindingAdapters.setWidth(this.iconView, 44);
            BindingAdapters.setHeight(this.iconView, 44);
            BindingAdapters.setMarginLeft(this.codeView, 20);
            BindingAdapters.setMarginRight(this.codeView, 20);
            BindingAdapters.setTextSize(this.codeView, 68);
            BindingAdapters.setMarginTop(this.amountText, 44);
        }
        // The keyboard gets the model only when the model itself changed or on full invalidation;
        // the text bits alone never reach it.
        if ((dirtyFlags & 0x30L) != 0) {
                this.keyboard.setItem(viewModel);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.codeView.setCode(viewModelCodeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountGet);
        }
        // The keyboard binds in the same pass, after setItem, so it uses the model just given.
        executeBindingsOn(keyboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): viewModel.title
            flag 1 (0x2L): viewModel.amount
            flag 2 (0x4L): keyboard
            flag 3 (0x8L): viewModel.code
            flag 4 (0x10L): viewModel
            flag 5 (0x20L): null
    flag mapping end*/
}
