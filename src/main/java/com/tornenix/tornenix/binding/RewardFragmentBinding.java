/*
 * Binds a reward screen to a MainViewModel through seven observables that the presenter exposes:
 * two strings and five ints. These drive text, an avatar image, an icon resource and several view
 * visibilities. Each observable has its own slot and dirty bit. onFieldChange turns a change
 * notification into that bit, and executeBindings re-reads and re-registers only the observables
 * whose bit, the presenter bit or the full-invalidation bit is set. Four views forward clicks to
 * presenter methods. Four ViewStubProxy fields wrap layouts that may be inflated later, and their
 * bindings are run after this one's.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.android.R;
import com.tornenix.tornenix.files.ShareUtils;
import com.tornenix.tornenix.ui.main.MainViewModel;

public class RewardFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to binding indices 11 to 14, which are where the four ViewStubs sit in
     * the array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.rewardNumView, 12);
        sViewsWithIds.put(R.id.rewarJuryView, 13);
        sViewsWithIds.put(R.id.rewarMoneyView, 14);
    }

    @NonNull
    public final android.databinding.ViewStubProxy emptyStub;
    @NonNull
    public final IRecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private MainViewModel presenter;
    @NonNull
    public final CircleImageView avatarView;
    @Nullable
    private final android.view.View.OnClickListener onClickListener1;
    @NonNull
    private final ImageView rewardNumIcon;
    @NonNull
    private final ImageView rewardJuryIcon;
    @NonNull
    private final ImageView rewardMoneyIcon;
    @NonNull
    private final ImageView rewardNumBg;
    @NonNull
    private final ImageView rewardMoneyBg;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView moneyView;
    @NonNull
    public final LinearLayout bottomLayout;
    @Nullable
    private final android.view.View.OnClickListener onClickListener2;
    @NonNull
    public final android.databinding.ViewStubProxy rewardJuryStub;
    @NonNull
    public final android.databinding.ViewStubProxy rewardMoneyStub;
    @NonNull
    public final android.databinding.ViewStubProxy rewardNumStub;
    @Nullable
    private final android.view.View.OnClickListener onClickListener3;
    @Nullable
    private final android.view.View.OnClickListener onClickListener4;
    /**
     * Bits 0x1 to 0x40 stand for observable slots 0 to 6, 0x80 for a presenter change and 0x100
     * for a full invalidation. All nine bits together make 0x1ff.
     */
    private long dirtyFlags = -1;

    public RewardFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the number of observable slots, matching localFieldId values 0 to 6 in
        // onFieldChange.
        super(bindingComponent, view, 7);
        // The 15 entries are the root at 0, ten bound views at 1 to 10 and the four stubs at 11 to
        // 14.
        final Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        // The stub is wrapped so it can be inflated later. Until then getBinding on the proxy
        // returns null, which executeBindings checks.
        this.emptyStub = new android.databinding.ViewStubProxy((ViewStub) bindings[11]);
        this.emptyStub.setContainingBinding(this);
        this.recyclerView = (IRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardNumIcon = (ImageView) bindings[10];
        this.rewardNumIcon.setTag(null);
        this.rewardJuryIcon = (ImageView) bindings[2];
        this.rewardJuryIcon.setTag(null);
        this.rewardMoneyIcon = (ImageView) bindings[3];
        this.rewardMoneyIcon.setTag(null);
        this.rewardNumBg = (ImageView) bindings[4];
        this.rewardNumBg.setTag(null);
        this.rewardMoneyBg = (ImageView) bindings[6];
        this.rewardMoneyBg.setTag(null);
        this.titleView = (TextView) bindings[8];
        this.titleView.setTag(null);
        this.moneyView = (TextView) bindings[9];
        this.moneyView.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.rewardJuryStub = new android.databinding.ViewStubProxy((ViewStub) bindings[13]);
        this.rewardJuryStub.setContainingBinding(this);
        this.rewardMoneyStub = new android.databinding.ViewStubProxy((ViewStub) bindings[14]);
        this.rewardMoneyStub.setContainingBinding(this);
        this.rewardNumStub = new android.databinding.ViewStubProxy((ViewStub) bindings[12]);
        this.rewardNumStub.setContainingBinding(this);
        setRootTag(view);
        // The callback id, not the field name, picks the case in _internalCallbackOnClick:
        // onClickListener1 is id 3, onClickListener2 is id 4, onClickListener3 is id 1 and
        // onClickListener4 is id 2.
        this.onClickListener1 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onClickListener2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onClickListener3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onClickListener4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 falls inside every mask in executeBindings, so the next pass re-reads all
            // seven observables and also applies the fixed layout.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 2, the presenter, belongs to this layout. Any other id returns false.
        if (2 == variableId) {
            setPresenter((MainViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable MainViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x80 is part of every per-slot mask (0x181 through 0x1c0). A new presenter
            // therefore makes the next pass fetch all seven observables from it and move each
            // slot's registration onto the new objects.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MainViewModel getPresenter() {
        return presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration. Each
        // handler below sets the bit for its slot, so slot n sets 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeRewardNum((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeRewardJury((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeRewardMoney((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeMoneyText((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeAvatarCount((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeEmptyFlag((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(android.databinding.ObservableField<String> object, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true reports the change so the base class
        // schedules a rebind, and any other fieldId is ignored. The other six handlers follow the
        // same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardNum(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardJury(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardMoney(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMoneyText(android.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvatarCount(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(android.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int rewardNumVisible = 0;
        int rewardNumIconRes = 0;
        int rewardMoneyBgVisible = 0;
        int emptyVisible = 0;
        android.databinding.ObservableField<String> titleObservable = null;
        android.databinding.ObservableField<String> moneyObservable = null;
        java.lang.String titleObservableGet = null;
        java.lang.String moneyText = null;
        android.databinding.ObservableInt rewardNumIconObservable = null;
        android.databinding.ObservableInt rewardJuryVisibility = null;
        android.databinding.ObservableInt rankIconObservable = null;
        android.databinding.ObservableInt noRankObservable = null;
        android.databinding.ObservableInt msgDotObservable = null;
        MainViewModel presenter = this.presenter;
        int rewardNumIconVisibilityRewardNumIconVisibility = 0;
        // 0x1ff covers every bit, so the seven read blocks are considered only when at least one
        // observable, the presenter or a full invalidation is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a change to the slot-0 string sets flags to 0x1. 0x1 & 0x181 is nonzero, so
            // only this block runs; every other mask misses, and only moneyView's text is updated
            // later.
            if ((dirtyFlags & 0x181L) != 0) {
                if (presenter != null) {
                    titleObservable = presenter.getRankText();
                }
                // Registers slot 0 on the observable just fetched, or on nothing when it is null,
                // so its later changes arrive in onFieldChange as localFieldId 0.
                updateRegistration(0, titleObservable);
                if (titleObservable != null) {
                    titleObservableGet = titleObservable.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (presenter != null) {
                    rewardNumIconObservable = presenter.getJuryVisible();
                }
                updateRegistration(1, rewardNumIconObservable);
                if (rewardNumIconObservable != null) {
                    // These int locals start at 0, so a null presenter or observable gives
                    // visibility 0 (View.VISIBLE) and image resource 0.
                    rewardNumIconVisibilityRewardNumIconVisibility = rewardNumIconObservable.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (presenter != null) {
                    rewardJuryVisibility = presenter.getRankVisible();
                }
                updateRegistration(2, rewardJuryVisibility);
                if (rewardJuryVisibility != null) {
                    rewardNumVisible = rewardJuryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (presenter != null) {
                    rankIconObservable = presenter.getRankIcon();
                }
                updateRegistration(3, rankIconObservable);
                if (rankIconObservable != null) {
                    rewardNumIconRes = rankIconObservable.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (presenter != null) {
                    moneyObservable = presenter.getHeaderUrl();
                }
                updateRegistration(4, moneyObservable);
                java.lang.String moneyObservableGet = null;
                if (moneyObservable != null) {
                    moneyObservableGet = moneyObservable.get();
                }
                // Runs whenever slot 4, the presenter or a full invalidation is dirty. The string
                // is passed through ShareUtils.toFullUrl before it reaches loadImage on
                // avatarView.
                moneyText = ShareUtils.toFullUrl(moneyObservableGet);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (presenter != null) {
                    noRankObservable = presenter.getNoRankVisible();
                }
                updateRegistration(5, noRankObservable);
                if (noRankObservable != null) {
                    rewardMoneyBgVisible = noRankObservable.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (presenter != null) {
                    msgDotObservable = presenter.getMsgDotVisible();
                }
                updateRegistration(6, msgDotObservable);
                if (msgDotObservable != null) {
                    emptyVisible = msgDotObservable.get();
                }
            }
        }
        // fixed layout attributes, applied only on a full invalidation
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setMarginLeft(this.recyclerView, 5);
            BindingAdapters.setMarginRight(this.recyclerView, 5);
            BindingAdapters.setMarginTop(this.recyclerView, 20);
            BindingAdapters.setOnClick(this.avatarView, onClickListener3);
            BindingAdapters.setHeight(this.avatarView, 65);
            BindingAdapters.setMarginLeft(this.avatarView, 29);
            BindingAdapters.setMarginTop(this.avatarView, 10);
            BindingAdapters.setWidth(this.avatarView, 65);
            BindingAdapters.setPaddingBottom(this.avatarView, 12);
            BindingAdapters.setHeight(this.rewardNumIcon, 30);
            BindingAdapters.setMarginBottom(this.rewardNumIcon, 10);
            BindingAdapters.setWidth(this.rewardNumIcon, 35);
            BindingAdapters.setHeight(this.rewardJuryIcon, 24);
            BindingAdapters.setWidth(this.rewardJuryIcon, 24);
            BindingAdapters.setOnClick(this.rewardMoneyIcon, onClickListener4);
            BindingAdapters.setHeight(this.rewardMoneyIcon, 60);
            BindingAdapters.setWidth(this.rewardMoneyIcon, 105);
            BindingAdapters.setPaddingLeft(this.rewardMoneyIcon, 35);
            BindingAdapters.setPaddingRight(this.rewardMoneyIcon, 35);
            BindingAdapters.setPaddingTop(this.rewardMoneyIcon, 20);
            BindingAdapters.setHeight(this.rewardNumBg, 18);
            BindingAdapters.setMarginRight(this.rewardNumBg, 37);
            BindingAdapters.setMarginTop(this.rewardNumBg, 17);
            BindingAdapters.setWidth(this.rewardNumBg, 18);
            BindingAdapters.setOnClick(this.rewardMoneyBg, onClickListener1);
            BindingAdapters.setTextSize(this.titleView, 24);
            BindingAdapters.setTextSize(this.moneyView, 26);
            BindingAdapters.setOnClick(this.bottomLayout, onClickListener2);
            BindingAdapters.setPaddingTop(this.bottomLayout, 10);
        }
        // Each view update uses the same mask as the read block that produced its value. A local
        // still holding its default is never pushed to a view that did not change.
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapters.loadImage(this.avatarView, moneyText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setImageRes(this.rewardNumIcon, rewardNumIconRes);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The slot-2 value controls both rewardNumIcon and bottomLayout, so they are always
            // shown or hidden together.
            this.rewardNumIcon.setVisibility(rewardNumVisible);
            this.bottomLayout.setVisibility(rewardNumVisible);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.rewardJuryIcon.setVisibility(rewardNumIconVisibilityRewardNumIconVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.rewardNumBg.setVisibility(emptyVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.rewardMoneyBg.setVisibility(rewardMoneyBgVisible);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.moneyView, titleObservableGet);
        }
        // A stub that has not been inflated has no binding and is skipped. An inflated stub's
        // binding is run right after this binding's own views.
        if (this.emptyStub.getBinding() != null) {
            executeBindingsOn(this.emptyStub.getBinding());
        }
        if (this.rewardJuryStub.getBinding() != null) {
            executeBindingsOn(this.rewardJuryStub.getBinding());
        }
        if (this.rewardMoneyStub.getBinding() != null) {
            executeBindingsOn(this.rewardMoneyStub.getBinding());
        }
        if (this.rewardNumStub.getBinding() != null) {
            executeBindingsOn(this.rewardNumStub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // There is one case per callback id. Each reads presenter when the click happens and does
        // nothing if it is null, and any other sourceId falls through with no action.
        boolean presenterNotNull = false;
        switch(sourceId) {
            case 4: {
                MainViewModel presenter = this.presenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onDone();
                }
                break;
            }
            case 3: {
                MainViewModel presenter = this.presenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onLoadMore();
                }
                break;
            }
            case 1: {
                MainViewModel presenter = this.presenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onLoading();
                }
                break;
            }
            case 2: {
                MainViewModel presenter = this.presenter;
                presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.onRefresh();
                }
                break;
            }
        }
    }
}
