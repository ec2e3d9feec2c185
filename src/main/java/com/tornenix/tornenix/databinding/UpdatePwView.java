/*
 * Binds the login_update_pw layout to an UpdatePwVm: the phone and code EditTexts mirror the
 * model's pw and pwAgain ObservableFields in both directions, the button calls confirm() on the
 * model, and an included top-menu binding receives the same model. Changes are recorded as bits in
 * mDirtyFlags (0x1 menu, 0x2 pwAgain, 0x4 pw, 0x8 model replaced, 0x10 full refresh). They are
 * applied later in one executeBindings pass, which reads and clears those bits under the object's
 * lock. Text the user types flows back through the two InverseBindingListeners, which write into
 * the fields and so set their bits for the next pass.
 */
package com.tornenix.tornenix.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.login.UpdatePwVm;

public class UpdatePwView extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes one include: the view_top_menu layout sits under view index 0 and is stored in
     * binding slot 4, which is where the constructor reads menu from.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btLogin;
    @NonNull
    public final EditText code;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final TopMenuView menu;
    @NonNull
    public final EditText phone;
    // Inverse Binding Event Handlers

    private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in code and copies the current text into viewModel.pwAgain;
        // when the model or the field is null the typed text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwAgain.get()
            //         is viewModel.pwAgain.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // viewModel.pwAgain != null
            boolean viewModelPwAgainJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwAgain
            android.databinding.ObservableField<java.lang.String> viewModelPwAgain = null;
            // viewModel
            UpdatePwVm viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwAgain = viewModel.getPwAgain();

                viewModelPwAgainJavaLangObjectNull = (viewModelPwAgain) != (null);
                if (viewModelPwAgainJavaLangObjectNull) {




                    // Setting the field fires onChangeViewModelPwAgain, which sets bit 0x2. The
                    // next pass writes the same text back, and TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, so no loop of edits forms.
                    viewModelPwAgain.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the code listener, but for phone: its text is copied into viewModel.pw, and the
        // resulting bit 0x4 leads to a pass that re-sets phone's text.
        @Override
        public void onChange() {
            // Inverse of viewModel.pw.get()
            //         is viewModel.pw.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel.pw != null
            boolean viewModelPwJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pw
            android.databinding.ObservableField<java.lang.String> viewModelPw = null;
            // viewModel
            UpdatePwVm viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPw = viewModel.getPw();

                viewModelPwJavaLangObjectNull = (viewModelPw) != (null);
                if (viewModelPwJavaLangObjectNull) {




                    viewModelPw.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UpdatePwVm mViewModel;
    /**
     * Click listener given to btLogin in the full-refresh branch; the source id 1 it carries comes
     * back to _internalCallbackOnClick, which does not inspect it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    static {
        // Sized for the five binding slots the constructor maps.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"view_top_menu"}, new int[]{4}, new int[]{R.layout.view_top_menu});
        sViewsWithIds = null;
    }

    public UpdatePwView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // menu, 1 pwAgain, 2 pw.
        super(bindingComponent, root, 3);
        // Slot order is 0 root, 1 phone, 2 code, 3 btLogin, 4 menu; the casts below depend on it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btLogin = (Button) bindings[3];
        // Each setTag(null) clears the layout's binding tag once the view has been found, freeing
        // the tag for other use.
        this.btLogin.setTag(null);
        this.code = (EditText) bindings[2];
        this.code.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menu = (TopMenuView) bindings[4];
        // Makes menu a child of this binding, so its rebind requests go through this one.
        setContainedBinding(this.menu);
        this.phone = (EditText) bindings[1];
        this.phone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field is assigned, because it schedules the first pass
        // that touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x10 is part of every mask tested in executeBindings
            // (0x1e, 0x1a, 0x1c, 0x10, 0x18), so a full refresh runs every branch.
            mDirtyFlags = 0x10L;
        }
        // The included binding is refreshed too; executeBindingsOn(menu) only applies what menu
        // itself has pending.
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit of this binding is set; otherwise the answer comes from the
            // included menu.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id leaves the model untouched and returns false
        // so the caller knows it was not accepted.
        if (2 == variableId) {
            setViewModel((UpdatePwVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UpdatePwVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read both fields from the new model, move the
            // listeners in slots 1 and 2 onto them, and hand the model to menu.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public UpdatePwVm getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included menu gets the same owner, so both bindings follow one lifecycle.
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true asks for a rebind,
        // while false, including for unknown slots, ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeMenu((TopMenuView) object, fieldId);
            case 1:
                return onChangeViewModelPwAgain((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPw((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMenu(TopMenuView menu, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPwAgain(ObservableField<String> viewModelPwAgain, int fieldId) {
        // Only fieldId 0 counts as a change here; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPw(ObservableField<String> viewModelPw, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPwAgainGet = null;
        java.lang.String viewModelPwGet = null;
        UpdatePwVm viewModel = mViewModel;

        // Example: the user types into phone, which sets pw and then bit 0x4. Since 0x4 & 0x1a is
        // 0, pwAgain is skipped. Since 0x4 & 0x1c is nonzero, pw is re-read and shown. Since 0x4 &
        // 0x10 is 0, the layout setup is skipped.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    ObservableField<java.lang.String> viewModelPwAgain = null;
                    if (viewModel != null) {
                        // read viewModel.pwAgain
                        viewModelPwAgain = viewModel.getPwAgain();
                    }
                    // Moves slot 1's listener onto the field just read; when the model is null
                    // this passes null, so slot 1 then watches nothing.
                    updateRegistration(1, viewModelPwAgain);

                    if (viewModelPwAgain != null) {
                        // read viewModel.pwAgain.get()
                        viewModelPwAgainGet = viewModelPwAgain.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    ObservableField<java.lang.String> viewModelPw = null;
                    if (viewModel != null) {
                        // read viewModel.pw
                        viewModelPw = viewModel.getPw();
                    }
                    // Same as slot 1, for pw; pw's changes then arrive as localFieldId 2.
                    updateRegistration(2, viewModelPw);

                    if (viewModelPw != null) {
                        // read viewModel.pw.get()
                        viewModelPwGet = viewModelPw.get();
                    }
            }
        }
        // Runs only on a full refresh. It applies fixed sizes and margins through AutoLayoutKt,
        // sets the click listener, and attaches the text watchers that feed the inverse listeners,
        // all once per refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            AutoLayoutKt.setMarginTop(this.btLogin, 85);
            AutoLayoutKt.setWidth(this.btLogin, 360);
            AutoLayoutKt.setHeight(this.btLogin, 72);
            AutoLayoutKt.setOnClick(this.btLogin, mCallback56);
            AutoLayoutKt.setMarginTop(this.code, 32);
            AutoLayoutKt.setHeight(this.code, 90);
            TextViewBindingAdapter.setTextWatcher(this.code, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            AutoLayoutKt.setMarginTop(this.phone, 45);
            AutoLayoutKt.setMarginLeft(this.phone, 132);
            AutoLayoutKt.setMarginRight(this.phone, 132);
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        // code shows pwAgain; if the model or the field is null, it gets null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.code, viewModelPwAgainGet);
        }
        // Mask 0x18: menu receives the model only when it is replaced or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

            this.menu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.phone, viewModelPwGet);
        }
        // Runs menu's own pending bindings in the same pass, after it has been handed the model.
        executeBindingsOn(menu);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UpdatePwVm viewModel = mViewModel;



        // With no model set, a click does nothing; otherwise confirm() runs on the thread that
        // dispatched the click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.confirm();
        }
    }
    @NonNull
    public static UpdatePwView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePwView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<UpdatePwView>inflate(inflater, R.layout.login_update_pw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdatePwView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePwView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, never attached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.login_update_pw, null, false), bindingComponent);
    }

    @NonNull
    public static UpdatePwView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePwView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not belong to this layout, so binding another
        // layout's view fails at once instead of during the casts.
        if (!"layout/login_update_pw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePwView(bindingComponent, view);
    }
}
