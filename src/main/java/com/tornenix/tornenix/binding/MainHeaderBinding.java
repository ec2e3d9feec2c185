/*
 * Binds a header layout of sixteen views to a MainViewModel2. Four observable properties of the
 * item fill the avatar image and two text views and set one icon's visibility, and four row clicks
 * call back into the item. Pending changes are kept as bits in mDirtyFlags: one bit per
 * observable, one for replacing the item and one for a full invalidate. setItem, onFieldChange and
 * invalidateAll set these bits, and executeBindings consumes them under the object lock, rebinding
 * only the views whose groups are dirty. Clicks arrive through _internalCallbackOnClick with the
 * listener's id and reach the item only when one is set.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.tornenix.files.ShareUtils;
import com.tornenix.tornenix.ui.main.MainViewModel2;

/**
 * Serves as the click target for the four OnClickListener objects created in the constructor, each
 * of which reports back by its numeric id.
 */
@SuppressWarnings("unchecked")
public class MainHeaderBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mLayout;
    @NonNull
    public final CircleImageView mAvatar;
    @NonNull
    public final android.widget.TextView mTitle;
    @NonNull
    private final RelativeLayout mRootRow;
    @NonNull
    private final android.widget.TextView mSubtitle;
    @NonNull
    private final android.widget.TextView mCount;
    @NonNull
    private final android.widget.ImageView mIconLeft;
    @NonNull
    private final android.widget.ImageView mIconRight;
    @NonNull
    private final android.widget.TextView mLabel;
    @NonNull
    public final android.widget.ImageView mIconFirst;
    @NonNull
    public final android.widget.ImageView mIconSecond;
    @NonNull
    public final android.widget.TextView mDescription;
    @NonNull
    public final RelativeLayout mRowFirst;
    @NonNull
    public final android.widget.ImageView mArrow;
    @NonNull
    public final RelativeLayout mRowSecond;
    @NonNull
    public final RelativeLayout mRowThird;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private MainViewModel2 mItem;
    /**
     * Bit set of pending changes, read and written only inside synchronized (this); the bit
     * meanings are in the flag mapping at the end of the class. It starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public MainHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the localFieldId cases 0 to 3 in
        // onFieldChange and the slot numbers passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 4);
        // Collects the 16 views of the layout into an array indexed 0 to 15, where index 0 is the
        // root row; each entry is cast below to the type its field expects.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mLayout = (RelativeLayout) bindings[9];
        this.mLayout.setTag(null);
        this.mAvatar = (CircleImageView) bindings[2];
        this.mAvatar.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[5];
        this.mTitle.setTag(null);
        this.mRootRow = (RelativeLayout) bindings[0];
        this.mRootRow.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[11];
        this.mSubtitle.setTag(null);
        this.mCount = (android.widget.TextView) bindings[14];
        this.mCount.setTag(null);
        this.mIconLeft = (android.widget.ImageView) bindings[15];
        this.mIconLeft.setTag(null);
        this.mIconRight = (android.widget.ImageView) bindings[3];
        this.mIconRight.setTag(null);
        this.mLabel = (android.widget.TextView) bindings[8];
        this.mLabel.setTag(null);
        this.mIconFirst = (android.widget.ImageView) bindings[10];
        this.mIconFirst.setTag(null);
        this.mIconSecond = (android.widget.ImageView) bindings[7];
        this.mIconSecond.setTag(null);
        this.mDescription = (android.widget.TextView) bindings[4];
        this.mDescription.setTag(null);
        this.mRowFirst = (RelativeLayout) bindings[6];
        this.mRowFirst.setTag(null);
        this.mArrow = (android.widget.ImageView) bindings[13];
        this.mArrow.setTag(null);
        this.mRowSecond = (RelativeLayout) bindings[12];
        this.mRowSecond.setTag(null);
        this.mRowThird = (RelativeLayout) bindings[1];
        this.mRowThird.setTag(null);
        setRootTag(root);
        // Each listener carries the id that _internalCallbackOnClick switches on: 3 goes on
        // mLayout, 2 on mRowFirst, 4 on mRowSecond and 1 on mRowThird.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 4);
        // Runs last so the first bind sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings (0x31, 0x32, 0x34, 0x38) includes it, so a full invalidate refreshes
            // all four properties as well as the fixed layout values.
            this.mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one raised by an observable change, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and an object of the wrong type for it fails on the
        // cast; any other id returns false with nothing changed.
        if (2 == variableId) {
            setItem((MainViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MainViewModel2 Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x10 marks the item as replaced and is part of all four property masks, so every
            // property is reread from the new item, or cleared when the item is null.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding for property id 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: slot 0 holds signature, 1
        // juryVisibility, 2 headImage and 3 nickName, whatever the handler names say. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeItemVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemAvatarUrl((ObservableField) object, fieldId);
            case 3 :
                return onChangeItemLabel((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        // fieldId 0 is the whole-value change these observables report; any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: bit 0x2 appears only in mask 0x32, so just the icon visibility is
     * rebound.
     */
    private boolean onChangeItemVisibility(ObservableInt ItemVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2: bit 0x4 appears only in mask 0x34, so just the avatar image is
     * reloaded.
     */
    private boolean onChangeItemAvatarUrl(ObservableField<String> ItemAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3: bit 0x8 appears only in mask 0x38, so just mDescription is rebound.
     */
    private boolean onChangeItemLabel(ObservableField<String> ItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are being set raises a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> itemTitle = null;
        int itemJuryVisibilityInt0 = 0;
        MainViewModel2 item = mItem;
        ObservableInt itemJuryVisibility = null;
        ObservableField<String> itemHeadImage = null;
        java.lang.String itemHeadImageString = null;
        java.lang.String itemHeadImageUrl = null;
        ObservableField<String> itemSignature = null;
        java.lang.String itemTitleString = null;
        java.lang.String itemNickNameString = null;

        // 0x3f covers all six bits. For example, with only 0x4 set, just the headImage group below
        // runs, and the other locals keep their null or 0 defaults, which are never applied.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    // read item.signature
                    itemTitle = item.getSignature();
                }
                // Registers the current signature observable in slot 0, even when it is null, so
                // later changes to it reach onFieldChange; this repeats on each pass because the
                // item may have been replaced.
                updateRegistration(0, itemTitle);

                if (itemTitle != null) {
                    // read item.signature.get()
                    itemTitleString = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (item != null) {
                    // read item.juryVisibility
                    itemJuryVisibility = item.getJuryVisibility();
                }
                updateRegistration(1, itemJuryVisibility);

                if (itemJuryVisibility != null) {
                    // read item.juryVisibility.get()
                    itemJuryVisibilityInt0 = itemJuryVisibility.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (item != null) {
                    // read item.headImage
                    itemHeadImage = item.getHeadImage();
                }
                updateRegistration(2, itemHeadImage);

                if (itemHeadImage != null) {
                    // read item.headImage.get()
                    itemHeadImageString = itemHeadImage.get();
                }
                // Runs even when the string is null, so ShareUtils.toFullUrl receives null when no
                // item or head image is set.
                itemHeadImageUrl = ShareUtils.toFullUrl(itemHeadImageString);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (item != null) {
                    // read item.nickName
                    itemSignature = item.getNickName();
                }
                // Slot 3 is registered with the nickName observable, whose value later feeds
                // mDescription.
                updateRegistration(3, itemSignature);

                if (itemSignature != null) {
                    // read item.nickName.get()
                    itemNickNameString = itemSignature.get();
                }
            }
        }

        // fixed sizes and click listeners, only applied after invalidateAll()
        if ((dirtyFlags & 0x20L) != 0) {
            // The numbers in this block are handed to BindingAdapters unchanged, and the layout
            // values are reapplied only on a full invalidate, not when the item changes.
            BindingAdapters.setPaddingLeft(this.mLayout, 31);
            BindingAdapters.setPaddingRight(this.mLayout, 31);
            // mLayout gets mCallback3, so a click on it calls onRefreshDone on the item.
            BindingAdapters.setOnClick(this.mLayout, mCallback3);
            BindingAdapters.setMinHeight(this.mLayout, 85);
            BindingAdapters.setWidth(this.mAvatar, 100);
            BindingAdapters.setMarginTop(this.mAvatar, 45);
            BindingAdapters.setHeight(this.mAvatar, 100);
            BindingAdapters.setMarginLeft(this.mTitle, 5);
            BindingAdapters.setTextSize(this.mTitle, 22);
            BindingAdapters.setHeight(this.mRootRow, 550);
            BindingAdapters.setMarginTop(this.mSubtitle, 30);
            BindingAdapters.setTextSize(this.mSubtitle, 36);
            BindingAdapters.setMarginTop(this.mCount, 30);
            BindingAdapters.setTextSize(this.mCount, 36);
            BindingAdapters.setWidth(this.mIconLeft, 48);
            BindingAdapters.setMarginRight(this.mIconLeft, 30);
            BindingAdapters.setMarginTop(this.mIconLeft, 203);
            BindingAdapters.setHeight(this.mIconLeft, 100);
            BindingAdapters.setWidth(this.mIconRight, 24);
            BindingAdapters.setHeight(this.mIconRight, 24);
            BindingAdapters.setMarginTop(this.mLabel, 30);
            BindingAdapters.setTextSize(this.mLabel, 36);
            BindingAdapters.setWidth(this.mIconFirst, 64);
            BindingAdapters.setHeight(this.mIconFirst, 64);
            BindingAdapters.setWidth(this.mIconSecond, 64);
            BindingAdapters.setHeight(this.mIconSecond, 64);
            BindingAdapters.setMarginTop(this.mDescription, 30);
            BindingAdapters.setTextSize(this.mDescription, 42);
            BindingAdapters.setPaddingLeft(this.mRowFirst, 31);
            BindingAdapters.setPaddingRight(this.mRowFirst, 31);
            // mRowFirst gets mCallback2, so a click on it calls showLoading.
            BindingAdapters.setOnClick(this.mRowFirst, mCallback2);
            BindingAdapters.setMarginLeft(this.mRowFirst, 83);
            BindingAdapters.setMinHeight(this.mRowFirst, 85);
            BindingAdapters.setWidth(this.mArrow, 64);
            BindingAdapters.setHeight(this.mArrow, 64);
            BindingAdapters.setPaddingLeft(this.mRowSecond, 31);
            BindingAdapters.setPaddingRight(this.mRowSecond, 31);
            // mRowSecond gets mCallback4, so a click on it calls hideLoading.
            BindingAdapters.setOnClick(this.mRowSecond, mCallback4);
            BindingAdapters.setMinHeight(this.mRowSecond, 85);
            // mRowThird gets mCallback1, so a click on it calls onEmpty.
            BindingAdapters.setOnClick(this.mRowThird, mCallback1);
            BindingAdapters.setMarginLeft(this.mRowThird, 222);
            BindingAdapters.setPaddingLeft(this.mRowThird, 40);
            BindingAdapters.setPaddingRight(this.mRowThird, 40);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Loads the URL into the avatar at 100 by 100, the same width and height set in the
            // fixed block.
            BindingAdapters.loadImage(this.mAvatar, itemHeadImageUrl, 100, 100);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // mTitle shows the signature value, and is given null text when no item or signature
            // is set.
            TextViewBindingAdapter.setText(this.mTitle, itemTitleString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The observable's int goes straight to setVisibility, so it is read as a View
            // visibility constant.
            this.mIconRight.setVisibility(itemJuryVisibilityInt0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mDescription, itemNickNameString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. mItem is read at
        // click time, so a click while no item is set does nothing, and an unknown id falls
        // through the switch.
        switch(sourceId) {
            case 2: {
                // item
                MainViewModel2 item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.showLoading();
                }
                break;
            }
            case 3: {
                // item
                MainViewModel2 item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onRefreshDone();
                }
                break;
            }
            case 1: {
                // item
                MainViewModel2 item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onEmpty();
                }
                break;
            }
            case 4: {
                // item
                MainViewModel2 item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.hideLoading();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.signature
        flag 1 (0x2L): item.juryVisibility
        flag 2 (0x4L): item.headImage
        flag 3 (0x8L): item.nickName
        flag 4 (0x10L): item
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
