/*
 * Binds the last_week_top layout (a RelativeLayout root holding an ImageView and a TextView) to a
 * LastWeekVm, showing the view model's workNum string in the TextView and applying fixed sizes and
 * margins through AutoLayoutKt. Changes are recorded as bits in mDirtyFlags: 0x1 for the workNum
 * field, 0x2 for the view model, 0x4 for a full refresh. setViewModel, onFieldChange and
 * invalidateAll set bits and request a rebind, and executeBindings consumes them. Instances come
 * from the static inflate and bind methods, which check the root's tag before constructing.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.lastWeek.LastWeekVm;

public class LastWeekTopItemView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private LastWeekVm mViewModel;

    private static final int VIEW_MODEL_WORK_NUM = 0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1;

    public LastWeekTopItemView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot, used as VIEW_MODEL_WORK_NUM (0) for the
        // workNum field.
        super(bindingComponent, root, 1);
        // mapBindings collects the three tagged views: index 0 the root, 1 the ImageView, 2 the
        // TextView. Each tag is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root,3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. 0x4 alone is enough,
                // because executeBindings tests 0x7 for the text and 0x4 for the sizes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public  boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; any other id returns false so the caller knows it
        // was not set.
        if (2 == variableId) {
            setViewModel((LastWeekVm) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LastWeekVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public LastWeekVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VIEW_MODEL_WORK_NUM :
                // The only registered slot holds the workNum ObservableField, so the cast matches
                // what updateRegistration stored there.
                return onChangeViewModelWorkNum((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWorkNum(ObservableField<String> ViewModelWorkNum, int fieldId) {
        // Field id 0 is the whole-value notification that ObservableField sends on set(). Any
        // other id is ignored and returns false.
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
        // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
        // and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelWorkNumGet = null;
        LastWeekVm viewModel = mViewModel;

        // Any of the three bits re-reads workNum. Example: after setViewModel the flags are 0x2,
        // 0x2 & 0x7 = 2, so the text is refreshed, but 0x2 & 0x4 = 0, so the sizes are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<String> viewModelWorkNum = null;
                if (viewModel != null) {
                    // read viewModel.workNum
                    viewModelWorkNum = viewModel.getWorkNum();
                }
                // Moves the change listener to the current field, or drops it when the field is
                // null, so later set() calls reach onFieldChange.
                updateRegistration(VIEW_MODEL_WORK_NUM, viewModelWorkNum);
                if (viewModelWorkNum != null) {
                    viewModelWorkNumGet = viewModelWorkNum.get();
                }
        }
        // Only a full refresh reapplies the fixed dimensions, since they never depend on the view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {
            AutoLayoutKt.setWidth(this.mboundView0, 750);
            AutoLayoutKt.setHeight(this.mboundView0, 398);
            AutoLayoutKt.setMarginBottom(this.mboundView0, 17);
            AutoLayoutKt.setMarginBottom(this.mboundView1, 80);
            AutoLayoutKt.setWidth(this.mboundView1, 247);
            AutoLayoutKt.setHeight(this.mboundView1, 245);
            AutoLayoutKt.setMarginTop(this.mboundView2, 270);
            AutoLayoutKt.setTextSize(this.mboundView2, 24);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no field, viewModelWorkNumGet stays null and the text is set
            // to null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelWorkNumGet);
        }
    }

    @NonNull
    public static LastWeekTopItemView inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastWeekTopItemView inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LastWeekTopItemView) DataBindingUtil.inflate(inflater, R.layout.last_week_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LastWeekTopItemView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastWeekTopItemView inflate(@NonNull LayoutInflater inflater,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and wraps the result through bind.
        return bind(inflater.inflate(R.layout.last_week_top, null, false), bindingComponent);
    }

    @NonNull
    public static LastWeekTopItemView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LastWeekTopItemView bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from any other layout throws.
        if (!"layout/last_week_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LastWeekTopItemView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.workNum
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
