/*
 * Binds the wallet_record_activity layout: a root RelativeLayout holding an included top menu and
 * an IRecyclerView. Its one variable, a TopMenuEvent, is only forwarded to the menu binding; list
 * is exposed for callers and never written here. Pending work is kept in mDirtyFlags (0x1 menu,
 * 0x2 model replaced, 0x4 full refresh) and applied in executeBindings, which also runs the menu's
 * pending bindings.
 */
package com.tornenix.tornenix.databinding;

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
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.event.TopMenuEvent;

public class WalletRecordActivityView extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IRecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final TopMenuView menu;
    private long mDirtyFlags = -1L;
    @Nullable
    private TopMenuEvent mViewModel;

    static {
        // Three slots: root at 0, the top-menu include at 1, the list at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{1}, new int[]{R.layout.view_top_menu});
        // list has no binding tag, so mapBindings finds it by R.id.list and puts it in slot 2;
        // this is also why the constructor leaves its tag alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }

    public WalletRecordActivityView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, used for the included menu.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (IRecyclerView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menu = (TopMenuView) bindings[1];
        setContainedBinding(this.menu);
        setRootTag(root);
        // Runs after all view fields are assigned, since it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x4, which the mask 0x6 covers, so the first pass hands the
            // model to menu; that model is null until setViewModel is called.
            mDirtyFlags = 0x4L;
        }
        // Refreshing the parent also refreshes the included menu, whose own flags
        // executeBindingsOn applies.
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has bits set or the included menu still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((TopMenuEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopMenuEvent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass pass the new model, including null, to menu.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TopMenuEvent getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The menu shares this owner, so both bindings follow the same lifecycle.
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMenu((TopMenuView) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenu(TopMenuView menu, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; other ids are ignored.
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
        // Snapshot and reset happen under one lock, so a change during the pass sets new bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopMenuEvent viewModel = mViewModel;
        // Mask 0x6 means the model was replaced or a full refresh occurred; a menu-only change
        // (0x1) skips this and goes straight to executeBindingsOn.
        if ((dirtyFlags & 0x6L) != 0) {

            this.menu.setViewModel(viewModel);
        }
        executeBindingsOn(menu);
    }

    @NonNull
    public static WalletRecordActivityView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletRecordActivityView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WalletRecordActivityView>inflate(inflater, R.layout.wallet_record_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalletRecordActivityView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletRecordActivityView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then uses bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.wallet_record_activity, null, false), bindingComponent);
    }

    @NonNull
    public static WalletRecordActivityView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletRecordActivityView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for wallet_record_activity and throws otherwise.
        if (!"layout/wallet_record_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletRecordActivityView(bindingComponent, view);
    }
}
