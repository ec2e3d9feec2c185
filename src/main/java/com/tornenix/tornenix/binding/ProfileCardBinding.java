/*
 * Binds a six-view profile card to a PictureLikeViewModel: its rewardVisibility observable shows
 * or hides the header row, its avatarUrl observable is loaded into a circular avatar, and three
 * clicks call back into the model. Pending changes are bits in mDirtyFlags: 0x1 for
 * rewardVisibility, 0x2 for avatarUrl, 0x4 for a replaced model and 0x8 for a full invalidate.
 * setProfile, onFieldChange and invalidateAll set them, and executeBindings consumes them under
 * the lock. Fixed sizes and click listeners are applied only on the 0x8 pass that the
 * constructor's invalidateAll triggers.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.tornenix.ui.main.PictureLikeViewModel;

/**
 * Serves as the click target for the three listeners created in the constructor, each of which
 * reports back by id.
 */
@SuppressWarnings("unchecked")
public class ProfileCardBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView mBackground;
    @NonNull
    public final CircleImageView mAvatar;
    @NonNull
    private final RelativeLayout mHeader;
    @NonNull
    private final RelativeLayout mFooter;
    @NonNull
    private final ImageView mIconTop;
    @NonNull
    private final ImageView mIconBottom;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Holds the model given to setProfile; it is read both when binding and when a click arrives.
     */
    @Nullable
    private PictureLikeViewModel mUser;
    private long mDirtyFlags = -1L;

    public ProfileCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are used: 0 is rewardVisibility and 1 is avatarUrl.
        super(bindingComponent, root, 2);
        // Collects six views indexed 0 to 5; index 0, the root, becomes mHeader.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mBackground = (ImageView) bindings[2];
        this.mBackground.setTag(null);
        this.mAvatar = (CircleImageView) bindings[3];
        this.mAvatar.setTag(null);
        this.mHeader = (RelativeLayout) bindings[0];
        this.mHeader.setTag(null);
        this.mFooter = (RelativeLayout) bindings[1];
        this.mFooter.setTag(null);
        this.mIconTop = (ImageView) bindings[4];
        this.mIconTop.setTag(null);
        this.mIconBottom = (ImageView) bindings[5];
        this.mIconBottom.setTag(null);
        setRootTag(root);
        // Listener id 1 goes on mHeader and calls onClear, id 2 goes on mIconTop and calls
        // dismissReLike, and id 3 goes on mIconBottom and calls hideRewardStub.
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both property masks (0xd and 0xe), so a full invalidate also rereads
            // both observables.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setProfile((PictureLikeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfile(@Nullable PictureLikeViewModel Profile) {
        this.mUser = Profile;
        synchronized (this) {
            // 0x4 is in both property masks, so a new model rereads both observables; a null model
            // leaves visibility at 0 and the URL null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is rewardVisibility and slot 1 is avatarUrl, whatever the handler names say; each
        // handler reacts only to fieldId 0, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeProfileName((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfileVisibility(ObservableInt ProfileVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileName(ObservableField<String> ProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so changes made during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileRewardVisibilityInt0 = 0;
        ObservableField<String> profileAvatarUrl = null;
        PictureLikeViewModel profile = mUser;
        ObservableInt profileRewardVisibility = null;
        java.lang.String profileAvatarUrlString = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1 together, so rewardVisibility is reread on a full
            // invalidate, a new model or its own change, but not when only 0x2 is set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (profile != null) {
                    // read profile.rewardVisibility
                    profileRewardVisibility = profile.getRewardVisibility();
                }
                // Registers slot 0 even when the observable is null, so the slot follows the
                // current model.
                updateRegistration(0, profileRewardVisibility);

                if (profileRewardVisibility != null) {
                    // read profile.rewardVisibility.get()
                    profileRewardVisibilityInt0 = profileRewardVisibility.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (profile != null) {
                    // read profile.avatarUrl
                    profileAvatarUrl = profile.getAvatarUrl();
                }
                // Registers slot 1 the same way for avatarUrl, so its changes set bit 0x2.
                updateRegistration(1, profileAvatarUrl);

                if (profileAvatarUrl != null) {
                    // read profile.avatarUrl.get()
                    profileAvatarUrlString = profileAvatarUrl.get();
                }
            }
        }

        // fixed sizes and click listeners, only applied after invalidateAll()
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setWidth(this.mBackground, 546);
            BindingAdapters.setHeight(this.mBackground, 500);
            BindingAdapters.setWidth(this.mAvatar, 168);
            BindingAdapters.setMarginTop(this.mAvatar, 166);
            BindingAdapters.setMarginLeft(this.mAvatar, 30);
            BindingAdapters.setHeight(this.mAvatar, 168);
            BindingAdapters.setOnClick(this.mHeader, mCallback1);
            BindingAdapters.setHeight(this.mFooter, 500);
            // Click listeners are attached only in this fixed block, once per full invalidate.
            BindingAdapters.setOnClick(this.mIconTop, mCallback2);
            BindingAdapters.setWidth(this.mIconTop, 102);
            BindingAdapters.setMarginRight(this.mIconTop, 16);
            BindingAdapters.setHeight(this.mIconTop, 216);
            BindingAdapters.setOnClick(this.mIconBottom, mCallback3);
            BindingAdapters.setMarginLeft(this.mIconBottom, 79);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The 168 by 168 load size matches the avatar width and height set above, and a null
            // URL is passed through when no model or avatar is set.
            BindingAdapters.loadImage(this.mAvatar, profileAvatarUrlString, 168, 168);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The default visibility of 0 is View.VISIBLE, so the header shows when there is no
            // model or observable.
            this.mHeader.setVisibility(profileRewardVisibilityInt0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so clicks while none is set do nothing.
        switch(sourceId) {
            case 3: {
                // profile
                PictureLikeViewModel profile = mUser;
                // profile != null
                boolean profileJavaLangObjectNull = false;

                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {

                    profile.hideRewardStub();
                }
                break;
            }
            case 2: {
                // profile
                PictureLikeViewModel profile = mUser;
                // profile != null
                boolean profileJavaLangObjectNull = false;

                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {

                    profile.dismissReLike();
                }
                break;
            }
            case 1: {
                // profile
                PictureLikeViewModel profile = mUser;
                // profile != null
                boolean profileJavaLangObjectNull = false;

                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {

                    profile.onClear();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): profile.rewardVisibility
        flag 1 (0x2L): profile.avatarUrl
        flag 2 (0x4L): profile
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
