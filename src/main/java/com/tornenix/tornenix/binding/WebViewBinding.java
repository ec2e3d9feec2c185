/*
 * Binds a screen made of an included top menu above a ProgressWebView, and passes a BaseDialog
 * config to that menu. setConfig marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * forwards the config to the menu when either bit is set, then runs the menu's own bindings. The
 * web view has no bound values and is exposed only as a field.
 */
package com.tornenix.tornenix.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastkotlin.ui.ProgressWebView;
import com.tornenix.android.R;
import com.tornenix.tornenix.dialog.BaseDialog;

public class WebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included view_top_menu binding, and 2 the web view,
        // which is found through its R.id.webView id rather than a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_top_menu"}, new int[] {1}, new int[] {R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressWebView webView;
    @Nullable
    private final TopMenuBinding topMenu;

    public WebViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.topMenu = (TopMenuBinding) bindings[1];
        setContainedBinding(this.topMenu);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // No tag is cleared here because this view is located by its id.
        this.webView = (ProgressWebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        topMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 sets the config; other ids return false.
        if (2 == variableId) {
            setConfig((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 0 passed to super means the config is not observed, so changes inside it reach the menu
     * only when setConfig is called again or the binding is invalidated.
     */
    public void setConfig(@Nullable BaseDialog Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BaseDialog config;
        // localize variables for thread safety
        // config
        config = mConfig;
        // 0x3 covers both a new config and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            this.topMenu.setItem(config);
        }
        executeBindingsOn(this.topMenu);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
    private BaseDialog mConfig;
}
