/*
 * Binds a layout holding a list view, a back icon and an included top-menu layout to a
 * LastWeekViewModel. Setters and field-change callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, applies only the view
 * updates that match them, and then runs the included top menu's pending bindings. The one click
 * listener is attached to the back icon on a full rebind and routes to _internalCallbackOnClick,
 * which calls onShare on whichever model is set at click time.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.irecyclerview.IRecyclerView;
import com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel;

public class LastWeekListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Layout index 0 includes view_top_menu, whose binding lands at slot 2 of the mapped array,
     * and sViewsWithIds puts the view with the list id at slot 3, so the constructor can cast
     * slots 0 to 3 by position.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_top_menu"}, new int[] {2}, new int[] {com.tornenix.android.R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tornenix.android.R.id.list, 3);
    }

    @NonNull
    public final IRecyclerView recyclerView;

    @Nullable
    private LastWeekViewModel listener;

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to the full-rebind bit 0x4.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener clickListener;

    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    public final TopMenuBinding topMenu;

    @NonNull
    private final ImageView backIcon;

    public LastWeekListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The slot count 4 must cover the indexes used in sIncludes and sViewsWithIds; each cast
        // below depends on this fixed slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (IRecyclerView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.topMenu = (TopMenuBinding) bindings[2];
        // Links the included menu binding to this one as its container.
        setContainedBinding(topMenu);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // invalidate all after all binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // Resets the included menu as well, so a full rebind here also refreshes all of its views.
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included menu counts as pending here, even when this binding's
        // own flags are clear.
        if (this.topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id leaves all state untouched and
        // returns false.
        if (2 == variableId) {
            setListener((LastWeekViewModel) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setListener(@Nullable LastWeekViewModel listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass hand the model to the top menu.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopMenuChanged((TopMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopMenuChanged(TopMenuBinding topMenu, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(LastWeekListBinding.this) {
                    // Only bit 0x1 is set, and executeBindings tests just 0x4 and 0x6, so this bit
                    // alone updates no view here; the pass still ends by running the top menu's
                    // bindings.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel listener = this.listener;
        // Fixed sizing and the click hookup are applied only on a full rebind; after setListener
        // alone dirtyFlags is 0x2, and 0x2 & 0x4 is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.backIcon, clickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setWidth(this.backIcon, 132);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.backIcon, 132);
            com.talrelin.fastkotlin.binding.BindingAdapters.setMarginBottom(this.backIcon, 8);
        }
        // Mask 0x6 matches a new model (0x2) or a full rebind (0x4); a null model is passed to the
        // menu as is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.topMenu.setItem(listener);
        }
        // Runs the included menu's pending bindings within the same pass, after it has received
        // the model above.
        executeBindingsOn(topMenu);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read when the click happens, so the most recently set model gets the call;
        // with no model set the click does nothing.
        com.tornenix.tornenix.ui.lastWeek.LastWeekViewModel listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onShare();
        }
    }
    /* flag mapping
        flag 0 (0x1L): topMenu
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
