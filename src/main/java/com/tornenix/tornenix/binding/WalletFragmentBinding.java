/*
 * Binds the wallet layout to a MyAccountPresenter: the constructor looks up eleven views, wraps
 * the empty-view ViewStub and creates three click listeners that call back into
 * _internalCallbackOnClick. Changes are tracked in dirtyFlags. 0x1 means the presenter's observed
 * string field changed, 0x2 means a new presenter was set, and 0x4 means a full rebind.
 * executeBindings clears the flags, applies fixed sizes, margins and click handlers only on a full
 * rebind, and refreshes confirmView's text whenever any flag is set. Clicks are routed to the
 * presenter by listener id and do nothing while no presenter is set.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.android.R;
import com.tornenix.tornenix.ui.wallet.MyAccountPresenter;

public class WalletFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 10 of the binding array is the emptyView stub, the only view located by id rather
        // than by tag.
        sViewsWithIds.put(R.id.emptyView, 10);
    }
    // views
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final android.databinding.ViewStubProxy emptyStub;
    @NonNull
    public final TextView titleView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView confirmView;
    @NonNull
    private final ImageView checkView;
    @NonNull
    private final ImageView arrowView;
    @NonNull
    private final ImageView withdrawView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView subtitleView;
    // variables
    @Nullable
    private MyAccountPresenter viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backListener;
    @Nullable
    private final android.view.View.OnClickListener withdrawListener;
    @Nullable
    private final android.view.View.OnClickListener confirmListener;

    public WalletFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used for the presenter's string field at index 0.
        super(bindingComponent, root, 1);
        // Eleven slots: indices 0 to 9 are tagged views and 10 is the stub from sViewsWithIds; the
        // casts rely on the layout putting each view at these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.balanceView = (TextView) bindings[5];
        // Tags used to locate views are cleared once each view is found.
        this.balanceView.setTag(null);
        this.emptyStub = new android.databinding.ViewStubProxy((ViewStub) bindings[10]);
        // Linking the stub to this binding lets a binding inflated later be run from
        // executeBindings.
        this.emptyStub.setContainingBinding(this);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.confirmView = (TextView) bindings[4];
        this.confirmView.setTag(null);
        this.checkView = (ImageView) bindings[6];
        this.checkView.setTag(null);
        this.arrowView = (ImageView) bindings[7];
        this.arrowView.setTag(null);
        this.withdrawView = (ImageView) bindings[8];
        this.withdrawView.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.subtitleView = (TextView) bindings[9];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.backListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.withdrawListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.confirmListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // invalidate any pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing replaces earlier flags with 0x4, which also passes
                // the 0x7 mask, so a full rebind re-reads the text too.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one handled; any other id returns false so the caller knows it
        // was not set here.
        if (2 == variableId) {
            setViewModel((MyAccountPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyAccountPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x2 makes the next executeBindings re-fetch the field from the new presenter
            // without redoing the fixed layout values kept under 0x4.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; changes in any other slot return false.
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the text dirty; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String myAccountPresenterTitleGet = null;
        com.tornenix.tornenix.ui.wallet.MyAccountPresenter viewModel = this.viewModel;
        android.databinding.ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // getBalance supplies the field held in the locals named title; a null presenter
                // leaves both the field and the text null.
                viewModelTitle = viewModel.getBalance();
            }
            // Registering slot 0 on each pass moves the observer to the current presenter's field,
            // so a replaced presenter stops triggering updates.
            updateRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                myAccountPresenterTitleGet = viewModelTitle.get();
            }
        }
        // Fixed dimensions and click handlers are set only on a full rebind, since none depend on
        // the presenter. balanceView gets the back listener, arrowView the confirm listener and
        // withdrawView the withdraw listener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.balanceView, 38);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.balanceView, 38);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.balanceView, this.backListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.balanceView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.titleView, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleView, 62);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 48);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.dateView, 60);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.dateView, 105);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.dateView, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.confirmView, 60);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.confirmView, 135);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.confirmView, 78);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.checkView, 14);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.checkView, 1);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.checkView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.checkView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.arrowView, 146);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.arrowView, 153);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.arrowView, 82);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.arrowView, this.confirmListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.withdrawView, 250);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.withdrawView, 153);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.withdrawView, this.withdrawListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.withdrawView, 82);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.avatarView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.avatarView, 350);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.avatarView, 40);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.avatarView, 690);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.subtitleView, 40);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.subtitleView, 50);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.subtitleView, 62);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.subtitleView, 48);
        }
        // Any of the three flags updates confirmView, so a missing presenter or field passes null
        // text to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmView, myAccountPresenterTitleGet);
        }
        // A stub inflated later has its own binding, run here so its pending changes are applied
        // in the same pass.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.wallet.MyAccountPresenter viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Each sourceId matches an id given in the constructor; the presenter is null-checked per
        // click, and a click with none set does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 1 is the listener set on balanceView.
                    viewModel.onAboutClick();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 3 is the listener set on withdrawView.
                    viewModel.onRefresh();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Id 2 is the listener set on arrowView.
                    viewModel.onRechargeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;

    
}
