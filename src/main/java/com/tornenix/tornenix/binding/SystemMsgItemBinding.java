/*
 * Binds one system-message list item: three TextViews show a SystemMsg's creation time, title and
 * content, and tapping the item passes the current SystemMsg to a SystemMsgHeader. Fixed text
 * sizes, margins and the click listener are applied only on a full pass. Both variables are plain
 * objects, not observable fields, so a rebind only follows setSystemMsg, setPresenter or
 * invalidateAll, and each of these sets a dirtyFlags bit and requests a rebind.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.model.SystemMsg;
import com.tornenix.tornenix.ui.msg.SystemMsgHeader;

public class SystemMsgItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout itemLayout;
    @NonNull
    private final android.widget.RelativeLayout dotLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView titleText;
    // click & listener
    @Nullable
    private final android.view.View.OnClickListener onItemClick;
    @Nullable
    private SystemMsg systemMsg;
    @Nullable
    private SystemMsgHeader presenter;
    // values
    private long dirtyFlags = -1;
    /**
     * dirtyFlags bits: 0x1 means the message was replaced, 0x2 the presenter was replaced, and 0x4
     * a full rebind. 0x4 also satisfies the 0x5 text mask, so a full pass rereads the message.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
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
     * Id 3 sets the message and id 2 sets the presenter; any other id returns false. These are the
     * same ids that the two setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setSystemMsg((com.tornenix.tornenix.model.SystemMsg) variable);
        }
        else if (2 == variableId) {
            setPresenter((com.tornenix.tornenix.ui.msg.SystemMsgHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSystemMsg(@Nullable com.tornenix.tornenix.model.SystemMsg systemMsg) {
        this.systemMsg = systemMsg;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set, and 0x2 & 0x5 and 0x2 & 0x4 are both 0, so the pass this requests
     * updates no view. The presenter is read only when the item is tapped.
     */
    public void setPresenter(@Nullable com.tornenix.tornenix.ui.msg.SystemMsgHeader presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes 0 observable slots to super, because nothing here is registered with
     * updateRegistration. mapBindings returns 5 entries, and indices 0 to 4 are all used.
     */
    public SystemMsgItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        
        this.dotLayout = (RelativeLayout)bindings[2];
        this.dotLayout.setTag(null);
        
        this.contentText = (TextView)bindings[4];
        this.contentText.setTag(null);

        this.timeText = (TextView)bindings[1];
        this.timeText.setTag(null);

        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);

        setRootTag(root);
        // The single listener carries index 1, which _internalCallbackOnClick does not check.
        this.onItemClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * No fields are registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        java.lang.String createAtBaseAdapterCreateAt = null;
        java.lang.String contentAsStringFUN = null;
        java.lang.String titleGetTitle = null;
        com.tornenix.tornenix.ui.msg.SystemMsgHeader presenter = this.presenter;
        com.tornenix.tornenix.model.SystemMsg systemMsg = this.systemMsg;
        
        // Trace for setSystemMsg with flags 0x1: 0x1 & 0x5 is nonzero, so the three strings are
        // read, and 0x1 & 0x4 is 0, so the static block is skipped. A null message leaves all
        // three strings null, which clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {
            if (systemMsg != null) {
                // read systemMsg.createAt()
                createAtBaseAdapterCreateAt = systemMsg.createAt();
                // read systemMsg.getTitle()
                titleGetTitle = systemMsg.getTitle();
                // read systemMsg.getContent()
                contentAsStringFUN = systemMsg.getContent();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // static sizes, margins and listeners
            BindingAdapters.setOnClick(itemLayout, onItemClick);
            
            BindingAdapters.setMarginBottom(dotLayout, 10);
            BindingAdapters.setMarginLeft(dotLayout, 70);
            BindingAdapters.setMarginRight(dotLayout, 70);
            
            BindingAdapters.setTextSize(contentText, 24);
            BindingAdapters.setMarginTop(contentText, 62);
            BindingAdapters.setMarginBottom(contentText, 21);
            BindingAdapters.setMarginRight(contentText, 26);
            
            BindingAdapters.setTextSize(timeText, 20);
            BindingAdapters.setMarginTop(timeText, 41);
            BindingAdapters.setMarginBottom(timeText, 22);
    
            BindingAdapters.setTextSize(titleText, 26);
            BindingAdapters.setMarginTop(titleText, 17);
            BindingAdapters.setMarginLeft(titleText, 28);
        }
        // The three texts are always written together, so a new message replaces every one of
        // them, even where a value comes back null.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentAsStringFUN);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createAtBaseAdapterCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGetTitle);
        }
    }
    
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.tornenix.tornenix.ui.msg.SystemMsgHeader presenter = this.presenter;
        // systemMsg
        com.tornenix.tornenix.model.SystemMsg systemMsg = this.systemMsg;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // systemMsg is read at tap time and passed even when it is null; with no presenter set,
        // the tap does nothing.
        if (presenterJavaLangObjectNull) {
            presenter.onSystemMsgClick(systemMsg);
        }
    }
}
