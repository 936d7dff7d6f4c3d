/*
 * Wraps R.layout.layout_item_shark_bite_game_over, carrying a SharkBiteDialog and a
 * SharkBiteViewModel named item as variables, and exposes avatar, icon, text and guideline. bind
 * and the inflate overloads are the two ways in. The shorter overloads add DataBindingUtil's
 * default component and call the full ones, which invoke ViewDataBinding and cast. The dialog and
 * item reach the layout only through their abstract setters, and the getters return the stored
 * fields unchanged.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;

import vector.network.image.NImageView;

public abstract class ItemSharkBiteGameOverBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected SharkBiteDialog dialog;

  @androidx.databinding.Bindable
  protected SharkBiteViewModel item;

  @androidx.annotation.NonNull
  public final NImageView avatar;

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final TextView text;

  /**
   * A ConstraintLayout Guideline is a positioning helper that is not drawn. Holding it as a field
   * lets code move it, for example by changing its guide percent.
   */
  @androidx.annotation.NonNull
  public final Guideline guideline;

  protected ItemSharkBiteGameOverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NImageView avatar, ImageView icon, TextView text, Guideline guideline) {
    // The four view arguments are stored once, and all of them are final and @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.icon = icon;
    this.text = text;
    this.guideline = guideline;
  }

  public static ItemSharkBiteGameOverBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharkBiteGameOverBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The layout id tells DataBindingUtil which binding to build for the view, and the cast then
    // narrows it.
    return (ItemSharkBiteGameOverBinding)bind(bindingComponent, view, R.layout.layout_item_shark_bite_game_over);
  }

  @androidx.annotation.NonNull
  public static ItemSharkBiteGameOverBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ItemSharkBiteGameOverBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the top view of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemSharkBiteGameOverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ItemSharkBiteGameOverBinding)inflateInternal(inflater, R.layout.layout_item_shark_bite_game_over, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ItemSharkBiteGameOverBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Detached inflation: root is null and attachToRoot is false.
    return (ItemSharkBiteGameOverBinding)inflateInternal(inflater, R.layout.layout_item_shark_bite_game_over, null, false, bindingComponent);
  }

  @androidx.annotation.Nullable
  public SharkBiteDialog getDialog() {
    // Null until a dialog has been assigned.
    return dialog;
  }

  @androidx.annotation.Nullable
  public SharkBiteViewModel getItem() {
    return item;
  }

  public abstract void setDialog(@androidx.annotation.Nullable SharkBiteDialog dialog);

  public abstract void setItem(@androidx.annotation.Nullable SharkBiteViewModel item);
}
