/*
 * Holds the views of the layout_item_shark_bite_in_game layout: an icon ImageView, four Guideline
 * and three Space fields, and the slot bindings. It also carries two bindable variables, a
 * SharkBiteDialog and a SharkBiteViewModel exposed as sharkBiteHandler. The static factories
 * either bind an existing view or inflate the layout, use DataBindingUtil.getDefaultComponent()
 * when no component is passed, and cast the result to this class. Each variable has a getter over
 * its protected field and an abstract setter that a concrete subclass supplies.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;

/**
 * Binding for R.layout.layout_item_shark_bite_in_game. slot1 to slot10 are nested
 * SharkBiteToothBinding instances, each with its own views and variables.
 */
public abstract class LayoutItemSharkBiteInGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * guidelineTop, guidelineMiddle and guidelineBottom share the Guideline type with guidelineEnd,
   * so they are told apart only by position in the constructor.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * slot1 to slot5 form the first run of slot fields; a slot's inner views are reached through
   * that slot binding, not through this class.
   */
  @NonNull
  public final SharkBiteToothBinding slot1;

  @NonNull
  public final SharkBiteToothBinding slot2;

  @NonNull
  public final SharkBiteToothBinding slot3;

  @NonNull
  public final SharkBiteToothBinding slot4;

  @NonNull
  public final SharkBiteToothBinding slot5;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  /**
   * slot6 to slot10 form the second run, declared after spacer1 and spacer2 and before spacer3.
   */
  @NonNull
  public final SharkBiteToothBinding slot6;

  @NonNull
  public final SharkBiteToothBinding slot7;

  @NonNull
  public final SharkBiteToothBinding slot8;

  @NonNull
  public final SharkBiteToothBinding slot9;

  @NonNull
  public final SharkBiteToothBinding slot10;

  @NonNull
  public final Space spacer3;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Null until assigned; the getter returns the field as it stands.
   */
  @Bindable
  protected SharkBiteDialog sharkBiteDialog;

  /**
   * Named handler but typed SharkBiteViewModel, so setSharkBiteHandler takes the view model, not a
   * dialog.
   */
  @Bindable
  protected SharkBiteViewModel sharkBiteHandler;

  /**
   * Arguments follow field order, with spacer1 and spacer2 between slot5 and slot6. Ten
   * SharkBiteToothBinding, four Guideline and three Space parameters share types, so any swap
   * compiles yet binds the wrong view. Keep each caller and this signature in step.
   */
  protected LayoutItemSharkBiteInGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, Guideline guidelineTop, Guideline guidelineMiddle,
      Guideline guidelineBottom, SharkBiteToothBinding slot1, SharkBiteToothBinding slot2, SharkBiteToothBinding slot3, SharkBiteToothBinding slot4,
      SharkBiteToothBinding slot5, Space spacer1, Space spacer2, SharkBiteToothBinding slot6, SharkBiteToothBinding slot7,
      SharkBiteToothBinding slot8, SharkBiteToothBinding slot9, SharkBiteToothBinding slot10, Space spacer3,
      Guideline guidelineEnd) {
    // The assignments below follow the parameter list one for one, so any reordering there must be
    // mirrored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.guidelineTop = guidelineTop;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineBottom = guidelineBottom;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slot4 = slot4;
    this.slot5 = slot5;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.slot6 = slot6;
    this.slot7 = slot7;
    this.slot8 = slot8;
    this.slot9 = slot9;
    this.slot10 = slot10;
    this.spacer3 = spacer3;
    this.guidelineEnd = guidelineEnd;
  }

  public static LayoutItemSharkBiteInGameBinding bindView(@NonNull View view) {
    return bindView(view,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSharkBiteInGameBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds with the given component and casts, and a binding of another class for this view
    // raises ClassCastException.
    return (LayoutItemSharkBiteInGameBinding)bind(component, view, R.layout.layout_item_shark_bite_in_game);
  }

  @NonNull
  public static LayoutItemSharkBiteInGameBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater,DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSharkBiteInGameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemSharkBiteInGameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemSharkBiteInGameBinding)inflateInternal(inflater, R.layout.layout_item_shark_bite_in_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemSharkBiteInGameBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view is not attached to any parent.
    return (LayoutItemSharkBiteInGameBinding)inflateInternal(inflater, R.layout.layout_item_shark_bite_in_game, null, false, component);
  }

  @Nullable
  public SharkBiteDialog getSharkBiteDialog() {
    return sharkBiteDialog;
  }

  @Nullable
  public SharkBiteViewModel getSharkBiteHandler() {
    return sharkBiteHandler;
  }

  /**
   * Abstract, so instances must come from a concrete subclass, which the factories return through
   * the cast.
   */
  public abstract void setSharkBiteDialog(@Nullable SharkBiteDialog sharkBiteDialog);

  public abstract void setSharkBiteHandler(@Nullable SharkBiteViewModel sharkBiteHandler);
}
