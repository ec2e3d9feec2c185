/*
 * Binds an about screen to an AboutVersionViewModel: seven views in the layout plus an included
 * top-menu binding. Setters and observable-field callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, then updates only
 * the views whose bits are set. The view model's version ObservableField is registered as local
 * field 1 while bindings run, so a change to its value comes back through onFieldChange as another
 * rebind. The included TopMenuBinding shares invalidation, pending checks and execution with this
 * binding, and gets the same view model as its item.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.about.AboutVersionViewModel;

public class AboutBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the root view, slot 0, includes the view_top_menu layout, and that
     * its binding goes into slot 7 of the eight-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags;
    
    @NonNull
    public final TextView versionText;
    
    @NonNull
    public final TextView nameText;
    
    @NonNull
    public final View divider;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    @NonNull
    private final TextView contactText;
    
    @NonNull
    private final TextView emailText;
    
    @NonNull
    private final TextView websiteText;
    
    /**
     * Child binding for the included layout. invalidateAll, hasPendingBindings and executeBindings
     * all dereference it without a null check.
     */
    @Nullable
    public final TopMenuBinding topMenu;
    
    @Nullable
    private AboutVersionViewModel viewModel;
    
    static {
        includes = new IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{7}, new int[]{R.layout.view_top_menu});
        viewsWithIds = null;
    }
    
    public AboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves two local observable slots. onFieldChange maps slot 0 to the
        // top menu and slot 1 to the version field.
        super(bindingComponent, root, 2);
        // The all-bits value is replaced by invalidateAll at the end of the constructor, which
        // leaves only bit 0x8.
        this.dirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, AboutBinding.includes, AboutBinding.viewsWithIds);
        this.versionText = (TextView) bindings[1];
        // Each view found by its binding tag has that tag cleared once it is stored in its field.
        this.versionText.setTag((Object) null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag((Object) null);
        this.divider = (View) bindings[2];
        this.divider.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contactText = (TextView) bindings[4];
        this.contactText.setTag((Object) null);
        this.emailText = (TextView) bindings[5];
        this.emailText.setTag((Object) null);
        this.websiteText = (TextView) bindings[6];
        this.websiteText.setTag((Object) null);
        this.topMenu = (TopMenuBinding) bindings[7];
        this.setContainedBinding(this.topMenu);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidation replaces any pending partial bits
            // with 0x8, which every mask in executeBindings includes.
            this.dirtyFlags = 8L;
        }
        this.topMenu.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included top menu also counts as pending for this binding.
        if (this.topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            this.setViewModel((AboutVersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable final AboutVersionViewModel viewModel) {
        // The view model itself is not observed. Bit 0x4 makes the next executeBindings re-read
        // and re-register its version field and pass the view model to the top menu.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeTopMenu((TopMenuBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeTopMenu(final TopMenuBinding TopMenu, final int fieldId) {
        // Only fieldId 0 marks the top menu dirty; other ids set nothing and are reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Despite the handler name, slot 1 holds the version field registered in executeBindings; its
     * change sets bit 0x2.
     */
    private boolean onChangeTitle(final ObservableField<String> Title, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means changes flagged while the rest of this
            // method runs start a fresh round instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AboutVersionViewModel viewModel = this.viewModel;
        String versionTitle = null;
        long dirtyFlags2;
        // Mask 0xE covers a version change, a new view model or a full invalidation. For example,
        // flags 0x2 re-read the version and set contactText but skip the fixed values (0x2 & 0x8
        // is 0) and the top-menu item (0x2 & 0xC is 0).
        if ((dirtyFlags2 = (dirtyFlags & 0xEL)) != 0L) {
            ObservableField<String> contact;
            if (viewModel != null) {
                contact = viewModel.getVersion();
            }
            else {
                contact = null;
            }
            // Registering null when there is no view model or field drops the listener on any
            // earlier field, so an old view model's changes stop reaching this binding.
            this.updateRegistration(1, contact);
            if (contact != null) {
                versionTitle = contact.get();
            }
        }
        // Fixed sizes and margins, applied on a full invalidation only
        if ((dirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.setHeight(this.versionText, 507);
            BindingAdapters.setMarginLeft(this.versionText, 88);
            BindingAdapters.setMarginTop(this.versionText, 100);
            BindingAdapters.setWidth(this.versionText, 478);
            BindingAdapters.setTextSize(this.versionText, 28);
            BindingAdapters.setMarginTop(this.nameText, 66);
            BindingAdapters.setTextSize(this.nameText, 28);
            BindingAdapters.setHeight(this.divider, 22);
            BindingAdapters.setMarginTop(this.divider, 66);
            BindingAdapters.setWidth(this.divider, 22);
            BindingAdapters.setMarginLeft(this.contactText, 91);
            BindingAdapters.setMarginBottom(this.contactText, 191);
            BindingAdapters.setTextSize(this.contactText, 28);
            BindingAdapters.setMarginBottom(this.emailText, 143);
            BindingAdapters.setMarginLeft(this.emailText, 90);
            BindingAdapters.setTextSize(this.emailText, 24);
            BindingAdapters.setMarginBottom(this.websiteText, 100);
            BindingAdapters.setMarginLeft(this.websiteText, 90);
            BindingAdapters.setTextSize(this.websiteText, 24);
        }
        if (dirtyFlags2 != 0L) {
            // The version string is written into contactText; with no view model or field it is
            // set to null.
            TextViewBindingAdapter.setText(this.contactText, versionTitle);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.topMenu.setItem(viewModel);
        }
        // Runs the child's pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.topMenu);
    }
}
