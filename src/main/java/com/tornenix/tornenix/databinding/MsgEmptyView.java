/*
 * Binds the msg_activity_empty layout, which has no variables and observes nothing. Three views
 * are found by tag, and a single dirty bit drives one pass that applies fixed margins and sizes to
 * two of them. invalidateAll sets that bit, and executeBindings takes and clears it under the
 * lock. No setter or change callback sets it again.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class MsgEmptyView extends ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout noDataView;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public MsgEmptyView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0);
        // The 3 is the view count; indices 0 to 2 are cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.noDataView = (android.widget.RelativeLayout) bindings[0];
        this.noDataView.setTag(null);
        setRootTag(root);
        // Sets the only bit, so the first executeBindings applies the fixed values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Reports true for any id without storing anything, because there are no variables to
            // hold.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a later invalidateAll gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so these values are applied after construction and after
        // each explicit invalidation. mboundView2 gets only a top margin.
        if ((dirtyFlags & 0x1L) != 0) {
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView1, 320);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView1, 387);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView1, 365);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView2, 640);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static MsgEmptyView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgEmptyView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MsgEmptyView>inflate(inflater, com.tornenix.tornenix.R.layout.msg_activity_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MsgEmptyView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgEmptyView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.msg_activity_empty, null, false), bindingComponent);
    }
    @NonNull
    public static MsgEmptyView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgEmptyView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views whose tag is not "layout/msg_activity_empty_0", including null, are rejected with
        // a RuntimeException.
        if (!"layout/msg_activity_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgEmptyView(bindingComponent, view);
    }
}
