/*
 * Binds the room notification dialog's send and close click actions from a RoomNotificationDialog.
 * It observes no fields, so the only dirty sources are setDialog and invalidateAll, and
 * executeBindings reattaches both click handlers whenever either has run.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.dialog.live.RoomNotificationDialog;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class RoomNotificationDialogBinding2 extends RoomNotificationDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private final TextView sendButton;

  @NonNull
  private final ImageView closeButton;

  /**
   * Bit 0x1 is set by setDialog and bit 0x2 by full invalidation; the mask 0x3 covers both.
   */
  private long mDirtyFlags = -1L;

  public RoomNotificationDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RoomNotificationDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields is why onFieldChange has no cases.
    super(bindingComponent, root, 0);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.sendButton = (TextView) bindings[1];
    this.sendButton.setTag(null);
    this.closeButton = (ImageView) bindings[2];
    this.closeButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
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
    // Only variable id 3 is accepted; any other id returns false and leaves the dialog unchanged.
    if (3 == variableId) {
      setDialog((RoomNotificationDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable RoomNotificationDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change ever triggers a rebind here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RoomNotificationDialog dialog = mDialog;
    ViewClickAction onClickClose = null;
    ViewClickAction onClickSend = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null dialog, both actions stay null and are passed to bindClick as null.
      if (dialog != null) {
        // The actions are fetched from the dialog at bind time, so replacing them inside the
        // dialog later has no effect until setDialog or invalidateAll schedules another pass.
        onClickClose = dialog.getOnClickClose();
        onClickSend = dialog.getOnClickSend();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindClick(this.sendButton, onClickSend);
      BindingAdapters.bindClick(this.closeButton, onClickClose);
    }
  }
}
