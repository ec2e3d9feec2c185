/*
 * Binds a WalletRecordBean to one wallet_record row: icon, type label, hint, amount and creation
 * time, plus the row's top margin and the amount's colour, all taken from the bean. The bean is
 * observed in slot 0, so a whole-object change or a new item sets bit 0x1 and the next
 * executeBindings re-reads every bean accessor. Bit 0x2, a full refresh, also covers the item
 * values and additionally applies the fixed sizes, paddings and text sizes.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.tornenix.tornenix.bean.WalletRecordBean;

public class WalletRecordItemView extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView type;
    private long mDirtyFlags = -1L;
    @Nullable
    private WalletRecordBean mItem;

    static {
        // No includes and no id-only views: all six views are found through their layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WalletRecordItemView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, holding the current item.
        super(bindingComponent, root, 1);
        // Slot order is 0 root, 1 icon, 2 type, 3 hint text, 4 money, 5 creation-time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.money = (TextView) bindings[4];
        this.money.setTag(null);
        this.type = (TextView) bindings[2];
        this.type.setTag(null);
        setRootTag(root);
        // Runs last so the first pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask 0x3 used for item values includes 0x2, so a full refresh rewrites the item
            // views as well, using defaults while the item is null.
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
        // There are no child bindings, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setItem((WalletRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable WalletRecordBean Item) {
        // Registration comes first: the listener in slot 0 leaves the previous bean for this one,
        // or for nothing when Item is null, so a replaced bean's later changes no longer mark this
        // row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public WalletRecordBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((WalletRecordBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(WalletRecordBean Item, int fieldId) {
        // fieldId 0, the id data binding uses for a change of the whole object, sets bit 0x1;
        // changes to single properties are ignored.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when item is null: null texts, margin 0, icon and colour 0,
        // and type 0.
        java.lang.Integer typeValue = null;
        java.lang.String itemCreateAt = null;
        java.lang.String itemHint = null;
        int itemMarginTop = 0;
        java.lang.String itemMoneyStr = null;
        WalletRecordBean item = mItem;
        int itemIconResId = 0;
        int itemTextColor = 0;
        int javaLangIntegertypeValueBoxedInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Every accessor is re-read whenever either bit is set; there is no per-property
                // tracking, so any change rebinds the whole row.
                if (item != null) {
                    // read item.type()
                    typeValue = item.type();
                    // read item.createAt()
                    itemCreateAt = item.createAt();
                    // read item.marginTop()
                    itemMarginTop = item.marginTop();
                    // read item.hint()
                    itemHint = item.hint();
                    // read item.iconResId()
                    itemIconResId = item.iconResId();
                    // read item.textColor()
                    itemTextColor = item.textColor();
                    // read item.moneyStr()
                    itemMoneyStr = item.moneyStr();
                }


                // read safeUnbox(type)
                javaLangIntegertypeValueBoxedInt = ViewDataBinding.safeUnbox(typeValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AutoLayoutKt.setSrc(this.icon, itemIconResId);
            // The row's top margin comes from the bean and can differ per row, while its bottom
            // margin and paddings are fixed in the full-refresh branch below.
            AutoLayoutKt.setMarginTop(this.mboundView0, itemMarginTop);
            TextViewBindingAdapter.setText(this.mboundView3, itemHint);
            TextViewBindingAdapter.setText(this.mboundView5, itemCreateAt);
            TextViewBindingAdapter.setText(this.money, itemMoneyStr);
            AutoLayoutKt.setTextColor(this.money, itemTextColor);
            // The unboxed type goes to TextView.setText(int), which treats it as a string resource
            // id and not as a number to print; safeUnbox above turns a null Integer into 0.
            this.type.setText(javaLangIntegertypeValueBoxedInt);
        }
        // Runs only on a full refresh: the fixed dimensions passed through AutoLayoutKt do not
        // depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            AutoLayoutKt.setMarginTop(this.icon, 25);
            AutoLayoutKt.setWidth(this.icon, 74);
            AutoLayoutKt.setHeight(this.icon, 74);
            AutoLayoutKt.setMarginBottom(this.mboundView0, 10);
            AutoLayoutKt.setPaddingLeft(this.mboundView0, 16);
            AutoLayoutKt.setPaddingRight(this.mboundView0, 29);
            AutoLayoutKt.setPaddingBottom(this.mboundView0, 26);
            AutoLayoutKt.setMarginTop(this.mboundView3, 15);
            AutoLayoutKt.setTextSize(this.mboundView3, 22);
            AutoLayoutKt.setTextSize(this.mboundView5, 22);
            AutoLayoutKt.setTextSize(this.money, 48);
            AutoLayoutKt.setMarginTop(this.money, 10);
            AutoLayoutKt.setTextSize(this.type, 28);
            AutoLayoutKt.setMarginTop(this.type, 29);
            AutoLayoutKt.setMarginLeft(this.type, 15);
        }
    }
    @NonNull
    public static WalletRecordItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletRecordItemView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates wallet_record through DataBindingUtil, attaching to root only when attachToRoot
        // is true.
        return DataBindingUtil.<WalletRecordItemView>inflate(inflater, R.layout.wallet_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalletRecordItemView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletRecordItemView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then uses bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.wallet_record, null, false), bindingComponent);
    }

    @NonNull
    public static WalletRecordItemView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletRecordItemView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for wallet_record and throws otherwise.
        if (!"layout/wallet_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletRecordItemView(bindingComponent, view);
    }
}
