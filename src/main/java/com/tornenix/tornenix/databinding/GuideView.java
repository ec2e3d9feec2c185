/*
 * Binds the guide_activity layout to a GuideVm. Five ObservableInt properties of the view model
 * set the image sources of four ImageViews and the visibility of a fifth, and a click on that
 * fifth view calls the view model's start(). Changes reach the views through the bit mask
 * mDirtyFlags: setViewModel and the field-change callbacks set bits and request a rebind, and
 * executeBindings then takes and clears the mask under the lock. It re-reads only the properties
 * whose bits are set and pushes them to their views. Instances come from the static inflate and
 * bind methods, which check the root view's layout tag before the constructor maps the views.
 */
package com.tornenix.tornenix.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talrelin.fastkotlin.utils.AutoLayoutKt;
import com.tornenix.tornenix.R;
import com.tornenix.tornenix.ui.guide.GuideVm;

public class GuideView extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.icon_position, 7);
  }
  // views
  @NonNull
  public final LinearLayout iconPosition;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final ImageView mboundView2;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final ImageView mboundView5;
  @NonNull
  public final ViewPager viewPager;
  // variables
  @Nullable
  private GuideVm mViewModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag
  private long mDirtyFlags = -1L;

  public GuideView(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the number of observable slots this binding can watch, matching local field ids 0
    // to 4 used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 5);
    // The 8 is the size of the bindings array, slots 0 to 7, covering the six tagged views and the
    // two id-only views.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.iconPosition = (LinearLayout) bindings[7];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.viewPager = (ViewPager) bindings[6];
    setRootTag(root);
    // listeners
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Schedules the first executeBindings. With 0x40 set, that pass reads every property and
    // installs the click handler.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x40 alone is enough because 0x40 is contained in every mask tested in
        // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and 0x40 itself).
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 2 is the view model. Any other id leaves the binding unchanged and returns
      // false, so the caller can tell the variable was not applied.
      if (2 == variableId) {
        setViewModel((GuideVm) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable GuideVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x20 is contained in every property mask, so a new view model makes executeBindings
        // re-read all five properties and re-point each watch slot at the new model's
        // ObservableInts.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public GuideVm getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 firstIcon, 1 thirdIcon, 2 lastIcon,
    // 3 startVisible, 4 secondIcon. Note that secondIcon uses slot 4, not 1. A true return tells
    // the base class to schedule a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelFirstIcon((ObservableInt) object, fieldId);
        case 1 :
            return onChangeViewModelThirdIcon((ObservableInt) object, fieldId);
        case 2 :
            return onChangeViewModelLastIcon((ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelStartVisible((ObservableInt) object, fieldId);
        case 4 :
            return onChangeViewModelSecondIcon((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFirstIcon(ObservableInt ViewModelFirstIcon, int fieldId) {
    // Only field id 0, the whole ObservableInt changing, marks the bit; any other id returns false
    // and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelThirdIcon(ObservableInt ViewModelThirdIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLastIcon(ObservableInt ViewModelLastIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStartVisible(ObservableInt ViewModelStartVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondIcon(ObservableInt ViewModelSecondIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelGetFirstIconInt = 0;
    int viewModelGetThirdIconInt = 0;
    int viewModelGetLastIconInt = 0;
    int viewModelGetStartVisibleInt = 0;
    int viewModelGetSecondIconInt = 0;
    com.tornenix.tornenix.ui.guide.GuideVm viewModel = mViewModel;
    android.databinding.ObservableInt viewModelFirstIcon = null;
    android.databinding.ObservableInt viewModelThirdIcon = null;
    android.databinding.ObservableInt viewModelLastIcon = null;
    android.databinding.ObservableInt viewModelStartVisible = null;
    android.databinding.ObservableInt viewModelSecondIcon = null;

    // 0x7f is the union of all seven bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {


        // Example: a firstIcon change sets only 0x1, so 0x61 matches here while 0x62, 0x64, 0x68
        // and 0x70 do not, and only mboundView1 gets a new source.
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstIcon
                    viewModelFirstIcon = viewModel.getFirstIcon();
                }
                // Runs even when the view model or its property is null, so a null clears the
                // watch on slot 0 instead of leaving the old ObservableInt registered.
                updateRegistration(0, viewModelFirstIcon);


                // A null property leaves the value at 0, and that 0 is still passed to setSrc
                // below.
                if (viewModelFirstIcon != null) {
                    // read viewModel.firstIcon.get()
                    viewModelGetFirstIconInt = viewModelFirstIcon.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdIcon
                    viewModelThirdIcon = viewModel.getThirdIcon();
                }
                updateRegistration(1, viewModelThirdIcon);


                if (viewModelThirdIcon != null) {
                    // read viewModel.thirdIcon.get()
                    viewModelGetThirdIconInt = viewModelThirdIcon.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastIcon
                    viewModelLastIcon = viewModel.getLastIcon();
                }
                updateRegistration(2, viewModelLastIcon);


                if (viewModelLastIcon != null) {
                    // read viewModel.lastIcon.get()
                    viewModelGetLastIconInt = viewModelLastIcon.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.startVisible
                    viewModelStartVisible = viewModel.getStartVisible();
                }
                updateRegistration(3, viewModelStartVisible);


                if (viewModelStartVisible != null) {
                    // read viewModel.startVisible.get()
                    viewModelGetStartVisibleInt = viewModelStartVisible.get();
                }
        }
        // secondIcon is tracked with bit 0x10 and slot 4, yet it feeds mboundView2, the second
        // image.
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondIcon
                    viewModelSecondIcon = viewModel.getSecondIcon();
                }
                updateRegistration(4, viewModelSecondIcon);


                if (viewModelSecondIcon != null) {
                    // read viewModel.secondIcon.get()
                    viewModelGetSecondIconInt = viewModelSecondIcon.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x61L) != 0) {

        AutoLayoutKt.setSrc(this.mboundView1, viewModelGetFirstIconInt);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        AutoLayoutKt.setSrc(this.mboundView2, viewModelGetSecondIconInt);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        AutoLayoutKt.setSrc(this.mboundView3, viewModelGetThirdIconInt);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        AutoLayoutKt.setSrc(this.mboundView4, viewModelGetLastIconInt);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // The int is passed straight to setVisibility, so startVisible has to hold View.VISIBLE,
        // INVISIBLE or GONE. With no view model this passes 0, which is VISIBLE.
        this.mboundView5.setVisibility(viewModelGetStartVisibleInt);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // Installed only on a full rebind: mCallback1 never changes, and it reads mViewModel at
        // click time rather than capturing it.
        AutoLayoutKt.setOnClick(this.mboundView5, mCallback1);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel
    com.tornenix.tornenix.ui.guide.GuideVm viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read when the click happens, so a click before setViewModel, or after
    // setting null, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.start();
    }
  }

  @NonNull
  public static GuideView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GuideView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (GuideView)DataBindingUtil.<GuideView>inflate(inflater, com.tornenix.tornenix.R.layout.guide_activity, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static GuideView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GuideView inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and goes through bind, so the tag check below applies to the new
    // root.
    return bind(inflater.inflate(com.tornenix.tornenix.R.layout.guide_activity, null, false), bindingComponent);
  }
  @NonNull
  public static GuideView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static GuideView bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/guide_activity_0" is accepted. Any other tag, including null,
    // throws a RuntimeException that shows the tag found.
    if (!"layout/guide_activity_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new GuideView(bindingComponent, view);
  }
}
