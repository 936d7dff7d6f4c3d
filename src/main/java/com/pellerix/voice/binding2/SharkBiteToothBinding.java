/*
 * Abstract binding for the layout_item_shark_bite_tooth layout. It keeps final references to one
 * ImageView and three Guidelines (left, top, right), plus three bindable values: a Participant, a
 * SharkBiteViewModel named liveDialog, and an Integer position. The static factories supply
 * DataBindingUtil's default component where none is given and forward to ViewDataBinding with the
 * layout id. The three setters are abstract, and the getters return the protected fields
 * unchanged.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;
import com.pellerix.voice.model.live.game.Participant;

public abstract class SharkBiteToothBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @Bindable
  protected Participant participant;

  /**
   * Typed as SharkBiteViewModel although it is named liveDialog; its setter and getter keep the
   * same name and type.
   */
  @Bindable
  protected SharkBiteViewModel liveDialog;

  /**
   * Boxed Integer, so an unset position reads as null, which is distinct from position 0.
   */
  @Bindable
  protected Integer position;

  /**
   * Views are passed in the order imageView, left, top, then right guideline; swapping arguments
   * would swap the fields.
   */
  protected SharkBiteToothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Guideline leftGuideline, Guideline topGuideline, Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.leftGuideline = leftGuideline;
    this.topGuideline = topGuideline;
    this.rightGuideline = rightGuideline;
  }

  public static SharkBiteToothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SharkBiteToothBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view is looked up against layout_item_shark_bite_tooth and the result cast to this type.
    return (SharkBiteToothBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_shark_bite_tooth);
  }

  @NonNull
  public static SharkBiteToothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SharkBiteToothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates with the default component; the root is attached only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SharkBiteToothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object _bindingComponent) {
    return (SharkBiteToothBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_shark_bite_tooth, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SharkBiteToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false attach flag leave the root unattached for the caller to place.
    return (SharkBiteToothBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_shark_bite_tooth, null, false, _bindingComponent);
  }

  public abstract void setParticipant(@Nullable Participant participant);

  @Nullable
  public Participant getParticipant() {
    // Null until setParticipant has stored a participant.
    return participant;
  }

  public abstract void setLiveDialog(@Nullable SharkBiteViewModel liveDialog);

  @Nullable
  public SharkBiteViewModel getLiveDialog() {
    // Returns the stored view model, or null before setLiveDialog.
    return liveDialog;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // May return null, so unboxing it directly to an int would throw a NullPointerException.
    return position;
  }
}
