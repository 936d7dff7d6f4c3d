/*
 * Abstract binding for the layout_item_message_medal layout, carrying a MessageMedalAdapter named
 * viewModel and a PsmMessageMedal. Unlike the overloaded factories elsewhere, its factories have
 * distinct names. bind forwards to bindWithComponent, inflate to inflateWithComponent, and
 * inflateWithGroup to inflateWithGroupAndComponent, each supplying DataBindingUtil's default
 * component. The longer forms call ViewDataBinding with the layout id, and the setters are
 * abstract.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.PsmMessageMedal;
import com.pellerix.voice.live.adapter.MessageMedalAdapter;

public abstract class MessageMedalBinding extends ViewDataBinding {
  /**
   * Holds an adapter although the field is named viewModel; the setter and getter use the same
   * type.
   */
  @Bindable
  protected MessageMedalAdapter viewModel;

  @Bindable
  protected PsmMessageMedal medal;

  protected MessageMedalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static MessageMedalBinding bind(@NonNull View view) {
    // Callers of bind reach ViewDataBinding only through bindWithComponent, so both share the same
    // layout check and cast.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageMedalBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (MessageMedalBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_message_medal);
  }

  @NonNull
  public static MessageMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageMedalBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The group and attach flag pass through unchanged; only the component is filled in.
    return inflateWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageMedalBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (MessageMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_message_medal, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MessageMedalBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent and false attach flag leave the inflated root unattached.
    return (MessageMedalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_message_medal, null, false, _bindingComponent);
  }

  public abstract void setViewModel(@Nullable MessageMedalAdapter viewModel);

  @Nullable
  public MessageMedalAdapter getViewModel() {
    // Returns the stored adapter, or null when none was set.
    return viewModel;
  }

  public abstract void setMedal(@Nullable PsmMessageMedal medal);

  @Nullable
  public PsmMessageMedal getMedal() {
    // Returns the medal last stored by the subclass setter, or null before any assignment.
    return medal;
  }
}
