/*
 * Binds a title header item, with an icon and a title text, to a LastWeekViewModel. The text comes
 * from the model's picNumText observable field. executeBindings reads that field, registers it
 * under local id 0 so that later changes set bit 0x1 through onFieldChange, and puts its current
 * value on titleText. Fixed sizes for the root, the icon and the text are applied only on a full
 * rebind.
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

import com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel;

public class TitleItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private LastWeekViewModel listener;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ImageView iconImage;

    @NonNull
    private final TextView titleText;

    public TitleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots by fixed index: 0 is the root layout, 1 the icon and 2 the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate all after all binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id changes nothing and returns false.
        if (2 == variableId) {
            setListener((LastWeekViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setListener(@Nullable LastWeekViewModel listener) {
        // Setting a model raises bit 0x2, so the next pass fetches picNumText from the new model
        // and moves the local id 0 registration to that model's field.
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> titleChanged, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the text dirty; any other field id returns false and sets no
            // bit.
            case 0 :
                synchronized(TitleItemBinding.this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titlePicNumText = null;
        com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel listener = this.listener;

        // Mask 0x7 matches any of the three bits: a field change (0x1), a new model (0x2) or a
        // full rebind (0x4). The text is therefore re-read in every pass that has any bit set.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.ObservableField<java.lang.String> titlePicNumText1 = null;
            if (listener != null) {
                // read listener.picNumText
                titlePicNumText1 = listener.getPicNumText();
            }
            // This is called even when the field is null, and it replaces whatever field was
            // registered under local id 0 before.
            updateRegistration(0, titlePicNumText1);


            // With no model or no field, titlePicNumText stays null and the title is set to null
            // text.
            if ((titlePicNumText1) != (null)) {
                // read listener.picNumText.get()
                titlePicNumText = titlePicNumText1.get();
            }
        }
        // Fixed sizes and margins are applied only on a full rebind; a model or text change alone
        // skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.rootLayout, 750);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rootLayout, 398);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.rootLayout, 17);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.iconImage, 80);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconImage, 247);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconImage, 245);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleText, 270);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleText, 24);

        }

        // This uses the same 0x7 mask as the read block, so the value read above is applied in the
        // same pass.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titlePicNumText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener.picNumText
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
