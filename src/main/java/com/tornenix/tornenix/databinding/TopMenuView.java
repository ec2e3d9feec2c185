/*
 * Binds a three-view title bar layout to a TopMenuEvent: the TextView shows the string returned by
 * titleText(), and a click on the ImageView calls back(). setViewModel marks bit 0x1 and
 * invalidateAll marks bit 0x2 in mDirtyFlags. executeBindings clears them and re-reads the title
 * when either bit is set, while height, padding, text size and the click listener are applied only
 * on a full invalidation. No observable fields are tracked, so a new title appears only after
 * setViewModel or invalidateAll.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;

/**
 * Implementing Listener lets mCallback2 route clicks into _internalCallbackOnClick.
 */
public class TopMenuView extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Click source id 1, attached to mboundView1 during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private com.tornenix.tornenix.event.TopMenuEvent mViewModel;
    /**
     * Bits: 0x1 view model replaced, 0x2 full invalidation; the starting -1 is overwritten with 2
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TopMenuView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Zero observable slots are declared, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static @NonNull
    TopMenuView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    TopMenuView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TopMenuView>inflate(inflater, com.tornenix.tornenix.R.layout.view_top_menu, root, attachToRoot, bindingComponent);
    }

    public static @NonNull
    TopMenuView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    TopMenuView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.view_top_menu, null, false), bindingComponent);
    }

    public static @NonNull
    TopMenuView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    TopMenuView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag, throwing a RuntimeException before any view
        // is cast.
        if (!"layout/view_top_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopMenuView(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 0x3 is nonzero, so a full invalidation also re-reads the title along with the
            // static settings.
            mDirtyFlags = 2L;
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
        // Variable id 2 is the view model; any other id returns false as not handled.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.event.TopMenuEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.tornenix.tornenix.event.TopMenuEvent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 0x1 is set, so the title is re-read and the static settings are not applied
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.tornenix.tornenix.event.TopMenuEvent getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so no change can arrive here and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock so that changes arriving mid-pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component java.lang.String com.tornenix.tornenix.event.TopMenuEvent.titleText()
        java.lang.String viewModelTitleText = null;
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.event.TopMenuEvent viewModel = mViewModel;
        // field component java.lang.String com.tornenix.tornenix.event.TopMenuEvent.titleText()
        com.tornenix.tornenix.event.TopMenuEvent viewModelTitleTextJavaLangObjectNull = null;

        // When the view model is null, titleText() is not called and the null title goes to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {

                // read field component java.lang.String com.tornenix.tornenix.event.TopMenuEvent.titleText()
                viewModelTitleTextJavaLangObjectNull = viewModel;
                if (viewModelTitleTextJavaLangObjectNull != null) {
                    // read field component java.lang.String com.tornenix.tornenix.event.TopMenuEvent.titleText()
                    viewModelTitleText = viewModelTitleTextJavaLangObjectNull.titleText();
                }
        }
        // Static block: reached only after invalidateAll, which installs sizes, padding, text size
        // and the click listener.
        if ((dirtyFlags & 0x2L) != 0) {

            AutoLayoutKt.setHeight(this.mboundView0, 88);
            AutoLayoutKt.setPaddingLeft(this.mboundView0, 16);
            AutoLayoutKt.setOnClick(this.mboundView1, mCallback2);
            AutoLayoutKt.setWidth(this.mboundView1, 66);
            AutoLayoutKt.setPadding(this.mboundView1, 16);
            AutoLayoutKt.setHeight(this.mboundView1, 67);
            AutoLayoutKt.setTextSize(this.mboundView2, 34);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleText);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.event.TopMenuEvent viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists; with a null view model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.back();
        }
    }

}
