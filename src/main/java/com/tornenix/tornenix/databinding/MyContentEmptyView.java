/*
 * Binding for an empty-content layout with a RelativeLayout root, an ImageView and a TextView
 * hint. It tracks no variables or observable fields. One dirty bit (0x1) is set by the constructor
 * and by invalidateAll, and executeBindings uses it to apply fixed margins and sizes to the image
 * and hint. After that first pass nothing changes the views unless invalidateAll is called again.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MyContentEmptyView extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces this all-bits value
     * with 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final TextView hint;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    public final RelativeLayout noDataView;

    public MyContentEmptyView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // Collects the layout's three tagged views (indices 0 to 2) so each can be cast to its
        // widget type and its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hint = (TextView) bindings[2];
        this.hint.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.noDataView = (RelativeLayout) bindings[0];
        this.noDataView.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, which applies the fixed layout values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; executeBindings tests for it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing the value, so callers setting a variable always see
     * success and the views stay the same.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means each invalidation applies the layout
            // values once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reached on the first pass and after each invalidateAll; with no other bits defined, a
        // pass without this bit changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(hint, 586);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(mboundView1, 268);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(mboundView1, 385);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(mboundView1, 365);
        }
    }

    @NonNull
    public static MyContentEmptyView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyContentEmptyView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MyContentEmptyView>inflate(inflater, com.tornenix.tornenix.R.layout.my_content_empty, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyContentEmptyView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyContentEmptyView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the returned root is not attached to any
        // ViewGroup.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.my_content_empty, null, false), bindingComponent);
    }
    @NonNull
    public static MyContentEmptyView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyContentEmptyView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws before any view
        // is cast.
        if (!"layout/my_content_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyContentEmptyView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
