/*
 * Binds one MessageBean to the seven views of the msg_item layout. setItem and change
 * notifications from the item set bit 0x1, while invalidateAll sets 0x2 for the fixed sizes and
 * margins. executeBindings takes and clears the bits under the lock. It reads the item and sets
 * its text, image and top margin when either bit is set, and applies the fixed values only for
 * 0x2.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tornenix.tornenix.model.MessageBean;

public class MsgItemView extends ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView headImg;
    @NonNull
    private final android.widget.RelativeLayout itemRoot;
    @NonNull
    public final android.widget.TextView msg;
    @NonNull
    public final android.widget.TextView nickName;
    @NonNull
    public final android.widget.TextView workName;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private MessageBean mItem;

    public MsgItemView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        // The 7 is the view count; indices 0 to 6 are cast below, with the item root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headImg = (android.widget.ImageView) bindings[1];
        this.headImg.setTag(null);
        this.itemRoot = (android.widget.RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.msg = (android.widget.TextView) bindings[3];
        this.msg.setTag(null);
        this.nickName = (android.widget.TextView) bindings[2];
        this.nickName.setTag(null);
        this.workName = (android.widget.TextView) bindings[4];
        this.workName.setTag(null);
        setRootTag(root);
        // Sets 0x2, which triggers both the fixed values and the item values on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x2 & 0x3 is nonzero, this single bit still
                // refreshes the item-derived views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the item variable id. A non-MessageBean value throws ClassCastException, and other
        // ids return false.
        if (3 == variableId) {
            setItem((MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MessageBean Item) {
        // Re-points slot 0 at the new item so its later change notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a fixed-values pass is not dropped when setItem is
            // called before the first rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MessageBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MessageBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MessageBean Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNickname = null;
        java.lang.String itemWorkName = null;
        java.lang.String itemCreateAt = null;
        int itemMarginTop = 0;
        java.lang.String itemFace = null;
        com.tornenix.tornenix.model.MessageBean item = mItem;
        java.lang.String ssToolsPicUrlItemFace = null;

        // 0x3 is item or fixed values, so the reads run on either kind of pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the strings null and the margin 0. The face URL is still passed
            // through SSTools.picUrl.
            if (item != null) {
                // read item.workName()
                itemWorkName = item.workName();
                // read item.nickname
                itemNickname = item.getNickname();
                // read item.createAt()
                itemCreateAt = item.createAt();
                // read item.face
                itemFace = item.getFace();
                // read item.marginTop()
                itemMarginTop = item.marginTop();
            }
            // read SSTools.picUrl(item.face)
            ssToolsPicUrlItemFace = com.tornenix.tornenix.utils.SSTools.picUrl(itemFace);
        }
        // The fixed values set itemRoot's bottom, left and right margins, while its top margin
        // comes from the item below.
        if ((dirtyFlags & 0x2L) != 0) {
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.headImg, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.headImg, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setWidth(this.headImg, 80);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.headImg, 80);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.itemRoot, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.itemRoot, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginRight(this.itemRoot, 20);
            // mboundView5 gets only a text size here; no binding sets its text.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView5, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.mboundView6, 5);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.mboundView6, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginBottom(this.mboundView6, 10);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.msg, 26);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginLeft(this.nickName, 20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.nickName, 28);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setTextSize(this.workName, 26);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the face at 80 by 80, the same width and height given to headImg in the fixed
            // block.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.loadImageWithSize(this.headImg, ssToolsPicUrlItemFace, 80, 80);
            // A top margin of 0 from a null item is applied as is.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setMarginTop(this.itemRoot, itemMarginTop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, itemNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workName, itemWorkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static MsgItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MsgItemView>inflate(inflater, com.tornenix.tornenix.R.layout.msg_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MsgItemView inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgItemView inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.tornenix.tornenix.R.layout.msg_item, null, false), bindingComponent);
    }
    @NonNull
    public static MsgItemView bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MsgItemView bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views whose tag is not "layout/msg_item_0", including null, are rejected with a
        // RuntimeException.
        if (!"layout/msg_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MsgItemView(bindingComponent, view);
    }
}
