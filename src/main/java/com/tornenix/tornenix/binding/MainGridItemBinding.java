/*
 * Binds a grid cell to a PictureLikeViewModel. The model's like-hint text goes into titleView, its
 * like-stub visibility is applied to leftContainer, and three click listeners route taps back to
 * the model. Both values are observables held by the model, and executeBindings registers each
 * under a local field id. A later change to one of them reaches onFieldChange, which sets that
 * field's dirty bit, so the next pass re-reads only the affected value. Fixed sizes, margins, text
 * size and the click listeners are applied only on the full-rebind bit, and a click with no model
 * set does nothing.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.ui.main.PictureLikeViewModel;

public class MainGridItemBinding extends ViewDataBinding implements
        OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bits 0-1: observed fields, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout leftContainer;
    @NonNull
    private final android.widget.RelativeLayout rightContainer;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener leftContainerClickListener;
    @Nullable
    private final View.OnClickListener leftIconClickListener;
    @Nullable
    private final View.OnClickListener rightIconClickListener;
    @Nullable
    private PictureLikeViewModel viewModel;

    public MainGridItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields, matching the registration ids used in executeBindings: 0 for the hint
        // text and 1 for the visibility.
        super(bindingComponent, root, 2);
        // Six tagged views, all found by tag because sViewsWithIds is null. The root at slot 0 is
        // leftContainer.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.leftContainer = (RelativeLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.RelativeLayout) bindings[1];
        this.rightContainer.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        setRootTag(root);
        // leftContainer gets id 1 (onClear), leftIcon gets id 2 (dismissReLike) and
        // rightIcon gets id 3 (hideLikeStub).
        this.leftContainerClickListener = new OnClickListener(this, 1);
        this.leftIconClickListener = new OnClickListener(this, 2);
        this.rightIconClickListener = new OnClickListener(this, 3);
        // Called last, so the scheduled pass finds every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any earlier field bits are dropped. The full-rebind
                // bit alone still passes both field masks in executeBindings, so every branch
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only variable id 2 is accepted.
            if (2 == variableId) {
                setViewModel((PictureLikeViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PictureLikeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 marks a new model. Both field masks in executeBindings include it, so both
            // values are re-read and re-registered against the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Field id 0 means the whole observable changed. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelVisibility = null;
        String viewModelTitleGet = null;
        PictureLikeViewModel viewModel2 = viewModel;
        int viewModelVisibilityGetValue = 0;
        ObservableField<String> viewModelTitle = null;
        // The masks work as follows: 0xF is any of the four bits, 0xD is title, model and full
        // rebind, and 0xE is visibility, model and full rebind. For example, a hint-text change
        // leaves dirtyFlags at 0x1. That passes 0xD but not 0xE, so only the title is re-read and
        // only titleView is set.
        if ((dirtyFlags & 0xF) != 0) {
            if ((dirtyFlags & 0xD) != 0) {
                {
                    viewModelTitle = null;
                    if (viewModel2 != null) {
                        viewModelTitle = viewModel2.getLikeHintText();
                    }
                    // Re-registering under id 0 moves the listener to the current observable, or
                    // removes it when the model is null. Changes to a previous model's field then
                    // no longer mark this binding dirty.
                    updateRegistration(0, viewModelTitle);
                    if (viewModelTitle != null) {
                        // With no model or no field, the text stays null.
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0xE) != 0) {
                {
                    viewModelVisibility = null;
                    if (viewModel2 != null) {
                        viewModelVisibility = viewModel2.getLikeStubVisibility();
                    }
                    // Same registration step for id 1. With no model the visibility stays 0, which
                    // is the value of View.VISIBLE.
                    updateRegistration(1, viewModelVisibility);
                    if (viewModelVisibility != null) {
                        viewModelVisibilityGetValue = viewModelVisibility.get();
                    }
                }
            }
        }
        // Runs only on a full rebind. A new model alone (0x4) does not re-apply these fixed values
        // or listeners.
        if ((dirtyFlags & 0x8L) != 0) {
            {
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.icon, 546);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.icon, 500);
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.leftContainer, this.leftContainerClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.rightContainer, 500);
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.leftIcon, this.leftIconClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.leftIcon, 0x66);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.leftIcon, 0x18);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.leftIcon, 216);
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rightIcon, this.rightIconClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.rightIcon, 0x4F);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.titleView, 0x8C);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 0x1A);
            }
        }
        if ((dirtyFlags & 0xE) != 0) {
            {
                // The int read from the observable is passed straight to setVisibility.
                this.leftContainer.setVisibility(viewModelVisibilityGetValue);
            }
        }
        if ((dirtyFlags & 0xD) != 0) {
            {
                TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads this.viewModel at click time, so the model current at the tap is the one
        // called. With no model set, the tap is ignored.
        boolean viewModelNotNull = false;
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                final PictureLikeViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onClear();
                }
                break;
            }
            case 2: {
                final PictureLikeViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.dismissReLike();
                }
                break;
            }
            case 3: {
                final PictureLikeViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.hideLikeStub();
                }
                break;
            }
        }
    }
}
