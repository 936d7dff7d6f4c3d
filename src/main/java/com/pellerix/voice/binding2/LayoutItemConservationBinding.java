/*
 * Wraps the layout_item_conservation layout in a typed binding with two bindable variables: a
 * ConversationAdapter stored as conservationModel and a ChatMessage stored as imUser. Instances
 * come from bind, for a view already inflated from that layout, or from inflate, which inflates it
 * first. The short overloads forward to the longer ones with DataBindingUtil's default component,
 * and each path returns the library's result cast to this type. The variables are written only
 * through the abstract setters that a subclass implements, and are read back through the plain
 * getters.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.ui.message.adapter.ConversationAdapter;
import com.lib.im.model.ChatMessage;

public abstract class LayoutItemConservationBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ConversationAdapter conservationModel;

  @androidx.databinding.Bindable
  protected ChatMessage imUser;

  protected LayoutItemConservationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConservationModel(
      @androidx.annotation.Nullable ConversationAdapter conservationModel);

  @androidx.annotation.Nullable
  public ConversationAdapter getConservationModel() {
    return conservationModel;
  }

  public abstract void setImUser(@androidx.annotation.Nullable ChatMessage imUser);

  @androidx.annotation.Nullable
  public ChatMessage getImUser() {
    // Null until a subclass setter assigns imUser.
    return imUser;
  }

  public static LayoutItemConservationBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemConservationBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The cast throws ClassCastException if the library returns a binding of another class for
    // this view.
    return (LayoutItemConservationBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_conservation);
  }

  @androidx.annotation.NonNull
  public static LayoutItemConservationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemConservationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemConservationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemConservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_conservation, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemConservationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Same as the three-argument inflate with a null root and attachToRoot false, so the caller
    // must add the returned root view to a parent itself.
    return (LayoutItemConservationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_conservation, null, false, _bindingComponent);
  }
}
