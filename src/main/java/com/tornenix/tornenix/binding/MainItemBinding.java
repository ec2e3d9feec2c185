/*
 * Binds a larger main item to a PictureLikeViewModel. It shows two model texts and one visibility
 * value, and routes three taps back to the model. Three observable fields are registered under
 * local ids 0 to 2 during executeBindings. A change to any of them sets its own dirty bit through
 * onFieldChange, and the next pass re-reads only the values whose masks include that bit. The
 * model's integer money text lands in subtitleView, its decimal money text in countView and its
 * like-again visibility on leftContainer, while titleView only gets fixed layout values. Fixed
 * values and click listeners are set only when the full-rebind bit is present.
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

public class MainItemBinding extends ViewDataBinding implements
        OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bits 0-2: observed fields, bit 3: view model, bit 4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    private final RelativeLayout leftContainer;
    @NonNull
    private final android.widget.RelativeLayout rightContainer;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    private final TextView countView;
    @Nullable
    private final View.OnClickListener leftClickListener;
    @Nullable
    private final View.OnClickListener rightClickListener;
    @Nullable
    private final View.OnClickListener countClickListener;
    @Nullable
    private PictureLikeViewModel viewModel;

    public MainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local fields, matching registration ids 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3);
        // Eight tagged views. Slot 0 is the root leftContainer, and all slots are found by tag
        // because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.leftContainer = (RelativeLayout) bindings[0];
        this.leftContainer.setTag(null);
        this.rightContainer = (android.widget.RelativeLayout) bindings[1];
        this.rightContainer.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[3];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[4];
        this.rightIcon.setTag(null);
        this.countView = (TextView) bindings[7];
        this.countView.setTag(null);
        setRootTag(root);
        // Source ids pick the branch in a(). leftContainer gets id 1 (onClear), leftIcon gets
        // id 2 (dismissReLike) and rightIcon gets id 3 (goToMyAccount).
        this.leftClickListener = new OnClickListener(this, 1);
        this.rightClickListener = new OnClickListener(this, 2);
        this.countClickListener = new OnClickListener(this, 3);
        // Runs after the listeners exist, because the full-rebind pass hands them to setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x10 drops any pending field bits. Every mask in executeBindings
                // includes bit 4, though, so nothing is skipped.
                mDirtyFlags = 0x10L;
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
            // Bit 3 is part of all three field masks, so a new model re-reads and re-registers
            // every value.
            mDirtyFlags |= 0x8L;
        }
        // Reports the change under the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the registration id used for that field in executeBindings: 0 is
        // the money integer text, 1 the like-again visibility and 2 the money decimal text.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Field id 0 means the whole observable changed. Other ids return false without touching
        // the flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableInt ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass leads to
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedGetValue = 0;
        ObservableField<String> viewModelTitle = null;
        ObservableInt viewModelSelected = null;
        String viewModelTitleGet = null;
        PictureLikeViewModel viewModel2 = viewModel;
        String viewModelCountGet = null;
        ObservableField<String> viewModelCount2 = null;
        // The masks work as follows: 0x1F is any bit, 0x19 is field 0 plus model and full rebind,
        // 0x1A is field 1 plus the same, and 0x1C is field 2 plus the same. For example, a
        // decimal-text change gives dirtyFlags 0x4, which matches only 0x1C. Only countView's text
        // is then re-read and set.
        if ((dirtyFlags & 0x1FL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                {
                    viewModelTitle = null;
                    if (viewModel2 != null) {
                        // Whatever the local names say, this is the model's integer money text,
                        // and it ends up in subtitleView.
                        viewModelTitle = viewModel2.getMoneyIntegerText();
                    }
                    // Moves the id 0 listener to this observable, or removes it when the model is
                    // null.
                    updateRegistration(0, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            }
            if ((dirtyFlags & 0x1AL) != 0) {
                {
                    viewModelSelected = null;
                    if (viewModel2 != null) {
                        // The like-again visibility. With no model the value stays 0, which is
                        // View.VISIBLE.
                        viewModelSelected = viewModel2.getLikeAgainVisibility();
                    }
                    updateRegistration(1, viewModelSelected);
                    if (viewModelSelected != null) {
                        viewModelSelectedGetValue = viewModelSelected.get();
                    }
                }
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                {
                    viewModelCount2 = null;
                    if (viewModel2 != null) {
                        // The decimal money text, which feeds countView. Its handler is the one
                        // named for a subtitle.
                        viewModelCount2 = viewModel2.getMoneyDecimalText();
                    }
                    updateRegistration(2, viewModelCount2);
                    if (viewModelCount2 != null) {
                        viewModelCountGet = viewModelCount2.get();
                    }
                }
            }
        }
        // Fixed values and click listeners are applied only on a full rebind. A model swap alone
        // (0x8) leaves them as they are.
        if ((dirtyFlags & 0x10L) != 0) {
            {
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.icon, 603);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.icon, 593);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.titleView, 192);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleView, 342);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 44);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.subtitleView, -6);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.subtitleView, 62);
                // The listener field names do not match their views. rightClickListener (id 2)
                // goes on leftIcon, and countClickListener (id 3) goes on rightIcon.
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.leftContainer, this.leftClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.rightContainer, 94);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.rightContainer, 53);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.rightContainer, 603);
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.leftIcon, this.rightClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.leftIcon, 200);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.leftIcon, 0x50);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.leftIcon, 0x3C);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.leftIcon, 0x22);
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rightIcon, this.countClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.rightIcon, 200);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rightIcon, 0x50);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.rightIcon, 0x66);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.rightIcon, 0x22);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.countView, 0x6);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.countView, 44);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            {
                // subtitleView follows field 0, so it updates on bit 0, a model swap or a full
                // rebind.
                TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGet);
            }
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            {
                // Applies the int read from the like-again visibility, or 0 when there is no
                // model.
                this.leftContainer.setVisibility(viewModelSelectedGetValue);
            }
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            {
                TextViewBindingAdapter.setText(this.countView, viewModelCountGet);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // sourceId is the id given to each listener in the constructor. Each case reads the model
        // at tap time and does nothing when it is null.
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
                    // Reached only from the id 3 listener, which is attached to rightIcon.
                    viewModel.goToMyAccount();
                }
                break;
            }
        }
    }
}
