/*
 * Connects a UserInfoViewModel to a layout of 38 views. Eight observable values from the view
 * model are shown in text and image views, typed text from four EditTexts is written back into
 * view-model fields, and taps on six views call view-model methods. Every change first sets a bit
 * in dirtyFlags under a lock and then asks for a rebind. executeBindings takes and clears those
 * bits and reruns only the sections whose masks match them. The constructor's invalidateAll
 * schedules the first full pass, which also applies the fixed sizes and attaches every listener.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.tornenix.ui.userInfo.UserInfoViewModel;

public class UserInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener    {

    /**
     * Both static values are null and are passed unchanged to mapBindings in the constructor. That
     * call therefore works with no included layouts and no extra id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * ivPortrait, ivCover, ivAvatar, tvUserName and rlRoot are public so callers can reach them.
     * All other views are private and are used only inside executeBindings.
     */
    @NonNull
    public final android.widget.ImageView ivPortrait;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.LinearLayout llInfo;
    @NonNull
    private final android.widget.RelativeLayout rlNicknameRow;
    @NonNull
    private final android.widget.TextView tvNicknameLabel;
    @NonNull
    private final android.widget.EditText etNickname;
    @NonNull
    private final android.view.View dividerNickname;
    @NonNull
    private final android.widget.RelativeLayout rlGenderRow;
    @NonNull
    private final android.widget.TextView tvGenderLabel;
    @NonNull
    private final android.widget.TextView tvGender;
    @NonNull
    private final android.widget.ImageView ivArrowNickname;
    @NonNull
    private final android.widget.TextView tvGenderArrowLabel;
    @NonNull
    private final android.view.View dividerGender;
    @NonNull
    private final android.widget.RelativeLayout rlBirthdayRow;
    @NonNull
    private final android.widget.TextView tvBirthdayLabel;
    @NonNull
    private final android.widget.TextView tvBirthday;
    @NonNull
    private final android.view.View dividerBirthday;
    @NonNull
    private final android.widget.RelativeLayout rlEmailRow;
    @NonNull
    private final android.widget.TextView tvEmailLabel;
    @NonNull
    private final android.widget.EditText etBirthday;
    @NonNull
    private final android.view.View dividerEmail;
    @NonNull
    private final android.widget.TextView tvAddressLabel;
    @NonNull
    private final android.widget.RelativeLayout rlAddressRow;
    @NonNull
    private final android.widget.TextView tvPhoneLabel;
    @NonNull
    private final android.widget.EditText etEmail;
    @NonNull
    private final android.view.View dividerPhone;
    @NonNull
    private final android.widget.RelativeLayout rlPhoneRow;
    @NonNull
    private final android.widget.TextView tvIntroLabel;
    @NonNull
    private final android.widget.EditText etAddress;
    @NonNull
    private final android.view.View dividerIntro;
    @NonNull
    private final android.widget.TextView tvSave;
    @NonNull
    private final android.view.View dividerBottom;
    @NonNull
    private final android.widget.RelativeLayout rlBottomBar;
    @NonNull
    private final android.widget.ImageView ivBottomIcon;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    /**
     * These six callbacks are created in the constructor with ids 1 to 6. Each one routes a click
     * to _internalCallbackOnClick with its id. A callback does nothing until executeBindings
     * attaches it to a view.
     */
    @Nullable
    private final android.view.View.OnClickListener portraitClickListener;
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    @Nullable
    private final android.view.View.OnClickListener coverClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener addressClickListener;
    @Nullable
    private final android.view.View.OnClickListener nicknameArrowClickListener;
    /**
     * Copies etNickname's text into the viewModel. When the viewModel or getNickName() is null,
     * the edit is dropped and nothing is stored.
     */
    private android.databinding.InverseBindingListener nicknameChangedListener = new android.databinding.InverseBindingListener() {
        // Runs when etNickname's text changes, through the watcher that executeBindings attaches
        // in its 0x200 section.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNickName()
            //         is viewModel.getNickName().set(text of etNickname)
            java.lang.String viewModelNickname = TextViewBindingAdapter.getTextString(etNickname);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNickName()
            android.databinding.ObservableField<java.lang.String> viewModelNickname1 = null;
            // viewModel
            UserInfoViewModel viewModel = UserInfoBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNickname1 = viewModel.getNickName();

                if (viewModelNickname1 != null) {
                    // The String cast has no effect at runtime. If set() notifies, the notice
                    // arrives through slot 7 at onPhoneChanged, which sets bit 0x80, so the same
                    // text is later passed back to etNickname.
                    viewModelNickname1.set(((java.lang.String) (viewModelNickname)));
                }
            }
        }
    };
    /**
     * Same rule for etBirthday and getEmail(): with no viewModel or no field, the typed text is
     * not kept.
     */
    private android.databinding.InverseBindingListener birthdayChangedListener = new android.databinding.InverseBindingListener() {
        // Runs for edits in etBirthday. The target is getEmail(), which is registered in slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmail()
            //         is viewModel.getEmail().set(text of etBirthday)
            java.lang.String viewModelBirthday = TextViewBindingAdapter.getTextString(etBirthday);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmail()
            android.databinding.ObservableField<java.lang.String> viewModelBirthday1 = null;
            // viewModel
            UserInfoViewModel viewModel = UserInfoBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelBirthday1 = viewModel.getEmail();

                if (viewModelBirthday1 != null) {
                    // A notice from this field arrives through slot 1 at onNameChanged and sets
                    // 0x2. That reruns only the 0x302 sections, which re-read getEmail() and set
                    // etBirthday's text.
                    viewModelBirthday1.set(((java.lang.String) (viewModelBirthday)));
                }
            }
        }
    };
    /**
     * Attached to etEmail in executeBindings. Moves its text into getAlipayAccount(), and drops it when
     * the viewModel or that field is null.
     */
    private android.databinding.InverseBindingListener genderChangedListener = new android.databinding.InverseBindingListener() {
        // Runs for edits in etEmail. The target is getAlipayAccount(), which is registered in slot
        // 2.
        @Override
        public void onChange() {
            // Inverse of viewModel.getAlipayAccount()
            //         is viewModel.getAlipayAccount().set(text of etEmail)
            java.lang.String viewModelEmail = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAlipayAccount()
            android.databinding.ObservableField<java.lang.String> viewModelEmail1 = null;
            // viewModel
            UserInfoViewModel viewModel = UserInfoBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail1 = viewModel.getAlipayAccount();

                if (viewModelEmail1 != null) {
                    // A notice from this field arrives through slot 2 at onEmailChanged and sets
                    // 0x4. The 0x304 sections then put the value back into etEmail.
                    viewModelEmail1.set(((java.lang.String) (viewModelEmail)));
                }
            }
        }
    };
    /**
     * Attached to etAddress in executeBindings. Moves its text into getSignature(), and drops it
     * when the viewModel or that field is null.
     */
    private android.databinding.InverseBindingListener phoneChangedListener = new android.databinding.InverseBindingListener() {
        // Runs for edits in etAddress. The target is getSignature(), which is registered in slot
        // 3.
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignature()
            //         is viewModel.getSignature().set(text of etAddress)
            java.lang.String viewModelAddress = TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignature()
            android.databinding.ObservableField<java.lang.String> viewModelAddress1 = null;
            // viewModel
            UserInfoViewModel viewModel = UserInfoBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAddress1 = viewModel.getSignature();

                if (viewModelAddress1 != null) {
                    // A notice from this field arrives through slot 3 at onAddressChanged and sets
                    // 0x8. The 0x308 sections then refresh etAddress.
                    viewModelAddress1.set(((java.lang.String) (viewModelAddress)));
                }
            }
        }
    };
    /**
     * Read without a lock by executeBindings, by the inverse listeners and by the click cases.
     * Each of them copies the field into a local once, so one pass or one click uses a single
     * object throughout.
     */
    @Nullable
    private UserInfoViewModel viewModel;
    /**
     * Holds one bit per reason for a rebind. Bits 0x1 to 0x80 stand for observable slots 0 to 7,
     * 0x100 for a new viewModel and 0x200 for a full rebind of the layout. The starting value -1
     * has every bit set, so hasPendingBindings reports true even before the first assignment. All
     * writes happen inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public UserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves observable slots 0 to 7. These are the slots used by onFieldChange and by
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8);
        // The returned array has 38 entries, indices 0 to 37, and each entry is read once below.
        // If the view at an index is not of the cast type, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.ivPortrait = (android.widget.ImageView) bindings[17];
        // setTag(null) is applied to every mapped view in turn, so none of them keeps the tag that
        // mapBindings read.
        this.ivPortrait.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[19];
        this.ivCover.setTag(null);
        this.ivAvatar = (CircleImageView) bindings[8];
        this.ivAvatar.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[7];
        this.tvUserName.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llInfo = (android.widget.LinearLayout) bindings[10];
        this.llInfo.setTag(null);
        this.rlNicknameRow = (android.widget.RelativeLayout) bindings[11];
        this.rlNicknameRow.setTag(null);
        this.tvNicknameLabel = (android.widget.TextView) bindings[12];
        this.tvNicknameLabel.setTag(null);
        this.etNickname = (android.widget.EditText) bindings[13];
        this.etNickname.setTag(null);
        this.dividerNickname = (android.view.View) bindings[14];
        this.dividerNickname.setTag(null);
        this.rlGenderRow = (android.widget.RelativeLayout) bindings[15];
        this.rlGenderRow.setTag(null);
        this.tvGenderLabel = (android.widget.TextView) bindings[16];
        this.tvGenderLabel.setTag(null);
        this.tvGender = (android.widget.TextView) bindings[18];
        this.tvGender.setTag(null);
        this.ivArrowNickname = (android.widget.ImageView) bindings[2];
        this.ivArrowNickname.setTag(null);
        this.tvGenderArrowLabel = (android.widget.TextView) bindings[20];
        this.tvGenderArrowLabel.setTag(null);
        this.dividerGender = (android.view.View) bindings[21];
        this.dividerGender.setTag(null);
        this.rlBirthdayRow = (android.widget.RelativeLayout) bindings[22];
        this.rlBirthdayRow.setTag(null);
        this.tvBirthdayLabel = (android.widget.TextView) bindings[23];
        this.tvBirthdayLabel.setTag(null);
        this.tvBirthday = (android.widget.TextView) bindings[24];
        this.tvBirthday.setTag(null);
        this.dividerBirthday = (android.view.View) bindings[25];
        this.dividerBirthday.setTag(null);
        this.rlEmailRow = (android.widget.RelativeLayout) bindings[26];
        this.rlEmailRow.setTag(null);
        this.tvEmailLabel = (android.widget.TextView) bindings[27];
        this.tvEmailLabel.setTag(null);
        this.etBirthday = (android.widget.EditText) bindings[28];
        this.etBirthday.setTag(null);
        this.dividerEmail = (android.view.View) bindings[29];
        this.dividerEmail.setTag(null);
        this.tvAddressLabel = (android.widget.TextView) bindings[3];
        this.tvAddressLabel.setTag(null);
        this.rlAddressRow = (android.widget.RelativeLayout) bindings[30];
        this.rlAddressRow.setTag(null);
        this.tvPhoneLabel = (android.widget.TextView) bindings[31];
        this.tvPhoneLabel.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[32];
        this.etEmail.setTag(null);
        this.dividerPhone = (android.view.View) bindings[33];
        this.dividerPhone.setTag(null);
        this.rlPhoneRow = (android.widget.RelativeLayout) bindings[34];
        this.rlPhoneRow.setTag(null);
        this.tvIntroLabel = (android.widget.TextView) bindings[35];
        this.tvIntroLabel.setTag(null);
        this.etAddress = (android.widget.EditText) bindings[36];
        this.etAddress.setTag(null);
        this.dividerIntro = (android.view.View) bindings[37];
        this.dividerIntro.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[4];
        this.tvSave.setTag(null);
        this.dividerBottom = (android.view.View) bindings[5];
        this.dividerBottom.setTag(null);
        this.rlBottomBar = (android.widget.RelativeLayout) bindings[6];
        this.rlBottomBar.setTag(null);
        this.ivBottomIcon = (android.widget.ImageView) bindings[9];
        this.ivBottomIcon.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[1];
        this.rlRoot.setTag(null);
        // Stores this binding on the root view, which ties the root to this binding object.
        setRootTag(root);
        // listeners
        nicknameArrowClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Each id here must match a case in _internalCallbackOnClick. The mapping is 1 nickname
        // arrow, 2 save, 3 avatar, 4 portrait, 5 cover and 6 address. A new callback needs a new
        // id and a matching case there.
        portraitClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        saveClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        coverClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        addressClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        // This call comes last because the pass it schedules reads the view fields and the
        // listener fields assigned above.
        invalidateAll();
    }

    /**
     * Replaces dirtyFlags with 0x200 instead of adding the bit, so any pending bits are dropped.
     * Nothing is lost by that, because 0x200 is part of every mask in executeBindings. For
     * example, 0x200 & 0x301 = 0x200, so a pass after this call runs every section, including the
     * fixed one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        // Only schedules the work. The views change later, in executeBindings.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. executeBindings clears the bits at the start of its
     * pass, so this is false again once a pass has begun, unless new changes arrive in the
     * meantime.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted, and it is passed to setViewModel. Any other id returns false
     * and changes nothing. If the object is not a UserInfoViewModel, the cast throws
     * ClassCastException. A null value reaches setViewModel and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (2 == variableId) {
                setViewModel((UserInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Sets 0x100, which is part of all eight data masks from 0x301 to 0x380 but not of 0x200. For
     * example, dirtyFlags = 0x100 gives 0x100 & 0x301 ≠ 0, so each slot is re-read and
     * re-registered. It also gives 0x100 & 0x200 = 0, so the sizes and listeners are not applied
     * again. Those listeners read this.viewModel at click or edit time, so they pick up the new
     * model without being attached again.
     */
    public void setViewModel(@Nullable UserInfoViewModel viewModel) {
        // The field is written before the dirty bit is set, so the pass this call triggers sees
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable id 2 changed, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable notifies. localFieldId is the slot
     * given to updateRegistration, and each handler sets bit 1 << slot. A true result means a bit
     * was marked and a rebind is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEmailChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAddressChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onBadgeCountChanged((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onStatusChanged((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onAvatarUrlChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds getBirthday(), whose value is shown in tvBirthday. Its bit 0x1 reruns only the
     * 0x301 sections.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id leaves dirtyFlags unchanged and returns
        // false, so no rebind is requested for it.
        if (fieldId == 0) {
            // Uses the same lock as the snapshot in executeBindings. A bit set while a pass is
            // running survives until the next pass.
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getEmail(). Bit 0x2 refreshes etBirthday, and this is the path that
     * birthdayChangedListener's writes come back through.
     */
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getAlipayAccount(). Bit 0x4 refreshes etEmail.
     */
    private boolean onEmailChanged(android.databinding.ObservableField<java.lang.String> Email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getSignature(). Bit 0x8 refreshes etAddress.
     */
    private boolean onAddressChanged(android.databinding.ObservableField<java.lang.String> Address, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getFemaleIcon(), an ObservableInt. Bit 0x10 resets ivCover's image resource.
     */
    private boolean onBadgeCountChanged(android.databinding.ObservableInt BadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getMaleIcon(). Bit 0x20 resets ivPortrait's image resource.
     */
    private boolean onStatusChanged(android.databinding.ObservableInt Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getAvatar(). Bit 0x40 reloads ivAvatar from that value.
     */
    private boolean onAvatarUrlChanged(android.databinding.ObservableField<java.lang.String> AvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getNickName(). Bit 0x80 refreshes etNickname, and this is the path that
     * nicknameChangedListener's writes come back through.
     */
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each matching section reads its observable from the view model,
     * moves that section's slot registration to the observable and reads the current value. Then
     * the views are updated under the same masks. The locals default to null or 0, and every view
     * update is gated by the same mask as the read that fills it, so a pass never writes a value
     * it did not read.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and requests another pass instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getEmail().get()
        java.lang.String viewModelBirthdayGet = null;
        // viewModel.getAlipayAccount()
        android.databinding.ObservableField<java.lang.String> viewModelEmail = null;
        // viewModel.getAvatar().get()
        java.lang.String viewModelAvatarUrlGet = null;
        // viewModel.getAvatar()
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        // viewModel.getFemaleIcon()
        android.databinding.ObservableInt viewModelBadgeCount = null;
        // viewModel
        UserInfoViewModel viewModel = this.viewModel;
        // viewModel.getMaleIcon()
        android.databinding.ObservableInt viewModelStatus = null;
        // viewModel.getMaleIcon().get()
        int viewModelStatusGet = 0;
        // viewModel.getSignature().get()
        java.lang.String viewModelAddressGet = null;
        // viewModel.getAlipayAccount().get()
        java.lang.String viewModelEmailGet = null;
        // viewModel.getNickName()
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        // viewModel.getBirthday().get()
        java.lang.String viewModelTitleGet = null;
        // viewModel.getBirthday()
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        // viewModel.getNickName().get()
        java.lang.String viewModelNameGet = null;
        // viewModel.getEmail()
        android.databinding.ObservableField<java.lang.String> viewModelBirthday = null;
        // viewModel.getSignature()
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        // Holds getFemaleIcon().get(). It stays 0 when the viewModel or the observable is null.
        int viewModelBadgeCountA = 0;

        // 0x3ff covers all ten defined bits, so any pending reason leads to the null check. A pass
        // with no bits set skips every section.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
        }
        // 0x301 is the slot-0 bit plus 0x100 and 0x200. For example, with only 0x1 set, 0x1 &
        // 0x301 = 1 and this section runs, while 0x1 & 0x302 = 0 and the next one is skipped.
        if (((dirtyFlags & 0x301L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getBirthday()
                        viewModelTitle = viewModel.getBirthday();
                }
                // Runs even when viewModelTitle is null, so slot 0 follows whatever getBirthday()
                // returned on this pass. With no viewModel the slot is given null and the text set
                // below becomes null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                        // read viewModel.getBirthday().get()
                        viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Reruns for a slot-1 notice, a new model or a full rebind. The value read here becomes
        // etBirthday's text in the 0x302 update below.
        if (((dirtyFlags & 0x302L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getEmail()
                        viewModelBirthday = viewModel.getEmail();
                }
                // As in slot 0, the registration follows whatever getEmail() returned on this
                // pass, including null.
                updateRegistration(1, viewModelBirthday);


                if (viewModelBirthday != null) {
                        // read viewModel.getEmail().get()
                        viewModelBirthdayGet = viewModelBirthday.get();
                }
        }
        // Reads getAlipayAccount() for etEmail. When the model or the field is null, the text is
        // set to null.
        if (((dirtyFlags & 0x304L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getAlipayAccount()
                        viewModelEmail = viewModel.getAlipayAccount();
                }
                updateRegistration(2, viewModelEmail);


                if (viewModelEmail != null) {
                        // read viewModel.getAlipayAccount().get()
                        viewModelEmailGet = viewModelEmail.get();
                }
        }
        // Reads getSignature() for etAddress, and registers slot 3 so that edits returning from
        // phoneChangedListener trigger a refresh.
        if (((dirtyFlags & 0x308L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getSignature()
                        viewModelAddress = viewModel.getSignature();
                }
                updateRegistration(3, viewModelAddress);


                if (viewModelAddress != null) {
                        // read viewModel.getSignature().get()
                        viewModelAddressGet = viewModelAddress.get();
                }
        }
        // Reads getFemaleIcon() for ivCover. When the model or the ObservableInt is null, the
        // resource passed stays 0.
        if (((dirtyFlags & 0x310L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getFemaleIcon()
                        viewModelBadgeCount = viewModel.getFemaleIcon();
                }
                updateRegistration(4, viewModelBadgeCount);


                if (viewModelBadgeCount != null) {
                        // read viewModel.getFemaleIcon().get()
                        viewModelBadgeCountA = viewModelBadgeCount.get();
                }
        }
        // Reads getMaleIcon() for ivPortrait. With no model or no observable, viewModelStatusGet
        // keeps its starting 0.
        if (((dirtyFlags & 0x320L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getMaleIcon()
                        viewModelStatus = viewModel.getMaleIcon();
                }
                updateRegistration(5, viewModelStatus);


                if (viewModelStatus != null) {
                        // read viewModel.getMaleIcon().get()
                        viewModelStatusGet = viewModelStatus.get();
                }
        }
        // Reads getAvatar() for ivAvatar. The URL string stays null when the model or the field is
        // missing, and null is then passed to loadImage.
        if (((dirtyFlags & 0x340L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getAvatar()
                        viewModelAvatarUrl = viewModel.getAvatar();
                }
                updateRegistration(6, viewModelAvatarUrl);


                if (viewModelAvatarUrl != null) {
                        // read viewModel.getAvatar().get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
        }
        // Reads getNickName() for etNickname. Slot 7 is re-registered to whatever object the model
        // returns now.
        if (((dirtyFlags & 0x380L) != 0)) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.getNickName()
                        viewModelName = viewModel.getNickName();
                }
                updateRegistration(7, viewModelName);


                if (viewModelName != null) {
                        // read viewModel.getNickName().get()
                        viewModelNameGet = viewModelName.get();
                }
        }
        // Runs only when 0x200 is set, which happens after invalidateAll, including the call in
        // the constructor. setViewModel and field notices never reach this block. The numbers are
        // passed to BindingAdapters as they are, and what each unit means is decided there.
        if ((dirtyFlags & 0x200L) != 0) {

                // ivPortrait gets callback 4, so a tap calls onMaleSelected().
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivPortrait, this.portraitClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.ivPortrait, 170);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.ivPortrait, 75);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.ivPortrait, 20);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.ivPortrait, 20);
                // ivCover gets callback 5, so a tap calls onFemaleSelected().
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivCover, this.coverClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.ivCover, 290);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.ivCover, 75);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.ivCover, 20);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.ivCover, 20);
                // ivAvatar gets callback 3, so a tap calls onAvatarClick().
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivAvatar, this.avatarClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.ivAvatar, 200);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.ivAvatar, 40);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.ivAvatar, 200);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.tvUserName, 40);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvUserName, 28);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.llInfo, 670);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.llInfo, 40);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.llInfo, 40);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.llInfo, 38);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlNicknameRow, 90);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rlNicknameRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rlNicknameRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvNicknameLabel, 28);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.etNickname, 190);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.etNickname, 26);
                // Attaching nicknameChangedListener makes etNickname two-way. Typed text goes into
                // getNickName(), which is registered in slot 7, so its 0x80 bit brings the text
                // back through the setText call further down.
                TextViewBindingAdapter.setTextWatcher(this.etNickname, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nicknameChangedListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerNickname, 2);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlGenderRow, 90);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rlGenderRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rlGenderRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvGenderLabel, 28);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvGender, 26);
                // ivArrowNickname gets callback 1, so a tap calls onCancel().
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.ivArrowNickname, this.nicknameArrowClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.ivArrowNickname, 67);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.ivArrowNickname, 16);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.ivArrowNickname, 66);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPadding(this.ivArrowNickname, 16);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvGenderArrowLabel, 26);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerGender, 2);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlBirthdayRow, 90);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rlBirthdayRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rlBirthdayRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvBirthdayLabel, 28);
                // addressClickListener goes on tvBirthday, so tapping that value calls
                // onBirthdayClick().
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.tvBirthday, this.addressClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.tvBirthday, 190);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvBirthday, 26);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerBirthday, 2);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlEmailRow, 90);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rlEmailRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rlEmailRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvEmailLabel, 28);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.etBirthday, 190);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.etBirthday, 26);
                // etBirthday's watcher writes into getEmail(), the same field that the 0x302
                // update reads back into it.
                TextViewBindingAdapter.setTextWatcher(this.etBirthday, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, birthdayChangedListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerEmail, 2);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvAddressLabel, 34);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlAddressRow, 90);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rlAddressRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rlAddressRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvPhoneLabel, 28);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.etEmail, 190);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.etEmail, 26);
                // etEmail's watcher writes into getAlipayAccount(). Slot 2 brings the value back
                // through the 0x304 update.
                TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, genderChangedListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerPhone, 2);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlPhoneRow, 157);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rlPhoneRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rlPhoneRow, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingTop(this.tvIntroLabel, 30);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvIntroLabel, 28);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.etAddress, 190);
                com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingTop(this.etAddress, 30);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.etAddress, 26);
                // etAddress's watcher writes into getSignature(). Slot 3 brings the value back
                // through the 0x308 update.
                TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneChangedListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerIntro, 2);
                // tvSave gets callback 2, so a tap calls onSubmit().
                com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.tvSave, this.saveClickListener);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.tvSave, 32);
                com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.tvSave, 34);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.dividerBottom, 2);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlBottomBar, 364);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.rlBottomBar, 38);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.rlBottomBar, 40);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.rlBottomBar, 40);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.rlBottomBar, 670);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.ivBottomIcon, 50);
                com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.ivBottomIcon, 15);
                com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.ivBottomIcon, 50);
                com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rlRoot, 88);
        }
        // Passes getMaleIcon()'s int to ivPortrait, or 0 when the model or the observable is
        // absent.
        if ((dirtyFlags & 0x320L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.ivPortrait, viewModelStatusGet);
        }
        // Passes getFemaleIcon()'s int to ivCover. viewModelBadgeCountA is 0 if no value was read.
        if ((dirtyFlags & 0x310L) != 0) {

            // This runs after the 0x200 block, so on the first pass the fixed sizes and click
            // listener are set before the image.
            com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.ivCover, viewModelBadgeCountA);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Passes the URL with the two fixed values 200 and 200, which match the 200 width and
            // height set on ivAvatar in the 0x200 block.
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.ivAvatar, viewModelAvatarUrlGet, 200, 200);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // On a full pass, the watchers above are already attached when this text is set, so
            // the setText runs nicknameChangedListener, which writes the same text back into
            // getNickName(). TextViewBindingAdapter.setText returns early when the new text equals
            // the current text, so text coming back through 0x80 does not set it again.
            TextViewBindingAdapter.setText(this.etNickname, viewModelNameGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // tvBirthday shows the title value from slot 0. getEmail() feeds etBirthday
            // instead, further down.
            TextViewBindingAdapter.setText(this.tvBirthday, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Shows getEmail()'s value in etBirthday, the field edited through
            // birthdayChangedListener.
            TextViewBindingAdapter.setText(this.etBirthday, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Shows getAlipayAccount()'s value in etEmail.
            TextViewBindingAdapter.setText(this.etEmail, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Shows getSignature()'s value in etAddress. All the text updates in this pass run in
            // this order: nickname, tvBirthday, etBirthday, etEmail, etAddress.
            TextViewBindingAdapter.setText(this.etAddress, viewModelAddressGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor. An id with no case falls
        // through and nothing happens. In every case this.viewModel is read once, and a click made
        // while it is null is ignored.
        switch(sourceId) {
            // Id 1 comes from ivArrowNickname.
            case 1: {
                // localize variables for thread safety
                // viewModel
                UserInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCancel();
                }
                break;
            }
            // Id 2 comes from tvSave.
            case 2: {
                // localize variables for thread safety
                // viewModel
                UserInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmit();
                }
                break;
            }
            // Id 3 comes from ivAvatar.
            case 3: {
                // localize variables for thread safety
                // viewModel
                UserInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAvatarClick();
                }
                break;
            }
            // Id 4 comes from ivPortrait.
            case 4: {
                // localize variables for thread safety
                // viewModel
                UserInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMaleSelected();
                }
                break;
            }
            // Id 5 comes from ivCover.
            case 5: {
                // localize variables for thread safety
                // viewModel
                UserInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFemaleSelected();
                }
                break;
            }
            // Id 6 comes from tvBirthday, where addressClickListener is attached.
            case 6: {
                // localize variables for thread safety
                // viewModel
                UserInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBirthdayClick();
                }
                break;
            }
        }
    }
}
