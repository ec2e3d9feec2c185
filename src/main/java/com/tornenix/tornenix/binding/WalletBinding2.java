/*
 * Binds a wallet recharge screen, with an included top menu, to a RechargeController. amountInput
 * is two-way with the controller's amount field: executeBindings writes the field into it, and
 * phoneWatcher copies typed text back. dirtyFlags bits are 0x1 for a top menu change, 0x2 for an
 * amount change, 0x4 for a new controller and 0x8 for a full rebind. executeBindings consumes
 * these bits, passes the controller to the top menu and then runs the top menu's bindings. Two
 * click callbacks lead to confirmRecharge and cancel.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.android.R;

public class WalletBinding2 extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * Sized for fourteen binding slots. The static block places view_top_menu in slot 13 beneath the
   * root at slot 0.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      new android.databinding.ViewDataBinding.IncludedLayouts(14);
  private static final android.util.SparseIntArray sViewsWithIds = null;

  static {
    sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{13}, new int[]{R.layout.view_top_menu});
  }
  
  
  /**
   * The public views can be reached by callers; rootLayout, actionText, moreText, noteText,
   * amountInput and footerDivider are used only inside this class.
   */
  public final android.widget.TextView titleText;

  public final android.widget.TextView subtitleText;

  public final android.widget.ImageView iconImage;

  public final android.widget.ImageView arrowIcon;

  public final android.widget.RelativeLayout headerLayout;

  public final android.widget.TextView balanceText;

  public final android.view.View divider;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView actionText;
    private final android.widget.TextView moreText;
    private final android.widget.TextView noteText;
  
  
  private final android.widget.EditText amountInput;

  private final android.view.View footerDivider;
    @android.support.annotation.Nullable
    public final com.tornenix.tornenix.binding.TopMenuBinding topMenu;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Despite its name, this watcher reads amountInput and stores the text in the controller's
     * amount field. It does nothing when there is no controller or no field.
     */
    private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String amountInputJavaLangStringTrim = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            com.tornenix.tornenix.ui.wallet.RechargeController viewModel = WalletBinding2.this.viewModel;

                // posts local field update.
                if ((viewModel) != null) {

                final android.databinding.ObservableField<String> amount = ((viewModel).getAmount());
                if ((amount) != null) {
                    amount.set((amountInputJavaLangStringTrim));
                }
            }
        }
    };
  
  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll sets exactly 0x8.
   */
  private long dirtyFlags = -1;
  public WalletBinding2(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
    // Indexes 0 to 12 are views, cast below in slot order, and index 13 is the included top menu
    // binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[11];
        this.iconImage.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[2];
        this.arrowIcon.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[7];
        this.balanceText.setTag(null);
        this.divider = (android.view.View) bindings[5];
        this.divider.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[10];
        this.actionText.setTag(null);
        this.moreText = (android.widget.TextView) bindings[12];
        this.moreText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        this.amountInput = (android.widget.EditText) bindings[8];
        this.amountInput.setTag(null);
        this.footerDivider = (android.view.View) bindings[9];
        this.footerDivider.setTag(null);
        this.topMenu = (com.tornenix.tornenix.binding.TopMenuBinding) bindings[13];
        setContainedBinding(this.topMenu);
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 alone is enough, because every mask checked in executeBindings includes
        // that bit.
        dirtyFlags = 0x8L;
    }
    // The child top menu is invalidated too, so it is fully rebound when executeBindingsOn runs.
    topMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the top menu also makes this binding report pending work.
    if (topMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false and changes nothing.
    switch (variableId) {
        case 2 :
            setViewModel((com.tornenix.tornenix.ui.wallet.RechargeController) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

    public void setViewModel(@Nullable com.tornenix.tornenix.ui.wallet.RechargeController viewModel) {
        // The reference is stored outside the lock; bit 0x4 then makes the next pass re-read
        // amount from the new controller and hand it to the top menu.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Declared after its setter but used throughout: by the watcher, executeBindings and both
     * click cases.
     */
    @Nullable
    private com.tornenix.tornenix.ui.wallet.RechargeController viewModel;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the top menu binding and slot 1 the amount field registered in executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeTopMenu((com.tornenix.tornenix.binding.TopMenuBinding) object, fieldId);
        case 1 :
            return onChangeViewModelAmountJavaLangStringObservableField((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopMenu(com.tornenix.tornenix.binding.TopMenuBinding TopMenu, int fieldId) {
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
  private boolean onChangeViewModelAmountJavaLangStringObservableField(android.databinding.ObservableField<String> ViewModelAmountJavaLangStringObservableField, int fieldId) {
    // Only fieldId 0 records a change; other ids return false.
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
    long dirtyFlags = 0;
    // Snapshot-and-clear under the lock, so a change raised mid-pass is kept for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelAmount = null;
    com.tornenix.tornenix.ui.wallet.RechargeController viewModel = this.viewModel;
    android.databinding.ObservableField<String> viewModelAmountField = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xe is 0x8|0x4|0x2. For example, flags of 0x1 (top menu only) give 0, so amount is
        // neither re-read nor re-registered.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelAmountField = viewModel.getAmount();
            }
            // Slot 1 is registered even when no field was obtained, so it follows whatever the
            // current controller returned.
            updateRegistration(1, viewModelAmountField);
            if (viewModelAmountField != null) {
                viewModelAmount = viewModelAmountField.get();
            }
        }
    }
    // Fixed text sizes, margins, padding, click callbacks and the amountInput watcher, applied
    // only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleText, 26);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleText, 12);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.titleText, 23);
        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.subtitleText, 26);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.subtitleText, 24);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.iconImage, 300);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.iconImage, 52);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconImage, 28);
        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconImage, 28);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.arrowIcon, 8);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.headerLayout, 20);
        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.headerLayout, 690);
        com.talrelin.fastkotlin.binding.BindingAdapters.setPadding(this.headerLayout, 30);
        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.balanceText, 78);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.balanceText, 5);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.divider, 36);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.divider, 1);
        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.actionText, 28);
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.actionText, mCallback13);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.actionText, 20);
        com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.actionText, 690);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.actionText, 80);
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.moreText, mCallback12);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.moreText, 14);
        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.moreText, 22);
        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.noteText, 22);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.noteText, 12);
        com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.amountInput, 78);
        // Only the inverse-binding listener is given; the before, on and after text hooks are
        // null.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);

        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.footerDivider, 18);
        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.footerDivider, 1);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.footerDivider, 18);
    }
    // Uses the same mask as the read, so viewModelAmount is current whenever setText runs; it is
    // null without a controller or field.
    if ((dirtyFlags & 0xeL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelAmount);
    }
    // 0xc is 0x8|0x4: the top menu gets the controller only on a full rebind or a controller swap.
    if ((dirtyFlags & 0xcL) != 0) {

        this.topMenu.setItem(viewModel);
    }
    // Runs on every pass, so the top menu's own pending changes are applied even when this
    // binding's flags matched no branch.
    executeBindingsOn(this.topMenu);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // callback
    switch(sourceId) {
      // Id 1 comes from actionText. With no controller set, the click does nothing.
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.wallet.RechargeController viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            (viewModel).confirmRecharge();
        }
        break;
      }
      // Id 2 comes from moreText, and the same null check applies.
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.wallet.RechargeController viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            (viewModel).cancel();
        }
        break;
      }
    }
  }
}
