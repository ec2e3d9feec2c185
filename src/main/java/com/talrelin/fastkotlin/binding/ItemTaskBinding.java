/*
 * Binds a task row to a StatusViewModel, which supplies its images, texts, colours, background and
 * divider visibility, and to a ViewEventListener, which receives its taps. setViewModel registers
 * the view model itself as observable slot 10. Each executeBindings pass re-registers every
 * property it reads into slots 0 to 9, so any change comes back through onFieldChange and sets one
 * dirty bit: 0x1 to 0x200 for the properties, 0x400 for the view model. executeBindings copies and
 * clears those bits, and for each property whose own bit, the view-model bit or the
 * full-invalidation bit 0x1000 is set, it reads the value and writes it to its view. Click
 * listeners are attached once per full invalidation and read the current callback on each tap.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.listener.ViewEventListener;
import com.talrelin.fastkotlin.viewmodel.StatusViewModel;

/**
 * Implementing the callback Listener lets the five click listeners report to one method, keyed by
 * source id.
 */
public class ItemTaskBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null and are passed to mapBindings that way, so only the binding indices resolve
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit layout: 0x1 to 0x200 for observable slots 0 to 9, 0x400 for the view model, 0x800 for
     * the callback, 0x1000 for a full invalidation. It starts at -1 so everything is pending until
     * the constructor's invalidateAll sets it to 0x1000. It is accessed only under
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView status;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final View divider;
    /**
     * The root view at binding index 0; it receives the background resource from the view model.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Read at tap time, so replacing it needs no view update.
     */
    @Nullable
    private ViewEventListener callback;
    /**
     * Observed as slot 10. Its getters supply the ten observable properties read in
     * executeBindings.
     */
    @Nullable
    private StatusViewModel viewModel;
    /**
     * Source ids as attached in executeBindings: 1 content layout, 2 title, 3 status, 4 subtitle,
     * 5 badge.
     */
    @Nullable
    private final View.OnClickListener actionThreeClickListener;
    @Nullable
    private final View.OnClickListener actionFourClickListener;
    @Nullable
    private final View.OnClickListener actionOneClickListener;
    @Nullable
    private final View.OnClickListener actionTwoClickListener;
    @Nullable
    private final View.OnClickListener actionFiveClickListener;

    public ItemTaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observable slots, ids 0 to 10, which onFieldChange switches on.
        super(bindingComponent, root, 11);
        // Eight views are resolved by binding index; index 0 is the root layout and index 1 the
        // content layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.thumbnail = (ImageView) bindings[2];
        // Each bound view's tag is set to null, which clears any tag set on it in the layout.
        this.thumbnail.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.badge = (ImageView) bindings[6];
        this.badge.setTag(null);
        this.subtitle = (TextView) bindings[5];
        this.subtitle.setTag(null);
        this.status = (TextView) bindings[4];
        this.status.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll runs, because the pass it schedules
        // attaches them.
        this.actionThreeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.actionFourClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.actionOneClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.actionTwoClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.actionFiveClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. 0x1000 is inside every mask in executeBindings, so it forces
            // every read and every view update.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including 0x800 from setCallback, until the next
            // executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 1 and 2 return false. The value is cast, so a wrong type for a known id
        // throws ClassCastException.
        boolean variableSet = true;
        // variable id 1 holds the callback, 2 the view model
        if (1 == variableId) {
            setCallback((ViewEventListener) variable);
        }
        else if (2 == variableId) {
            setViewModel((StatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置variable-callback
     * @param Callback
     */
    public void setCallback(@Nullable ViewEventListener Callback) {
        // Only 0x800 is set. It lies outside the 0x17ff mask, so the pass reads no view-model
        // values for it, and the new callback is used from the next tap.
        this.callback = Callback;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 设置variable-viewModel
     * @param ViewModel
     */
    public void setViewModel(@Nullable StatusViewModel ViewModel) {
        // Slot 10 is moved to the new view model before the field is stored. Changes on the new
        // object then reach onFieldChange as slot 10, and the old one is no longer observed there.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every property mask, so the next pass re-reads and re-registers all ten
            // properties from the new view model.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the type
        // registered in that slot and sets that slot's bit. Example: a change to the title field
        // arrives as slot 5 and sets 0x20; in the next pass, only the 0x1420 read and the matching
        // title text update run.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBadgeImage((ObservableInt) observable, fieldId);
            case 1 :
                return onChangeViewModelDividerVisibility((ObservableInt) observable, fieldId);
            case 2 :
                return onChangeViewModelStatusResource((ObservableInt) observable, fieldId);
            case 3 :
                return onChangeViewModelBackground((ObservableInt) observable, fieldId);
            case 4 :
                return onChangeViewModelSubtitle((ObservableField) observable, fieldId);
            case 5 :
                return onChangeViewModelTitle((ObservableField) observable, fieldId);
            case 6 :
                return onChangeViewModelThumbnail((ObservableInt) observable, fieldId);
            case 7 :
                return onChangeViewModelStatus((ObservableField) observable, fieldId);
            case 8 :
                return onChangeViewModelTitleResource((ObservableInt) observable, fieldId);
            case 9 :
                return onChangeViewModelSubtitleResource((ObservableInt) observable, fieldId);
            case 10 :
                return onChangeViewModel((StatusViewModel) observable, fieldId);
        }
        // Unknown slots report no change.
        return false;
    }

    private boolean onChangeViewModelBadgeImage(ObservableInt BadgeImage, int fieldId) {
        // Only fieldId 0 marks the property dirty; any other field id returns false and sets
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Same pattern: slot 1, bit 0x2, the divider visibility.
     */
    private boolean onChangeViewModelDividerVisibility(ObservableInt DividerVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2, bit 0x4, the status text colour.
     */
    private boolean onChangeViewModelStatusResource(ObservableInt StatusResource, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3, bit 0x8, the root background.
     */
    private boolean onChangeViewModelBackground(ObservableInt Background, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4, bit 0x10, the subtitle text; slots 5 and 7 use bits 0x20 and 0x80 the same way for
     * the title and the status.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6, bit 0x40, the thumbnail image and its visibility.
     */
    private boolean onChangeViewModelThumbnail(ObservableInt Thumbnail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> Status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slots 8 and 9 use bits 0x100 and 0x200 for the title and subtitle colours.
     */
    private boolean onChangeViewModelTitleResource(ObservableInt TitleResource, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitleResource(ObservableInt SubtitleResource, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * The view model itself, slot 10, sets 0x400, which makes the next pass re-read every
     * property.
     */
    private boolean onChangeViewModel(StatusViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving mid-pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talrelin.fastkotlin.listener.ViewEventListener callback = this.callback;
        com.talrelin.fastkotlin.viewmodel.StatusViewModel viewModel = this.viewModel;
        // A property whose read block is skipped keeps these defaults. Its view update is guarded
        // by the same mask, though, so a default is never written to a view.
        ObservableInt viewModelBadgeImage = null;
        int viewModelBadgeImageGet = 0;
        boolean viewModelBadgeImageShown = false;
        int viewModelBadgeVisibility = 0;
        ObservableInt viewModelDividerVisibility = null;
        int viewModelDividerVisibilityGet = 0;
        ObservableInt viewModelStatusResource = null;
        int viewModelStatusResourceGet = 0;
        ObservableInt viewModelBackground = null;
        int viewModelBackgroundGet = 0;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableInt viewModelThumbnail = null;
        int viewModelThumbnailGet = 0;
        boolean viewModelThumbnailShown = false;
        int viewModelThumbnailVisibility = 0;
        ObservableField<String> viewModelStatus = null;
        String viewModelStatusGet = null;
        ObservableInt viewModelTitleResource = null;
        int viewModelTitleResourceGet = 0;
        ObservableInt viewModelSubtitleResource = null;
        int viewModelSubtitleResourceGet = 0;

        // 0x17ff is the union of all property masks (0x1 to 0x400 plus 0x1000). When only 0x800 is
        // set, every read is skipped.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // 0x1401 means a full invalidation, a new view model, or a change to the badge
            // property.
            if ((dirtyFlags & 0x1401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeImage
                    viewModelBadgeImage = viewModel.getRightIcon();
                }
                // Re-registers slot 0 on every read so the listener follows the current
                // ObservableInt. With a null view model, null is registered.
                updateRegistration(0, viewModelBadgeImage);

                // With a null view model or field, the value stays 0. 0 is not -100, so the badge
                // stays VISIBLE with image resource 0.
                if (viewModelBadgeImage != null) {
                    // read viewModel.badgeImage.get()
                    viewModelBadgeImageGet = viewModelBadgeImage.get();
                }
                // -100 hides the badge
                viewModelBadgeImageShown = (viewModelBadgeImageGet) != (-100);
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (viewModelBadgeImageShown) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewModelBadgeVisibility = (viewModelBadgeImageShown) ? (View.VISIBLE) : (View.GONE);
            }
            // getLineVisibility supplies the divider property, slot 1.
            if ((dirtyFlags & 0x1402L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dividerVisibility
                    viewModelDividerVisibility = viewModel.getLineVisibility();
                }
                updateRegistration(1, viewModelDividerVisibility);

                // The value goes straight to setVisibility, so it must be a View visibility
                // constant. A null view model leaves 0, which is View.VISIBLE.
                if (viewModelDividerVisibility != null) {
                    // read viewModel.dividerVisibility.get()
                    viewModelDividerVisibilityGet = viewModelDividerVisibility.get();
                }
            }
            // getTitleColor supplies the status text colour, slot 2.
            if ((dirtyFlags & 0x1404L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusResource
                    viewModelStatusResource = viewModel.getTitleColor();
                }
                updateRegistration(2, viewModelStatusResource);

                if (viewModelStatusResource != null) {
                    // read viewModel.statusResource.get()
                    viewModelStatusResourceGet = viewModelStatusResource.get();
                }
            }
            // getTitleBg supplies the root background resource, slot 3.
            if ((dirtyFlags & 0x1408L) != 0) {

                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.getTitleBg();
                }
                updateRegistration(3, viewModelBackground);

                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }
            // getRightText supplies the subtitle text, slot 4.
            if ((dirtyFlags & 0x1410L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getRightText();
                }
                updateRegistration(4, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // getLeftText supplies the title text, slot 5.
            if ((dirtyFlags & 0x1420L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getLeftText();
                }
                updateRegistration(5, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // getLeftIcon supplies the thumbnail, slot 6. The same rule as the badge applies: a
            // null view model leaves 0, so the thumbnail is shown.
            if ((dirtyFlags & 0x1440L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnail
                    viewModelThumbnail = viewModel.getLeftIcon();
                }
                updateRegistration(6, viewModelThumbnail);

                if (viewModelThumbnail != null) {
                    // read viewModel.thumbnail.get()
                    viewModelThumbnailGet = viewModelThumbnail.get();
                }
                // -100 hides the thumbnail
                viewModelThumbnailShown = (viewModelThumbnailGet) != (-100);
                viewModelThumbnailVisibility = (viewModelThumbnailShown) ? (View.VISIBLE) : (View.GONE);
                if ((dirtyFlags & 0x1440L) != 0) {
                    if (viewModelThumbnailShown) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            // getTitleText supplies the status text, slot 7.
            if ((dirtyFlags & 0x1480L) != 0) {

                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getTitleText();
                }
                updateRegistration(7, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            // getLeftTextColor supplies the title colour, slot 8.
            if ((dirtyFlags & 0x1500L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleResource
                    viewModelTitleResource = viewModel.getLeftTextColor();
                }
                updateRegistration(8, viewModelTitleResource);

                if (viewModelTitleResource != null) {
                    // read viewModel.titleResource.get()
                    viewModelTitleResourceGet = viewModelTitleResource.get();
                }
            }
            // getRightTextColor supplies the subtitle colour, slot 9.
            if ((dirtyFlags & 0x1600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleResource
                    viewModelSubtitleResource = viewModel.getRightTextColor();
                }
                updateRegistration(9, viewModelSubtitleResource);

                if (viewModelSubtitleResource != null) {
                    // read viewModel.subtitleResource.get()
                    viewModelSubtitleResourceGet = viewModelSubtitleResource.get();
                }
            }
        }
        // Each view update below uses the same mask as the read that fed it, so a view is written
        // only when its value was just read in this pass.
        if ((dirtyFlags & 0x1440L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.thumbnail, viewModelThumbnailGet);
            this.thumbnail.setVisibility(viewModelThumbnailVisibility);
        }
        // The listeners depend on no property, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {

            BindingAdapters.setOnClick(this.title, actionTwoClickListener);
            BindingAdapters.setOnClick(this.badge, actionFiveClickListener);
            BindingAdapters.setOnClick(this.subtitle, actionFourClickListener);
            BindingAdapters.setOnClick(this.status, actionThreeClickListener);
            BindingAdapters.setOnClick(this.contentLayout, actionOneClickListener);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            // BindingAdapters.setTextColor receives the colour value; it is 0 when the view model
            // or the field is null.
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextColor(this.title, viewModelTitleResourceGet);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setImageRes(this.badge, viewModelBadgeImageGet);
            this.badge.setVisibility(viewModelBadgeVisibility);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setTextColor(this.subtitle, viewModelSubtitleResourceGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setTextColor(this.status, viewModelStatusResourceGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            // The divider is the only view whose visibility comes directly from a view-model
            // value.
            this.divider.setVisibility(viewModelDividerVisibilityGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            // BindingAdapters.setBackgroundRes receives the background value; it is 0 when the
            // view model or the field is null.
            com.talrelin.fastkotlin.binding.BindingAdapters.setBackgroundRes(this.rootLayout, viewModelBackgroundGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Routes by source id: 1 (content layout) calls onClick, 2 (title) onLongClick, 3 (status)
        // onTouch, 4 (subtitle) onFocusChange, 5 (badge) onDoubleClick. Each passes the tapped
        // view, and all five are fired by a click listener whatever the callback method is called.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.talrelin.fastkotlin.listener.ViewEventListener callback = this.callback;


                // callback was copied to a local first, so the null check and the call see the
                // same object even if setCallback runs on another thread. While no callback is
                // set, taps are ignored.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes only from the status view's listener.
            case 3: {
                // localize variables for thread safety
                // callback
                com.talrelin.fastkotlin.listener.ViewEventListener callback = this.callback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onTouch(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes only from the badge's listener.
            case 5: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.talrelin.fastkotlin.listener.ViewEventListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onDoubleClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes only from the title's listener.
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.talrelin.fastkotlin.listener.ViewEventListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onLongClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes only from the subtitle's listener.
            case 4: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.talrelin.fastkotlin.listener.ViewEventListener callback = this.callback;


                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onFocusChange(callbackArg_0);
                }
                break;
            }
        }
    }

}
