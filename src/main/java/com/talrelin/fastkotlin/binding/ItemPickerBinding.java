/*
 * Binds a row of ten option text views and an icon to a ClickHandler, and forwards each tap to
 * that handler. The constructor looks up twelve views by index, tags each option with its digit,
 * and builds one click listener per tappable view, each with its own source id. executeBindings
 * attaches those listeners and sets the root height, and every tap comes back through
 * _internalCallbackOnClick, which reads the current item at that moment. The dirtyFlags field is
 * guarded by synchronizing on the instance and records what needs rebinding: 0x2 for a full
 * invalidation and 0x1 for a new item. Only 0x2 causes any view to be touched, so a replaced item
 * takes effect on the next tap without a rebind.
 */
package com.talrelin.fastkotlin.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talrelin.fastkotlin.binding.BindingAdapters;
import com.talrelin.fastkotlin.viewmodel.ClickHandler;

/**
 * Implementing the callback Listener lets all eleven click listeners built in the constructor
 * report to one method, keyed by the source id each was created with.
 */
public class ItemPickerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null and are passed to mapBindings that way, so no included layouts or extra
     * id-mapped views are resolved; only the binding indices are used.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x2. It is read and written only inside synchronized(this).
     */
    private long dirtyFlags = -1;
    /**
     * option0 sits at binding index 10 and uses listener source id 10, not 0. option1 to option9
     * use their own digit as both index and source id.
     */
    @NonNull
    public final TextView option0;
    @NonNull
    public final TextView option1;
    @NonNull
    public final TextView option2;
    @NonNull
    public final TextView option3;
    @NonNull
    public final TextView option4;
    @NonNull
    public final TextView option5;
    @NonNull
    public final TextView option6;
    @NonNull
    public final TextView option7;
    @NonNull
    public final TextView option8;
    @NonNull
    public final TextView option9;
    /**
     * The icon is at binding index 11 and its listener uses source id 11, which leads to
     * onIconClick instead of onOptionClick.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Read fresh on every tap, so setItem can replace it at any time; while it is null, taps do
     * nothing.
     */
    @Nullable
    private ClickHandler item;
    /**
     * Each listener wraps this binding and a source id. The ids are 1 to 9 for option1 to option9,
     * 10 for option0 and 11 for the icon.
     */
    @Nullable
    private final View.OnClickListener option1ClickListener;
    @Nullable
    private final View.OnClickListener option2ClickListener;
    @Nullable
    private final View.OnClickListener iconClickListener;
    @Nullable
    private final View.OnClickListener option9ClickListener;
    @Nullable
    private final View.OnClickListener option5ClickListener;
    @Nullable
    private final View.OnClickListener option0ClickListener;
    @Nullable
    private final View.OnClickListener option3ClickListener;
    @Nullable
    private final View.OnClickListener option7ClickListener;
    @Nullable
    private final View.OnClickListener option6ClickListener;
    @Nullable
    private final View.OnClickListener option8ClickListener;
    @Nullable
    private final View.OnClickListener option4ClickListener;

    public ItemPickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed to super means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Resolves the twelve views under the root into an array by binding index; index 0 is the
        // root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.option0 = (TextView) bindings[10];
        // Each option gets its digit as a String tag, so code holding only the View can tell which
        // option it is through getTag.
        this.option0.setTag("0");
        this.option1 = (TextView) bindings[1];
        this.option1.setTag("1");
        this.option2 = (TextView) bindings[2];
        this.option2.setTag("2");
        this.option3 = (TextView) bindings[3];
        this.option3.setTag("3");
        this.option4 = (TextView) bindings[4];
        this.option4.setTag("4");
        this.option5 = (TextView) bindings[5];
        this.option5.setTag("5");
        this.option6 = (TextView) bindings[6];
        this.option6.setTag("6");
        this.option7 = (TextView) bindings[7];
        this.option7.setTag("7");
        this.option8 = (TextView) bindings[8];
        this.option8.setTag("8");
        this.option9 = (TextView) bindings[9];
        this.option9.setTag("9");
        this.icon = (ImageView) bindings[11];
        // The icon and the root get null tags, which clears any tag set on them in the layout.
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // The listeners must exist before invalidateAll runs, because the pass it schedules
        // attaches them to the views.
        this.option1ClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.option2ClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.iconClickListener = new android.databinding.generated.callback.OnClickListener(this, 11);
        this.option9ClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.option5ClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.option0ClickListener = new android.databinding.generated.callback.OnClickListener(this, 10);
        this.option3ClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.option7ClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.option6ClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.option8ClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.option4ClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A full invalidation replaces any pending bits, and 0x2
            // alone covers everything executeBindings does.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, so a pending 0x1 from setItem reports true until the next
            // executeBindings clears it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable.
        // For id 2, a value that is not a ClickHandler fails the cast.
        boolean variableSet = true;
        // variable id 2 holds the click handler
        if (2 == variableId) {
            setItem((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 设置variable-item
     * @param Item
     */
    public void setItem(@Nullable ClickHandler Item) {
        // The field is written first, then bit 0x1 is set under the lock.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers under variable id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        // A pass is scheduled, but executeBindings acts only on bit 0x2. The new item is picked up
        // when a tap next reads the field.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (super got 0), so there is never a field change to
        // act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;
        // Neither the listeners nor the height depend on item, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            // BindingAdapters.setOnClick attaches each prebuilt listener to its view. option0
            // receives the listener built with source id 10.
            BindingAdapters.setOnClick(this.option0, this.option0ClickListener);
            BindingAdapters.setOnClick(this.option1, this.option1ClickListener);
            BindingAdapters.setOnClick(this.option2, this.option2ClickListener);
            BindingAdapters.setOnClick(this.option3, this.option3ClickListener);
            BindingAdapters.setOnClick(this.option4, this.option4ClickListener);
            BindingAdapters.setOnClick(this.option5, this.option5ClickListener);
            BindingAdapters.setOnClick(this.option6, this.option6ClickListener);
            BindingAdapters.setOnClick(this.option7, this.option7ClickListener);
            BindingAdapters.setOnClick(this.option8, this.option8ClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.option9, this.option9ClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setOnClick(this.icon, this.iconClickListener);
            com.talrelin.fastkotlin.binding.BindingAdapters.setHeight(this.rootLayout, 435);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Maps source ids back to actions. Ids 1 to 9 pass the same number to onOptionClick, id 10
        // passes 0, and id 11 calls onIconClick; any other id does nothing. Example: tapping
        // option0 fires the listener built with id 10, which lands in case 10 and calls
        // onOptionClick(0).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;


                // item was copied to a local first, so the null check and the call see the same
                // object even if setItem runs on another thread between them.
                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(2);
                }
                break;
            }
            // Source id 11 comes only from the icon's listener.
            case 11: {
                // localize variables for thread safety
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onIconClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(9);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(5);
                }
                break;
            }
            // Source id 10 belongs to option0, so the index sent is 0, not 10.
            case 10: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(7);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(6);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(8);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // item != null
                boolean callbackBindingItemJavaLangObjectNull = false;
                // item
                com.talrelin.fastkotlin.viewmodel.ClickHandler item = this.item;


                callbackBindingItemJavaLangObjectNull = (item) != (null);
                if (callbackBindingItemJavaLangObjectNull) {




                    item.onOptionClick(4);
                }
                break;
            }
        }
    }

}
