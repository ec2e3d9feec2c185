/*
 * Connects the views of a publish form layout to a PublishViewModel and keeps them in step in both
 * directions. A bit mask in mDirtyFlags records what changed: setPresenter, invalidateAll and the
 * handlers for the eight registered observables set bits and ask for a rebind. executeBindings
 * later takes and clears that mask, reads only the observables whose bits are set and writes their
 * values into view text and visibility. Typing in the three EditText views flows back into the
 * view model through the InverseBindingListener fields, and taps on six views reach the view model
 * through _internalCallbackOnClick, keyed by a numeric source id. The view model may be null at
 * any point, and every path then skips its view-model calls.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.ui.RecordButton;
import com.tornenix.tornenix.ui.publish.PublishViewModel;

/**
 * Also acts as the click target of the six OnClickListener objects built in the constructor, each
 * created with its own id.
 */
public class PublishBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; only scrollView is listed, placed at
     * slot 30 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tornenix.android.R.id.scrollView, 30);
    }

    /**
     * Pushes text typed into contentEdit back into presenter.descriptionText; it is attached to
     * contentEdit in the first executeBindings pass after invalidateAll.
     */
    private InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is written into an observable that executeBindings also reads into
            // contentEdit under bit 0x8, so a stored edit comes back through onFieldChange and a
            // rebind.
            String descriptionTextBoolean1 = TextViewBindingAdapter.getTextString(contentEdit);
            // presenter
            PublishViewModel presenter = PublishBinding.this.presenter;
            // presenter.descriptionText != null
            boolean presenterDescriptionTextJavaLangObjectNull = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.descriptionText
            ObservableField<String> presenterDescriptionText = null;



            // Without a view model or its observable, the edit stays only in the view and nothing
            // is stored.
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                // The getter is called on every edit, so the text goes to whatever observable the
                // view model holds at that moment.
                presenterDescriptionText = presenter.getDescriptionText();

                presenterDescriptionTextJavaLangObjectNull = (presenterDescriptionText) != (null);
                if (presenterDescriptionTextJavaLangObjectNull) {




                    presenterDescriptionText.set(descriptionTextBoolean1);
                }
            }
        }
    };
    /**
     * Does the same round trip for titleEdit: the text is written into presenter.widthText, which
     * executeBindings reads back into titleEdit under bit 0x1.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String width = TextViewBindingAdapter.getTextString(titleEdit);
            // presenter.widthText != null
            boolean presenterWidthTextJavaLangObjectNull = false;
            // presenter
            PublishViewModel presenter = PublishBinding.this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.widthText
            ObservableField<String> presenterWidthText = null;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterWidthText = presenter.getWidthText();

                presenterWidthTextJavaLangObjectNull = (presenterWidthText) != (null);
                if (presenterWidthTextJavaLangObjectNull) {




                    presenterWidthText.set(width);
                }
            }
        }
    };
    /**
     * Does the same round trip for priceEdit: the text is written into presenter.heightText, which
     * is read back into priceEdit under bit 0x4.
     */
    private InverseBindingListener priceWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String height = TextViewBindingAdapter.getTextString(priceEdit);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.heightText
            ObservableField<String> presenterHeightText = null;
            // presenter
            PublishViewModel presenter = PublishBinding.this.presenter;
            // presenter.heightText != null
            boolean presenterHeightTextJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenterHeightText = presenter.getHeightText();

                presenterHeightTextJavaLangObjectNull = (presenterHeightText) != (null);
                if (presenterHeightTextJavaLangObjectNull) {




                    presenterHeightText.set(height);
                }
            }
        }
    };
    /**
     * Bit mask of pending work, guarded by synchronized(this). Bits 0x1 to 0x80 match registration
     * slots 0 to 7 in executeBindings, 0x100 marks a new presenter and 0x200 marks a full
     * invalidation. It starts at -1, with all bits set, and the constructor's invalidateAll call
     * narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views are taken from layout slots in the constructor; the public ones are open to callers,
     * while the private ones are touched only here.
     */
    @NonNull
    public final View headerView;
    @NonNull
    public final View photoPanel;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView titleLabel;
    @NonNull
    private final TextView titleHint;
    @NonNull
    private final EditText titleEdit;
    @NonNull
    private final TextView priceLabel;
    @NonNull
    private final EditText priceEdit;
    @NonNull
    private final ImageView locationIcon;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final ImageView closeIcon;
    @NonNull
    private final TextView closeLabel;
    @NonNull
    private final TextView voiceHint;
    @NonNull
    private final TextView tagText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView recordLabel;
    @NonNull
    public final TextView recordHint;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final RecordButton recordButton;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final View tipDivider;
    @NonNull
    public final TextView tipLabel;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final View bottomDivider;
    /**
     * View model read by every binding, watcher and click; it is null until setPresenter or
     * setVariable supplies one.
     */
    @Nullable
    private PublishViewModel presenter;
    /**
     * Each listener forwards to _internalCallbackOnClick with the id given in the constructor, and
     * that id, not the field name, decides which view-model method runs.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener locationClickListener;
    @Nullable
    private final View.OnClickListener addImageClickListener;
    @Nullable
    private final View.OnClickListener photoClickListener;
    @Nullable
    private final View.OnClickListener recordClickListener;

    /**
     * Finds the 31 tagged views under root, stores them in fields, clears the tags of the bound
     * ones and creates the click listeners, then schedules the first full binding pass.
     */
    public PublishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots that updateRegistration uses, slots 0 to 7.
        super(bindingComponent, root, 8);
        // Returns an array indexed by each view's slot in the layout; if the layout's slot order
        // changes, the casts below break.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.headerView = (View) bindings[5];
        // The tag is cleared once the view has been found, and each bound view below is handled
        // the same way.
        this.headerView.setTag(null);
        this.photoPanel = (View) bindings[26];
        this.photoPanel.setTag(null);
        this.contentEdit = (EditText) bindings[11];
        this.contentEdit.setTag(null);
        this.sendText = (TextView) bindings[25];
        this.sendText.setTag(null);
        this.cameraIcon = (ImageView) bindings[6];
        this.cameraIcon.setTag(null);
        this.photoImage = (ImageView) bindings[27];
        this.photoImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.titleLabel = (TextView) bindings[10];
        this.titleLabel.setTag(null);
        this.titleHint = (TextView) bindings[12];
        this.titleHint.setTag(null);
        this.titleEdit = (EditText) bindings[17];
        this.titleEdit.setTag(null);
        this.priceLabel = (TextView) bindings[20];
        this.priceLabel.setTag(null);
        this.priceEdit = (EditText) bindings[24];
        this.priceEdit.setTag(null);
        this.locationIcon = (ImageView) bindings[28];
        this.locationIcon.setTag(null);
        this.locationText = (TextView) bindings[29];
        this.locationText.setTag(null);
        this.closeIcon = (ImageView) bindings[3];
        this.closeIcon.setTag(null);
        this.closeLabel = (TextView) bindings[4];
        this.closeLabel.setTag(null);
        this.voiceHint = (TextView) bindings[8];
        this.voiceHint.setTag(null);
        this.tagText = (TextView) bindings[9];
        this.tagText.setTag(null);
        this.countText = (TextView) bindings[18];
        this.countText.setTag(null);
        this.recordLabel = (TextView) bindings[19];
        this.recordLabel.setTag(null);
        this.recordHint = (TextView) bindings[16];
        this.recordHint.setTag(null);
        this.voiceIcon = (ImageView) bindings[7];
        this.voiceIcon.setTag(null);
        this.recordButton = (RecordButton) bindings[2];
        this.recordButton.setTag(null);
        this.durationText = (TextView) bindings[13];
        this.durationText.setTag(null);
        this.tipText = (TextView) bindings[22];
        this.tipText.setTag(null);
        this.tipDivider = (View) bindings[21];
        this.tipDivider.setTag(null);
        this.tipLabel = (TextView) bindings[23];
        this.tipLabel.setTag(null);
        // scrollView comes from sViewsWithIds rather than from a binding tag, so its tag is left
        // as it is.
        this.scrollView = (ScrollView) bindings[30];
        this.submitButton = (TextView) bindings[15];
        this.submitButton.setTag(null);
        this.bottomDivider = (View) bindings[14];
        this.bottomDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Ids 1 to 6 select the branch in _internalCallbackOnClick: 1 back icon, 2 close icon, 3
        // camera icon, 4 record label, 5 photo image, 6 location icon, as wired by the setOnClick
        // calls in executeBindings.
        this.backClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.locationClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.addImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.photoClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.recordClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x200, so the first executeBindings pass applies sizes, watchers and listeners
        // and, because every value mask includes 0x200, also reads all eight observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the mask rather than ORing into it; nothing pending is lost, because
                // every block in executeBindings also tests 0x200.
                mDirtyFlags = 512L;
        }
        // Schedules executeBindings; the mask is set first so the scheduled pass sees the new bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x200 left by the constructor, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, the same id that setPresenter reports to notifyPropertyChanged.
     * Any other id returns false and leaves the binding unchanged, and a value that is not a
     * PublishViewModel fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((PublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x100, which every observable mask in executeBindings
     * includes, so the next pass re-reads and re-registers all eight observables from the new view
     * model. With a null view model that pass writes null text and visibility 0, which is
     * View.VISIBLE.
     */
    public void setPresenter(@Nullable PublishViewModel presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Called when an observable registered at slot localFieldId reports a change; slot n sets bit
     * 1 << n, so slot 2 sets 0x4. Returning true signals that a rebind is needed. Slot numbers
     * here must match the updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCoverText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePriceText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeContentText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLoadingState((ObservableInt) object, fieldId);
            case 5 :
                return onChangeRecordState((ObservableInt) object, fieldId);
            case 6 :
                return onChangeCountState((ObservableInt) object, fieldId);
            case 7 :
                return onChangeTagText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds presenter.widthText, whose bit 0x1 drives titleEdit's text. Only fieldId 0, a
     * change of the whole observable, counts; any other id returns false.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds presenter.countText, whose bit 0x2 drives titleHint's text.
     */
    private boolean onChangeCoverText(ObservableField<String> CoverText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds presenter.heightText, whose bit 0x4 drives priceEdit's text.
     */
    private boolean onChangePriceText(ObservableField<String> PriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds presenter.descriptionText, whose bit 0x8 drives contentEdit's text.
     */
    private boolean onChangeContentText(ObservableField<String> ContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds presenter.imageVisibility, whose bit 0x10 drives the visibility of voiceHint
     * and voiceIcon.
     */
    private boolean onChangeLoadingState(ObservableInt LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds presenter.voiceVisibility, whose bit 0x20 drives the visibility of photoPanel,
     * photoImage, locationIcon and locationText.
     */
    private boolean onChangeRecordState(ObservableInt RecordState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds presenter.placeholderVisibility, whose bit 0x40 drives tagText's visibility.
     */
    private boolean onChangeCountState(ObservableInt CountState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds presenter.voiceDurationText, whose bit 0x80 drives locationText's text.
     */
    private boolean onChangeTagText(ObservableField<String> TagText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first reads each observable whose bit is set, then
     * writes the values read into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes that arrive while views update set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model, even if setPresenter runs
        // meanwhile.
        PublishViewModel presenter = this.presenter;
        // presenter.widthText.get()
        String presenterWidthTextGet = null;
        // presenter.countText.get()
        String presenterCountTextGet = null;
        // presenter.heightText.get()
        String presenterHeightTextGet = null;
        // presenter.descriptionText.get()
        String presenterDescriptionTextGet = null;
        // presenter.imageVisibility.get()
        int presenterImageVisibilityGet = 0;
        // presenter.voiceVisibility.get()
        int presenterVoiceVisibilityGet = 0;
        // presenter.placeholderVisibility.get()
        int presenterPlaceholderVisibilityGet = 0;
        // presenter.voiceDurationText.get()
        String presenterVoiceDurationTextGet = null;

        // 0x3ff covers all ten bits, and each inner mask is one observable's bit plus 0x100 and
        // 0x200. For example, a change to widthText alone leaves dirtyFlags at 0x1, so only the
        // 0x301 block and the titleEdit write below run.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> presenterWidthText = null;
                if (presenter != null) {
                    presenterWidthText = presenter.getWidthText();
                }
                // Points slot 0 at the current widthText, or at nothing when it is null, so change
                // events follow the current view model's observable.
                updateRegistration(0, presenterWidthText);
                if (presenterWidthText != null) {
                    // Stays null when the view model or the observable is missing, and null is
                    // then written to titleEdit.
                    presenterWidthTextGet = presenterWidthText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> presenterCountText = null;
                if (presenter != null) {
                    presenterCountText = presenter.getCountText();
                }
                updateRegistration(1, presenterCountText);
                if (presenterCountText != null) {
                    presenterCountTextGet = presenterCountText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> presenterHeightText = null;
                if (presenter != null) {
                    presenterHeightText = presenter.getHeightText();
                }
                updateRegistration(2, presenterHeightText);
                if (presenterHeightText != null) {
                    presenterHeightTextGet = presenterHeightText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> presenterDescriptionText = null;
                if (presenter != null) {
                    presenterDescriptionText = presenter.getDescriptionText();
                }
                updateRegistration(3, presenterDescriptionText);
                if (presenterDescriptionText != null) {
                    presenterDescriptionTextGet = presenterDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt presenterImageVisibility = null;
                if (presenter != null) {
                    presenterImageVisibility = presenter.getImageVisibility();
                }
                updateRegistration(4, presenterImageVisibility);
                if (presenterImageVisibility != null) {
                    // Int visibilities keep the default 0, which is View.VISIBLE, when the view
                    // model or the observable is null.
                    presenterImageVisibilityGet = presenterImageVisibility.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableInt presenterVoiceVisibility = null;
                if (presenter != null) {
                    presenterVoiceVisibility = presenter.getVoiceVisibility();
                }
                updateRegistration(5, presenterVoiceVisibility);
                if (presenterVoiceVisibility != null) {
                    presenterVoiceVisibilityGet = presenterVoiceVisibility.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableInt presenterPlaceholderVisibility = null;
                if (presenter != null) {
                    presenterPlaceholderVisibility = presenter.getPlaceholderVisibility();
                }
                updateRegistration(6, presenterPlaceholderVisibility);
                if (presenterPlaceholderVisibility != null) {
                    presenterPlaceholderVisibilityGet = presenterPlaceholderVisibility.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> presenterVoiceDurationText = null;
                if (presenter != null) {
                    presenterVoiceDurationText = presenter.getVoiceDurationText();
                }
                updateRegistration(7, presenterVoiceDurationText);
                if (presenterVoiceDurationText != null) {
                    presenterVoiceDurationTextGet = presenterVoiceDurationText.get();
                }
            }
        }
        // fixed layout sizes, text watchers and click listeners, applied once after invalidateAll
        if ((dirtyFlags & 0x200L) != 0) {
            // These fixed values go to the project's BindingAdapters helpers and run only when bit
            // 0x200 is set, so later presenter or observable changes do not reapply them.
            BindingAdapters.setWidth(this.headerView, 380);
            BindingAdapters.setMarginLeft(this.headerView, 30);
            BindingAdapters.setMarginRight(this.headerView, 30);
            BindingAdapters.setMarginTop(this.headerView, 153);
            BindingAdapters.setWidth(this.photoPanel, 108);
            BindingAdapters.setMarginTop(this.photoPanel, 63);
            BindingAdapters.setHeight(this.photoPanel, 228);
            BindingAdapters.setWidth(this.contentEdit, 150);
            BindingAdapters.setMarginLeft(this.contentEdit, 30);
            BindingAdapters.setMarginRight(this.contentEdit, 30);
            BindingAdapters.setMarginTop(this.contentEdit, 143);
            BindingAdapters.setPaddingLeft(this.contentEdit, 22);
            BindingAdapters.setPaddingRight(this.contentEdit, 22);
            BindingAdapters.setPaddingTop(this.contentEdit, 20);
            BindingAdapters.setTextSize(this.contentEdit, 27);
                // With the three other callbacks null, each text change in contentEdit only runs
                // contentWatcher.onChange.
                TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
            BindingAdapters.setMarginLeft(this.sendText, 48);
            BindingAdapters.setMarginTop(this.sendText, 20);
            BindingAdapters.setTextSize(this.sendText, 22);
            // Click wiring also happens only in this full pass, and the listeners stay attached
            // across later passes.
            BindingAdapters.setOnClick(this.cameraIcon, addImageClickListener);
            BindingAdapters.setMarginTop(this.cameraIcon, 42);
            BindingAdapters.setOnClick(this.photoImage, photoClickListener);
            BindingAdapters.setWidth(this.photoImage, 48);
            BindingAdapters.setMarginLeft(this.photoImage, 300);
            BindingAdapters.setMarginTop(this.photoImage, 92);
            BindingAdapters.setHeight(this.photoImage, 43);
            BindingAdapters.setOnClick(this.backIcon, backClickListener);
            BindingAdapters.setMarginBottom(this.backIcon, 36);
            BindingAdapters.setMarginLeft(this.backIcon, 40);
            BindingAdapters.setMarginTop(this.backIcon, 74);
            BindingAdapters.setMarginLeft(this.titleLabel, 50);
            BindingAdapters.setMarginTop(this.titleLabel, 80);
            BindingAdapters.setTextSize(this.titleLabel, 34);
            BindingAdapters.setTextSize(this.titleHint, 20);
            BindingAdapters.setMarginBottom(this.titleHint, 20);
            BindingAdapters.setMarginRight(this.titleHint, 20);
            BindingAdapters.setMarginRight(this.titleEdit, 5);
            BindingAdapters.setTextSize(this.titleEdit, 28);
                TextViewBindingAdapter.setTextWatcher(this.titleEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleWatcher);
            BindingAdapters.setTextSize(this.priceLabel, 22);
            BindingAdapters.setMarginRight(this.priceEdit, 5);
            BindingAdapters.setTextSize(this.priceEdit, 28);
                TextViewBindingAdapter.setTextWatcher(this.priceEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceWatcher);
            BindingAdapters.setMarginTop(this.locationIcon, 72);
            BindingAdapters.setMarginLeft(this.locationIcon, 440);
            BindingAdapters.setOnClick(this.locationIcon, locationClickListener);
            BindingAdapters.setMarginRight(this.locationText, 300);
            BindingAdapters.setMarginTop(this.locationText, 5);
            BindingAdapters.setTextSize(this.locationText, 28);
            BindingAdapters.setOnClick(this.closeIcon, closeClickListener);
            BindingAdapters.setMarginBottom(this.closeIcon, 36);
            BindingAdapters.setMarginRight(this.closeIcon, 40);
            BindingAdapters.setMarginTop(this.closeIcon, 74);
            BindingAdapters.setMarginLeft(this.closeLabel, 50);
            BindingAdapters.setMarginTop(this.closeLabel, 99);
            BindingAdapters.setTextSize(this.closeLabel, 34);
            BindingAdapters.setMarginTop(this.voiceHint, 20);
            BindingAdapters.setTextSize(this.voiceHint, 23);
            BindingAdapters.setMarginTop(this.tagText, 33);
            BindingAdapters.setTextSize(this.tagText, 24);
            BindingAdapters.setMarginLeft(this.countText, 48);
            BindingAdapters.setMarginTop(this.countText, 20);
            BindingAdapters.setTextSize(this.countText, 22);
            BindingAdapters.setOnClick(this.recordLabel, recordClickListener);
            BindingAdapters.setPaddingBottom(this.recordLabel, 20);
            BindingAdapters.setPaddingTop(this.recordLabel, 20);
            BindingAdapters.setTextSize(this.recordLabel, 22);
            BindingAdapters.setMarginRight(this.recordHint, 20);
            BindingAdapters.setTextSize(this.recordHint, 28);
            BindingAdapters.setWidth(this.voiceIcon, 380);
            BindingAdapters.setWidth(this.recordButton, 170);
            BindingAdapters.setMarginTop(this.recordButton, 41);
            BindingAdapters.setHeight(this.recordButton, 170);
            BindingAdapters.setMarginLeft(this.durationText, 50);
            BindingAdapters.setMarginTop(this.durationText, 43);
            BindingAdapters.setTextSize(this.durationText, 34);
            BindingAdapters.setMarginLeft(this.tipText, 20);
            BindingAdapters.setTextSize(this.tipText, 28);
            BindingAdapters.setWidth(this.tipDivider, 88);
            BindingAdapters.setMarginLeft(this.tipDivider, 30);
            BindingAdapters.setMarginRight(this.tipDivider, 30);
            BindingAdapters.setMarginTop(this.tipDivider, 30);
            BindingAdapters.setMarginRight(this.tipLabel, 20);
            BindingAdapters.setTextSize(this.tipLabel, 28);
            BindingAdapters.setMarginLeft(this.submitButton, 20);
            BindingAdapters.setTextSize(this.submitButton, 28);
            BindingAdapters.setWidth(this.bottomDivider, 88);
            BindingAdapters.setMarginLeft(this.bottomDivider, 30);
            BindingAdapters.setMarginRight(this.bottomDivider, 30);
            BindingAdapters.setMarginTop(this.bottomDivider, 20);
        }
        // Each write block tests the same mask as its read block above, so a view is touched only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x320L) != 0) {
            // One voiceVisibility value is applied to all four views.
            this.photoPanel.setVisibility(presenterVoiceVisibilityGet);
            this.photoImage.setVisibility(presenterVoiceVisibilityGet);
            this.locationIcon.setVisibility(presenterVoiceVisibilityGet);
            this.locationText.setVisibility(presenterVoiceVisibilityGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // After typing, contentWatcher has already stored this same text in descriptionText,
            // so this pass writes it back into contentEdit.
            TextViewBindingAdapter.setText(this.contentEdit, presenterDescriptionTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // titleHint shows presenter.countText.
            TextViewBindingAdapter.setText(this.titleHint, presenterCountTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, presenterWidthTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.priceEdit, presenterHeightTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // locationText takes its text from voiceDurationText and its visibility from
            // voiceVisibility.
            TextViewBindingAdapter.setText(this.locationText, presenterVoiceDurationTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.voiceHint.setVisibility(presenterImageVisibilityGet);
            this.voiceIcon.setVisibility(presenterImageVisibilityGet);
        }
        // tagText is the only view driven by slot 6.
        if ((dirtyFlags & 0x340L) != 0) {
            this.tagText.setVisibility(presenterPlaceholderVisibilityGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // presenter
        PublishViewModel presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Routes a click by the id its listener was built with, and each branch does nothing when
        // no view model is set. An id outside 1 to 6 matches no case and is ignored.
        switch(sourceId) {
            // Id 1 comes from backIcon and calls presenter.onCancel().
            case 1: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onCancel();
                }
                break;
            }
            // Id 2 comes from closeIcon and calls presenter.onSubmit().
            case 2: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onSubmit();
                }
                break;
            }
            // Id 3 comes from cameraIcon and calls presenter.onPickImage().
            case 3: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onPickImage();
                }
                break;
            }
            // Id 4 comes from recordLabel and calls presenter.openMyAccount().
            case 4: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.openMyAccount();
                }
                break;
            }
            // Id 5 comes from photoImage and is the only branch that passes the clicked view on,
            // to onVoiceClick.
            case 5: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.onVoiceClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from locationIcon and calls presenter.resetState().
            case 6: {

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {






                    presenter.resetState();
                }
                break;
            }
        }
    }
}
