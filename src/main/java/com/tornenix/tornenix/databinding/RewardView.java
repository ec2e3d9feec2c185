/*
 * Binds the reward screen: a RewardVm supplies two observables, bottomVisible and money, that
 * drive the bottom bar's visibility and the money text. The binding also forwards its view model
 * and lifecycle owner to an included top-menu binding. Setters and observable callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings clears the bits and writes only the
 * matching views. It then runs the pending bindings of the top menu and of the empty-view stub,
 * once that stub is inflated. A click on one text view calls the view model's pay.
 */
package com.tornenix.tornenix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.reward.RewardVm;

public class RewardView extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout bottom;
    @NonNull
    public final ViewStubProxy emptyView;
    @NonNull
    public final TextView label;
    @NonNull
    public final IRecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView money;
    /**
     * Bits: 1 top menu changed, 2 bottomVisible changed, 4 money changed, 8 view model replaced,
     * 16 full invalidation; -1 marks everything until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private RewardVm mViewModel;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    public final TopMenuView topMenu;

    static {
        // The view at binding index 0 contains the include view_top_menu, which becomes binding
        // index 6.
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{6}, new int[] {R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        // The list and the empty view are found by resource id at indexes 7 and 8 rather than by
        // tag, so their tags are not cleared below.
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    public RewardView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 the top-menu binding, 1 bottomVisible and 2 money, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottom = ((RelativeLayout) bindings[1]);
        this.bottom.setTag(null);
        // The stub is wrapped in a proxy; a binding for its content exists only after it has been
        // inflated, which executeBindings checks before running it.
        this.emptyView = new ViewStubProxy((ViewStub) bindings[8]);
        this.emptyView.setContainingBinding(this);
        this.label = ((TextView) bindings[2]);
        this.label.setTag(null);
        this.list = ((IRecyclerView) bindings[7]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.money = ((TextView) bindings[3]);
        this.money.setTag(null);
        this.topMenu = ((TopMenuView) bindings[6]);
        // Registers the included binding as a child of this one, which lets its changes reach
        // onChangeTopMenu through slot 0.
        setContainedBinding(this.topMenu);
        setRootTag(root);
        this.mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Full invalidation cascades to the top menu so both bindings redraw on the next pass.
        this.topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included top menu counts as pending for this binding too.
        if (this.topMenu.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setViewModel((RewardVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RewardVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public RewardVm getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included top menu observes with the same owner.
        this.topMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopMenu((TopMenuView) object, fieldId);
            case 1:
                return onChangeViewModelBottomVisible((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelMoney((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopMenu(TopMenuView TopMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBottomVisible(ObservableInt ViewModelBottomVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMoney(ObservableField<String> ViewModelMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelBottomVisibleGet = 0;
        RewardVm viewModel = this.mViewModel;
        String viewModelMoneyGet = null;
        // 30 is 2|4|8|16, so the observables are read only if one of them, the view model, or full
        // invalidation is dirty.
        if ((30 & dirtyFlags) != 0) {
            // 26 is 2|8|16 and 28 is 4|8|16. For example, with only money dirty (4), 26&4 is 0, so
            // bottomVisible is neither re-read nor re-registered, while 28&4 is nonzero and money
            // is read.
            if ((26 & dirtyFlags) != 0) {
                ObservableInt viewModelBottomVisible = null;
                if (viewModel != null) {
                    viewModelBottomVisible = viewModel.getBottomVisible();
                }
                // Re-registering on each read makes slot 1 follow the observable of the current
                // view model; a null view model unregisters it.
                updateRegistration(1, viewModelBottomVisible);
                if (viewModelBottomVisible != null) {
                    viewModelBottomVisibleGet = viewModelBottomVisible.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField<String> viewModelMoney = null;
                if (viewModel != null) {
                    viewModelMoney = viewModel.getMoney();
                }
                updateRegistration(2, viewModelMoney);
                if (viewModelMoney != null) {
                    viewModelMoneyGet = viewModelMoney.get();
                }
            }
        }
        if ((26 & dirtyFlags) != 0) {
            // A null view model or observable gives 0, which is View.VISIBLE.
            this.bottom.setVisibility(viewModelBottomVisibleGet);
        }
        // Runs only on full invalidation. It sets fixed sizes and text sizes and attaches the pay
        // click callback once.
        if ((16 & dirtyFlags) != 0) {
            AutoLayoutKt.setHeight(this.bottom, 98);
            AutoLayoutKt.setMarginLeft(this.label, 30);
            AutoLayoutKt.setTextSize(this.label, 28);
            AutoLayoutKt.setTextSize(this.mboundView4, 24);
            AutoLayoutKt.setOnClick(this.mboundView5, this.mCallback45);
            AutoLayoutKt.setHeight(this.mboundView5, 98);
            AutoLayoutKt.setWidth(this.mboundView5, 199);
            AutoLayoutKt.setTextSize(this.mboundView5, 28);
            AutoLayoutKt.setMarginTop(this.money, 27);
            AutoLayoutKt.setTextSize(this.money, 34);
        }
        if ((28 & dirtyFlags) != 0) {
            // A null money observable or a null value writes null text.
            TextViewBindingAdapter.setText(this.money, viewModelMoneyGet);
        }
        // 24 is 8|16: the top menu receives the view model only when it was replaced or everything
        // is invalid.
        if ((24 & dirtyFlags) != 0) {
            this.topMenu.setViewModel(viewModel);
        }
        // Child bindings run after this binding's own writes, so the top menu's pending changes
        // are applied within the same pass.
        executeBindingsOn(this.topMenu);
        if (this.emptyView.getBinding() != null) {
            executeBindingsOn(this.emptyView.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The source id is ignored because there is only one callback. Without a view model the
        // click does nothing.
        RewardVm rewardVm = this.mViewModel;
        if (rewardVm != null) {
            rewardVm.pay();
        }
    }

    @NonNull
    public static RewardView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RewardView) DataBindingUtil.inflate(inflater, R.layout.reward_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RewardView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.reward_activity, null, false), bindingComponent);
    }

    @NonNull
    public static RewardView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view throws a RuntimeException
        // whose message includes the tag it found.
        if ("layout/reward_activity_0".equals(view.getTag())) {
            return new RewardView(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
