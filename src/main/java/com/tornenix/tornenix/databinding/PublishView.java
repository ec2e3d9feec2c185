/*
 * Connects a publish screen layout to a PublishVm and keeps the two in step. The constructor takes
 * views out of the inflated hierarchy, creates three click callbacks and marks everything dirty.
 * Changes to the view model's observables set bits in mDirtyFlags through onFieldChange.
 * executeBindings takes a snapshot of those bits, clears them, reads only the affected
 * observables, re-registers for their changes and pushes the values into the views, then runs the
 * included top menu binding. Text typed into desc flows back into viewModel.desc through an
 * inverse listener, and clicks are routed through _internalCallbackOnClick to view model actions.
 */
package com.tornenix.tornenix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.publish.PublishVm;

/**
 * Acts as its own click listener target, so each OnClickListener callback created with a source id
 * ends up in _internalCallbackOnClick below.
 */
public class PublishView extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 16 binding slots; the view_top_menu layout is included into root slot 0
        // and lands in slot 15, which becomes the menu binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        String[] includeLayouts = new String[] {"view_top_menu", };
        int[] includeIndexes = new int[] {  15, };
        int[] includeIds = new int[] {  R.layout.view_top_menu, };
        sIncludes.setIncludes(0, includeLayouts, includeIndexes, includeIds);
        // With no id table, every view is found through its binding tag during mapBindings, not by
        // id.
        sViewsWithIds = null;
    }

    // writes the edited text back into viewModel.desc
    private InverseBindingListener descandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of desc and stores it only when both the view model and its
            // desc field exist; otherwise the edit is dropped. Setting the field fires
            // onChangeViewModelDesc, which sets bit 0x4 and schedules a rebind of desc's text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(desc);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PublishVm viewModel = mViewModel;
            // viewModel.desc != null
            boolean viewModelDescJavaLangObjectNull = false;
            // viewModel.desc
            android.databinding.ObservableField<String> viewModelDesc1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDesc1 = viewModel.getDesc();

                viewModelDescJavaLangObjectNull = (viewModelDesc1) != (null);
                if (viewModelDescJavaLangObjectNull) {
                    viewModelDesc1.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // views
    @NonNull
    public final EditText desc;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineDesc;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    public final View lineTop;
    /**
     * Binding of the included top menu from slot 15; it keeps its own dirty state, which
     * invalidateAll, hasPendingBindings and executeBindings forward to.
     */
    @Nullable
    public final TopMenuView menu;
    @NonNull
    public final ImageView picture;
    // variables
    @Nullable
    private PublishVm mViewModel;

    /**
     * Views without ids, named by slot: 12 shows lenHint, 9 shares the publishHintVisible value
     * with hint, 7 shares pictureVisible with picture, and 13 and 14 carry the cancel and confirm
     * clicks.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    // OnClick Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public PublishView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of local observable slots, matching localFieldId 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.desc = (EditText) bindings[10];
        // Clearing the tag removes the marker used to find the view during mapBindings, so it no
        // longer looks like a binding placeholder.
        this.desc.setTag(null);
        this.hint = (TextView) bindings[8];
        this.hint.setTag(null);
        this.icon = (ImageView) bindings[5];
        this.icon.setTag(null);
        this.lineBottom = (View) bindings[4];
        this.lineBottom.setTag(null);
        this.lineDesc = (View) bindings[11];
        this.lineDesc.setTag(null);
        this.lineLeft = (View) bindings[2];
        this.lineLeft.setTag(null);
        this.lineRight = (View) bindings[3];
        this.lineRight.setTag(null);
        this.lineTop = (View) bindings[1];
        this.lineTop.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menu = (TopMenuView) bindings[15];
        // Registers menu as a child binding instead of clearing a tag, because it is a binding,
        // not a plain view.
        setContainedBinding(this.menu);
        this.picture = (ImageView) bindings[6];
        this.picture.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 3);
        mCallback90 = new OnClickListener(this, 1);
        mCallback91 = new OnClickListener(this, 2);
        // Marks the whole layout dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the full refresh bit; every mask in executeBindings (0x62, 0x64,
                // 0x68, 0x70, 0x60) includes it, so this one bit rebinds every value and also runs
                // the one-time layout and listener setup. It replaces the flags rather than OR-ing
                // them, which is enough because it covers all of them.
                mDirtyFlags = 0x40L;
        }
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or if the included menu has its own unapplied
            // changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, is known here; any other id returns false so the
        // caller can tell the variable was not accepted.
        if (2 == variableId) {
            setViewModel((PublishVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PublishVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every value mask, so a new view model causes all four
            // observables to be read and registered again and the menu to be handed the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public PublishVm getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included menu gets the same lifecycle owner so its bindings follow the same
        // lifecycle.
        this.menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0
        // menu, 1 lenHint, 2 desc, 3 pictureVisible, 4 publishHintVisible. A true return means a
        // dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((TopMenuView) object, fieldId);
            case 1 :
                return onChangeViewModelLenHint((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPictureVisible((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPublishHintVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(TopMenuView Menu, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, sets bit 0x1; any other property
        // id is ignored and reports no change. The sibling handlers below follow the same rule for
        // bits 0x2, 0x4, 0x8 and 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLenHint(ObservableField<String> ViewModelLenHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDesc(ObservableField<String> ViewModelDesc, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPictureVisible(ObservableInt ViewModelPictureVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPublishHintVisible(ObservableInt ViewModelPublishHintVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during binding
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLenHintGet = null;
        java.lang.String viewModelDescGet = null;
        int viewModelPublishHintVisibleGet = 0;
        int viewModelPictureVisibleGet = 0;
        com.tornenix.tornenix.ui.publish.PublishVm viewModel = mViewModel;
        android.databinding.ObservableField<String> viewModelLenHint = null;
        boolean viewModelLenHintJavaLangObjectNull = false;
        boolean viewModelDescJavaLangObjectNull = false;
        android.databinding.ObservableField<String> viewModelDesc = null;
        android.databinding.ObservableInt viewModelPictureVisible = null;
        boolean viewModelPublishHintVisibleJavaLangObjectNull = false;
        boolean viewModelPictureVisibleJavaLangObjectNull = false;
        android.databinding.ObservableInt viewModelPublishHintVisible = null;

        // 0x7e covers bits 1 to 6. For example, a lenHint change sets only 0x2: 0x62 & 0x2 is
        // nonzero, so lenHint is read again, while 0x64, 0x68 and 0x70 masked with 0x2 give zero,
        // so desc and both visibilities are skipped.
        if ((dirtyFlags & 0x7eL) != 0) {
                if((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.lenHint
                        viewModelLenHint = viewModel.getLenHint();
                    }
                    // Moves the listener for slot 1 to the current observable, or drops it when
                    // the view model or field is null, so an old view model's field no longer
                    // triggers rebinds.
                    updateRegistration(1, viewModelLenHint);

                    viewModelLenHintJavaLangObjectNull = (viewModelLenHint) != (null);
                    if(viewModelLenHintJavaLangObjectNull)
                    {
                        // read viewModel.lenHint.get()
                        viewModelLenHintGet = viewModelLenHint.get();
                    }
                }
                if((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
                    updateRegistration(2, viewModelDesc);

                    viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                    if(viewModelDescJavaLangObjectNull)
                    {
                        // read viewModel.desc.get()
                        viewModelDescGet = viewModelDesc.get();
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pictureVisible
                        viewModelPictureVisible = viewModel.getPictureVisible();
                    }
                    updateRegistration(3, viewModelPictureVisible);

                    // When the view model or this field is null, the value stays 0, which is
                    // View.VISIBLE, so the matching views are shown. The same default applies to
                    // publishHintVisible.
                    viewModelPictureVisibleJavaLangObjectNull = (viewModelPictureVisible) != (null);
                    if(viewModelPictureVisibleJavaLangObjectNull)
                    {
                        // read viewModel.pictureVisible.get()
                        viewModelPictureVisibleGet = viewModelPictureVisible.get();
                    }
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.publishHintVisible
                        viewModelPublishHintVisible = viewModel.getPublishHintVisible();
                    }
                    updateRegistration(4, viewModelPublishHintVisible);

                    viewModelPublishHintVisibleJavaLangObjectNull = (viewModelPublishHintVisible) != (null);
                    if(viewModelPublishHintVisibleJavaLangObjectNull)
                    {
                        // read viewModel.publishHintVisible.get()
                        viewModelPublishHintVisibleGet = viewModelPublishHintVisible.get();
                    }
                }
        }
        // Runs only on a full refresh: it applies fixed sizes, margins and text sizes through
        // AutoLayoutKt, attaches the text watcher that drives the inverse listener, and wires
        // icon, mboundView13 and mboundView14 to callbacks 1, 2 and 3.
        if ((dirtyFlags & 0x40L) != 0) {
            AutoLayoutKt.setMarginTop(this.desc, 100);
            AutoLayoutKt.setTextSize(this.desc, 26);
            AutoLayoutKt.setPaddingLeft(this.desc, 6);
            TextViewBindingAdapter.setTextWatcher(this.desc, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descandroidTextAttrChanged);
            AutoLayoutKt.setMarginTop(this.hint, 18);
            AutoLayoutKt.setTextSize(this.hint, 28);
            AutoLayoutKt.setOnClick(this.icon, mCallback90);
            AutoLayoutKt.setMarginTop(this.icon, 30);
            AutoLayoutKt.setHeight(this.lineBottom, 1);
            AutoLayoutKt.setHeight(this.lineDesc, 1);
            AutoLayoutKt.setMarginTop(this.lineDesc, 18);
            AutoLayoutKt.setHeight(this.lineLeft, 380);
            AutoLayoutKt.setWidth(this.lineLeft, 1);
            AutoLayoutKt.setHeight(this.lineRight, 380);
            AutoLayoutKt.setWidth(this.lineRight, 1);
            AutoLayoutKt.setMarginTop(this.lineTop, 16);
            AutoLayoutKt.setMarginLeft(this.lineTop, 20);
            AutoLayoutKt.setMarginRight(this.lineTop, 20);
            AutoLayoutKt.setHeight(this.lineTop, 1);
            AutoLayoutKt.setMarginTop(this.mboundView12, 10);
            AutoLayoutKt.setTextSize(this.mboundView12, 20);
            AutoLayoutKt.setMarginRight(this.mboundView12, 12);
            AutoLayoutKt.setOnClick(this.mboundView13, mCallback91);
            AutoLayoutKt.setMarginLeft(this.mboundView13, 190);
            AutoLayoutKt.setMarginBottom(this.mboundView13, 48);
            AutoLayoutKt.setOnClick(this.mboundView14, mCallback92);
            AutoLayoutKt.setMarginRight(this.mboundView14, 190);
            AutoLayoutKt.setMarginBottom(this.mboundView14, 48);
            AutoLayoutKt.setMarginTop(this.mboundView7, 20);
            AutoLayoutKt.setTextSize(this.mboundView7, 23);
            AutoLayoutKt.setMarginTop(this.mboundView9, 15);
            AutoLayoutKt.setTextSize(this.mboundView9, 24);
            AutoLayoutKt.setHeight(this.picture, 380);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // desc receives null text when the view model or its desc field is missing.
            TextViewBindingAdapter.setText(this.desc, viewModelDescGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // hint and mboundView9 are shown and hidden together from one value.
            this.hint.setVisibility(viewModelPublishHintVisibleGet);
            this.mboundView9.setVisibility(viewModelPublishHintVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelLenHintGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // picture and its label mboundView7 share pictureVisible.
            this.mboundView7.setVisibility(viewModelPictureVisibleGet);
            this.picture.setVisibility(viewModelPictureVisibleGet);
        }
        // The menu is given the view model only when it was replaced (0x20) or on a full refresh
        // (0x40), not when one of its observables changes.
        if ((dirtyFlags & 0x60L) != 0) {
            this.menu.setViewModel(viewModel);
        }
        // Runs after this binding's updates, so the menu binds against the view model that was
        // just passed to it in the same pass.
        executeBindingsOn(menu);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 from icon calls selectPic, 2 from mboundView13
        // calls cancel, 3 from mboundView14 calls confirm. A click with no view model set does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tornenix.tornenix.ui.publish.PublishVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectPic();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tornenix.tornenix.ui.publish.PublishVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancel();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.tornenix.tornenix.ui.publish.PublishVm viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirm();
                }
                break;
            }
        }
    }

    @NonNull
    public static PublishView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the inflated publish_activity layout is matched to this
        // binding class and optionally attached to root.
        return (PublishView) DataBindingUtil.inflate(inflater, R.layout.publish_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PublishView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the view through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.publish_activity, null, false), bindingComponent);
    }
    @NonNull
    public static PublishView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag is the one the layout gives publish_activity is accepted; any
        // other view throws, with the tag it actually had in the message.
        if (!"layout/publish_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps every child view and triggers the first full bind through
        // invalidateAll.
        return new PublishView(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): viewModel.lenHint
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel.pictureVisible
        flag 4 (0x10L): viewModel.publishHintVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
