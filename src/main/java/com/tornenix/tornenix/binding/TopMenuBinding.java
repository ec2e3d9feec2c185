/*
 * Shows a BaseDialog's title in a top bar and sends taps on its icon to the dialog's onIconClick.
 * setItem sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings takes and clears these bits
 * under a lock and updates the views they select. Either bit re-reads the title, while sizes,
 * padding and the icon's click listener are applied only for bit 0x2. No fields are observed, so a
 * title change inside the dialog shows only after setItem or invalidateAll.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornenix.tornenix.dialog.BaseDialog;

public class TopMenuBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView title;
    // variables
    @Nullable
    private BaseDialog item;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public TopMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 the root layout, 1 the icon, 2 the title; there are no includes and no
        // views looked up by id alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass is therefore a full rebind that applies the fixed values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, so the next pass rewrites only the title; a null item clears it.
     */
    public void setItem(@Nullable BaseDialog item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, since the constructor reserves no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Example: the constructor's invalidateAll leaves 0x2, which passes both the 0x3 and the
        // 0x2 checks. A later setItem leaves 0x1, which passes only the 0x3 checks, so only the
        // title changes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.tornenix.tornenix.dialog.BaseDialog item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rootLayout, 88);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rootLayout, 16);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.icon, clickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.icon, 66);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.icon, 16);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.icon, 67);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.title, 34);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.tornenix.tornenix.dialog.BaseDialog item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read once into a local so the null check and the call see the same object. A
        // tap with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onIconClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
