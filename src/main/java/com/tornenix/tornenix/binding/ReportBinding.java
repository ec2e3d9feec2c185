/*
 * Binds a report screen's views, plus an included top menu layout, to a ReportViewModel. The
 * content EditText is two-way: executeBindings writes the model's content field into it, and
 * contentWatcher copies typed text back. dirtyFlags bits mark a top menu change (0x1), a content
 * change (0x2), a new model (0x4) and a full rebind (0x8). executeBindings consumes these bits,
 * hands the same model to the top menu as its item and then runs the top menu's own bindings. A
 * click on titleText reaches onSubmit.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.android.R;

public class ReportBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * Sized for the layout's five binding slots. The static block registers view_top_menu to be
   * inflated into slot 4 beneath the root at slot 0.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
      new android.databinding.ViewDataBinding.IncludedLayouts(5);
  private static final android.util.SparseIntArray sViewsWithIds = null;

  static {
    sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{4}, new int[]{R.layout.view_top_menu});
  }
  
  
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View divider;
    private final android.widget.TextView titleText;
  
  
  public final android.widget.EditText contentInput;
    @android.support.annotation.Nullable
    public final com.tornenix.tornenix.binding.TopMenuBinding topMenu;
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private com.tornenix.tornenix.ui.report.ReportViewModel viewModel;
    /**
     * Copies contentInput's text into the model's content field, and does nothing when there is no
     * model or no field.
     */
    private android.databinding.InverseBindingListener contentWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String contentInputJavaLangStringTrim = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            com.tornenix.tornenix.ui.report.ReportViewModel viewModel = ReportBinding.this.viewModel;

                // posts local field update.
                if ((viewModel) != null) {

                final android.databinding.ObservableField<String> content = ((viewModel).getContent());
                if ((content) != null) {
                    content.set((contentInputJavaLangStringTrim));
                }
            }
        }
    };
  
  /**
   * Starts at -1 (all bits set); the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1;
  public ReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 2);
    // Slots: 0 is the root, 1 contentInput, 2 divider, 3 titleText, and 4 the top menu binding
    // rather than a plain view.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentInput = (android.widget.EditText) bindings[1];
        this.contentInput.setTag(null);
        this.topMenu = (com.tornenix.tornenix.binding.TopMenuBinding) bindings[4];
        // Registers topMenu as a child of this binding; unlike the views, its tag is not cleared
        // here.
        setContainedBinding(this.topMenu);
        setRootTag(root);
        // listeners
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    // The top menu is invalidated as well, so executeBindingsOn fully rebinds it in the same pass.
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
    // Work still pending in the top menu also counts as pending for this binding.
    if (topMenu.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
        case 2 :
            setViewModel((com.tornenix.tornenix.ui.report.ReportViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.tornenix.tornenix.ui.report.ReportViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the top menu binding and slot 1 the content field.
    switch (localFieldId) {
        case 0 :
            return onChangeTopMenu((com.tornenix.tornenix.binding.TopMenuBinding) object, fieldId);
        case 1 :
            return onChangeViewModelContentJavaLangStringObservableField((android.databinding.ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Any fieldId other than 0 is ignored and returns false.
   */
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
  private boolean onChangeViewModelContentJavaLangStringObservableField(android.databinding.ObservableField<String> ViewModelContentJavaLangStringObservableField, int fieldId) {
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
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelContent = null;
    com.tornenix.tornenix.ui.report.ReportViewModel viewModel = this.viewModel;
    android.databinding.ObservableField<String> viewModelContentField = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xe is 0x8|0x4|0x2. A top menu change alone (0x1) gives 0 here, so the content field is
        // not re-read.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelContentField = viewModel.getContent();
            }
            updateRegistration(1, viewModelContentField);
            if (viewModelContentField != null) {
                viewModelContent = viewModelContentField.get();
            }
        }
    }
    // Applies fixed sizing, the click callback on titleText and the text watcher; this runs only
    // on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

        com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.divider, 1);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleText, 141);
        com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.titleText, mCallback26);
        com.talrelin.fastkotlin.binding.BindingAdapters.setMinHeight(this.contentInput, 30);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);

    }
    if ((dirtyFlags & 0xeL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewModelContent);
    }
    // 0xc is 0x8|0x4, so the top menu receives the model only on a full rebind or a model swap,
    // not on content edits.
    if ((dirtyFlags & 0xcL) != 0) {

        this.topMenu.setItem(viewModel);
    }
    // Runs on every pass. When the flags are only 0x1, no branch above matches, and this call is
    // where the top menu's own pending changes get applied.
    executeBindingsOn(this.topMenu);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.tornenix.tornenix.ui.report.ReportViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // Every click source routes here. With no model set, a click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        (viewModel).onSubmit();
    }
  }
}
