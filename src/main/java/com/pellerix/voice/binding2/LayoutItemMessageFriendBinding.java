/*
 * Abstract binding for the layout_item_message_friend item, holding a FriendMessageAdapter under
 * the name contact and a Friend as bindable fields, both set through abstract setters. Every
 * static bind and inflate overload resolves to R.layout.layout_item_message_friend, substituting
 * DataBindingUtil's default component when the caller passes none.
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
import com.pellerix.voice.model.message.Friend;
import com.pellerix.voice.ui.message.adapter.FriendMessageAdapter;

public abstract class LayoutItemMessageFriendBinding extends ViewDataBinding {

  /**
   * Named contact although its type is the adapter; the setter and the getter keep that name.
   */
  @Bindable
  protected FriendMessageAdapter contact;

  @Bindable
  protected Friend friend;

  protected LayoutItemMessageFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutItemMessageFriendBinding bind(@NonNull View view) {
    // The default component path; the deprecated overload takes an explicit component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMessageFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemMessageFriendBinding)bind(component, view, R.layout.layout_item_message_friend);
  }

  @NonNull
  public static LayoutItemMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.layout_item_message_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the item root is not attached and its XML layout params are
    // not resolved.
    return inflateInternal(inflater, R.layout.layout_item_message_friend, null, false, component);
  }

  public abstract void setContact(@Nullable FriendMessageAdapter contact);

  public abstract void setFriend(@Nullable Friend friend);

  @Nullable
  public FriendMessageAdapter getContact() {
    return contact;
  }

  /**
   * Returns the stored Friend as is, which may be null.
   */
  @Nullable
  public Friend getFriend() {
    return friend;
  }
}
