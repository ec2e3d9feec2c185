/*
 * Binds one message row: an avatar, a name, an optional work label with its title, a time, the
 * content text, a divider, and a click target on the whole row. Two variables feed it. The
 * MessageBean is observed through registration slot 0, while the MyMsgHeader handler is held
 * without observation. Setters and field changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots those bits and reruns only the blocks whose masks they touch. Row
 * clicks pass through a generated listener into _internalCallbackOnClick, which reads the handler
 * and message current at click time.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastkotlin.ui.CircleImageView;
import com.tornenix.tornenix.model.MessageBean;
import com.tornenix.tornenix.ui.msg.MyMsgHeader;

public class MessageItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView workText;
    @Nullable
    private MessageBean mMessage;
    @Nullable
    private MyMsgHeader mHandler;
    /**
     * Bits are 0x1 for message changed, 0x2 for handler changed and 0x4 for constant layout to
     * reapply. The initial -1 stays until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mClickListener;

    public MessageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Reserves one observable slot, id 0, which setMessage fills with the MessageBean.
        super(bindingComponent, root, 1);
        // Indices are binding tags: 0 container, 1 avatar, 2 divider, 3 name, 4 content, 5 work, 6
        // title, 7 time.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sBindingIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[1];
        this.avatar.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[7];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.workText = (TextView) bindings[5];
        this.workText.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives from this listener. It is created
        // once and attached to the container only in the 0x4 block.
        this.mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the message block still runs because its mask includes that
                // bit: 0x4 & 0x5 = 0x4. A full invalidate therefore rereads every MessageBean
                // value as well as the constants.
                mDirtyFlags = 0x4L;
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
        // Id 3 goes to setMessage and id 2 to setHandler, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // consumed.
        if (3 == variableId) {
            setMessage((MessageBean) variable);
        }
        else if (2 == variableId) {
            setHandler((MyMsgHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable MessageBean Message) {
        // Moves the slot 0 change listener onto this bean. Later notifications from it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable MyMsgHeader Handler) {
        // The handler is not registered as an observable. Its bit 0x2 reaches only the outer 0x7
        // mask and the divider block, so the message's text values are not reread: 0x2 & 0x5 = 0.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((MessageBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(MessageBean Message, int fieldId) {
        // Only fieldId 0 marks the message dirty. Notifications carrying any other property id
        // return false and queue no rebind.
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
        synchronized(this) {
            // Taking the flags and zeroing them under the lock lets changes that arrive during
            // this pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when message is null: texts stay null and the ints stay 0. A
        // visibility of 0 equals View.VISIBLE, so the title and work label then show.
        int messageMarginTop = 0;
        java.lang.String messagecreateAt = null;
        int handlervisibilityForMessage = 0;
        int messageworkVisible = 0;
        java.lang.String messageworkName = null;
        java.lang.String messageNickname = null;
        java.lang.String messageFace = null;
        java.lang.String messagecontentDesc = null;
        com.tornenix.tornenix.ui.msg.MyMsgHeader handler = mHandler;
        com.tornenix.tornenix.model.MessageBean message = mMessage;
        java.lang.String urlToFullUrl = null;

        // 0x7 covers all three bits, so this runs on any pending change.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {

                        if (message != null) {
                            // read Message.workName()
                            messageworkName = message.workName();
                            // read Message.nickname
                            messageNickname = message.getNickname();
                            // read Message.createAt()
                            messagecreateAt = message.createAt();
                            // read Message.face
                            messageFace = message.getFace();
                            // read Message.marginTop()
                            messageMarginTop = message.marginTop();
                            // read Message.workVisible()
                            messageworkVisible = message.workVisible();
                            // read Message.contentDesc()
                            messagecontentDesc = message.contentDesc();
                        }
                    // Runs even when message is null, in which case toFullUrl receives a null
                    // face.
                    urlToFullUrl = com.tornenix.tornenix.files.ShareUtils.toFullUrl(messageFace);
                }

                // Recomputed for any flag, including setMessage alone, and passed the current
                // message, possibly null. Without a handler the divider keeps 0, View.VISIBLE.
                if (handler != null) {
                    handlervisibilityForMessage = handler.visibilityFor(message);
                }
        }
        // Constant sizes, margins and text sizes, plus the row click listener. These run only
        // after invalidateAll, which means on the first bind and on any later full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.avatar, 80);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.avatar, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.avatar, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.avatar, 80);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.container, mClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.container, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.container, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.container, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.divider, 32);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.divider, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.divider, 16);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.divider, 16);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleText, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginRight(this.timeText, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.timeText, 24);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.timeText, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.contentText, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.contentText, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.contentText, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginLeft(this.nameText, 20);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.nameText, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.workText, 26);
        }
        // Per-message values, applied after a message change or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

            // The image is requested at 80 by 80, the same values the avatar's width and height
            // receive in the constant block.
            com.talrelin.fastkotlin.binding.BindingAdapters.loadImage(this.avatar, urlToFullUrl, 80, 80);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.container, messageMarginTop);
            // titleText and workText share the workVisible value, so they show or hide together.
            this.titleText.setVisibility(messageworkVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messagecreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messagecontentDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, messageNickname);
            this.workText.setVisibility(messageworkVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workText, messageworkName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on every pass with any flag, so a handler change alone still updates the
            // divider.
            this.divider.setVisibility(handlervisibilityForMessage);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        com.tornenix.tornenix.model.MessageBean message = mMessage;
        boolean hasHandler = false;
        com.tornenix.tornenix.ui.msg.MyMsgHeader handler = mHandler;
        // Only the handler is null-checked. The message is taken from the field at click time and
        // passed on as is.
        hasHandler = (handler) != (null);
        if (hasHandler) {


            handler.onItemClick(message);
        }
    }
}
