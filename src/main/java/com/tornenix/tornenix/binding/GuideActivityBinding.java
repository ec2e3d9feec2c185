/*
 * Binds a guide screen's five dot ImageViews to ObservableInt values from a GuideViewModel and
 * routes a click on the fourth dot to finishGuide. Each observable has its own slot and dirty bit:
 * onFieldChange maps a slot to its bit, setViewModel sets the view-model bit and invalidateAll
 * sets a bit that forces everything. executeBindings reads and clears the bits, fetches and
 * re-registers only the observables whose bits (or the view-model or full bits) are set, and then
 * pushes the fetched ints to the views. Clicks come back through _internalCallbackOnClick from the
 * OnClickListener built in the constructor.
 */
package com.tornenix.tornenix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.tornenix.android.R;
import com.tornenix.tornenix.ui.guide.GuideViewModel;

public class GuideActivityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView dot1;
    @NonNull
    private final ImageView dot5;
    @NonNull
    private final ImageView dot2;
    @NonNull
    private final ImageView dot3;
    @NonNull
    private final ImageView dot4;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private final View.OnClickListener callback;
    /**
     * Bit layout: 1 indicator1, 2 indicator3, 4 indicator4, 8 startButtonVisibility and 16
     * indicator2 (one for each of observable slots 0 to 4), 32 a new view model, 64 a full rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private GuideViewModel viewModel;

    // Views that are looked up by id but carry no bound expressions
    static {
        // When the constructor reads the mapBindings array, slot 6 becomes viewPager and slot 7
        // becomes indicatorLayout.
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.icon_position, 7);
    }

    public GuideActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves five observable slots, matching the five updateRegistration calls and the
        // five cases in onFieldChange.
        super(bindingComponent, root, 5);

        this.mDirtyFlags = -1L;
        // Eight views in total: the root at 0, the five dots at 1 to 5, and the two id-only views
        // at 6 and 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.indicatorLayout = (LinearLayout)bindings[7];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.dot1 = (ImageView)bindings[1];
        this.dot1.setTag(null);
        this.dot5 = (ImageView)bindings[2];
        this.dot5.setTag(null);
        this.dot2 = (ImageView)bindings[3];
        this.dot2.setTag(null);
        this.dot3 = (ImageView)bindings[4];
        this.dot3.setTag(null);
        this.dot4 = (ImageView)bindings[5];
        this.dot4.setTag(null);
        this.viewPager = (ViewPager)bindings[6];
        this.setRootTag(root);
        // The listener reports source id 1 back to _internalCallbackOnClick. It is created once
        // here and attached to dot4 on full rebinds.
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit. Every mask in executeBindings includes 64, so one
            // pass refreshes all dots and reattaches the click listener. This also replaces the -1
            // set in the constructor.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock means a change reported during binding sets a new bit and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GuideViewModel viewModel = this.viewModel;
        int indicator1Value = 0;
        int indicator4Value = 0;
        int indicator1 = 0;
        int indicator5Value1 = 0;
        int indicator3Value1 = 0;
        // 127 is the union of all seven bits, so any set bit means at least one observable may
        // need fetching.
        if ((dirtyFlags & 127L) != 0L) {
            ObservableInt indicator3;
            // 97 = 64 + 32 + 1, so indicator1 is refetched on a full rebind, on a new view model
            // or on its own change. Example: if only indicator3 changed, the flags are 2, 2 & 97
            // is 0, and this block is skipped.
            if ((dirtyFlags & 97L) != 0L) {
                if (viewModel != null) {
                    indicator3 = viewModel.getIndicator1();
                } else {
                    indicator3 = null;
                }

                // Re-registering slot 0 moves the listener to the current observable, or drops it
                // when there is none, so a replaced observable no longer sets bit 1.
                this.updateRegistration(0, indicator3);
                if (indicator3 != null) {
                    // With no view model or observable the value stays 0 and is still passed to
                    // the view below.
                    indicator1Value = indicator3.get();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                if (viewModel != null) {
                    indicator3 = viewModel.getIndicator3();
                } else {
                    indicator3 = null;
                }

                this.updateRegistration(1, indicator3);
                if (indicator3 != null) {
                    indicator3Value1 = indicator3.get();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                if (viewModel != null) {
                    indicator3 = viewModel.getIndicator4();
                } else {
                    indicator3 = null;
                }

                this.updateRegistration(2, indicator3);
                if (indicator3 != null) {
                    indicator4Value = indicator3.get();
                }
            }

            if ((dirtyFlags & 104L) != 0L) {
                if (viewModel != null) {
                    indicator3 = viewModel.getStartButtonVisibility();
                } else {
                    indicator3 = null;
                }

                this.updateRegistration(3, indicator3);
                if (indicator3 != null) {
                    indicator1 = indicator3.get();
                }
            }

            if ((dirtyFlags & 112L) != 0L) {
                if (viewModel != null) {
                    indicator3 = viewModel.getIndicator2();
                } else {
                    indicator3 = null;
                }

                this.updateRegistration(4, indicator3);
                if (indicator3 != null) {
                    indicator5Value1 = indicator3.get();
                }
            }
        }

        // Each write mask matches its fetch mask, so a view is touched only when its value was
        // just refetched.
        if ((dirtyFlags & 97L) != 0L) {
            BindingAdapters.setImageRes(this.dot1, indicator1Value);
        }

        if ((dirtyFlags & 112L) != 0L) {
            BindingAdapters.setImageRes(this.dot5, indicator5Value1);
        }

        if ((dirtyFlags & 98L) != 0L) {
            BindingAdapters.setImageRes(this.dot2, indicator3Value1);
        }

        if ((dirtyFlags & 100L) != 0L) {
            BindingAdapters.setImageRes(this.dot3, indicator4Value);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // The int is passed straight to setVisibility, so the observable must hold one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.dot4.setVisibility(indicator1);
        }

        // The click listener depends on no observable, so it is attached only on a full rebind.
        if ((dirtyFlags & 64L) != 0L) {
            BindingAdapters.setOnClick(this.dot4, this.callback);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type makes the cast throw.
        if (2 == variableId) {
            this.setViewModel((GuideViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The view model itself is not registered; only its observables are, during the next
     * executeBindings. Bit 32 is in all five masks, so every dot is refetched from the new model.
     */
    public void setViewModel(@Nullable GuideViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        // Tells observers of this binding that variable 2 changed, before the rebind is requested.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case sets that slot's
        // bit. For example, slot 3 (startButtonVisibility) sets bit 8.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelDot1((ObservableInt)object, fieldId);
            case 1:
                return this.onChangeViewModelDot2((ObservableInt)object, fieldId);
            case 2:
                return this.onChangeViewModelDot3((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeViewModelDot4((ObservableInt)object, fieldId);
            case 4:
                return this.onChangeViewModelDot5((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDot1(ObservableInt viewModelDot1, int fieldId) {
        // fieldId 0 is what an ObservableInt reports when its value is set. Returning true lets
        // the base class schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDot2(ObservableInt viewModelDot2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDot3(ObservableInt viewModelDot3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDot4(ObservableInt viewModelDot4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelDot5(ObservableInt viewModelDot5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The field is read once into a local so the null check and the call use the same
        // instance; with no view model the click does nothing.
        GuideViewModel viewModel = this.viewModel;
        boolean viewModelNull = false;
        if (viewModel != null) {
            viewModelNull = true;
        }

        if (viewModelNull) {
            viewModel.finishGuide();
        }

    }
}
