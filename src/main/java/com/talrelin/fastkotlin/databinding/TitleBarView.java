/*
 * Binds an eight-view title bar layout to a view model of observable ints and strings, and to a
 * click handler object. Setters and change callbacks record what changed as bits in one dirty mask
 * and request a rebind. executeBindings later takes and clears that mask under a lock, then
 * re-reads and applies only the values whose bits are set. Clicks on five of the views go through
 * one method keyed by a source id, which forwards to the current click handler if one is set.
 * Instances come from the static inflate and bind factories, which reject a root view that lacks
 * the expected layout tag.
 */
package com.talrelin.fastkotlin.databinding;

import android.view.View;

import com.tornenix.tornenix.R;

public class TitleBarView extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null, so mapBindings finds every view by its binding tag, with no
     * included layouts and no id-only views.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView commonTitleBarBackIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView commonTitleBarLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView commonTitleBarRightIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView commonTitleBarRightText;
    @android.support.annotation.NonNull
    public final android.widget.TextView commonTitleBarTitle;
    /**
     * Root-level children with no public accessor: index 1 is the whole-bar click area, and index
     * 7 is the line whose visibility follows showLine.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView1;
    @android.support.annotation.NonNull
    private final android.view.View mboundView7;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout topView;
    /**
     * Each listener carries a fixed source id that _internalCallbackOnClick switches on: 1 is the
     * bar area (mboundView1), 2 is the left text, 3 is the title, 4 is the right text and 5 is the
     * right icon.
     */
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback79;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback77;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback80;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback78;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallback81;

    // state
    private long mDirtyFlags = -1L;
    /**
     * Read when a click happens, not during binding, so replacing it changes which handler
     * receives the next click without any view being rebound.
     */
    @android.support.annotation.Nullable
    private com.talrelin.fastkotlin.event.TitleBarEvent mClickEvent;
    /**
     * Its ten observable properties are registered in local slots 0 to 9, and the view model
     * itself in slot 10.
     */
    @android.support.annotation.Nullable
    private com.talrelin.fastkotlin.viewmodel.CommonTitleBarView mViewModel;

    public TitleBarView(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 11 is the count of observable slots (0 to 10), matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 11);
        // Collects the 8 tagged views into an array indexed by tag number: 0 is the root
        // RelativeLayout, and 1 to 7 are the children cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commonTitleBarBackIcon = (android.widget.ImageView) bindings[2];
        // Each tag is cleared after lookup so the views carry no binding tags once mapped; only
        // the root gets a tag back, through setRootTag.
        this.commonTitleBarBackIcon.setTag(null);
        this.commonTitleBarLeft = (android.widget.TextView) bindings[3];
        this.commonTitleBarLeft.setTag(null);
        this.commonTitleBarRightIcon = (android.widget.ImageView) bindings[6];
        this.commonTitleBarRightIcon.setTag(null);
        this.commonTitleBarRightText = (android.widget.TextView) bindings[5];
        this.commonTitleBarRightText.setTag(null);
        this.commonTitleBarTitle = (android.widget.TextView) bindings[4];
        this.commonTitleBarTitle.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.topView = (android.widget.RelativeLayout) bindings[0];
        this.topView.setTag(null);
        // Ties the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback79 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback77 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback80 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback78 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback81 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Runs last so the first bind sees every view and listener already assigned, and so every
        // bound value plus the click listeners get applied.
        invalidateAll();
    }

    /**
     * Dirty-mask bits: 0x1 to 0x200 mark observable slots 0 to 9, 0x400 the view model, 0x800 the
     * click handler, and 0x1000 a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced outright rather than OR-ed into. 0x1000 is part of every
                // group test in executeBindings, so this one bit makes the next pass re-read and
                // re-apply everything, including the click listeners.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, counts as pending work; the mask returns
            // to zero only in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setClickEvent((com.talrelin.fastkotlin.event.TitleBarEvent) variable);
                break;
            case 2 :
                setViewModel((com.talrelin.fastkotlin.viewmodel.CommonTitleBarView) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@android.support.annotation.Nullable com.talrelin.fastkotlin.event.TitleBarEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Marks bit 0x800. The listeners read mClickEvent when a click happens, so the new
            // handler takes effect without reapplying them.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.talrelin.fastkotlin.event.TitleBarEvent getClickEvent() {
        return mClickEvent;
    }
    public void setViewModel(@android.support.annotation.Nullable com.talrelin.fastkotlin.viewmodel.CommonTitleBarView ViewModel) {
        // Registering in slot 10 makes the view model's own change notices arrive in
        // onChangeViewModel. A new object replaces the old one in that slot, and null removes the
        // observer.
        updateRegistration(10, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every property group mask, so a new view model makes the next pass
            // re-read all ten properties and move their registrations to the new objects.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.talrelin.fastkotlin.viewmodel.CommonTitleBarView getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightIcon((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowLine((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitleTextColor((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTitleBg((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelRightText((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLeftText((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelLeftIcon((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTitleText((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelLeftTextColor((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelRightTextColor((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModel((com.talrelin.fastkotlin.viewmodel.CommonTitleBarView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightIcon(android.databinding.ObservableInt ViewModelRightIcon, int fieldId) {
        // Only a notice with field id 0 counts; any other field id is ignored and returns false,
        // so no rebind follows. The nine methods below follow the same rule, each with its own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLine(android.databinding.ObservableInt ViewModelShowLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextColor(android.databinding.ObservableInt ViewModelTitleTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleBg(android.databinding.ObservableInt ViewModelTitleBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightText(android.databinding.ObservableField<String> ViewModelRightText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftText(android.databinding.ObservableField<String> ViewModelLeftText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftIcon(android.databinding.ObservableInt ViewModelLeftIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(android.databinding.ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftTextColor(android.databinding.ObservableInt ViewModelLeftTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightTextColor(android.databinding.ObservableInt ViewModelRightTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.talrelin.fastkotlin.viewmodel.CommonTitleBarView ViewModel, int fieldId) {
        // Field id 0 on the view model sets 0x400, which invalidates all ten property groups at
        // once, just as replacing it through setViewModel does.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed inside one lock, so a change that arrives while views are
        // being updated sets fresh bits and is picked up on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read starts at null or 0. With a null view model, each text is set to null and
        // each color, background and visibility gets 0, while both icons stay VISIBLE because 0 is
        // not -100.
        android.databinding.ObservableInt viewModelLeftIcon = null;
        int viewModelRightIconGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
        java.lang.String viewModelRightTextGet = null;
        android.databinding.ObservableInt viewModelTitleBg = null;
        android.databinding.ObservableInt viewModelTitleTextColor = null;
        android.databinding.ObservableInt viewModelLeftTextColor = null;
        boolean viewModelRightIconInt100 = false;
        java.lang.String viewModelLeftTextGet = null;
        android.databinding.ObservableInt viewModelShowLine = null;
        int viewModelShowLineGet = 0;
        int viewModelTitleBgGet = 0;
        java.lang.String viewModelTitleTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRightText = null;
        android.databinding.ObservableField<java.lang.String> viewModelLeftText = null;
        com.talrelin.fastkotlin.viewmodel.CommonTitleBarView viewModel = mViewModel;
        android.databinding.ObservableInt viewModelRightIcon = null;
        android.databinding.ObservableInt viewModelRightTextColor = null;
        int viewModelRightTextColorGet = 0;
        int viewModelTitleTextColorGet = 0;
        int viewModelLeftTextColorGet = 0;
        int viewModelRightIconInt100ViewVISIBLEViewGONE = 0;
        int viewModelLeftIconGet = 0;
        boolean viewModelLeftIconGetInt100 = false;
        int viewModelLeftIconGetInt100ViewVISIBLEViewGONE = 0;

        // 0x17ff covers bits 0x1 through 0x400 plus 0x1000, so only property or full-rebind
        // changes lead to reads. A change to the click handler alone (0x800) reads nothing.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // 0x1440 is the full rebind, view model and left-icon bits. For example, a leftIcon
            // change sets 0x40, and 0x40 & 0x1440 is nonzero, so the icon is re-read and its image
            // and visibility are reapplied.
            if ((dirtyFlags & 0x1440L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.leftIcon
                            viewModelLeftIcon = viewModel.getLeftIcon();
                        }
                        // Called even when viewModelLeftIcon is null, so a removed or absent
                        // observable also drops the observer registered in slot 6.
                        updateRegistration(6, viewModelLeftIcon);


                        if (viewModelLeftIcon != null) {
                            // read viewModel.leftIcon.get()
                            viewModelLeftIconGet = viewModelLeftIcon.get();
                        }


                        // -100 marks a hidden icon
                        viewModelLeftIconGetInt100 = (viewModelLeftIconGet) != (-100);
                    // Bits 0x8000 and 0x10000 record which branch the visibility test took. They
                    // lie above every mask tested later, so they change no later update.
                    if((dirtyFlags & 0x1440L) != 0) {
                        if(viewModelLeftIconGetInt100) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // The icon hides only on exactly -100. Any other value, 0 included, keeps it
                    // VISIBLE and is also passed to setSrc below.
                    viewModelLeftIconGetInt100ViewVISIBLEViewGONE = ((viewModelLeftIconGetInt100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps as the left icon: slot 0, bit 0x1, group mask 0x1401, with -100 hiding
            // the right icon.
            if ((dirtyFlags & 0x1401L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rightIcon
                            viewModelRightIcon = viewModel.getRightIcon();
                        }
                        updateRegistration(0, viewModelRightIcon);


                        if (viewModelRightIcon != null) {
                            // read viewModel.rightIcon.get()
                            viewModelRightIconGet = viewModelRightIcon.get();
                        }


                        // -100 marks a hidden icon
                        viewModelRightIconInt100 = (viewModelRightIconGet) != (-100);
                    if((dirtyFlags & 0x1401L) != 0) {
                        if(viewModelRightIconInt100) {
                                // 0x4000 and 0x2000 record the branch taken, as 0x10000 and 0x8000
                                // do for the left icon.
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    viewModelRightIconInt100ViewVISIBLEViewGONE = ((viewModelRightIconInt100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The remaining seven groups share one shape: read the observable from the view model,
            // move the slot registration to it, then read its value if it is not null. Each group
            // mask is 0x1400 plus that property's own bit.
            if ((dirtyFlags & 0x1402L) != 0) {


                    if ((dirtyFlags & 0x1402L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showLine
                            viewModelShowLine = viewModel.getShowLine();
                        }
                        // showLine uses slot 1 and bit 0x2. Its raw int later goes to
                        // setVisibility unchanged.
                        updateRegistration(1, viewModelShowLine);


                        if (viewModelShowLine != null) {
                            // read viewModel.showLine.get()
                            viewModelShowLineGet = viewModelShowLine.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1404L) != 0) {


                    if ((dirtyFlags & 0x1404L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleTextColor
                            viewModelTitleTextColor = viewModel.getTitleTextColor();
                        }
                        // titleTextColor uses slot 2 and bit 0x4.
                        updateRegistration(2, viewModelTitleTextColor);


                        if (viewModelTitleTextColor != null) {
                            // read viewModel.titleTextColor.get()
                            viewModelTitleTextColorGet = viewModelTitleTextColor.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1408L) != 0) {


                    if ((dirtyFlags & 0x1408L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleBg
                            viewModelTitleBg = viewModel.getTitleBg();
                        }
                        // titleBg uses slot 3 and bit 0x8. The int read here is handed to
                        // AutoLayoutKt.setBackground.
                        updateRegistration(3, viewModelTitleBg);


                        if (viewModelTitleBg != null) {
                            // read viewModel.titleBg.get()
                            viewModelTitleBgGet = viewModelTitleBg.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1410L) != 0) {


                    if ((dirtyFlags & 0x1410L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rightText
                            viewModelRightText = viewModel.getRightText();
                        }
                        // rightText uses slot 4 and bit 0x10. A null observable or a null value
                        // leaves the text null.
                        updateRegistration(4, viewModelRightText);


                        if (viewModelRightText != null) {
                            // read viewModel.rightText.get()
                            viewModelRightTextGet = viewModelRightText.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1420L) != 0) {


                    if ((dirtyFlags & 0x1420L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.leftText
                            viewModelLeftText = viewModel.getLeftText();
                        }
                        // leftText uses slot 5 and bit 0x20.
                        updateRegistration(5, viewModelLeftText);


                        if (viewModelLeftText != null) {
                            // read viewModel.leftText.get()
                            viewModelLeftTextGet = viewModelLeftText.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1480L) != 0) {


                    if ((dirtyFlags & 0x1480L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitleText = viewModel.getTitleText();
                        }
                        // titleText uses slot 7 and bit 0x80.
                        updateRegistration(7, viewModelTitleText);


                        if (viewModelTitleText != null) {
                            // read viewModel.titleText.get()
                            viewModelTitleTextGet = viewModelTitleText.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1500L) != 0) {


                    if ((dirtyFlags & 0x1500L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.leftTextColor
                            viewModelLeftTextColor = viewModel.getLeftTextColor();
                        }
                        // leftTextColor uses slot 8 and bit 0x100.
                        updateRegistration(8, viewModelLeftTextColor);


                        if (viewModelLeftTextColor != null) {
                            // read viewModel.leftTextColor.get()
                            viewModelLeftTextColorGet = viewModelLeftTextColor.get();
                        }
                    }
            }
            if ((dirtyFlags & 0x1600L) != 0) {


                    if ((dirtyFlags & 0x1600L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rightTextColor
                            viewModelRightTextColor = viewModel.getRightTextColor();
                        }
                        // rightTextColor uses slot 9 and bit 0x200.
                        updateRegistration(9, viewModelRightTextColor);


                        if (viewModelRightTextColor != null) {
                            // read viewModel.rightTextColor.get()
                            viewModelRightTextColorGet = viewModelRightTextColor.get();
                        }
                    }
            }
        }
        // View updates repeat each group mask, so a view is touched only when its own value, the
        // view model or the full rebind bit changed.
        if ((dirtyFlags & 0x1440L) != 0) {

            // Image and visibility come from the same int, so a hidden icon (-100) still has that
            // value passed to setSrc before it is set to GONE.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.commonTitleBarBackIcon, viewModelLeftIconGet);
            this.commonTitleBarBackIcon.setVisibility(viewModelLeftIconGetInt100ViewVISIBLEViewGONE);
        }
        // Listeners go on only during a full rebind. They never change afterwards, because each
        // one looks up mClickEvent only when a click happens.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Pairs each view with its listener: left text gets id 2, right icon 5, right text 4,
            // title 3 and the bar area 1.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.commonTitleBarLeft, mCallback78);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.commonTitleBarRightIcon, mCallback81);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.commonTitleBarRightText, mCallback80);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.commonTitleBarTitle, mCallback79);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.mboundView1, mCallback77);
        }
        // Left text and left text color sit in separate blocks, so a color change (0x100) leaves
        // the text alone and the reverse holds too.
        if ((dirtyFlags & 0x1420L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commonTitleBarLeft, viewModelLeftTextGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextColor(this.commonTitleBarLeft, viewModelLeftTextColorGet);
        }
        // Same image-then-visibility order as the left icon, driven by slot 0.
        if ((dirtyFlags & 0x1401L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.commonTitleBarRightIcon, viewModelRightIconGet);
            this.commonTitleBarRightIcon.setVisibility(viewModelRightIconInt100ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commonTitleBarRightText, viewModelRightTextGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextColor(this.commonTitleBarRightText, viewModelRightTextColorGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commonTitleBarTitle, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextColor(this.commonTitleBarTitle, viewModelTitleTextColorGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            // The showLine value is used directly as a visibility, so the view model must hold
            // View.VISIBLE, INVISIBLE or GONE, not a 0/1 flag. The default 0 is VISIBLE.
            this.mboundView7.setVisibility(viewModelShowLineGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            // Only the root layout gets the background; the inner bar area takes no value from the
            // view model.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setBackground(this.topView, viewModelTitleBgGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // id 1 is the whole-bar area. The handler is copied into a local once so the null
            // check and the call use the same object even if setClickEvent runs between them.
            case 1: {
                // obClickEvent != null
                boolean obClickEventJavaLangObjectNull = false;
                // obClickEvent
                com.talrelin.fastkotlin.event.TitleBarEvent obClickEvent = mClickEvent;



                obClickEventJavaLangObjectNull = (obClickEvent) != (null);
                // With no handler set, the click is dropped without error. Every case below does
                // the same.
                if (obClickEventJavaLangObjectNull) {




                    obClickEvent.titleBarClick(callbackArg_0);
                }
                break;
            }
            // id 2 is the left text and goes to leftTextClick.
            case 2: {
                // obClickEvent != null
                boolean obClickEventJavaLangObjectNull = false;
                // obClickEvent
                com.talrelin.fastkotlin.event.TitleBarEvent obClickEvent = mClickEvent;



                obClickEventJavaLangObjectNull = (obClickEvent) != (null);
                if (obClickEventJavaLangObjectNull) {




                    obClickEvent.leftTextClick(callbackArg_0);
                }
                break;
            }
            // id 3 is the title text and goes to titleTextClick.
            case 3: {
                // obClickEvent != null
                boolean obClickEventJavaLangObjectNull = false;
                // obClickEvent
                com.talrelin.fastkotlin.event.TitleBarEvent obClickEvent = mClickEvent;



                obClickEventJavaLangObjectNull = (obClickEvent) != (null);
                if (obClickEventJavaLangObjectNull) {




                    obClickEvent.titleTextClick(callbackArg_0);
                }
                break;
            }
            // id 4 is the right text and goes to rightTextClick.
            case 4: {
                // obClickEvent != null
                boolean obClickEventJavaLangObjectNull = false;
                // obClickEvent
                com.talrelin.fastkotlin.event.TitleBarEvent obClickEvent = mClickEvent;



                obClickEventJavaLangObjectNull = (obClickEvent) != (null);
                if (obClickEventJavaLangObjectNull) {




                    obClickEvent.rightTextClick(callbackArg_0);
                }
                break;
            }
            // id 5 is the right icon and goes to rightIconClick.
            case 5: {
                // obClickEvent != null
                boolean obClickEventJavaLangObjectNull = false;
                // obClickEvent
                com.talrelin.fastkotlin.event.TitleBarEvent obClickEvent = mClickEvent;



                obClickEventJavaLangObjectNull = (obClickEvent) != (null);
                if (obClickEventJavaLangObjectNull) {




                    obClickEvent.rightIconClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Uses the app-wide default binding component; the four-argument overload does the work.
     */
    @android.support.annotation.NonNull
    public static TitleBarView inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TitleBarView inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into the given parent, honouring
        // attachToRoot, and returns the binding it creates for it, cast to this type.
        return (TitleBarView) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fastandroiddev3_common_header, root, attachToRoot, bindingComponent);
    }
    /**
     * For layouts inflated with no parent: the view is inflated on its own and then wrapped
     * through bind.
     */
    @android.support.annotation.NonNull
    public static TitleBarView inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TitleBarView inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The null parent and false keep the view detached, so the caller must add the returned
        // binding's root to a hierarchy itself.
        return bind(inflater.inflate(R.layout.fastandroiddev3_common_header, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view using the default binding component.
     */
    @android.support.annotation.NonNull
    public static TitleBarView bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static TitleBarView bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact layout tag string; any other tag, including a null one,
        // throws before any field is cast, so a view from another layout is never bound here.
        if (!"layout/fastandroiddev3_common_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and calls invalidateAll, so the first
        // rebind applies every value.
        return new TitleBarView(bindingComponent, view);
    }
}
