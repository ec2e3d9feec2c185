/*
 * Binds a settings item to a SettingsViewModel. One observable visibility value controls the
 * container, and three click listeners send taps to the model's logout and hide-logout actions.
 * executeBindings registers the visibility observable under local id 0. A change to it sets bit 0
 * through onFieldChange, so the next pass re-applies the visibility. Fixed margins, sizes, text
 * size and listeners are applied only when the full-rebind bit is set, and taps do nothing while
 * no model is set.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.ui.settings.SettingsViewModel;

public class SettingsItemBinding extends ViewDataBinding implements
        OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: observed visibility, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener containerClickListener;
    @Nullable
    private final View.OnClickListener rightIconClickListener;
    @Nullable
    private SettingsViewModel viewModel;

    public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field: the visibility observable, registered under id 0.
        super(bindingComponent, root, 1);
        // Five tagged views. Slot 0 is the root container, and it is found with the others by tag
        // because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // The ids are not in field order. The icon gets 2 (onLogoutClick), while the container gets
        // 1 and rightIcon gets 3; both of those call onHideLogout.
        this.iconClickListener = new OnClickListener(this, 2);
        this.containerClickListener = new OnClickListener(this, 1);
        this.rightIconClickListener = new OnClickListener(this, 3);
        // Must come after the listeners are built, since the full-rebind pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. Bit 2 alone still passes the 0x7 mask, so the
                // visibility is re-read as well.
                mDirtyFlags = 0x4L;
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
            // Only variable id 2 is accepted. Any other id returns false.
            if (2 == variableId) {
                setViewModel((SettingsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is inside the 0x7 mask, so a new model re-reads and re-registers its
            // visibility. The fixed values guarded by 0x4 are not applied again.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        // Field id 0 means the whole observable changed. Other ids return false and leave the
        // flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelVisibility = null;
        SettingsViewModel viewModel2 = viewModel;
        int viewModelVisibilityGetValue = 0;
        // 0x7 covers all three bits, so a visibility change, a model swap or a full rebind each
        // re-reads the value. With no model it stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x7) != 0) {
            {
                viewModelVisibility = null;
                if (viewModel2 != null) {
                    viewModelVisibility = viewModel2.getLoadingVisibility();
                }
                // Moves the id 0 listener to the current model's observable, or removes it when
                // the model is null.
                updateRegistration(0, viewModelVisibility);
                if (viewModelVisibility != null) {
                    viewModelVisibilityGetValue = viewModelVisibility.get();
                }
            }
        }
        // Runs only on a full rebind (bit 2). For example, dirtyFlags 0x1 from a visibility change
        // skips this block and only updates the container below.
        if ((dirtyFlags & 0x4L) != 0) {
            {
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleView, 0x260);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 0x1A);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.icon, 0x36);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.icon, 0xB9);
                // The icon gets the id 2 listener, the one that ends in onLogoutClick.
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.icon, this.iconClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.container, this.containerClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.leftIcon, 0xBB);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.leftIcon, 0x17A);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.leftIcon, 0x1C5);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.rightIcon, 0xB9);
                // Attaches rightIcon's id 3 listener, which leads to the same action as the
                // container's id 1.
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rightIcon, this.rightIconClickListener);
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            {
                // Applies the int read above to the same container whose taps hide the logout.
                this.container.setVisibility(viewModelVisibilityGetValue);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // The model is read at click time. Ids 1 and 3 both end in onHideLogout.
        switch(sourceId) {
            case 1: {
                final SettingsViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onHideLogout();
                }
                break;
            }
            // Id 2 is the only source that calls onLogoutClick. A null model makes this tap a
            // no-op, the same as in the other two cases.
            case 2: {
                final SettingsViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onLogoutClick();
                }
                break;
            }
            case 3: {
                final SettingsViewModel viewModel = this.viewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.onHideLogout();
                }
                break;
            }
        }
    }
}
