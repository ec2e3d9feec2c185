/*
 * Binds the webview_activity layout: a root LinearLayout, an included top-menu binding that
 * receives a TopMenuEvent, and a ProgressWebView exposed as the public webView field so callers
 * can use it directly. setViewModel or setVariable marks a dirty bit and asks for a rebind.
 * executeBindings then passes the model to the top menu and runs that included binding. No other
 * view in the layout receives values here, so webView gets nothing from this binding.
 */
package com.tornenix.tornenix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talrelin.fastkotlin.ui.ProgressWebView;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.event.TopMenuEvent;

public class TorneNixWebView extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ProgressWebView webView;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final TopMenuView mboundView0;
    @Nullable
    private TopMenuEvent mViewModel;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; the initial -1 is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{1}, new int[]{R.layout.view_top_menu});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by its resource id and stored at slot 2.
        sViewsWithIds.put(R.id.webView, 2);
    }

    public TorneNixWebView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (TopMenuView)bindings[1];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout)bindings[0];
        this.mboundView01.setTag((Object)null);
        // Unlike the root, the web view keeps its tag, because it is found by id rather than
        // through a cleared binding tag.
        this.webView = (ProgressWebView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating this binding also invalidates the top menu, so both redraw on the next
        // pass.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either this binding's flags or the included top menu's
        // bindings are outstanding.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (2 == variableId) {
            this.setViewModel((TopMenuEvent)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TopMenuEvent ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TopMenuEvent getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner ILifecycleOwner) {
        super.setLifecycleOwner(ILifecycleOwner);
        this.mboundView0.setLifecycleOwner(ILifecycleOwner);
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and clearing under the lock keeps a model set during the rebind from being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TopMenuEvent viewModel = this.mViewModel;
        // Any dirty bit passes the model, even a null one, to the top menu; apart from running the
        // include, this is the binding's only work.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setViewModel(viewModel);
        }

        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static TorneNixWebView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TorneNixWebView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (TorneNixWebView)DataBindingUtil.<TorneNixWebView>inflate(inflater, R.layout.webview_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TorneNixWebView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TorneNixWebView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and handed to bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.webview_activity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TorneNixWebView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TorneNixWebView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/webview_activity_0; any other view, including one
        // with no tag, is rejected with an exception.
        if (!"layout/webview_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TorneNixWebView(bindingComponent, view);
        }
    }
}
