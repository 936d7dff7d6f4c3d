/*
 * Abstract binding for the layout_item_room_push_notificatiion layout. It exposes five views as
 * final fields (title, subtitle, time, a CardView and an NImageView avatar) and one bindable
 * RoomPushNotificationView. The view references are fixed at construction by the subclass. The
 * static factories supply DataBindingUtil's default component where none is given, then call
 * ViewDataBinding with the layout id and cast the result. setPushView is abstract, and getPushView
 * just returns the protected field.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.view.RoomPushNotificationView;

import vector.network.image.NImageView;

public abstract class RoomPushNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView time;

  @NonNull
  public final NImageView avatarImage;

  @Bindable
  protected RoomPushNotificationView pushView;

  /**
   * The subclass passes each view found in the layout; the order of the parameters decides which
   * view lands in which field.
   */
  protected RoomPushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, CardView cardView, TextView time, NImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.cardView = cardView;
    this.time = time;
    // All five references are final, so code holding this binding can reach the views directly
    // without a lookup.
    this.avatarImage = avatarImage;
  }

  public static RoomPushNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomPushNotificationBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view is matched against layout_item_room_push_notificatiion before the cast to this
    // type.
    return (RoomPushNotificationBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_room_push_notificatiion);
  }

  @NonNull
  public static RoomPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomPushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default component; the root joins parent only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (RoomPushNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_room_push_notificatiion, parent, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RoomPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Without a parent the root comes back detached, so the caller adds it to a hierarchy itself.
    return (RoomPushNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_room_push_notificatiion, null, false, _bindingComponent);
  }

  public abstract void setPushView(@Nullable RoomPushNotificationView pushView);

  @Nullable
  public RoomPushNotificationView getPushView() {
    // Null until setPushView assigns a view, so callers must handle the null case.
    return pushView;
  }
}
