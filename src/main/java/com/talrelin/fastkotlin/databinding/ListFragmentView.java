/*
 * Binds a list layout made of a recycler view and a stub that is inflated only on demand, and
 * exposes both as fields. Views are found by id into three slots, the stub is wrapped in a
 * ViewStubProxy linked to this binding, and the constructor marks everything dirty. With no
 * variables and no observed fields, the only dirty state is a single full-pass bit guarded by the
 * instance lock. executeBindings clears that bit and then runs the pending bindings of the stub's
 * layout once one exists. The static inflate and bind methods create instances, and bind checks
 * the root tag first.
 */
package com.talrelin.fastkotlin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.talrelin.fastkotlin.R;
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;

public class ListFragmentView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts: both children are found by view id, the list in slot 1 and the stub
        // in slot 2, with the root in slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.noData, 2);
    }
    // views
    @NonNull
    public final IRecyclerView list;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final ViewStubProxy noData;

    /**
     * All bits are set at construction, then invalidateAll replaces them with 0x1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ListFragmentView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (IRecyclerView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The stub is wrapped in a proxy, and setContainingBinding links that proxy to this
        // binding; executeBindings reaches the stub's layout binding through it.
        this.noData = new ViewStubProxy((ViewStub) bindings[2]);
        this.noData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag; requestRebind then schedules executeBindings.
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
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every change notification returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so an invalidateAll that arrives during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated, and also when its layout has no
        // binding; in either case this pass does nothing.
        if (this.noData.getBinding() != null) {
            executeBindingsOn(this.noData.getBinding());
        }
    }

    @NonNull
    public static ListFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and returns the binding, attached or not as
        // requested.
        return (ListFragmentView)DataBindingUtil.<ListFragmentView>inflate(inflater, com.talrelin.fastkotlin.R.layout.fastandroiddev3_fragment_list_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListFragmentView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListFragmentView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind for the tag check.
        return bind(inflater.inflate(R.layout.fastandroiddev3_fragment_list_common, null, false), bindingComponent);
    }
    @NonNull
    public static ListFragmentView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListFragmentView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this exact layout tag, such as a view inflated from
        // another layout, with a RuntimeException that shows the tag it found.
        if (!"layout/fastandroiddev3_fragment_list_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListFragmentView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
