/*
 * Binds the clip-photo layout: it holds an activity and a presenter, records which one changed in
 * a bit mask, and on each rebind passes the activity's path and the presenter's scale type to
 * ImageBinder.bindImage for clipImage. The setters and invalidateAll set bits and request a
 * rebind. executeBindings then takes the mask and clears it under the object's lock. The
 * constructor ends with invalidateAll, so the first pass binds the image even when no variable is
 * set, passing null for both values.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.activity.profile.ClipPhotoActivity;
import com.pellerix.voice.clipphoto.ClipPhotoViewModel;
import com.pellerix.voice.view.ClipImageView;

import vector.binding.adapter.ImageBinder;
import vector.network.image.ImageScaleType;

public class ClipPhotoBindingImpl extends ActivityClipPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // bit 0: activity, bit 1: presenter, bit 2: full rebind
  private long dirtyFlags = -1L;

  public ClipPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of views collected: slot 0 is the root ConstraintLayout and slot 1 is
    // the ClipImageView that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }
  private ClipPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pellerix.voice.view.ClipImageView) bindings[1]
        );
    this.clipImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; earlier bits need not be kept, because executeBindings
        // treats all three bits alike.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, which tells the caller this layout has no such variable.
    if (15 == variableId) {
      setActivity((ClipPhotoActivity) variable);
    }
    else if (29 == variableId) {
      setPresenter((ClipPhotoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ClipPhotoActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ClipPhotoViewModel Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here: the constructor registers zero local fields, so no field change
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The snapshot and the clear share one lock, so a setter's bit lands either in this pass or in
    // the next one and is never lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String activityPath = null;
    com.pellerix.voice.design.ui.activity.profile.ClipPhotoActivity activity = this.activity;
    ImageScaleType presenterScaleType = null;
    com.pellerix.voice.clipphoto.ClipPhotoViewModel presenter = this.presenter;

    // Example: after setActivity alone the mask is 0x1, and 0x1 & 0x7 is nonzero, so both values
    // are read again, including the unchanged scale type; a null activity or presenter leaves its
    // value null.
    if ((dirtyFlags & 0x7L) != 0) {



            if (activity != null) {
                // read activity.path
                activityPath = activity.getPath();
            }
            if (presenter != null) {
                // read presenter.scaleType
                presenterScaleType = presenter.getScaleType();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        ImageBinder.bindImage(this.clipImage, null, null, null, null, activityPath, null, null, null, presenterScaleType, null, null, null, null);
    }
  }
}
