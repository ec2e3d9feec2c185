/*
 * Binds a dialog layout to a PayPwCodeDialog: three ObservableField<String> values (code, title,
 * phone) are shown in editText, subtitleView and titleView, and edits to editText and titleView
 * are written back into code and phone through two InverseBindingListeners. On a full rebind,
 * executeBindings applies fixed sizes, margins, text watchers and three click listeners. Each text
 * is refreshed only when its field, the view model or the full bit is dirty. Clicks on iconView,
 * labelView and valueView reach _internalCallbackOnClick with ids 1, 2 and 3, which call cancel,
 * sendCode and submitCode on the view model.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.ui.wallet.PayPwCodeDialog;

public class WalletBinding3 extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText editText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    private final RelativeLayout containerLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView valueView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * Built in the constructor and attached as text watchers on full rebinds; each copies its
     * view's current text into one field of the view model.
     */
    private InverseBindingListener editTextInverseListener;
    private InverseBindingListener titleInverseListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener copyClickListener;
    /**
     * Bits: 1 code (slot 0), 2 title (slot 1), 4 phone (slot 2), 8 a new view model, 16 a full
     * rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private PayPwCodeDialog viewModel;

    public WalletBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, one for each ObservableField read in executeBindings.
        super(bindingComponent, root, 3);
        // Two-way binding: edited text is written back into the view model
        this.editTextInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the text when the watcher fires; with no view model or no code field the
                // edit is dropped.
                String textValue = TextViewBindingAdapter.getTextString(editText);
                PayPwCodeDialog viewModel = WalletBinding3.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> code = viewModel.getCode();
                    if (code != null) {
                        // Setting code notifies slot 0, which sets bit 1, and the next pass writes
                        // the same text back. TextViewBindingAdapter.setText leaves the view alone
                        // when the text is unchanged, so the round trip does not loop.
                        code.set(textValue);
                    }
                }

            }
        };
        // Works the same way for titleView and the phone field, which titleView also displays.
        this.titleInverseListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textValue = TextViewBindingAdapter.getTextString(titleView);
                PayPwCodeDialog viewModel = WalletBinding3.this.viewModel;
                if (viewModel != null) {
                    ObservableField<String> phone = viewModel.getPhone();
                    if (phone != null) {
                        phone.set(textValue);
                    }
                }

            }
        };
        this.mDirtyFlags = -1L;
        // Nine views: the root at 0, subtitle 1, icon 2, title 3, top divider 4, edit text 5,
        // bottom divider 6, label 7, value 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[5];
        this.editText.setTag(null);
        this.dividerTop = (View) bindings[4];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[6];
        this.dividerBottom.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[7];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[8];
        this.valueView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // Each listener carries its source id back to _internalCallbackOnClick: 2 for labelView, 3
        // for valueView and 1 for iconView, as attached in executeBindings.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.saveClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.copyClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. Every mask in executeBindings includes 16, so one
            // pass sets up layout, watchers, listeners and all three texts; this also replaces the
            // constructor's -1.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((PayPwCodeDialog)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 8, which all three field masks include, so the next pass refetches code, title and
     * phone from the new model and moves the slot registrations to its fields.
     */
    public void setViewModel(@Nullable PayPwCodeDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public PayPwCodeDialog getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 holds the code field (bit 1), 1 the title
        // (bit 2) and 2 the phone (bit 4).
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelName((ObservableField<String>)object, fieldId);
            case 1:
                return this.onChangeViewModelAddress((ObservableField<String>)object, fieldId);
            case 2:
                return this.onChangeViewModelAmount((ObservableField<String>)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        // Only fieldId 0, reported when the whole field is set, marks it dirty. Returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAddress(ObservableField<String> viewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAmount(ObservableField<String> viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing under the lock means a change during binding, such as one from an inverse
            // listener, sets a new bit and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textValue = null;
        String viewModelAddressTitle = null;
        String viewModelNameText = null;
        PayPwCodeDialog viewModel = this.viewModel;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelAddress = null;
        // 31 covers every bit, and 25, 26 and 28 below each combine 16 and 8 with one field bit.
        // Example: after the phone changes, the flags are 4; 4 & 25 and 4 & 26 are 0, so only the
        // phone is refetched and only titleView is updated.
        if ((dirtyFlags & 31L) != 0L) {
            ObservableField<String> viewModelAmount = null;
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    viewModelAmount = viewModel.getCode();
                }

                // Called even when the field is null, so a replaced or missing view model stops
                // the old field from setting bit 1.
                this.updateRegistration(0, viewModelAmount);
                if (viewModelAmount != null) {
                    textValue = viewModelAmount.get();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    viewModelAddress = viewModel.getTitle();
                }

                this.updateRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressTitle = viewModelAddress.get();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    viewModelName = viewModel.getPhone();
                }

                this.updateRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameText = viewModelName.get();
                }
            }
        }

        // Layout values, watchers and click listeners depend on no field, so they are applied only
        // on a full rebind, not when just the view model changes.
        if ((dirtyFlags & 16L) != 0L) {
            BindingAdapters.setMarginTop(this.editText, 44);
            BindingAdapters.setTextSize(this.editText, 26);
            TextViewBindingAdapter.BeforeTextChanged editTextbeforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged editTextonTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged editTextafterTextChanged = null;
            // Only the inverse listener matters here; the before, on and after callbacks are all
            // null.
            TextViewBindingAdapter.setTextWatcher(this.editText, editTextbeforeTextChanged, editTextonTextChanged, editTextafterTextChanged, this.editTextInverseListener);
            BindingAdapters.setHeight(this.dividerTop, 1);
            BindingAdapters.setHeight(this.dividerBottom, 1);
            BindingAdapters.setWidth(this.containerLayout, 620);
            BindingAdapters.setMarginLeft(this.containerLayout, 46);
            BindingAdapters.setMarginRight(this.containerLayout, 46);
            BindingAdapters.setMarginRight(this.iconView, 30);
            BindingAdapters.setWidth(this.iconView, 44);
            BindingAdapters.setOnClick(this.iconView, this.copyClickListener);
            BindingAdapters.setHeight(this.iconView, 45);
            BindingAdapters.setTextSize(this.labelView, 26);
            BindingAdapters.setOnClick(this.labelView, this.backClickListener);
            BindingAdapters.setMarginTop(this.valueView, 50);
            BindingAdapters.setMarginBottom(this.valueView, 43);
            BindingAdapters.setOnClick(this.valueView, this.saveClickListener);
            BindingAdapters.setWidth(this.valueView, 232);
            BindingAdapters.setHeight(this.valueView, 112);
            BindingAdapters.setMarginTop(this.titleView, 96);
            BindingAdapters.setTextSize(this.titleView, 28);
            BindingAdapters.setMarginLeft(this.titleView, 76);
            BindingAdapters.setMarginRight(this.titleView, 76);
            // Reuses the same null callbacks, so titleView edits reach phone only through
            // titleInverseListener.
            TextViewBindingAdapter.setTextWatcher(this.titleView, editTextbeforeTextChanged, editTextonTextChanged, editTextafterTextChanged, this.titleInverseListener);
            BindingAdapters.setTextSize(this.subtitleView, 34);
            BindingAdapters.setMarginTop(this.subtitleView, 30);
        }

        if ((dirtyFlags & 25L) != 0L) {
            // Null text from a missing model or field is passed to setText as null.
            TextViewBindingAdapter.setText(this.editText, textValue);
        }

        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelNameText);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelAddressTitle);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch(sourceId) {
            case 1:
                // Each case reads the field into a local, checks it for null and calls one method,
                // so with no view model the click is ignored. Case 1 comes from iconView.
                PayPwCodeDialog viewModel = this.viewModel;
                boolean viewModelNull = false;
                if (viewModel != null) {
                    viewModelNull = true;
                }

                if (viewModelNull) {
                    viewModel.cancel();
                }
                break;
            // Comes from labelView.
            case 2:
                viewModel = this.viewModel;
                viewModelNull = false;
                if (viewModel != null) {
                    viewModelNull = true;
                }

                if (viewModelNull) {
                    viewModel.sendCode();
                }
                break;
            // Comes from valueView; it is the last case, so it needs no break.
            case 3:
                viewModel = this.viewModel;
                viewModelNull = false;
                if (viewModel != null) {
                    viewModelNull = true;
                }

                if (viewModelNull) {
                    viewModel.submitCode();
                }
        }

    }
}
