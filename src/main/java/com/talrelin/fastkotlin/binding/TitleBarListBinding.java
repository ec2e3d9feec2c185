/*
 * Hand-built binding for a LinearLayout holding a CommonTitleBar and an included list layout whose
 * binding is a RecyclerViewBinding. The super call registers one observed local field, and changes
 * coming from the included binding arrive in onFieldChange as field 0 and mark this binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the included binding, so
 * the parent and the child refresh together.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastkotlin.ui.CommonTitleBar;
import com.tornenix.android.R;

public class TitleBarListBinding extends ViewDataBinding{

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1;

    static {
        // Three slots: root 0, include 1 and titleBar 2. The include entry says the view in slot 0
        // contains the included layout, whose binding goes into slot 1.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0,
                new String[] {"fastandroiddev3_fragment_list_common"},
                new int[] {1},
                new int[] {R.layout.fastandroiddev3_fragment_list_common});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titleBar, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final RecyclerViewBinding includedListBinding;
    @NonNull
    public final CommonTitleBar titleBar;

    public TitleBarListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootView,
                3, INCLUDES, VIEW_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds a binding rather than a view; setContainedBinding makes this binding its
        // parent, so the child's rebind requests go through this one.
        this.includedListBinding = (RecyclerViewBinding) bindings[1];
        setContainedBinding(includedListBinding);
        this.titleBar = (CommonTitleBar) bindings[2];
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is marked dirty as well, so a full refresh also rebinds the list part.
        includedListBinding.invalidateAll();
        requestRebind();
    }

@Override
public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // There is pending work if either this binding or the included one has dirty flags.
    if (includedListBinding.hasPendingBindings()) {
        return true;
    }
    return false;
}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included list binding; any other field id returns false.
                return onListBindingChanged((RecyclerViewBinding) object, index);
        }
        return false;
    }

    private boolean onListBindingChanged(RecyclerViewBinding listBinding, int index) {

        // Only change index 0 sets bit 0x1 and returns true; any other index is ignored.
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included binding's pending work runs after this binding's own flags are cleared,
        // whether or not any flag was set.
        executeBindingsOn(includedListBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
