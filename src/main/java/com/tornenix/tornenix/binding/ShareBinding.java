/*
 * Binds a share screen of twenty views to a ShareViewModel. The constructor takes the views out of
 * the inflated tree and builds five listeners, and a full pass applies fixed sizes, margins, text
 * sizes and listeners. Later passes recompute the heights of the QR image and the scroll container
 * from the model and copy its observed nick name field into titleText. Setting the model, or a
 * change to that field, only sets bits in dirtyFlags and requests a rebind; executeBindings takes
 * and clears those bits. Taps come back through _internalCallbackOnClick by listener index and the
 * one long-click through _internalCallbackOnLongClick, and both read the model at that moment.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.tornenix.ui.share.ShareViewModel;

/**
 * Implements both generated Listener interfaces, so the click and long-click wrappers built in the
 * constructor call back into this binding.
 */
public class ShareBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {
    /**
     * With both tables null, every view comes from an index of the array returned by mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // view definition
    @NonNull
    private final android.widget.TextView weixinLabel;
    @NonNull
    private final android.widget.LinearLayout weixinContainer;
    @NonNull
    private final android.widget.ImageView weixinIcon;
    @NonNull
    private final android.widget.TextView weixinText;
    @NonNull
    private final android.widget.LinearLayout qqContainer;
    @NonNull
    private final android.widget.ImageView qqIcon;
    @NonNull
    private final android.widget.TextView qqText;
    @NonNull
    private final android.widget.ImageView moreIcon;
    @NonNull
    private final android.widget.TextView moreText;
    @NonNull
    private final android.view.View dimView;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView qrImage;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.LinearLayout buttonContainer;
    @NonNull
    public final android.widget.ScrollView scrollContainer;
    @NonNull
    public final android.widget.LinearLayout bottomContainer;
    // click & listener
    @Nullable
    private final android.view.View.OnClickListener onWeixinClick;
    @Nullable
    private final android.view.View.OnClickListener onQqClick;
    @Nullable
    private final android.view.View.OnClickListener onMoreClick;
    @Nullable
    private final android.view.View.OnLongClickListener onContentLongClick;
    @Nullable
    private final android.view.View.OnClickListener onCloseClick;
    /**
     * Null until setViewModel runs. Each reader copies it to a local and checks for null before
     * calling it.
     */
    @Nullable
    private ShareViewModel viewModel;
    // values
    private long dirtyFlags = -1;
    /**
     * dirtyFlags bits: 0x1 means the nick name field changed, 0x2 the model was replaced, and 0x4
     * a full rebind. 0x4 alone satisfies the 0x7 and 0x6 masks in executeBindings, so a full pass
     * also recomputes the sizes and rereads the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    /**
     * True for any set bit, including the initial -1, read under the same lock the writers use.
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
     * Only variable id 2 is accepted; any other id returns false. A value of another type under id
     * 2 fails the cast, while null clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.tornenix.tornenix.ui.share.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass call scale(540) and getScaledHeight() again and re-register the
     * nick name field of the new model. With null, both heights become 0 and the title text is
     * cleared.
     */
    public void setViewModel(@Nullable com.tornenix.tornenix.ui.share.ShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes 1 to super for a single observable slot, slot 0, which holds the nick name field.
     * mapBindings returns 20 entries, and all indices from 0 to 19 are assigned below.
     */
    public ShareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.shareIcon = (ImageView) bindings[3];
        this.shareIcon.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.weixinLabel = (TextView)bindings[10];
        this.weixinLabel.setTag(null);
        
        this.weixinContainer = (LinearLayout)bindings[11];
        this.weixinContainer.setTag(null);

        this.weixinIcon = (ImageView)bindings[12];
        this.weixinIcon.setTag(null);
        
        this.weixinText = (TextView)bindings[13];
        this.weixinText.setTag(null);
        
        this.qqContainer = (LinearLayout)bindings[14];
        this.qqContainer.setTag(null);
        
        this.qqIcon = (ImageView)bindings[15];
        this.qqIcon.setTag(null);
        
        this.qqText = (TextView)bindings[16];
        this.qqText.setTag(null);
        
        this.moreIcon = (ImageView)bindings[18];
        this.moreIcon.setTag(null);
        
        this.moreText = (TextView)bindings[19];
        this.moreText.setTag(null);
        
        // Kept as a plain View; the full pass gives it the same 750 by 1334 size as avatarImage.
        this.dimView = (View)bindings[2];
        this.dimView.setTag(null);
        
        this.contentLayout = (RelativeLayout)bindings[5];
        this.contentLayout.setTag(null);

        this.titleText = (TextView)bindings[9];
        this.titleText.setTag(null);

        this.qrImage = (ImageView)bindings[6];
        this.qrImage.setTag(null);

        this.closeIcon = (ImageView)bindings[8];
        this.closeIcon.setTag(null);

        this.buttonContainer = (LinearLayout)bindings[17];
        this.buttonContainer.setTag(null);
        
        this.scrollContainer = (ScrollView)bindings[4];
        this.scrollContainer.setTag(null);
        
        this.bottomContainer = (LinearLayout)bindings[7];
        this.bottomContainer.setTag(null);
        
        setRootTag(root);
        // Each index must match a case in a(int, View): 1 calls onClose, 3 calls
        // onShareToFriend, 4 calls onShareToTimeline and 5 calls onCancel. The long-click
        // index 2 is never checked by b(int, View).
        this.onWeixinClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onQqClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.onMoreClick = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.onContentLongClick = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        this.onCloseClick = new android.databinding.generated.callback.OnClickListener(this, 3);

        // Replaces the initial -1 with 0x4 and schedules the first full pass.
        invalidateAll();
    }

    /**
     * Only slot 0 is registered, so any other slot returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what ObservableField reports on set(); any other id is ignored.
     */
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a field change that arrives during the
     * pass schedules another pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        com.tornenix.tornenix.ui.share.ShareViewModel viewModel = this.viewModel;
        
        java.lang.String nickNameText = null;
        int imageWidth = 0;
        int imageHeight = 0;
        
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs only for a model change or a full pass. A nick name change alone (0x1) skips it
            // and leaves imageWidth and imageHeight at 0, but the height block at the end is
            // skipped too, so the current heights stay as they are.
            if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.scale(540) and viewModel.getScaledHeight()
                
                if(viewModel != null){
                    // scale is called with 540, the same number passed to setWidth for qrImage in
                    // the full pass.
                    imageWidth = viewModel.scale(540);
                    imageHeight = viewModel.getScaledHeight();
                }
            }
            // read viewModel.getNickNameText()
            android.databinding.ObservableField<String> content = viewModel != null ? viewModel.getNickNameText() : null;
            
            // The field is fetched again on every pass that has any bit set, so after a model swap
            // slot 0 observes the new model's field. A null model registers null.
            updateRegistration(0, content);
            if (content != null) {
                nickNameText = content.get();
            }
        }
        // Static layout, applied only when 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            // static sizes, margins and listeners
            
            BindingAdapters.setMarginLeft(weixinContainer, 160);
            // onWeixinClick carries index 1, so tapping shareIcon calls onClose().
            BindingAdapters.setOnClick(shareIcon, onWeixinClick);
            BindingAdapters.setHeight(shareIcon, 129);
            BindingAdapters.setWidth(shareIcon, 98);
            BindingAdapters.setPaddingLeft(shareIcon, 32);
            BindingAdapters.setPaddingRight(shareIcon, 32);
            BindingAdapters.setHeight(avatarImage, 1334);
            BindingAdapters.setWidth(avatarImage, 750);
            BindingAdapters.setHeight(this.dimView, 1334);
            BindingAdapters.setWidth(dimView, 750);
    
            // This listener goes through b(int, View). That returns onSave(), or false
            // when no model is set.
            this.contentLayout.setOnLongClickListener(this.onContentLongClick);
    
            
            BindingAdapters.setTextSize(titleText, 30);
    
            BindingAdapters.setWidth(qrImage, 540);
    
            BindingAdapters.setHeight(closeIcon, 120);
            BindingAdapters.setMarginBottom(closeIcon, 16);
            BindingAdapters.setWidth(closeIcon, 120);
            // onMoreClick carries index 5, so tapping buttonContainer calls onCancel().
            BindingAdapters.setOnClick(buttonContainer, onMoreClick);
            BindingAdapters.setMarginLeft(buttonContainer, 504);
            BindingAdapters.setMarginLeft(scrollContainer, 104);
            BindingAdapters.setMarginRight(scrollContainer, 106);
            BindingAdapters.setMarginBottom(bottomContainer, 24);
            
            // onCloseClick carries index 3, so tapping weixinContainer calls onShareToFriend().
            BindingAdapters.setOnClick(weixinContainer, onCloseClick);
            BindingAdapters.setMarginBottom(weixinLabel, 40);
            BindingAdapters.setTextSize(weixinLabel, 20);
        
            BindingAdapters.setHeight(weixinIcon, 75);
            BindingAdapters.setWidth(weixinIcon, 75);
            BindingAdapters.setMarginTop(weixinText, 16);
            BindingAdapters.setTextSize(weixinText, 26);
            
            // onQqClick carries index 4, so tapping qqContainer calls onShareToTimeline().
            BindingAdapters.setOnClick(qqContainer, onQqClick);
            BindingAdapters.setMarginLeft(qqContainer, 338);
            BindingAdapters.setHeight(qqIcon, 75);
            BindingAdapters.setWidth(qqIcon, 75);
            BindingAdapters.setMarginTop(qqText, 16);
            BindingAdapters.setTextSize(qqText, 26);
        
            BindingAdapters.setHeight(moreIcon, 75);
            BindingAdapters.setWidth(moreIcon, 75);
            BindingAdapters.setMarginTop(moreText, 16);
            BindingAdapters.setTextSize(moreText, 26);
        }
        // Also runs for a nick name change alone; titleText gets null when there is no model or
        // the field holds null.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nickNameText);
        }
        // qrImage's height takes the scale(540) result and scrollContainer's height takes
        // getScaledHeight(). With no model, both are set to 0.
        if((dirtyFlags & 0x6L) != 0x0L){
            BindingAdapters.setHeight(qrImage, imageWidth);
            BindingAdapters.setHeight(scrollContainer, imageHeight);
        }
    }
    
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tornenix.tornenix.ui.share.ShareViewModel viewModel = this.viewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // There is no case 2, because index 2 belongs to the long-click wrapper, which calls
        // _internalCallbackOnLongClick instead. A tap with no model set does nothing.
        switch (index) {
            case 1: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.onShareToFriend();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.onShareToTimeline();
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNull = (viewModel) != (null);
                if (presenterJavaLangObjectNull) {
                    viewModel.onCancel();
                }
                break;
            }
        }
    }

    /**
     * Every long-click listener that reaches this method gets the same treatment, since index is
     * not read. The boolean returned is the value OnLongClickListener gives back to the view,
     * which tells it whether the long press was consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int index, View arg1) {
        com.tornenix.tornenix.ui.share.ShareViewModel viewModel = this.viewModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (viewModel) != (null);
        if (presenterJavaLangObjectNull) {
            return viewModel.onSave();
        }
        
        return false;
    }
}
