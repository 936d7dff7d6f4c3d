/*
 * Gives typed access to the dialog_date_of_birth layout. The static bind and inflate methods reach
 * the data binding library with R.layout.dialog_date_of_birth, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor stores the layout's
 * WheelDatePicker in the final picker field, so callers can reach the wheel directly. The
 * DateOfBirthDialog variable sits in a protected bindable field whose setter is abstract and whose
 * getter reads the field back.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.me.DateOfBirthDialog;
import com.pellerix.voice.view.wheelview.WheelDatePicker;

/**
 * Binding for the dialog_date_of_birth layout.
 */
public abstract class DateOfBirthDialogBinding extends ViewDataBinding {

  /**
   * The picker argument is kept in a final field marked non-null, so it is fixed for the life of
   * the binding and expected never to be null.
   */
  protected DateOfBirthDialogBinding(Object bindingComponents, View root,
      int localFieldCount, WheelDatePicker picker) {
    super(bindingComponents, root, localFieldCount);
    this.picker = picker;
  }

  public abstract void setDialog(@androidx.annotation.Nullable DateOfBirthDialog dialog);

  @androidx.annotation.Nullable
  public DateOfBirthDialog getDialog() {
    // Returns the stored dialog, or null if none has been assigned.
    return this.dialog;
  }

  public static DateOfBirthDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateOfBirthDialogBinding bindWithComponent(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated view by the dialog_date_of_birth layout id and casts the result to
    // this type.
    return (DateOfBirthDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_date_of_birth);
  }

  @androidx.annotation.NonNull
  public static DateOfBirthDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DateOfBirthDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged together with the default component; when
    // attachToRoot is true, the inflated root is added to root.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DateOfBirthDialogBinding inflateWithGroupAndComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
      boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return (DateOfBirthDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date_of_birth, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DateOfBirthDialogBinding inflateWithComponent(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Uses a null parent and false for attaching, so the root view comes back unattached.
    return (DateOfBirthDialogBinding)
        ViewDataBinding.inflateInternal(inflater, R.layout.dialog_date_of_birth, null, false, component);
  }

  @androidx.databinding.Bindable
  protected DateOfBirthDialog dialog;

  @androidx.annotation.NonNull
  public final WheelDatePicker picker;
}
