/*
 * Hand-built binding for a RelativeLayout that holds an IRecyclerView and a ViewStub for an
 * empty-state view. The constructor maps the root, the list and the stub into three slots, and
 * wraps the stub in a ViewStubProxy tied to this binding, so the stub's layout can get its own
 * binding when it is inflated. executeBindings has no variables to apply; it clears its dirty
 * flags and, once the stub has been inflated and bound, also runs that child binding's pending
 * work.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.tornenix.android.R;

public class RecyclerViewBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot numbers are positions in the array that mapBindings returns: 0 is the root, 1 the
        // list and 2 the stub.
        VIEW_IDS.put(R.id.list, 1);
        VIEW_IDS.put(R.id.noData, 2);
    }

    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewStubProxy noDataViewStub;

    private long dirtyFlags = -1;

    public RecyclerViewBinding(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View rootView) {
        super(bindingComponent, rootView, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootView,
                3, INCLUDES, VIEW_IDS);
        this.recyclerView = (IRecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The stub is wrapped here, before it is inflated; setContainingBinding lets the proxy
        // attach the stub's binding as a child of this one.
        this.noDataViewStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.noDataViewStub.setContainingBinding(this);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated and bound, and the child run is skipped
        // while it is null.
        if (this.noDataViewStub.getBinding() != null) {
            executeBindingsOn(this.noDataViewStub.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is reported as handled even though nothing is stored.
        return true;
    }
}
