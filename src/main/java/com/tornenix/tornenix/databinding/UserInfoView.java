/*
 * Connects the user-info screen layout to a UserInfoVm. Eight observable fields in the view model
 * (birthday, email, aliAccount, signature, girlIcon, boyIcon, headImg, nickName) are pushed into
 * views, four EditTexts write their text back, and six clickable views call view-model actions.
 * Change notices from the observables, setViewModel and invalidateAll each set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and touches only the
 * views whose bits are set. Sizes, click handlers and text watchers are applied only on the pass
 * that follows invalidateAll. Instances come from the static inflate and bind methods.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click Listener so each of the six OnClickListener objects built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class UserInfoView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null here means the layout has no included sub-layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means no view is looked up by id alone; every view reference below comes from a
        // tagged entry in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView boyIcon;
    @NonNull
    public final android.widget.ImageView girlIcon;
    /**
     * Its picture comes from the headImg string through loadImageWithSize in executeBindings, and
     * a click on it calls editHeadImg.
     */
    @NonNull
    public final com.talrelin.fastkotlin.ui.CircleImageView headImg;
    @NonNull
    public final android.widget.TextView hint;
    /**
     * bindings[0], the outermost view of the layout; it stays private, unlike boyIcon, girlIcon,
     * headImg, hint and top, which callers can reach.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView headArrow;
    @NonNull
    private final android.view.View headDivider;
    @NonNull
    private final android.widget.RelativeLayout nickNameRow;
    @NonNull
    private final android.widget.TextView nickNameLabel;
    @NonNull
    private final android.widget.EditText nickNameInput;
    @NonNull
    private final android.view.View nickNameDivider;
    @NonNull
    private final android.widget.RelativeLayout genderRow;
    @NonNull
    private final android.widget.TextView genderLabel;
    @NonNull
    private final android.widget.TextView genderValue;
    @NonNull
    private final android.view.View genderDivider;
    @NonNull
    private final android.widget.TextView genderTip;
    @NonNull
    private final android.widget.RelativeLayout birthdayRow;
    @NonNull
    private final android.widget.TextView birthdayLabel;
    @NonNull
    private final android.widget.TextView birthdayValue;
    @NonNull
    private final android.view.View birthdayDivider;
    @NonNull
    private final android.widget.RelativeLayout emailRow;
    @NonNull
    private final android.widget.TextView emailLabel;
    @NonNull
    private final android.widget.EditText emailInput;
    @NonNull
    private final android.view.View emailDivider;
    /**
     * Clicking it calls back() on the view model, through source id 1.
     */
    @NonNull
    private final android.widget.ImageView backIcon;
    @NonNull
    private final android.widget.RelativeLayout aliAccountRow;
    @NonNull
    private final android.widget.TextView aliAccountLabel;
    @NonNull
    private final android.widget.EditText aliAccountInput;
    @NonNull
    private final android.view.View aliAccountDivider;
    @NonNull
    private final android.widget.RelativeLayout signatureRow;
    @NonNull
    private final android.widget.TextView signatureLabel;
    @NonNull
    private final android.widget.EditText signatureInput;
    @NonNull
    private final android.view.View signatureDivider;
    /**
     * Only its text size is set here; its text is not bound to the view model.
     */
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView submitText;
    @NonNull
    private final android.view.View submitDivider;
    @NonNull
    private final android.widget.RelativeLayout bottomBar;
    @NonNull
    private final android.view.View headerDivider;
    @NonNull
    public final android.widget.RelativeLayout top;
    // variables
    @Nullable
    private com.tornenix.tornenix.ui.userInfo.UserInfoVm mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * The number in each mCallback name is not its source id. For example, mCallback9 is built
     * with id 6 and is attached to birthdayValue, so dispatch follows the id given in the
     * constructor, not the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nickNameInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each text change of nickNameInput, through the watcher attached in the 0x200
        // block of executeBindings. It copies the current text into viewModel.nickName.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickNameInput);
            // localize variables for thread safety
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel.nickName
            android.databinding.ObservableField<java.lang.String> viewModelNickName = null;
            // viewModel
            com.tornenix.tornenix.ui.userInfo.UserInfoVm viewModel = mViewModel;
            // viewModel.nickName.set((java.lang.String) callbackArg_0)
            boolean viewModelNickNameJavaLangObjectNullViewModelNickNameSetCallbackArg_0JavaLangObjectNull = false;



            // While no view model is set, the typed text goes nowhere; it is not kept for a view
            // model set later.
            viewModelNickNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNickNameJavaLangObjectNull) {


                // The field is fetched on each change rather than cached, so a view model swapped
                // in by setViewModel gets the edits from then on.
                viewModelNickName = viewModel.getNickName();

                viewModelNickNameJavaLangObjectNullViewModelNickNameSetCallbackArg_0JavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNullViewModelNickNameSetCallbackArg_0JavaLangObjectNull) {




                    // Writing the field notifies its listener, which reaches
                    // onChangeViewModelNickName, sets bit 0x80 and schedules a pass that puts the
                    // value back into nickNameInput.
                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-step null check as the nickname handler, but it writes emailInput's text into
     * viewModel.email; a null email field drops the edit.
     */
    private android.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.email
            android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel
            com.tornenix.tornenix.ui.userInfo.UserInfoVm viewModel = mViewModel;
            // viewModel.email.set((java.lang.String) callbackArg_0)
            boolean viewModelEmailJavaLangObjectNullViewModelEmailSetCallbackArg_0JavaLangObjectNull = false;



            // Without a view model nothing is stored.
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNullViewModelEmailSetCallbackArg_0JavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNullViewModelEmailSetCallbackArg_0JavaLangObjectNull) {




                    // The set leads to bit 0x2 through onChangeViewModelEmail and so to a later
                    // setText on emailInput.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies aliAccountInput's text into viewModel.aliAccount with the same null checks; the
     * write-back marks bit 0x4.
     */
    private android.databinding.InverseBindingListener aliAccountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.aliAccount.get()
            //         is viewModel.aliAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(aliAccountInput);
            // localize variables for thread safety
            // viewModel.aliAccount != null
            boolean viewModelAliAccountJavaLangObjectNull = false;
            // viewModel.aliAccount
            android.databinding.ObservableField<java.lang.String> viewModelAliAccount = null;
            // viewModel
            com.tornenix.tornenix.ui.userInfo.UserInfoVm viewModel = mViewModel;
            // viewModel.aliAccount.set((java.lang.String) callbackArg_0)
            boolean viewModelAliAccountJavaLangObjectNullViewModelAliAccountSetCallbackArg_0JavaLangObjectNull = false;



            viewModelAliAccountJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAliAccountJavaLangObjectNull) {


                viewModelAliAccount = viewModel.getAliAccount();

                viewModelAliAccountJavaLangObjectNullViewModelAliAccountSetCallbackArg_0JavaLangObjectNull = (viewModelAliAccount) != (null);
                if (viewModelAliAccountJavaLangObjectNullViewModelAliAccountSetCallbackArg_0JavaLangObjectNull) {




                    viewModelAliAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies signatureInput's text into viewModel.signature; the set marks bit 0x8 through
     * onChangeViewModelSignature.
     */
    private android.databinding.InverseBindingListener signatureInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signature.get()
            //         is viewModel.signature.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(signatureInput);
            // localize variables for thread safety
            // viewModel.signature != null
            boolean viewModelSignatureJavaLangObjectNull = false;
            // viewModel.signature
            android.databinding.ObservableField<java.lang.String> viewModelSignature = null;
            // viewModel
            com.tornenix.tornenix.ui.userInfo.UserInfoVm viewModel = mViewModel;
            // viewModel.signature.set((java.lang.String) callbackArg_0)
            boolean viewModelSignatureJavaLangObjectNullViewModelSignatureSetCallbackArg_0JavaLangObjectNull = false;



            viewModelSignatureJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSignatureJavaLangObjectNull) {


                viewModelSignature = viewModel.getSignature();

                viewModelSignatureJavaLangObjectNullViewModelSignatureSetCallbackArg_0JavaLangObjectNull = (viewModelSignature) != (null);
                if (viewModelSignatureJavaLangObjectNullViewModelSignatureSetCallbackArg_0JavaLangObjectNull) {




                    viewModelSignature.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // property flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // constructor
    public UserInfoView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8);
        // 39 is the size of the bindings array, and each index from 0 to 38 is read below exactly
        // once.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);

        this.boyIcon = (android.widget.ImageView)bindings[18];
        // Each setTag(null) clears the binding tag the layout put on a view once that view has
        // been captured.
        this.boyIcon.setTag(null);
        this.girlIcon = (android.widget.ImageView)bindings[20];
        this.girlIcon.setTag(null);
        this.headImg = (com.talrelin.fastkotlin.ui.CircleImageView)bindings[9];
        this.headImg.setTag(null);
        this.hint = (android.widget.TextView)bindings[8];
        this.hint.setTag(null);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.headArrow = (android.widget.ImageView)bindings[10];
        this.headArrow.setTag(null);
        this.headDivider = (android.view.View)bindings[11];
        this.headDivider.setTag(null);
        this.nickNameRow = (android.widget.RelativeLayout)bindings[12];
        this.nickNameRow.setTag(null);
        this.nickNameLabel = (android.widget.TextView)bindings[13];
        this.nickNameLabel.setTag(null);
        this.nickNameInput = (android.widget.EditText)bindings[14];
        this.nickNameInput.setTag(null);
        this.nickNameDivider = (android.view.View)bindings[15];
        this.nickNameDivider.setTag(null);
        this.genderRow = (android.widget.RelativeLayout)bindings[16];
        this.genderRow.setTag(null);
        this.genderLabel = (android.widget.TextView)bindings[17];
        this.genderLabel.setTag(null);
        this.genderValue = (android.widget.TextView)bindings[19];
        this.genderValue.setTag(null);
        this.headerDivider = (android.view.View)bindings[2];
        this.headerDivider.setTag(null);
        this.genderTip = (android.widget.TextView)bindings[21];
        this.genderTip.setTag(null);
        this.genderDivider = (android.view.View)bindings[22];
        this.genderDivider.setTag(null);
        this.birthdayRow = (android.widget.RelativeLayout)bindings[23];
        this.birthdayRow.setTag(null);
        this.birthdayLabel = (android.widget.TextView)bindings[24];
        this.birthdayLabel.setTag(null);
        this.birthdayValue = (android.widget.TextView)bindings[25];
        this.birthdayValue.setTag(null);
        this.birthdayDivider = (android.view.View)bindings[26];
        this.birthdayDivider.setTag(null);
        this.emailRow = (android.widget.RelativeLayout)bindings[27];
        this.emailRow.setTag(null);
        this.emailLabel = (android.widget.TextView)bindings[28];
        this.emailLabel.setTag(null);
        this.emailInput = (android.widget.EditText)bindings[29];
        this.emailInput.setTag(null);
        this.backIcon = (android.widget.ImageView)bindings[3];
        this.backIcon.setTag(null);
        this.emailDivider = (android.view.View)bindings[30];
        this.emailDivider.setTag(null);
        this.aliAccountRow = (android.widget.RelativeLayout)bindings[31];
        this.aliAccountRow.setTag(null);
        this.aliAccountLabel = (android.widget.TextView)bindings[32];
        this.aliAccountLabel.setTag(null);
        this.aliAccountInput = (android.widget.EditText)bindings[33];
        this.aliAccountInput.setTag(null);
        this.aliAccountDivider = (android.view.View)bindings[34];
        this.aliAccountDivider.setTag(null);
        this.signatureRow = (android.widget.RelativeLayout)bindings[35];
        this.signatureRow.setTag(null);
        this.signatureLabel = (android.widget.TextView)bindings[36];
        this.signatureLabel.setTag(null);
        this.signatureInput = (android.widget.EditText)bindings[37];
        this.signatureInput.setTag(null);
        this.signatureDivider = (android.view.View)bindings[38];
        this.signatureDivider.setTag(null);
        this.titleText = (android.widget.TextView)bindings[4];
        this.titleText.setTag(null);
        this.submitText = (android.widget.TextView)bindings[5];
        this.submitText.setTag(null);
        this.submitDivider = (android.view.View)bindings[6];
        this.submitDivider.setTag(null);
        this.bottomBar = (android.widget.RelativeLayout)bindings[7];
        this.bottomBar.setTag(null);
        this.top = (android.widget.RelativeLayout)bindings[1];
        this.top.setTag(null);
        // Records this binding on the root view, so the root can later be mapped back to this
        // object.
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 back icon to back, 2 submit text to submit, 3 head image to editHeadImg, 4
        // boy icon to selectBoy, 5 girl icon to selectGirl, 6 birthday value to editBirthday.
        // setOnClick in executeBindings attaches them to the views.
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Must come last. It replaces the all-ones starting value of mDirtyFlags with 0x200 and
        // requests the first pass, which reads every view and callback field assigned above.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 birthday, 0x2 email, 0x4 aliAccount, 0x8 signature, 0x10 girlIcon,
                // 0x20 boyIcon, 0x40 headImg, 0x80 nickName, 0x100 viewModel, 0x200 full refresh.
                // Setting only 0x200 still refreshes everything, because every field mask in
                // executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        // Only schedules the pass; the views are not changed until executeBindings runs.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new instance starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.userInfo.UserInfoVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then moves all eight slots off the old fields, shows null text
     * and gives 0 to the icon setters, and click and text handlers do nothing until a view model
     * is set.
     */
    public void setViewModel(@Nullable com.tornenix.tornenix.ui.userInfo.UserInfoVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x100, not 0x200. The next pass re-reads all eight observables, since each
            // field mask includes 0x100, but it does not reapply sizes, click handlers or
            // watchers.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.tornenix.tornenix.ui.userInfo.UserInfoVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 birthday, 1
        // email, 2 aliAccount, 3 signature, 4 girlIcon, 5 boyIcon, 6 headImg, 7 nickName. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthday((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAliAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSignature((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelGirlIcon((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelBoyIcon((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelHeadImg((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(android.databinding.ObservableField<java.lang.String> ViewModelBirthday, int fieldId) {
        // Only fieldId 0 marks bit 0x1; that is the id an observable reports when its whole value
        // is set. Other ids return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // A whole-value change of email marks bit 0x2; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAliAccount(android.databinding.ObservableField<java.lang.String> ViewModelAliAccount, int fieldId) {
        // A whole-value change of aliAccount marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignature(android.databinding.ObservableField<java.lang.String> ViewModelSignature, int fieldId) {
        // A whole-value change of signature marks bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGirlIcon(android.databinding.ObservableInt ViewModelGirlIcon, int fieldId) {
        // An ObservableInt change of girlIcon marks bit 0x10, which later feeds setSrc on
        // girlIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoyIcon(android.databinding.ObservableInt ViewModelBoyIcon, int fieldId) {
        // A boyIcon change marks bit 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadImg(android.databinding.ObservableField<java.lang.String> ViewModelHeadImg, int fieldId) {
        // A headImg change marks bit 0x40, so the image is loaded again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(android.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // A nickName change marks bit 0x80, which includes changes written back from
        // nickNameInput.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the view model or a field is null: null for the texts and 0 for
        // the two icon values.
        java.lang.String viewModelEmailGet = null;
        int viewModelGirlIconGet = 0;
        java.lang.String viewModelNickNameGet = null;
        java.lang.String viewModelBirthdayGet = null;
        java.lang.String viewModelHeadImgGet = null;
        com.tornenix.tornenix.ui.userInfo.UserInfoVm viewModel = mViewModel;
        java.lang.String viewModelAliAccountGet = null;
        android.databinding.ObservableInt viewModelBoyIcon = null;
        int viewModelBoyIconGet = 0;
        android.databinding.ObservableInt viewModelGirlIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelAliAccount = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthday = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelSignatureGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHeadImg = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        android.databinding.ObservableField<java.lang.String> viewModelSignature = null;

        // 0x3ff covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is one field's own bit plus 0x100 and 0x200. Example: after email.set(...)
            // only 0x2 is set, 0x2 & 0x301 is 0, and 0x2 & 0x302 is nonzero, so only email is read
            // and only emailInput's text is replaced below.
            if ((dirtyFlags & 0x301L) != 0) {

				if (viewModel != null) {
					// read viewModel.birthday
					viewModelBirthday = viewModel.getBirthday();
				}
                // Points slot 0 at the current birthday field, so a field from a replaced view
                // model stops reporting changes here. A null field leaves the slot unwatched.
                updateRegistration(0, viewModelBirthday);


                if (viewModelBirthday != null) {
                    // read viewModel.birthday.get()
                    viewModelBirthdayGet = viewModelBirthday.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

				if (viewModel != null) {
					// read viewModel.email
					viewModelEmail = viewModel.getEmail();
				}
                // Slot 1 follows the current email field; its change notices arrive as
                // localFieldId 1.
                updateRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

				if (viewModel != null) {
					// read viewModel.aliAccount
					viewModelAliAccount = viewModel.getAliAccount();
				}
                // Slot 2 follows aliAccount.
                updateRegistration(2, viewModelAliAccount);


                if (viewModelAliAccount != null) {
                    // read viewModel.aliAccount.get()
                    viewModelAliAccountGet = viewModelAliAccount.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

				if (viewModel != null) {
					// read viewModel.signature
					viewModelSignature = viewModel.getSignature();
				}
                // Slot 3 follows signature.
                updateRegistration(3, viewModelSignature);


                if (viewModelSignature != null) {
                    // read viewModel.signature.get()
                    viewModelSignatureGet = viewModelSignature.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

				if (viewModel != null) {
					// read viewModel.girlIcon
					viewModelGirlIcon = viewModel.getGirlIcon();
				}
                // Slot 4 follows the girlIcon ObservableInt; its value stays 0 when it can't be
                // read.
                updateRegistration(4, viewModelGirlIcon);


                if (viewModelGirlIcon != null) {
                    // read viewModel.girlIcon.get()
                    viewModelGirlIconGet = viewModelGirlIcon.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

				if (viewModel != null) {
					// read viewModel.boyIcon
					viewModelBoyIcon = viewModel.getBoyIcon();
				}
                // Slot 5 follows boyIcon.
                updateRegistration(5, viewModelBoyIcon);


                if (viewModelBoyIcon != null) {
                    // read viewModel.boyIcon.get()
                    viewModelBoyIconGet = viewModelBoyIcon.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

				if (viewModel != null) {
					// read viewModel.headImg
					viewModelHeadImg = viewModel.getHeadImg();
				}
                // Slot 6 follows headImg.
                updateRegistration(6, viewModelHeadImg);


                if (viewModelHeadImg != null) {
                    // read viewModel.headImg.get()
                    viewModelHeadImgGet = viewModelHeadImg.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

				if (viewModel != null) {
					// read viewModel.nickName
					viewModelNickName = viewModel.getNickName();
				}
                // Slot 7 follows nickName, the field that nickNameInput also writes into.
                updateRegistration(7, viewModelNickName);


                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only after invalidateAll. The AutoLayoutKt helpers set fixed sizes, margins,
            // paddings and text sizes, and the click and text-change hooks are attached here too.
            // None of this is redone when only field or view-model bits are set.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.boyIcon, 170);
            // boyIcon gets mCallback7, source id 4, which calls selectBoy.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.boyIcon, mCallback7);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.boyIcon, 75);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.boyIcon, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.boyIcon, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.girlIcon, 290);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.girlIcon, 75);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.girlIcon, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.girlIcon, 20);
            // girlIcon gets mCallback8, source id 5, which calls selectGirl.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.girlIcon, mCallback8);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.headImg, 200);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headImg, 200);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.headImg, 40);
            // headImg gets mCallback5, source id 3, which calls editHeadImg.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.headImg, mCallback5);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.hint, 40);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.hint, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.headArrow, 15);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.headArrow, 50);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headArrow, 50);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headDivider, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.nickNameRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.nickNameRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.nickNameRow, 90);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.nickNameLabel, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.nickNameInput, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.nickNameInput, 190);
            // Only the last argument, the InverseBindingListener, is non-null. Each text change of
            // nickNameInput then runs nickNameInputandroidTextAttrChanged, which copies the text
            // into viewModel.nickName.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickNameInputandroidTextAttrChanged);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.nickNameDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.genderRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.genderRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.genderRow, 90);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.genderLabel, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.genderValue, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headerDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.genderTip, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.genderDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.birthdayRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.birthdayRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.birthdayRow, 90);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.birthdayLabel, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.birthdayValue, 26);
            // birthdayValue is a plain TextView with no watcher, so the birthday is only
            // displayed. Changing it goes through this click, source id 6, and editBirthday.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.birthdayValue, mCallback9);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.birthdayValue, 190);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.birthdayDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.emailRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.emailRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.emailRow, 90);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.emailLabel, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.emailInput, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.emailInput, 190);
            // Attaches the write-back listener that feeds viewModel.email.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            // backIcon gets mCallback3, source id 1, which calls back().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.backIcon, mCallback3);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.backIcon, 67);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.backIcon, 16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.backIcon, 66);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPadding(this.backIcon, 16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.emailDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.aliAccountRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.aliAccountRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.aliAccountRow, 90);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.aliAccountLabel, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.aliAccountInput, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.aliAccountInput, 190);
            // Attaches the write-back listener that feeds viewModel.aliAccount.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.aliAccountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, aliAccountInputandroidTextAttrChanged);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.aliAccountDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.signatureRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingRight(this.signatureRow, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.signatureRow, 157);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.signatureLabel, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.signatureLabel, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.signatureInput, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingTop(this.signatureInput, 30);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingLeft(this.signatureInput, 190);
            // Attaches the write-back listener that feeds viewModel.signature.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signatureInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signatureInputandroidTextAttrChanged);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.signatureDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.titleText, 34);
            // submitText gets mCallback6, source id 2, which calls submit().
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.submitText, mCallback6);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.submitText, 32);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.submitText, 34);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.submitDivider, 2);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setPaddingBottom(this.bottomBar, 80);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.top, 88);
        }
        // The value updates follow the 0x200 block, so on the first pass sizes and hooks are in
        // place before images and texts are set.
        if ((dirtyFlags & 0x320L) != 0) {

            // Passes the int from viewModel.boyIcon, or 0 when the view model or the field is
            // null.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.boyIcon, viewModelBoyIconGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Same for girlIcon, under bit 0x10 or a view-model or full refresh.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setSrc(this.girlIcon, viewModelGirlIconGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Loads the headImg string into headImg at 200 by 200, the same numbers the 0x200
            // block gives the view's width and height; when unset, null is passed.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.headImg, viewModelHeadImgGet, 200, 200);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Setting the input's text can fire the watcher attached above, which writes the text
            // back into viewModel.nickName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameInput, viewModelNickNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // One-way: birthdayValue only shows viewModel.birthday.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayValue, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Puts viewModel.email into emailInput, whose watcher writes user edits back.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Puts viewModel.aliAccount into aliAccountInput.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aliAccountInput, viewModelAliAccountGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Puts viewModel.signature into signatureInput.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signatureInput, viewModelSignatureGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tornenix.tornenix.ui.userInfo.UserInfoVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor. Each case re-reads
        // mViewModel and does nothing while it is null; an id outside 1 to 6 matches no case and
        // does nothing.
        switch(sourceId) {
            // 3: a click on headImg.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callback method
                    viewModel.editHeadImg();
                }
                break;
            }
            // 6: a click on birthdayValue.
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callback method
                    viewModel.editBirthday();
                }
                break;
            }
            // 4: a click on boyIcon.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callback method
                    viewModel.selectBoy();
                }
                break;
            }
            // 1: a click on backIcon.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callback method
                    viewModel.back();
                }
                break;
            }
            // 2: a click on submitText.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callback method
                    viewModel.submit();
                }
                break;
            }
            // 5: a click on girlIcon.
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // callback method
                    viewModel.selectGirl();
                }
                break;
            }
        }
    }
    @NonNull
    public static UserInfoView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the user_info_activity layout, so root and attachToRoot decide
        // the parent and whether the view is attached.
        return (UserInfoView)android.databinding.DataBindingUtil.<UserInfoView>inflate(inflater, com.tornenix.tornenix.R.layout.user_info_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static UserInfoView inflate(@NonNull android.view.LayoutInflater inflater) {
        // For callers with no parent view; uses the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the result through
        // bind.
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.user_info_activity, null, false), bindingComponent);
    }
    @NonNull
    public static UserInfoView bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of the expected layout carries this tag. Any other view, including one whose
        // tag is null, throws a RuntimeException instead of creating a binding.
        if (!"layout/user_info_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full pass.
        return new UserInfoView(bindingComponent, view);
    }
}
