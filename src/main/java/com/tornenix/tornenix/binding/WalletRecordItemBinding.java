/*
 * Binds one wallet record row: a WalletRecordBean supplies the icon, texts, amount color, row top
 * margin and status text, and fixed sizes and paddings are applied on full invalidation. The bean
 * is observed under local id 0, so a whole-object change marks bit 0x1 just as setItem does, while
 * invalidateAll sets 0x2. executeBindings reads the bean once per pass into locals, then writes
 * them to the views, applying the constant layout values only when 0x2 is set.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.bean.WalletRecordBean;

public class WalletRecordItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final TextView statusText;
    @Nullable
    private WalletRecordBean mItem;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public WalletRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: id 0 is the bound item.
        super(bindingComponent, root, 1);
        // Six views, indexed by binding tag; each tag is cleared once its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 reaches both blocks of executeBindings, so the first pass applies the item
            // values and the fixed layout.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 3 is the id of the item variable
        if (3 == variableId) {
            setItem((WalletRecordBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable WalletRecordBean item) {
        // Registered before the field is stored, so notifications from the new bean reach
        // onChangeItem; a null item leaves nothing registered.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 refreshes only the item values; the fixed layout block needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((WalletRecordBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(WalletRecordBean item, int fieldId) {
        // Only a whole-object notification (field id 0) counts; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass is kept for a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when item is null: null strings and zero numbers reach the views
        // unchanged.
        java.lang.Integer typeView = null;
        int iconViewViewIconResId = 0;
        int rootLayoutViewPaddingTop = 0;
        java.lang.String titleTextViewHint = null;
        java.lang.String dateTextValue = null;
        java.lang.String amountTextValueMoneyStr = null;
        int statusTextViewTextValue = 0;
        int amountTextViewTextColorValue = 0;
        WalletRecordBean item = mItem;


        // 0x3 covers both a new item (0x1) and a full invalidation (0x2). Example: after setItem
        // the flags are 0x1, so 0x1 & 0x3 runs the item blocks while 0x1 & 0x2 is 0 and the
        // constant sizes are not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {



            // Every item value is read together, so any change to the bean refreshes all
            // item-driven views.
            if (item != null) {
                // read item.type
                typeView = item.type();
                // read item.createAt
                dateTextValue = item.createAt();
                // read item.marginTop
                rootLayoutViewPaddingTop = item.marginTop();
                // read item.hint
                titleTextViewHint = item.hint();
                // read item.iconResId
                iconViewViewIconResId = item.iconResId();
                // read item.textColor
                amountTextViewTextColorValue = item.textColor();
                // read item.moneyStr
                amountTextValueMoneyStr = item.moneyStr();
            }


                // read safeUnbox(item.type)
                statusTextViewTextValue = ViewDataBinding.safeUnbox(typeView);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.iconView, iconViewViewIconResId);
            // The item's marginTop value is applied as the row's top margin.
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.rootLayout, rootLayoutViewPaddingTop);
            TextViewBindingAdapter.setText(this.titleText, titleTextViewHint);
            TextViewBindingAdapter.setText(this.dateText, dateTextValue);
            TextViewBindingAdapter.setText(this.amountText, amountTextValueMoneyStr);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextColor(this.amountText, amountTextViewTextColorValue);
            // The int overload of setText treats the value as a string resource id; safeUnbox
            // turned a null type into 0 above.
            this.statusText.setText(statusTextViewTextValue);
        }
        // Constant sizes, margins and paddings, applied only after invalidateAll; in that pass
        // they run after the item block.
        if ((dirtyFlags & 0x2L) != 0) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.iconView, 25);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconView, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconView, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.rootLayout, 10);
            // This padding and the item-driven margin above are separate properties of the row.
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingTop(this.rootLayout, 16);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingBottom(this.rootLayout, 29);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rootLayout, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleText, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.titleText, 45);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleText, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.dateText, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.amountText, 48);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.amountText, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.statusText, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.statusText, 29);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.statusText, 15);
        }
    }
}
