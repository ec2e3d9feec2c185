/*
 * Binds a layout whose root holds an included list layout and a title bar, and exposes them as
 * fields while keeping the included binding in step with this one. The constructor maps three view
 * slots, wraps slot 1 as a ListFragmentView child binding and ends with a full invalidation. Dirty
 * bits in mDirtyFlags are guarded by the instance lock. Invalidation, lifecycle owner changes and
 * pending-binding checks are forwarded to the child, and executeBindings clears the bits before
 * running the child's pending bindings. The static inflate and bind methods create instances, and
 * bind rejects a root whose tag does not match.
 */
package com.talrelin.fastkotlin.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrelin.fastkotlin.R;
import com.talrelin.fastkotlin.ui.CommonTitleBar;

public class ListActivityView extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 holds one include, which fills binding slot 1 with the layout
        // named here; the table is sized for the three slots later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fastandroiddev3_fragment_list_common"},
            new int[] {1},
            new int[] {R.layout.fastandroiddev3_fragment_list_common});
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by its view id and lands in slot 2, so it is read as a plain view
        // with no binding of its own.
        sViewsWithIds.put(R.id.titleBar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final ListFragmentView recyclerView;
    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 at once, so
     * a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ListActivityView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observed field, local id 0, which is the
        // included binding dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (ListFragmentView) bindings[1];
        // Registering the child lets its changes come back through onFieldChange as local field 0.
        setContainedBinding(this.recyclerView);
        this.titleBar = (CommonTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any pending 0x1 bit is replaced by the full-pass
                // bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh here also re-runs the included layout's
        // bindings.
        recyclerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the included binding counts as pending for this one as well.
        if (recyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every variable id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle as this
        // one.
        recyclerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered in the constructor; any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerView((ListFragmentView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerView(ListFragmentView RecyclerView, int fieldId) {
        // Only field id 0 marks the child as changed: bit 0x1 is set and true is returned so the
        // base class schedules a rebind, while any other id returns false.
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
        // Bits are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is running the included binding's pending bindings within this same pass.
        executeBindingsOn(recyclerView);
    }

    @NonNull
    public static ListActivityView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListActivityView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, honouring the given parent
        // and attachToRoot.
        return (ListActivityView)DataBindingUtil.<ListActivityView>inflate(inflater, com.tornenix.tornenix.R.layout.fastandroiddev3_activity_list_common, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListActivityView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListActivityView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.fastandroiddev3_activity_list_common, null, false), bindingComponent);
    }
    @NonNull
    public static ListActivityView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListActivityView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view from another layout, or one with no
        // tag, throws with the tag that was found.
        if (!"layout/fastandroiddev3_activity_list_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListActivityView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): recyclerView
        flag 1 (0x2L): null
    flag mapping end*/
}
