/*
 * Binds a share sheet's views to a ShareDialog and sends five taps to it: poster, image, link,
 * copy link, and cancel, which dismisses the dialog. No observable fields are registered, so the
 * only state is the mShareDialog reference and two dirty bits. executeBindings does its work only
 * on a full pass, applying fixed sizes, margins, paddings and click handlers. Replacing the dialog
 * rebinds no view, because each click reads mShareDialog at the moment it happens.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Listens for all five click callbacks and tells them apart by source id.
 */
public class ShareDialogBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    private final android.widget.LinearLayout rowFirst;
    @NonNull
    private final android.widget.LinearLayout rowSecond;
    @NonNull
    private final android.widget.TextView labelFirst;
    @NonNull
    private final android.widget.LinearLayout rowCopy;
    @NonNull
    private final android.widget.ImageView iconCopy;
    @NonNull
    private final android.widget.TextView labelCopy;
    @NonNull
    private final android.widget.LinearLayout rowPoster;
    @NonNull
    private final android.widget.ImageView iconPoster;
    @NonNull
    private final android.widget.TextView labelPoster;
    @NonNull
    private final android.widget.LinearLayout rowImage;
    @NonNull
    private final android.widget.ImageView iconImage;
    @NonNull
    private final android.widget.TextView labelImage;
    @NonNull
    private final android.widget.LinearLayout rowLink;
    @NonNull
    private final android.widget.ImageView iconLink;
    /**
     * Bits: 0x1 shareDialog replaced, 0x2 full pass. Only 0x2 drives view work in executeBindings.
     * Starting at -1 marks both until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.tornenix.tornenix.ui.common.ShareDialog mShareDialog;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener linkClickListener;
    @Nullable
    private final android.view.View.OnClickListener posterClickListener;
    @Nullable
    private final android.view.View.OnClickListener copyClickListener;

    public ShareDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout is watched for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Fifteen tagged views with rowFirst as the root at index 0; the casts below rely on this
        // index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cancelView = ((android.widget.TextView) bindings[14]);
        this.cancelView.setTag(null);
        this.rowFirst = ((android.widget.LinearLayout) bindings[0]);
        this.rowFirst.setTag(null);
        this.rowSecond = ((android.widget.LinearLayout) bindings[1]);
        this.rowSecond.setTag(null);
        this.labelFirst = ((android.widget.TextView) bindings[10]);
        this.labelFirst.setTag(null);
        this.rowCopy = ((android.widget.LinearLayout) bindings[11]);
        this.rowCopy.setTag(null);
        this.iconCopy = ((android.widget.ImageView) bindings[12]);
        this.iconCopy.setTag(null);
        this.labelCopy = ((android.widget.TextView) bindings[13]);
        this.labelCopy.setTag(null);
        this.rowPoster = ((android.widget.LinearLayout) bindings[2]);
        this.rowPoster.setTag(null);
        this.iconPoster = ((android.widget.ImageView) bindings[3]);
        this.iconPoster.setTag(null);
        this.labelPoster = ((android.widget.TextView) bindings[4]);
        this.labelPoster.setTag(null);
        this.rowImage = ((android.widget.LinearLayout) bindings[5]);
        this.rowImage.setTag(null);
        this.iconImage = ((android.widget.ImageView) bindings[6]);
        this.iconImage.setTag(null);
        this.labelImage = ((android.widget.TextView) bindings[7]);
        this.labelImage.setTag(null);
        this.rowLink = ((android.widget.LinearLayout) bindings[8]);
        this.rowLink.setTag(null);
        this.iconLink = ((android.widget.ImageView) bindings[9]);
        this.iconLink.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        cancelClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        linkClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        posterClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        copyClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, dropping 0x1, which has no effect in executeBindings
                // anyway.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false.
        if (2 == variableId) {
            setShareDialog((com.tornenix.tornenix.ui.common.ShareDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareDialog(@Nullable com.tornenix.tornenix.ui.common.ShareDialog ShareDialog) {
        this.mShareDialog = ShareDialog;
        synchronized(this) {
            // Sets 0x1 and requests a rebind, but executeBindings checks only 0x2, so that pass
            // changes no views; the new dialog takes effect through the click callbacks, which
            // read mShareDialog directly.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding still hear that variable 2 changed, even though no view
        // depends on it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock; a setShareDialog during the pass
            // leaves 0x1 set for another pass that updates no views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornenix.tornenix.ui.common.ShareDialog shareDialog = mShareDialog;

        // Full pass only. The cancel view and the copy, poster, image and link rows get their
        // click handlers here, so taps do nothing until the first pass has run.
        if ((dirtyFlags & 0x2L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.cancelView, cancelClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.cancelView, 80);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.cancelView, 12);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.cancelView, 28);
            // The second row gets a height, a bottom margin and separate left and right paddings,
            // while rowFirst is left as inflated.
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rowSecond, 180);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.rowSecond, 10);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingLeft(this.rowSecond, 41);
            com.talrelin.fastkotlin.binding.BindingAdapters.setPaddingRight(this.rowSecond, 42);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.labelFirst, 15);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.labelFirst, 22);
            // The copy row uses source id 4, the poster row 1, the image row 2 and the link row 3,
            // each set further down in this block.
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rowCopy, copyClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconCopy, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconCopy, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.labelCopy, 15);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.labelCopy, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rowPoster, posterClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconPoster, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconPoster, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.labelPoster, 15);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.labelPoster, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rowImage, imageClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconImage, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconImage, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.labelImage, 15);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.labelImage, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.rowLink, linkClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.iconLink, 74);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.iconLink, 74);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each branch reads mShareDialog at click time and skips the call when it is null, so a
        // tap before setShareDialog is ignored.
        switch(sourceId) {
            // Source 3, the link row.
            case 3: {
                // shareDialog != null
                boolean shareDialogNotNull = false;
                // shareDialog
                com.tornenix.tornenix.ui.common.ShareDialog shareDialog = mShareDialog;



                shareDialogNotNull = (shareDialog) != (null);
                if (shareDialogNotNull) {




                    shareDialog.shareAsLink();
                }
                break;
            }
            // Source 1, the poster row.
            case 1: {
                // shareDialog != null
                boolean shareDialogNotNull = false;
                // shareDialog
                com.tornenix.tornenix.ui.common.ShareDialog shareDialog = mShareDialog;



                shareDialogNotNull = (shareDialog) != (null);
                if (shareDialogNotNull) {




                    shareDialog.shareAsPoster();
                }
                break;
            }
            // Source 2, the image row.
            case 2: {
                // shareDialog != null
                boolean shareDialogNotNull = false;
                // shareDialog
                com.tornenix.tornenix.ui.common.ShareDialog shareDialog = mShareDialog;



                shareDialogNotNull = (shareDialog) != (null);
                if (shareDialogNotNull) {




                    shareDialog.shareAsImage();
                }
                break;
            }
            // Source 5, the cancel view; it dismisses the dialog.
            case 5: {
                // shareDialog != null
                boolean shareDialogNotNull = false;
                // shareDialog
                com.tornenix.tornenix.ui.common.ShareDialog shareDialog = mShareDialog;



                shareDialogNotNull = (shareDialog) != (null);
                if (shareDialogNotNull) {




                    shareDialog.dismiss();
                }
                break;
            }
            // Source 4, the copy row.
            case 4: {
                // shareDialog != null
                boolean shareDialogNotNull = false;
                // shareDialog
                com.tornenix.tornenix.ui.common.ShareDialog shareDialog = mShareDialog;



                shareDialogNotNull = (shareDialog) != (null);
                if (shareDialogNotNull) {




                    shareDialog.copyLink();
                }
                break;
            }
        }
    }
}
