/*
 * Binds the main_item_last_week layout to a LastWeek value and a MainFragmentVm. Neither variable
 * is observed: setLastWeek and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings then copies the LastWeek's picNum, summary and background into two text views
 * and a rounded image. The layout's fixed sizes are applied only on a full invalidation. A click
 * on the root view goes through _internalCallbackOnClick to the view model together with the
 * current LastWeek, and static inflate and bind methods create instances after checking the layout
 * tag.
 */
package com.tornenix.tornenix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.tornenix.R;
import com.tornenix.tornenix.bean.LastWeek;
import com.tornenix.tornenix.ui.main.MainFragmentVm;

public class MainLastWeekView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id; all five are found through their slots in the bindings array.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private LastWeek mLastWeek;
    @Nullable
    private MainFragmentVm mViewModel;

    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.ImageView pic;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    /**
     * The only click listener, source id 1, set on rootView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Bits: 0x1 lastWeek replaced, 0x2 view model replaced, 0x4 full rebind. The initial -1 is
     * replaced by invalidateAll's 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public MainLastWeekView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so changes made inside a LastWeek are not seen until setLastWeek
        // is called again.
        super(bindingComponent, root, 0);
        // Five views, filling slots 0–4, in the order the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pic = (android.widget.ImageView) bindings[1];
        this.pic.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the lastWeek id and 2 the viewModel id (the same id MainFragmentView uses). Any
        // other id returns false.
        if (4 == variableId) {
            setLastWeek((LastWeek) variable);
        }
        else if (2 == variableId) {
            setViewModel((MainFragmentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLastWeek(@Nullable LastWeek LastWeek) {
        this.mLastWeek = LastWeek;
        synchronized(this) {
            // 0x1 is part of the 0x5 mask, so a new LastWeek, or null, refreshes both texts and
            // the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LastWeek getLastWeek() {
        return mLastWeek;
    }
    public void setViewModel(@Nullable MainFragmentVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, because the view model is read only
            // when a click happens. The rebind this requests changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MainFragmentVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, because no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lastWeekSummary = null;
        com.tornenix.tornenix.ui.main.MainFragmentVm viewModel = mViewModel;
        java.lang.String lastWeekPicNum = null;
        com.tornenix.tornenix.bean.LastWeek lastWeek = mLastWeek;
        java.lang.String lastWeekLastWeekBg = null;

        // 0x5 is lastWeek (0x1) | full (0x4). With a null lastWeek all three strings stay null and
        // are passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (lastWeek != null) {
                    // read lastWeek.summary()
                    lastWeekSummary = lastWeek.summary();
                    // read lastWeek.picNum()
                    lastWeekPicNum = lastWeek.picNum();
                    // read lastWeek.lastWeekBg
                    lastWeekLastWeekBg = lastWeek.getLastWeekBg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation. pic and rootView both get width 686, and pic's 686
            // by 260 matches the size passed to loadWithCorner below.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView2, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView2, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView2, 202);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView2, 59);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView3, 27);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.mboundView3, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView3, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mboundView4, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView4, 27);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView4, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.pic, 686);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.pic, 260);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.rootView, 13);
            // The whole card is clickable, so every tap on it goes to mCallback55.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.rootView, mCallback55);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.rootView, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.rootView, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.rootView, 686);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lastWeekPicNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lastWeekSummary);
            // Loads the background into pic with target size 686 by 260 and corner argument 18.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadWithCorner(this.pic, lastWeekLastWeekBg, 686, 260, 18);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.main.MainFragmentVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // lastWeek
        com.tornenix.tornenix.bean.LastWeek lastWeek = mLastWeek;


        // Clicks without a view model are dropped. lastWeek is read at click time and may be null;
        // it is passed on as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.viewLastWeek(lastWeek);
        }
    }
    @NonNull
    public static MainLastWeekView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLastWeekView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.main_item_last_week under the given parent, attaching
        // only if attachToRoot is true.
        return (MainLastWeekView)android.databinding.DataBindingUtil.<MainLastWeekView>inflate(inflater, R.layout.main_item_last_week, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainLastWeekView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLastWeekView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through bind, which performs the tag check.
        return bind(inflater.inflate(R.layout.main_item_last_week, null, false), bindingComponent);
    }
    @NonNull
    public static MainLastWeekView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainLastWeekView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // A view from any other layout carries a different tag and causes a RuntimeException
            // instead of a wrong cast.
            if (!"layout/main_item_last_week_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }        return new MainLastWeekView(bindingComponent, view);
    }
}
