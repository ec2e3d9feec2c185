/*
 * Binds the like-reward dialog layout to a ReLikeVm. It takes five views, creates two click
 * listeners and requests a full rebind. Only headUrl is observed, in registration slot 0: a change
 * to it sets bit 0x1, a model swap sets 0x2 and a full invalidate sets 0x4. executeBindings
 * re-reads headUrl for any of these bits, applies the fixed sizes, margins and click handlers only
 * on a full pass, and loads the header image at 168×168. The two clickable images call getReward
 * and cancelJuryDialog on the model through _internalCallbackOnClick.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.tornenix.ui.main.ReLikeVm;

public class LikeRewardJuryView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView bg;
    @NonNull
    public final CircleImageView header;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    // variables
    @Nullable
    private ReLikeVm mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public LikeRewardJuryView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used only for headUrl.
        super(bindingComponent, root, 1);
        // Collects the five tagged views at indexes 0–4; the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bg = (ImageView) bindings[1];
        this.bg.setTag(null);
        this.header = (CircleImageView) bindings[2];
        this.header.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new OnClickListener(this, 1);
        // Ids 1 and 2 select the cases in _internalCallbackOnClick.
        mCallback83 = new OnClickListener(this, 2);
        // The full invalidate makes the first pass apply the static attributes and load the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so a full invalidate also re-reads headUrl and reloads
            // the image.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is accepted and any other returns false. A value that is not a
        // ReLikeVm fails the cast.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ReLikeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReLikeVm ViewModel) {
        this.mViewModel = ViewModel;
        // 0x2 is inside 0x7, so a new or null model moves slot 0 to its headUrl observable. With
        // null, the image load receives a null url.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ReLikeVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so every other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeadUrl(ObservableField<String> ViewModelHeadUrl, int fieldId) {
        // Only the whole-value notification (field id 0) marks headUrl dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes during the pass schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeadUrlGet = null;
        com.tornenix.tornenix.ui.main.ReLikeVm viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelHeadUrl = null;

        // Every bit this binding uses falls within 0x7, so this branch runs on every pass that has
        // any pending change.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.headUrl
                        viewModelHeadUrl = viewModel.getHeadUrl();
                    }
                    // Keeps slot 0 on the current headUrl observable, or on none when the model or
                    // field is null.
                    updateRegistration(0, viewModelHeadUrl);

                    if (viewModelHeadUrl != null) {
                        // read viewModel.headUrl.get()
                        viewModelHeadUrlGet = viewModelHeadUrl.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate (bit 0x4): fixed sizes and margins for the dialog,
            // and the two click listeners.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.bg, 546);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.bg, 500);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.header, 166);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.header, 168);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.header, 168);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.header, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView0, 125);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView0, 500);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView3, 16);
            // mboundView3 gets listener id 1, which calls viewModel.getReward().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView3, mCallback82);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView3, 216);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView3, 102);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView4, 79);
            // mboundView4 gets listener id 2, which calls viewModel.cancelJuryDialog().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView4, mCallback83);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read above, so the image reloads on every pass. The
            // 168×168 size matches the size set on header.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.header, viewModelHeadUrlGet, 168, 168);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases copy mViewModel once and skip the call when it is null, so clicks without a
        // model do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.tornenix.tornenix.ui.main.ReLikeVm viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getReward();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tornenix.tornenix.ui.main.ReLikeVm viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancelJuryDialog();
                }
                break;
            }
        }
    }
    // util methods
    @NonNull
    public static LikeRewardJuryView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LikeRewardJuryView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_like_reward_jury and returns its binding, attaching it to
        // root only when attachToRoot is true.
        return (LikeRewardJuryView)DataBindingUtil.<LikeRewardJuryView>inflate(inflater, com.tornenix.tornenix.R.layout.view_like_reward_jury, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LikeRewardJuryView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LikeRewardJuryView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the result.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.view_like_reward_jury, null, false), bindingComponent);
    }
    @NonNull
    public static LikeRewardJuryView bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LikeRewardJuryView bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/view_like_reward_jury_0" is accepted; any other view throws
        // RuntimeException.
        if (!"layout/view_like_reward_jury_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LikeRewardJuryView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.headUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
