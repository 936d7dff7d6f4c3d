/*
 * Shows update info from an UpdateAppDialog in a title and subtitle, and wires a confirm button
 * that asks the dialog to perform the update. setDialog and changes to the dialog's update
 * LiveData set dirty bits, and executeBindings rereads the current UpdateInfo and sets both texts.
 * The click goes through a listener created once in the constructor that calls back into onClick,
 * which looks up the dialog at click time.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ListState;
import app.update.model.UpdateInfo;

import com.pellerix.voice.design.ui.dialog.update.UpdateAppDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;

public class UpdateAppDialogBinding2 extends UpdateAppDialogFullscreenBinding implements BindingClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout root;

  @NonNull
  private final TextView title;

  @NonNull
  private final TextView subtitle;

  @NonNull
  private final TextView confirmButton;

  /**
   * Created once with source id 1 and attached to the confirm button only when bit 0x4 is set.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  /**
   * Dirty bits are 0x1 for an update info value change, 0x2 for the dialog being set and 0x4 for
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  public UpdateAppDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UpdateAppDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.title = (TextView) bindings[1];
    this.title.setTag(null);
    this.subtitle = (TextView) bindings[2];
    this.subtitle.setTag(null);
    this.confirmButton = (TextView) bindings[3];
    this.confirmButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only invalidateAll sets 0x4, so the confirm listener is attached on the first pass from
        // the constructor and on later full invalidations, not on dialog changes.
        mDirtyFlags = 4;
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
    // Only variable id 3 is accepted; others return false.
    if (3 == variableId) {
      setDialog((UpdateAppDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(@Nullable UpdateAppDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUpdateInfo((ListState<UpdateInfo>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUpdateInfo(ListState<UpdateInfo> UpdateInfo, int fieldId) {
    switch (fieldId) {
      case 0: {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
        }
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
    java.lang.String titleGetTitle = null;
    UpdateInfo updateInfoValue = null;
    UpdateAppDialog dialog = mDialog;
    java.lang.String subtitleGetDescription = null;
    LiveData<UpdateInfo> updateInfo = null;

    if ((dirtyFlags & 0x7L) != 0) {
      if (dialog != null) {
        updateInfo = dialog.getUpdateInfo();
      }
      // Registering the dialog's LiveData as local field 0 makes each new value set bit 0x1
      // through onChangeUpdateInfo and rebind the texts.
      updateLiveDataRegistration(0, updateInfo);
      if (updateInfo != null) {
        updateInfoValue = updateInfo.getValue();
      }

      // A missing dialog, LiveData or value leaves both strings null, so the title and subtitle
      // are cleared.
      if (updateInfoValue != null) {
        titleGetTitle = updateInfoValue.getTitle();
        subtitleGetDescription = updateInfoValue.getDescription();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.title, titleGetTitle);
      TextViewBindingAdapter.setText(this.subtitle, subtitleGetDescription);
    }
    // Example: setDialog alone gives 0x2; 0x2 & 0x7 refreshes the texts, but 0x2 & 0x4 is zero, so
    // the listener already on the button stays.
    if ((dirtyFlags & 0x4L) != 0) {
      this.confirmButton.setOnClickListener(mCallback1);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Reading mDialog here rather than at bind time means the button acts on whichever dialog is
    // current when clicked; with none set, the click does nothing.
    UpdateAppDialog dialog = mDialog;
    // dialog != null
    boolean dialogJavaLangObjectNull = false;

    dialogJavaLangObjectNull = (dialog) != (null);
    if (dialogJavaLangObjectNull) {
      dialog.performUpdate();
    }
  }
}
