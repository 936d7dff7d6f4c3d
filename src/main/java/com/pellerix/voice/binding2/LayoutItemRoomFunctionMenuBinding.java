/*
 * Abstract binding for the layout_item_room_function_menu item, holding its ImageView icon and two
 * bindable values: a RoomFunctionMenuAdapter named menu and a RoomFilterState named dialog. Every
 * static bind and inflate overload resolves to R.layout.layout_item_room_function_menu, with the
 * default component filled in when absent. The abstract setters leave the storing of each value to
 * a subclass.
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
import com.pellerix.voice.design.ui.dialog.live.RoomFilterState;
import com.pellerix.voice.live.adapter.RoomFunctionMenuAdapter;

public abstract class LayoutItemRoomFunctionMenuBinding extends ViewDataBinding {

  /**
   * Fixed at construction from the subclass constructor argument; it is final and non-null, so it
   * can be used without a null check.
   */
  @NonNull
  public final ImageView icon;

  @Bindable
  protected RoomFunctionMenuAdapter menu;

  /**
   * Named dialog although its type is RoomFilterState; keep that name when matching setDialog and
   * getDialog.
   */
  @Bindable
  protected RoomFilterState dialog;

  protected LayoutItemRoomFunctionMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public static LayoutItemRoomFunctionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRoomFunctionMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this layout id to this type.
    return (LayoutItemRoomFunctionMenuBinding)bind(component, view, R.layout.layout_item_room_function_menu);
  }

  @NonNull
  public static LayoutItemRoomFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemRoomFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRoomFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through; only the overloads without a root fix them to
    // null and false.
    return inflateInternal(inflater, R.layout.layout_item_room_function_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemRoomFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_item_room_function_menu, null, false, component);
  }

  public abstract void setMenu(@Nullable RoomFunctionMenuAdapter menu);

  public abstract void setDialog(@Nullable RoomFilterState dialog);

  @Nullable
  public RoomFunctionMenuAdapter getMenu() {
    return menu;
  }

  /**
   * Returns the stored state, which may be null.
   */
  @Nullable
  public RoomFilterState getDialog() {
    return dialog;
  }
}
