/*
 * Binds the main_fragment layout to a MainFragmentVm. The constructor captures its twelve views,
 * and each rebind copies seven observable values from the view model into visibility, image, text
 * and header-image calls on those views. The long bit mask mDirtyFlags records what changed:
 * setViewModel, onFieldChange and invalidateAll set bits and request a rebind. executeBindings
 * then snapshots and clears the mask and updates only the views whose bits are set. Four click
 * listeners route back through _internalCallbackOnClick to view-model actions. Instances come from
 * the static inflate and bind methods, and bind first checks the root view's layout tag.
 */
package com.tornenix.tornenix.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.main.MainFragmentVm;
import com.tornenix.tornenix.utils.SSTools;

public class MainFragmentView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null means mapBindings handles no included layouts for this binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ViewStub is located by id. Index 11 puts it after the eleven views in slots
        // 0–10 of the bindings array that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 11);
    }
    // views
    @NonNull
    public final android.databinding.ViewStubProxy emptyView;
    @NonNull
    public final com.talrelin.fastkotlin.irecyclerview.IRecyclerView list;
    @NonNull
    public final com.talrelin.fastkotlin.ui.CircleImageView mainHeader;
    // variables
    @Nullable
    private MainFragmentVm mViewModel;

    /**
     * These views have no id and are reached only through their bindings-array slot; the number in
     * each name matches that slot.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.LinearLayout rank;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id (99→4, 96→1, 98→3,
     * 97→2), and that id picks the view-model action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    /**
     * Bits: 0x1 rankValue, 0x2 vipVisible, 0x4 rankVisible, 0x8 rankIcon, 0x10 headerUrl, 0x20
     * publishVisible, 0x40 redPointVisible, 0x80 view model replaced, 0x100 full rebind. It starts
     * at -1, but the constructor's invalidateAll overwrites that with 0x100. All reads and writes
     * are done while holding this object's lock.
     */
    private long mDirtyFlags = -1L;

    public MainFragmentView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, matching the local field ids 0–6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // mapBindings walks the view tree and fills a 12-element array (slots 0–11). The casts
        // below depend on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.emptyView = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[11]);
        // Ties the stub's own binding, once the stub is inflated, to this binding so that
        // executeBindings can drive it.
        this.emptyView.setContainingBinding(this);
        this.list = (com.talrelin.fastkotlin.irecyclerview.IRecyclerView) bindings[5];
        // Clears the tag that mapBindings used to locate this view; the same is done for each
        // bound view below.
        this.list.setTag(null);
        this.mainHeader = (com.talrelin.fastkotlin.ui.CircleImageView) bindings[1];
        this.mainHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rank = (android.widget.LinearLayout) bindings[7];
        this.rank.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // listeners
        mCallback99 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback96 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback98 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback97 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings, which applies the fixed
        // layout and reads the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x100. So all seven values are re-read and the
                // fixed-layout block runs.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false.
        if (2 == variableId) {
            setViewModel((MainFragmentVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainFragmentVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask (0x181 through 0x1c0), so replacing the view
            // model re-reads and re-registers all seven observables. A null view model leaves the
            // defaults: null text and 0 ints.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public MainFragmentVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each case
        // maps one slot to one dirty bit. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRankValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVipVisible((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelRankVisible((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRankIcon((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPublishVisible((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelRedPointVisible((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankValue(android.databinding.ObservableField<java.lang.String> ViewModelRankValue, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true asks the base class for a rebind; returning
        // false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2; the handlers below use 0x4 through 0x40 in slot order.
     */
    private boolean onChangeViewModelVipVisible(android.databinding.ObservableInt ViewModelVipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankVisible(android.databinding.ObservableInt ViewModelRankVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankIcon(android.databinding.ObservableInt ViewModelRankIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderUrl(android.databinding.ObservableField<java.lang.String> ViewModelHeaderUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPublishVisible(android.databinding.ObservableInt ViewModelPublishVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRedPointVisible(android.databinding.ObservableInt ViewModelRedPointVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or an observable is null. An int of 0
        // equals View.VISIBLE, so with no view model the visibility-bound views are shown.
        java.lang.String viewModelRankValueGet = null;
        com.tornenix.tornenix.ui.main.MainFragmentVm viewModel = mViewModel;
        int viewModelRankIconGet = 0;
        android.databinding.ObservableInt viewModelVipVisible = null;
        int viewModelVipVisibleGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelRankValue = null;
        int viewModelRankVisibleGet = 0;
        android.databinding.ObservableInt viewModelRedPointVisible = null;
        int viewModelRedPointVisibleGet = 0;
        android.databinding.ObservableInt viewModelRankIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelHeaderUrl = null;
        android.databinding.ObservableInt viewModelPublishVisible = null;
        int viewModelPublishVisibleGet = 0;
        android.databinding.ObservableInt viewModelRankVisible = null;
        java.lang.String viewModelHeaderUrlGet = null;

        // 0x1ff is the union of all nine bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 is rankValue (0x1) | view model (0x80) | full (0x100). For example, if
                // only redPointVisible changed (0x40), then 0x40 & 0x181 = 0, this block is
                // skipped, and mboundView9 keeps its text.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rankValue
                            viewModelRankValue = viewModel.getRankValue();
                        }
                    // Slot 0 now listens to the current observable and drops any earlier one.
                    // Passing null only unregisters, so changes on a replaced view model's field
                    // no longer arrive.
                    updateRegistration(0, viewModelRankValue);


                    if ((viewModelRankValue) != null) {
                        // read viewModel.rankValue.get()
                        viewModelRankValueGet = viewModelRankValue.get();
                    }
                }
                // This block and those below repeat the read, register, get pattern for slots 1–6,
                // each testing its own bit plus 0x80 and 0x100.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.vipVisible
                            viewModelVipVisible = viewModel.getVipVisible();
                        }

                    updateRegistration(1, viewModelVipVisible);


                    if ((viewModelVipVisible) != null) {
                        // read viewModel.vipVisible.get()
                        viewModelVipVisibleGet = viewModelVipVisible.get();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rankVisible
                            viewModelRankVisible = viewModel.getRankVisible();
                        }

                    updateRegistration(2, viewModelRankVisible);


                    if ((viewModelRankVisible) != null) {
                        // read viewModel.rankVisible.get()
                        viewModelRankVisibleGet = viewModelRankVisible.get();
                    }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rankIcon
                            viewModelRankIcon = viewModel.getRankIcon();
                        }

                    updateRegistration(3, viewModelRankIcon);


                    if ((viewModelRankIcon) != null) {
                        // read viewModel.rankIcon.get()
                        viewModelRankIconGet = viewModelRankIcon.get();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerUrl
                            viewModelHeaderUrl = viewModel.getHeaderUrl();
                        }

                    updateRegistration(4, viewModelHeaderUrl);


                    // The picUrl call just below runs even when this get is skipped, so it
                    // receives null when there is no view model or headerUrl field.
                    if ((viewModelHeaderUrl) != null) {
                        // read viewModel.headerUrl.get()
                        viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                    }
            // turn the header url into a picture url
            viewModelHeaderUrlGet = SSTools.picUrl(viewModelHeaderUrlGet);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.publishVisible
                            viewModelPublishVisible = viewModel.getPublishVisible();
                        }

                    updateRegistration(5, viewModelPublishVisible);


                    if ((viewModelPublishVisible) != null) {
                        // read viewModel.publishVisible.get()
                        viewModelPublishVisibleGet = viewModelPublishVisible.get();
                    }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.redPointVisible
                            viewModelRedPointVisible = viewModel.getRedPointVisible();
                        }
                    updateRegistration(6, viewModelRedPointVisible);


                    if ((viewModelRedPointVisible) != null) {
                        // read viewModel.redPointVisible.get()
                        viewModelRedPointVisibleGet = viewModelRedPointVisible.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // This block runs only when 0x100 is set, i.e. on invalidateAll. It applies the fixed
            // margins, sizes, paddings, text sizes and click listeners through the AutoLayoutKt
            // helpers, and observable changes never reach it.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.list, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.list, 5);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.list, 5);
            // Listener 96 (source 1) on the header calls openDrawer. Likewise 97 on mboundView3
            // calls readMsg, 98 on mboundView6 calls publish, and 99 on rank calls changeSort.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mainHeader, mCallback96);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mainHeader, 65);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mainHeader, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.mainHeader, 29);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mainHeader, 65);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.mainHeader, 12);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView10, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView10, 35);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView10, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView2, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView2, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView3, mCallback97);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView3, 60);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView3, 105);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.mboundView3, 35);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.mboundView3, 35);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.mboundView3, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView4, 18);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.mboundView4, 37);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView4, 17);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.mboundView4, 18);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView6, mCallback98);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView8, 24);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView9, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.rank, mCallback99);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.rank, 10);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // loadImage receives the picUrl result computed in the 0x190 block above.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImage(this.mainHeader, viewModelHeaderUrlGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // setSrc gets the int read from rankIcon, which is 0 when it is absent.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.mboundView10, viewModelRankIconGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // One value drives both views, so the rank icon and the rank layout always show or
            // hide together.
            this.mboundView10.setVisibility(viewModelRankVisibleGet);
            this.rank.setVisibility(viewModelRankVisibleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.mboundView2.setVisibility(viewModelVipVisibleGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.mboundView4.setVisibility(viewModelRedPointVisibleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mboundView6.setVisibility(viewModelPublishVisibleGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRankValueGet);
        }
        // The stub has a binding only after it has been inflated; until then this step is skipped.
        // Once the binding exists, its pending changes are applied in this same pass.
        if (emptyView.getBinding() != null) {
            executeBindingsOn(emptyView.getBinding());
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.main.MainFragmentVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks that arrive while no view model is set are dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Source ids come from the listener constructors: 1 header, 2 mboundView3, 3
            // mboundView6, 4 rank. An unknown id does nothing.
            switch(sourceId) {
                case 4: {
                    viewModel.changeSort();
                    break;
                }
                case 1: {
                    viewModel.openDrawer();
                    break;
                }
                case 3: {
                    viewModel.publish();
                    break;
                }
                case 2: {
                    viewModel.readMsg();
                    break;
                }
            }
        }
    }
    @NonNull
    public static MainFragmentView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root and attachToRoot behave as in
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.main_fragment and returns the binding for its root.
        return (MainFragmentView)android.databinding.DataBindingUtil.<MainFragmentView>inflate(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainFragmentView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout parameters are not applied on inflation. The view
        // is then bound directly through bind.
        return bind(inflater.inflate(R.layout.main_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static MainFragmentView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Views whose tag differs from this layout marker are rejected with a RuntimeException
            // that names the tag found, instead of being cast to the wrong views.
            if (!"layout/main_fragment_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }        return new MainFragmentView(bindingComponent, view);
    }
}
