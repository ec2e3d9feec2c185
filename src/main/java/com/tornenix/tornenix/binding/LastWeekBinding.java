/*
 * Binds one weekly-summary item to its layout: a LastWeek value fills two texts and a background
 * image, and a MainViewModel receives clicks on the root layout. Each setter records a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes those bits and updates only the
 * views that depend on them. Fixed sizes, margins, text sizes and the click listener go through
 * BindingAdapters only when the whole binding is invalidated, which the constructor does once.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.bean.LastWeek;
import com.tornenix.tornenix.ui.main.MainViewModel;

public class LastWeekBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-to-index map. Every
     * view below comes from its binding index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView bgImageView;
    @NonNull
    private final TextView picNumView;
    @NonNull
    private final TextView summaryView;
    @NonNull
    public final ImageView lastWeekBgView;
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    @Nullable
    private LastWeek lastWeek;
    @Nullable
    private MainViewModel presenter;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener1;
    /**
     * Bit 0x1 means lastWeek changed, 0x2 means presenter changed and 0x4 means a full
     * invalidation. The starting value of -1 is replaced by the constructor's call to
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LastWeekBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // There are five binding slots: the root layout at 0, lastWeekBgView at 1, bgImageView at
        // 2, picNumView at 3 and summaryView at 4.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.bgImageView = (ImageView) bindings[2];
        this.bgImageView.setTag(null);
        this.picNumView = (TextView) bindings[3];
        this.picNumView.setTag(null);
        this.summaryView = (TextView) bindings[4];
        this.summaryView.setTag(null);
        this.lastWeekBgView = (ImageView) bindings[1];
        this.lastWeekBgView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Callback id 1 routes clicks back to _internalCallbackOnClick. This is the only listener,
        // so that method never needs to check sourceId.
        this.onClickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 rather than OR-ing it in. 0x4 alone is enough, because it selects the
            // fixed-layout block and also falls inside the 0x5 data mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 4 is lastWeek and id 2 is presenter. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (4 == variableId) {
            setLastWeek((LastWeek) value);
        } else if (2 == variableId) {
            setPresenter((MainViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLastWeek(@Nullable LastWeek lastWeek) {
        this.lastWeek = lastWeek;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setPresenter(@Nullable MainViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 lies outside both masks that executeBindings tests, so a new presenter
            // causes a rebind that changes no view. The click handler reads the field when the
            // click happens instead.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable slots, so no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock. A setter that runs during binding then
            // sets fresh bits for its own next pass, and its change is not wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String lastWeekGetSummary = null;
        LastWeek lastWeek = this.lastWeek;
        java.lang.String lastWeekGetPicNum = null;
        java.lang.String lastWeekGetLastWeekBg = null;
        // Example: setLastWeek after the first bind leaves flags at 0x1. Since 0x1 & 0x5 is
        // nonzero, the three strings are read; since 0x1 & 0x4 is zero, the fixed layout is
        // skipped. A null lastWeek leaves all three strings null, so both texts are set to null
        // and null is passed to loadImage.
        if ((dirtyFlags & 0x5L) != 0) {
            if (lastWeek != null) {
                lastWeekGetSummary = lastWeek.summary();
                lastWeekGetPicNum = lastWeek.picNum();
                lastWeekGetLastWeekBg = lastWeek.getLastWeekBg();
            }
        }
        // fixed layout attributes, applied only on a full invalidation
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setMarginTop(this.bgImageView, 26);
            BindingAdapters.setMarginLeft(this.bgImageView, 29);
            BindingAdapters.setWidth(this.bgImageView, 202);
            BindingAdapters.setHeight(this.bgImageView, 59);
            BindingAdapters.setMarginTop(this.picNumView, 27);
            BindingAdapters.setMarginRight(this.picNumView, 29);
            BindingAdapters.setTextSize(this.picNumView, 26);
            BindingAdapters.setMarginLeft(this.summaryView, 29);
            BindingAdapters.setMarginBottom(this.summaryView, 27);
            BindingAdapters.setTextSize(this.summaryView, 26);
            BindingAdapters.setWidth(this.lastWeekBgView, 686);
            BindingAdapters.setHeight(this.lastWeekBgView, 260);
            BindingAdapters.setMarginTop(this.rootLayout, 13);
            BindingAdapters.setOnClick(this.rootLayout, onClickListener1);
            BindingAdapters.setMarginLeft(this.rootLayout, 32);
            BindingAdapters.setMarginRight(this.rootLayout, 32);
            BindingAdapters.setWidth(this.rootLayout, 686);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.picNumView, lastWeekGetPicNum);
            TextViewBindingAdapter.setText(this.summaryView, lastWeekGetSummary);
            // 686 and 260 are the same values given to setWidth and setHeight for lastWeekBgView
            // in the fixed block above.
            BindingAdapters.loadImage(this.lastWeekBgView, lastWeekGetLastWeekBg, 686, 260, 18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read when the click happens. A null presenter makes the click do
        // nothing, while a null lastWeek is still passed on to openLastWeek.
        MainViewModel presenter = this.presenter;
        LastWeek lastWeek = this.lastWeek;
        boolean presenterNotNull = presenter != null;
        if (presenterNotNull) {
            presenter.openLastWeek(lastWeek);
        }
    }
}
