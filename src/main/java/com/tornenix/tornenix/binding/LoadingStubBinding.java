/*
 * Binds a loading placeholder to a StubStateHolder. The holder's visibility ObservableInt decides
 * whether the root layout shows, and two text views call back into the holder when tapped.
 * setStubState and visibility changes set dirty bits and request a rebind, and executeBindings
 * then applies only what those bits cover. Fixed sizes, text sizes and click handlers are applied
 * only on a full pass.
 */
package com.tornenix.tornenix.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LoadingStubBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout loadingRow;
    @NonNull
    private final android.widget.LinearLayout progressRow;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.LinearLayout retryRow;
    @NonNull
    private final android.widget.TextView retryView;
    @NonNull
    private final android.widget.TextView retryLabel;
    /**
     * Bits: 0x1 visibility changed, 0x2 stubState replaced, 0x4 full pass. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.tornenix.tornenix.ui.common.StubStateHolder mStubState;
    @Nullable
    private final android.view.View.OnClickListener emptyClickListener;
    @Nullable
    private final android.view.View.OnClickListener errorClickListener;

    public LoadingStubBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the holder's visibility field.
        super(bindingComponent, root, 1);
        // Eight tagged views with the root at index 0; the casts rely on this order, and there are
        // no includes or id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.loadingRow = ((android.widget.LinearLayout) bindings[1]);
        this.loadingRow.setTag(null);
        this.progressRow = ((android.widget.LinearLayout) bindings[2]);
        this.progressRow.setTag(null);
        this.titleView = ((android.widget.TextView) bindings[3]);
        this.titleView.setTag(null);
        this.subtitleView = ((android.widget.TextView) bindings[4]);
        this.subtitleView.setTag(null);
        this.retryRow = ((android.widget.LinearLayout) bindings[5]);
        this.retryRow.setTag(null);
        this.retryView = ((android.widget.TextView) bindings[6]);
        this.retryView.setTag(null);
        this.retryLabel = ((android.widget.TextView) bindings[7]);
        this.retryLabel.setTag(null);
        setRootTag(root);
        // listeners
        emptyClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        errorClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, since 0x4 falls inside the 0x7 mask and so already
                // re-reads visibility as well as applying the fixed values.
                mDirtyFlags = 0x4L;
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
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setStubState((com.tornenix.tornenix.ui.common.StubStateHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStubState(@Nullable com.tornenix.tornenix.ui.common.StubStateHolder StubState) {
        this.mStubState = StubState;
        synchronized(this) {
            // 0x2 lies in the 0x7 mask, so the next pass reads and registers the new holder's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visibility ObservableInt; for fieldId 0 its handler sets 0x1 and
                // returns true to request a rebind.
                return onChangeStubStateVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStubStateVisibility(android.databinding.ObservableInt StubStateVisibility, int fieldId) {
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
            // The bits are taken and cleared under the lock, so a visibility change during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt stubStateVisibility = null;
        int stubStateVisibilityGet = 0;
        com.tornenix.tornenix.ui.common.StubStateHolder stubState = mStubState;

        // Any of the three bits re-reads the visibility; a null holder or field leaves the value
        // at 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (stubState != null) {
                    // read stubState.visibility
                    stubStateVisibility = stubState.getVisibility();
                }
                // Called with null too, so slot 0 stops listening to a previous holder's field.
                updateRegistration(0, stubStateVisibility);


                if (stubStateVisibility != null) {
                    // read stubState.visibility.get()
                    stubStateVisibilityGet = stubStateVisibility.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no holder the value is 0, which is View.VISIBLE, so the placeholder shows
            // instead of hiding. Otherwise the holder's int is passed unchanged and is expected to
            // be one of the View visibility constants.
            this.rootLayout.setVisibility(stubStateVisibilityGet);
        }
        // Full pass only: fixed dimensions, text sizes and the two click handlers.
        if ((dirtyFlags & 0x4L) != 0) {

            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.loadingRow, 250);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.loadingRow, 460);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.progressRow, 162);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.progressRow, 460);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.titleView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.titleView, 28);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginTop(this.subtitleView, 30);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.subtitleView, 22);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.retryRow, 88);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.retryRow, 460);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.retryView, emptyClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.retryView, 26);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.retryLabel, errorClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setTextSize(this.retryLabel, 26);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // stubState != null
                boolean stubStateNotNull = false;
                // stubState
                com.tornenix.tornenix.ui.common.StubStateHolder stubState = mStubState;



                stubStateNotNull = (stubState) != (null);
                if (stubStateNotNull) {




                    stubState.onEmpty();
                }
                break;
            }
            case 2: {
                // stubState != null
                boolean stubStateNotNull = false;
                // stubState
                com.tornenix.tornenix.ui.common.StubStateHolder stubState = mStubState;



                stubStateNotNull = (stubState) != (null);
                if (stubStateNotNull) {




                    stubState.onError();
                }
                break;
            }
        }
    }
}
