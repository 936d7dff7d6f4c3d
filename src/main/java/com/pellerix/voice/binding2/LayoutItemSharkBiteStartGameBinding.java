/*
 * Abstract binding for the layout_item_shark_bite_start_game layout, exposing three views (two
 * ImageViews and an SvgaView) and two bindable values: a SharkBiteDialog named sharkBite and a
 * SharkBiteViewModel named gameDialog. Every static bind and inflate overload resolves to
 * R.layout.layout_item_shark_bite_start_game, using the default component when none is given. The
 * subclass constructor hands in the views, and the abstract setters leave the storing of each
 * value to the subclass.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;
import com.pellerix.voice.view.SvgaView;

public abstract class LayoutItemSharkBiteStartGameBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final SvgaView svgaView;

  @Bindable
  protected SharkBiteDialog sharkBite;

  /**
   * Named gameDialog although its type is SharkBiteViewModel, while sharkBite holds the dialog;
   * the names cross over the types.
   */
  @Bindable
  protected SharkBiteViewModel gameDialog;

  /**
   * Takes the views in the order leftIcon, rightIcon, svgaView; passing them in another order
   * would swap the two ImageViews without any error, since both share a type.
   */
  protected LayoutItemSharkBiteStartGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftIcon, ImageView rightIcon, SvgaView svgaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.svgaView = svgaView;
  }

  public static LayoutItemSharkBiteStartGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSharkBiteStartGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemSharkBiteStartGameBinding)bind(component, view, R.layout.layout_item_shark_bite_start_game);
  }

  @NonNull
  public static LayoutItemSharkBiteStartGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSharkBiteStartGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSharkBiteStartGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_item_shark_bite_start_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemSharkBiteStartGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent and attachToRoot false.
    return inflateInternal(inflater, R.layout.layout_item_shark_bite_start_game, null, false, component);
  }

  public abstract void setSharkBite(@Nullable SharkBiteDialog sharkBite);

  public abstract void setGameDialog(@Nullable SharkBiteViewModel gameDialog);

  /**
   * The getters return the protected fields as stored, and either may be null.
   */
  @Nullable
  public SharkBiteDialog getSharkBite() {
    return sharkBite;
  }

  @Nullable
  public SharkBiteViewModel getGameDialog() {
    return gameDialog;
  }
}
