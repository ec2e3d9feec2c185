/*
 * Binds an eleven-key number pad, with ten digit keys and a delete key inside one root, and takes
 * a nullable PwKeyBoardClick as its only variable. The constructor maps twelve slots, resets each
 * key's tag and builds one click callback per key, whose source id routes into
 * _internalCallbackOnClick. A full pass (bit 0x2, set by invalidateAll) attaches those callbacks
 * through AutoLayoutKt.setOnClick and sets the root height. setViewModel only sets bit 0x1,
 * because the callbacks read mViewModel at click time. A click calls clickNumber with the key's
 * digit, or deleteInput for the delete key, and does nothing while no view model is set.
 */
package com.talrelin.fastkotlin.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrelin.fastkotlin.R;
import com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick;

public class PwdKeyboardView extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings fills all twelve slots without an include or id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView keyboard0;
    @NonNull
    public final android.widget.TextView keyboard1;
    @NonNull
    public final android.widget.TextView keyboard2;
    @NonNull
    public final android.widget.TextView keyboard3;
    @NonNull
    public final android.widget.TextView keyboard4;
    @NonNull
    public final android.widget.TextView keyboard5;
    @NonNull
    public final android.widget.TextView keyboard6;
    @NonNull
    public final android.widget.TextView keyboard7;
    @NonNull
    public final android.widget.TextView keyboard8;
    @NonNull
    public final android.widget.TextView keyboard9;
    @NonNull
    public final android.widget.ImageView keyboardDelete;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private PwKeyBoardClick mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * All bits are set until invalidateAll narrows them to 0x2; later, 0x1 marks a new view model
     * and 0x2 a full pass that wires the listeners.
     */
    private long mDirtyFlags = -1L;
    public PwdKeyboardView(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields: the view model is reached through click callbacks, not through
        // change listeners.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slots don't follow key order: the 0 key is slot 10, keys 1 to 9 are slots 1 to 9, and
        // delete is slot 11.
        this.keyboard0 = (android.widget.TextView) bindings[10];
        // Each digit key's tag is reset to its own digit string, while the delete key and the root
        // get null.
        this.keyboard0.setTag("0");
        this.keyboard1 = (android.widget.TextView) bindings[1];
        this.keyboard1.setTag("1");
        this.keyboard2 = (android.widget.TextView) bindings[2];
        this.keyboard2.setTag("2");
        this.keyboard3 = (android.widget.TextView) bindings[3];
        this.keyboard3.setTag("3");
        this.keyboard4 = (android.widget.TextView) bindings[4];
        this.keyboard4.setTag("4");
        this.keyboard5 = (android.widget.TextView) bindings[5];
        this.keyboard5.setTag("5");
        this.keyboard6 = (android.widget.TextView) bindings[6];
        this.keyboard6.setTag("6");
        this.keyboard7 = (android.widget.TextView) bindings[7];
        this.keyboard7.setTag("7");
        this.keyboard8 = (android.widget.TextView) bindings[8];
        this.keyboard8.setTag("8");
        this.keyboard9 = (android.widget.TextView) bindings[9];
        this.keyboard9.setTag("9");
        this.keyboardDelete = (android.widget.ImageView) bindings[11];
        this.keyboardDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        // Source id n for n from 1 to 9 stands for key n, 10 for the 0 key and 11 for delete; for
        // example, tapping the 0 key fires mCallback20, which calls back with 10 and so reaches
        // clickNumber(0).
        mCallback16 = new OnClickListener(this, 6);
        mCallback13 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 4);
        mCallback11 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 9);
        mCallback12 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 7);
        mCallback21 = new OnClickListener(this, 11);
        mCallback20 = new OnClickListener(this, 10);
        mCallback18 = new OnClickListener(this, 8);
        // Starting with a full pass means the listeners are attached on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting a pending 0x1 loses nothing, because executeBindings does no view
                // work for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view model; any other id is refused and returns false.
        if (2 == variableId) {
            setViewModel((PwKeyBoardClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PwKeyBoardClick ViewModel) {
        // Callbacks read this field directly, so the next click already uses the new model; the
        // flag and rebind that follow do no view work for this bit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's property 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public PwKeyBoardClick getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so no change ever schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set during the pass remain for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;
        // Only a full pass (0x2) touches the views; a view model change alone (0x1) leaves this
        // method with nothing to do.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each key with its source id: keyboard0 takes mCallback20 (id 10), keyboard1 to
            // keyboard9 take mCallback11 to mCallback19, and the delete key below takes
            // mCallback21 (id 11).
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard0, mCallback20);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard1, mCallback11);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard2, mCallback12);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard3, mCallback13);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard4, mCallback14);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard5, mCallback15);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard6, mCallback16);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard7, mCallback17);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard8, mCallback18);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboard9, mCallback19);
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setOnClick(this.keyboardDelete, mCallback21);
            // The root's height is set through the same helper, with the fixed value 435, only on
            // a full pass.
            com.talrelin.fastkotlin.utils.AutoLayoutKt.setHeight(this.mboundView0, 435);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local and null-checks that copy, so replacing or
        // clearing the field between the check and the call cannot cause a null dereference; while
        // no view model is set, every click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Digit keys 1 to 9 pass the same number as their source id.
                    viewModel.clickNumber(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(3);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(4);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(5);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(6);
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(7);
                }
                break;
            }
            case 8: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(8);
                }
                break;
            }
            case 9: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickNumber(9);
                }
                break;
            }
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 10 belongs to the 0 key, so the digit passed is 0, not 10.
                    viewModel.clickNumber(0);
                }
                break;
            }
            case 11: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talrelin.fastkotlin.viewmodel.PwKeyBoardClick viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 11 is the delete key, which passes no digit and calls deleteInput
                    // instead.
                    viewModel.deleteInput();
                }
                break;
            }
        }
    }

    @NonNull
    public static PwdKeyboardView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PwdKeyboardView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the keyboard layout and builds the binding with the given
        // parent and attach flag.
        return (PwdKeyboardView)DataBindingUtil.<PwdKeyboardView>inflate(inflater, R.layout.fastandroiddev3_pwd_keyboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PwdKeyboardView inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PwdKeyboardView inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind for the tag check.
        return bind(inflater.inflate(R.layout.fastandroiddev3_pwd_keyboard, null, false), bindingComponent);
    }
    @NonNull
    public static PwdKeyboardView bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PwdKeyboardView bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout tag is accepted; anything else throws with the
        // tag it found.
        if (!"layout/fastandroiddev3_pwd_keyboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PwdKeyboardView(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
