/*
 * Binds one participant cell of a ParticipantAdapter list to layout_item_shark_bite_participant.
 * It exposes an avatar, a status icon and a badge image. Three bindable variables are held: the
 * adapter, the Participant, and a nickname String kept apart from the participant. After inflate
 * or bind returns an instance, each of the three setters, which a concrete subclass implements,
 * must be called for the layout to see that value. The getters simply return the stored fields.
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
import com.pellerix.voice.live.adapter.sharkbite.ParticipantAdapter;
import com.pellerix.voice.model.live.game.Participant;

import vector.network.image.NImageView;

public abstract class ItemSharkBiteParticipantBinding extends ViewDataBinding {
  @NonNull
  public final NImageView avatar;

  /**
   * Status is a plain ImageView, while the avatar and badge use NImageView.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final NImageView badge;

  @Bindable
  protected ParticipantAdapter presenter;

  @Bindable
  protected Participant participant;

  /**
   * The nickname is its own variable, so the text shown can differ from anything held in the
   * participant.
   */
  @Bindable
  protected String nickname;

  protected ItemSharkBiteParticipantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NImageView avatar, ImageView status, NImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.status = status;
    this.badge = badge;
  }

  public abstract void setPresenter(@Nullable ParticipantAdapter presenter);

  public abstract void setParticipant(@Nullable Participant participant);

  /**
   * Setting the participant leaves this value alone; each must be set by its own call.
   */
  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public ParticipantAdapter getPresenter() {
    return presenter;
  }

  @Nullable
  public Participant getParticipant() {
    return participant;
  }

  @Nullable
  public String getNickname() {
    return nickname;
  }

  @NonNull
  public static ItemSharkBiteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharkBiteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach inflateInternal here with the participant layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_shark_bite_participant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSharkBiteParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharkBiteParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_shark_bite_participant, null, false, component);
  }

  public static ItemSharkBiteParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharkBiteParticipantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast, which assumes the view came from the participant
    // layout.
    return (ItemSharkBiteParticipantBinding)bind(component, view, R.layout.layout_item_shark_bite_participant);
  }
}
