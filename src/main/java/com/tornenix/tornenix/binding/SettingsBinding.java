/*
 * Binds a settings screen to a SettingsViewModel: a list of clickable rows, a row showing the view
 * model's cache-size text, an included top menu and two view stubs. mDirtyFlags records what
 * changed, with 0x1 for the top menu field, 0x2 for the cacheSize observable, 0x4 for a new view
 * model and 0x8 for a full rebind. executeBindings clears the flags and updates only the affected
 * views, then runs the bindings of the top menu and of any stub that has been inflated. Each
 * clickable row has a listener with a numeric id, and _internalCallbackOnClick maps that id to one
 * view model method.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.settings.SettingsViewModel;

public class SettingsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Twenty-one views are bound in all. headerLayout (index 1) includes view_top_menu at slot
        // 18, and the two stubs are found by id at slots 19 and 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        SettingsBinding.sIncludes.setIncludes(1, new String[] { "view_top_menu" }, new int[] { 18 }, new int[] { R.layout.view_top_menu });
        (sViewsWithIds = new SparseIntArray()).put(R.id.logoutView, 19);
        SettingsBinding.sViewsWithIds.put(R.id.cleanCache, 20);
    }
    
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final View divider1;
    @NonNull
    private final TextView label1;
    @NonNull
    private final LinearLayout item1Layout;
    @NonNull
    private final RelativeLayout item2Layout;
    @NonNull
    private final TextView label2;
    @NonNull
    private final TextView value2;
    @NonNull
    private final View divider2;
    @NonNull
    private final TextView label3;
    @NonNull
    private final LinearLayout item3Layout;
    @NonNull
    private final TextView label4;
    @NonNull
    private final View divider3;
    @NonNull
    private final TextView label5;
    @NonNull
    private final View divider4;
    @NonNull
    private final TextView label6;
    @NonNull
    private final View divider5;
    @NonNull
    private final TextView label7;
    @Nullable
    private final View.OnClickListener checkLoginClickListener;
    @Nullable
    private final View.OnClickListener aboutClickListener;
    @Nullable
    private final View.OnClickListener cleanCacheClickListener;
    @Nullable
    private final View.OnClickListener userAgreementClickListener;
    @Nullable
    private final View.OnClickListener userHelpClickListener;
    @Nullable
    private final View.OnClickListener privacyClickListener;
    @Nullable
    private final View.OnClickListener securityClickListener;
    /**
     * The ViewStubProxy holds the stub until it is inflated, after which getBinding returns the
     * inflated layout's binding.
     */
    @NonNull
    public final ViewStubProxy cleanCacheStub;
    @NonNull
    public final ViewStubProxy logoutStub;
    @Nullable
    public final TopMenuBinding topMenu;
    @Nullable
    private SettingsViewModel viewModel;
    /**
     * Bits: 0x1 top menu field, 0x2 cacheSize observable, 0x4 view model replaced, 0x8 full
     * rebind; guarded by the instance lock.
     */
    private long mDirtyFlags;
    
    public SettingsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, (int)21, SettingsBinding.sIncludes, SettingsBinding.sViewsWithIds);
        this.cleanCacheStub = new ViewStubProxy((ViewStub)bindings[20]);
        // Setting the containing binding links an inflated stub's binding to this binding.
        this.cleanCacheStub.setContainingBinding((ViewDataBinding)this);
        this.logoutStub = new ViewStubProxy((ViewStub)bindings[19]);
        this.logoutStub.setContainingBinding((ViewDataBinding)this);
        (this.rootLayout = (RelativeLayout)bindings[0]).setTag((Object)null);
        (this.headerLayout = (LinearLayout)bindings[1]).setTag((Object)null);
        (this.divider1 = (View)bindings[10]).setTag((Object)null);
        (this.label1 = (TextView)bindings[11]).setTag((Object)null);
        (this.item1Layout = (LinearLayout)bindings[12]).setTag((Object)null);
        (this.item2Layout = (RelativeLayout)bindings[13]).setTag((Object)null);
        (this.label2 = (TextView)bindings[14]).setTag((Object)null);
        (this.value2 = (TextView)bindings[15]).setTag((Object)null);
        (this.divider2 = (View)bindings[16]).setTag((Object)null);
        (this.label3 = (TextView)bindings[17]).setTag((Object)null);
        (this.item3Layout = (LinearLayout)bindings[2]).setTag((Object)null);
        (this.label4 = (TextView)bindings[3]).setTag((Object)null);
        (this.divider3 = (View)bindings[4]).setTag((Object)null);
        (this.label5 = (TextView)bindings[5]).setTag((Object)null);
        (this.divider4 = (View)bindings[6]).setTag((Object)null);
        (this.label6 = (TextView)bindings[7]).setTag((Object)null);
        (this.divider5 = (View)bindings[8]).setTag((Object)null);
        (this.label7 = (TextView)bindings[9]).setTag((Object)null);
        this.topMenu = (TopMenuBinding)bindings[18];
        // Registering the top menu as a contained binding ties its lifecycle and pending rebinds
        // to this one.
        this.setContainedBinding((ViewDataBinding)this.topMenu);
        this.setRootTag(root);
        // The ids 1 to 7 given to these listeners are the cases of _internalCallbackOnClick, so
        // changing an id here changes which view model method a row triggers.
        this.checkLoginClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 7);
        this.aboutClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 5);
        this.cleanCacheClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 6);
        this.userAgreementClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 2);
        this.userHelpClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 4);
        this.privacyClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 3);
        this.securityClickListener = (View.OnClickListener)new android.databinding.generated.callback.OnClickListener(this, 1);
        // Overwrites the initial -1 with the full-rebind bit 0x8 and schedules the first pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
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
        // Work still waiting in the included top menu also counts as pending here.
        if (this.topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean b = true;
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            this.setViewModel((SettingsViewModel)object);
        }
        else {
            b = false;
        }
        return b;
    }
    
    public void setViewModel(@Nullable final SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 feeds both masks 0xE and 0xC in executeBindings, so a new model refreshes
            // the cache-size text and the top menu item.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int mLocalFieldId_) {
        // Field id 1 is the cacheSize observable registered in executeBindings, and field id 0 is
        // handled as the top menu.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onTitleChanged((ObservableField<String>)o, mLocalFieldId_);
            }
            case 0: {
                return this.onTopMenuChanged((TopMenuBinding)o, mLocalFieldId_);
            }
        }
    }
    
    private boolean onTopMenuChanged(final TopMenuBinding topMenuBinding, final int n) {
        // Only a property id of 0 (the whole object) marks it dirty; bit 0x1 is set, which no mask
        // in executeBindings tests alone, and the top menu's own bindings still run at the end of
        // every pass.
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
    
    private boolean onTitleChanged(final ObservableField<String> cacheSize, final int n) {
        if (n != 0) {
            return false;
        }
        // Sets bit 0x2, so the next pass re-reads the cache-size string.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            final long n2 = 2L;
            this.mDirtyFlags = (mDirtyFlags | n2);
            return true;
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that changes made during the
            // rebind set fresh bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SettingsViewModel viewModel = this.viewModel;
        ObservableField<String> cacheSize = null;
        // The mask 0xE covers cacheSize, view model and full-rebind changes. For example, flags
        // 0x2 give n = 0x2, which refreshes value2's text, while 0x2 & 0x8 and 0x2 & 0xC are zero,
        // so the fixed sizing and the top menu item are skipped.
        final long n = mDirtyFlags & 0xEL;
        String cacheSizeText = null;
        if (n != 0x0L) {
            if (viewModel != null) {
                cacheSize = viewModel.getCacheSize();
            }
            // Re-registering each pass moves the listener to the current model's observable, or
            // drops it when there is none; the text then stays null.
            this.updateRegistration(1, cacheSize);
            if (cacheSize != null) {
                cacheSizeText = cacheSize.get();
            }
        }
        // Sizes, margins and click listeners are constants that never depend on the view model, so
        // they are set only on a full rebind.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setHeight(this.divider1, 1);
            BindingAdapters.setMarginLeft(this.divider1, 50);
            BindingAdapters.setMarginRight(this.divider1, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.label1, this.aboutClickListener);
            BindingAdapters.setHeight(this.label1, 120);
            BindingAdapters.setTextSize(this.label1, 28);
            BindingAdapters.setHeight(this.item1Layout, 240);
            BindingAdapters.setMarginLeft(this.item1Layout, 50);
            BindingAdapters.setMarginRight(this.item1Layout, 50);
            BindingAdapters.setMarginTop(this.item1Layout, 60);
            BindingAdapters.setWidth(this.item1Layout, 650);
            // The whole item2Layout row is the click target for the cleaning action, while value2
            // inside it shows the cache-size text.
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.item2Layout, this.cleanCacheClickListener);
            BindingAdapters.setHeight(this.item2Layout, 120);
            BindingAdapters.setTextSize(this.label2, 28);
            BindingAdapters.setMarginRight(this.value2, 50);
            BindingAdapters.setTextSize(this.value2, 22);
            BindingAdapters.setHeight(this.divider2, 1);
            BindingAdapters.setMarginLeft(this.divider2, 50);
            BindingAdapters.setMarginRight(this.divider2, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.label3, this.checkLoginClickListener);
            BindingAdapters.setHeight(this.label3, 120);
            BindingAdapters.setTextSize(this.label3, 28);
            BindingAdapters.setHeight(this.item3Layout, 600);
            BindingAdapters.setMarginLeft(this.item3Layout, 50);
            BindingAdapters.setMarginRight(this.item3Layout, 50);
            BindingAdapters.setMarginTop(this.item3Layout, 60);
            BindingAdapters.setWidth(this.item3Layout, 650);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.label4, this.securityClickListener);
            BindingAdapters.setHeight(this.label4, 120);
            BindingAdapters.setTextSize(this.label4, 28);
            BindingAdapters.setHeight(this.divider3, 1);
            BindingAdapters.setMarginLeft(this.divider3, 50);
            BindingAdapters.setMarginRight(this.divider3, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.label5, this.userAgreementClickListener);
            BindingAdapters.setHeight(this.label5, 120);
            BindingAdapters.setTextSize(this.label5, 28);
            BindingAdapters.setHeight(this.divider4, 1);
            BindingAdapters.setMarginLeft(this.divider4, 50);
            BindingAdapters.setMarginRight(this.divider4, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.label6, this.privacyClickListener);
            BindingAdapters.setHeight(this.label6, 120);
            BindingAdapters.setTextSize(this.label6, 28);
            BindingAdapters.setHeight(this.divider5, 1);
            BindingAdapters.setMarginLeft(this.divider5, 50);
            BindingAdapters.setMarginRight(this.divider5, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick((View)this.label7, this.userHelpClickListener);
            BindingAdapters.setHeight(this.label7, 120);
            BindingAdapters.setTextSize(this.label7, 28);
        }
        // Reuses n, so the text is written exactly when cacheSize was re-read above.
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.value2, cacheSizeText);
        }
        // The mask 0xC covers a new view model or a full rebind, the only cases in which the top
        // menu's item can change.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.topMenu.setItem(viewModel);
        }
        // The top menu's own pending bindings always run at the end of this pass.
        this.executeBindingsOn(this.topMenu);
        // A stub has no binding until it is inflated, so each stub's bindings run only after it
        // exists.
        if (this.cleanCacheStub.getBinding() != null) {
            this.executeBindingsOn(this.cleanCacheStub.getBinding());
        }
        if (this.logoutStub.getBinding() != null) {
            this.executeBindingsOn(this.logoutStub.getBinding());
        }
    }
    
    /**
     * Maps a listener id to a view model method, and does nothing while no view model is set or
     * the id is unknown.
     */
    public final void _internalCallbackOnClick(final int n, final View view) {
        SettingsViewModel viewModel = null;
        switch (n) {
            default: {
                break;
            }
            case 7: {
                // Id 7 is the listener on label3.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCheckLogin();
                    break;
                }
                break;
            }
            case 6: {
                // Id 6 is the listener on item2Layout.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCleanCacheClick();
                    break;
                }
                break;
            }
            case 5: {
                // Id 5 is the listener on label1.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAboutClick();
                    break;
                }
                break;
            }
            case 4: {
                // Id 4 is the listener on label7.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onUserHelpClick();
                    break;
                }
                break;
            }
            case 3: {
                // Id 3 is the listener on label6.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPrivacyClick();
                    break;
                }
                break;
            }
            case 2: {
                // Id 2 is the listener on label5.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onUserAgreementClick();
                    break;
                }
                break;
            }
            case 1: {
                // Id 1 is the listener on label4.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSecurityClick();
                    break;
                }
                break;
            }
        }
    }
}
