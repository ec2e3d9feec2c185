/*
 * Binds a security screen made of a content layout, two button rows and an included top menu to a
 * SecurityViewModel. Changes are recorded as bits in mDirtyFlags: bit 0x1 when the view model's
 * visibility ObservableInt changes, 0x2 when a new view model is set, and 0x4 for a full rebind.
 * executeBindings clears the flags and refreshes only the views whose bits are set. Clicks on the
 * two button rows reach _internalCallbackOnClick through numbered listeners, which forward them to
 * the view model.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.security.SecurityViewModel;

public class SecurityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Six views are bound in all, and the root (index 0) includes the view_top_menu layout,
        // whose binding ends up in slot 5. No views are looked up by plain id, so sViewsWithIds
        // stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        SecurityBinding.sIncludes.setIncludes(0, new String[] { "view_top_menu" }, new int[] { 5 }, new int[] { R.layout.view_top_menu });
        sViewsWithIds = null;
    }
    
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final View.OnClickListener logoutClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @NonNull
    private final RelativeLayout backButtonLayout;
    @NonNull
    private final TextView backLabel;
    @NonNull
    private final RelativeLayout logoutButtonLayout;
    @NonNull
    private final TextView logoutLabel;
    @Nullable
    private final TopMenuBinding topMenu;
    @Nullable
    private SecurityViewModel viewModel;
    /**
     * Bit 0x1 means the visibility observable changed, 0x2 means the view model was replaced, and
     * 0x4 means a full rebind; it is read and written only under the instance lock.
     */
    private long mDirtyFlags;
    
    public SecurityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observable slot, local field id 0, which executeBindings uses for the
        // visibility ObservableInt.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, (int)6, SecurityBinding.sIncludes, SecurityBinding.sViewsWithIds);
        this.topMenu = (TopMenuBinding)bindings[5];
        // Registering the top menu as a contained binding ties its lifecycle and pending rebinds
        // to this one.
        this.setContainedBinding((ViewDataBinding)this.topMenu);
        (this.contentLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.backButtonLayout = (RelativeLayout)bindings[1]).setTag((Object)null);
        (this.backLabel = (TextView)bindings[2]).setTag((Object)null);
        (this.logoutButtonLayout = (RelativeLayout)bindings[3]).setTag((Object)null);
        (this.logoutLabel = (TextView)bindings[4]).setTag((Object)null);
        this.setRootTag(root);
        // The ids passed here (2 and 1) are the cases that _internalCallbackOnClick switches on.
        this.logoutClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 2);
        this.backClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 1);
        // This replaces the initial -1 with the full-rebind bit 0x4 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included top menu keeps its own dirty state, so it is invalidated separately.
        this.topMenu.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still waiting in the included top menu counts as pending for this binding too.
        if (this.topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean b = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (2 == variableId) {
            this.setViewModel((SecurityViewModel)object);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setViewModel(@Nullable final SecurityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-read visibility and pass the new model to the top
            // menu.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int mLocalFieldId_) {
        // Field id 0 is the visibility ObservableInt registered in executeBindings.
        if (localFieldId == 0) {
            return this.onVisibilityChanged((ObservableInt)o, mLocalFieldId_);
        }
        return false;
    }
    
    private boolean onVisibilityChanged(final ObservableInt visibility, final int n) {
        // Only a property id of 0 (the whole observable) marks the binding dirty; any other id is
        // ignored.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            final long n2 = 1L;
            this.mDirtyFlags = (mDirtyFlags | n2);
            return true;
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that changes arriving during the
            // rebind set fresh bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableInt visibility = null;
        final SecurityViewModel viewModel = this.viewModel;
        int visibilityValue = 0;
        // For example, a visibility change alone leaves flags 0x1: 0x1 & 0x7 is nonzero, so
        // visibility is re-read, while 0x1 & 0x6 and 0x1 & 0x4 are zero, so the top menu and the
        // fixed sizes are left alone.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            if (viewModel != null) {
                visibility = viewModel.getVisibility();
            }
            // Re-registering on every pass moves the listener to the new model's observable, or
            // drops it when visibility is null; visibilityValue then stays 0.
            this.updateRegistration(0, visibility);
            if (visibility != null) {
                visibilityValue = visibility.get();
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.topMenu.setItem(viewModel);
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.backButtonLayout.setVisibility(visibilityValue);
        }
        // The listeners and fixed sizes never depend on the view model, so they are applied only
        // on a full rebind.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.backButtonLayout, this.backClickListener);
            BindingAdapters.setHeight(this.backButtonLayout, 120);
            BindingAdapters.setMarginTop(this.backButtonLayout, 60);
            BindingAdapters.setWidth(this.backButtonLayout, 650);
            BindingAdapters.setTextSize(this.backLabel, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.logoutButtonLayout, this.logoutClickListener);
            BindingAdapters.setHeight(this.logoutButtonLayout, 120);
            BindingAdapters.setMarginTop(this.logoutButtonLayout, 60);
            BindingAdapters.setWidth(this.logoutButtonLayout, 650);
            BindingAdapters.setTextSize(this.logoutLabel, 28);
        }
        // Runs any pending bindings of the included top menu within this same pass.
        this.executeBindingsOn(this.topMenu);
    }
    
    /**
     * The id n picks which view model method runs, and nothing happens while no view model is set.
     */
    public final void _internalCallbackOnClick(final int n, final View view) {
        SecurityViewModel viewModel = null;
        switch (n) {
            default: {
                break;
            }
            case 2: {
                // Id 2 is the listener set on logoutButtonLayout.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onWalletClick();
                    break;
                }
                break;
            }
            case 1: {
                // Id 1 is the listener set on backButtonLayout.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPasswordClick();
                    break;
                }
                break;
            }
        }
    }
}
