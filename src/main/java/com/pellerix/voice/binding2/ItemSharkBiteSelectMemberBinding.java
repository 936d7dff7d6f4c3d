/*
 * Declares the binding for a member row in layout_item_shark_bite_select_member, carrying a
 * SelectMemberAdapter presenter and a Participant as bindable inputs and no view fields. Static
 * bind wraps an existing view and static inflate creates one. Both reach the base class with that
 * layout id, using DataBindingUtil's default component unless one is passed.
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
import com.pellerix.voice.model.live.game.Participant;
import com.pellerix.voice.live.adapter.sharkbite.SelectMemberAdapter;

public abstract class ItemSharkBiteSelectMemberBinding extends ViewDataBinding {
  /**
   * Both fields start null and are filled through the abstract setters a subclass implements; the
   * getters return them as stored.
   */
  @Bindable
  protected SelectMemberAdapter presenter;

  @Bindable
  protected Participant participant;

  /**
   * Keeps no views itself; the arguments go straight to the base constructor.
   */
  protected ItemSharkBiteSelectMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemSharkBiteSelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharkBiteSelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast on the assumption that this layout id gives this binding type.
    return (ItemSharkBiteSelectMemberBinding)bind(component, view, R.layout.layout_item_shark_bite_select_member);
  }

  @NonNull
  public static ItemSharkBiteSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSharkBiteSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSharkBiteSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSharkBiteSelectMemberBinding)inflateInternal(inflater, R.layout.layout_item_shark_bite_select_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSharkBiteSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached row view.
    return (ItemSharkBiteSelectMemberBinding)inflateInternal(inflater, R.layout.layout_item_shark_bite_select_member, null, false, component);
  }

  public abstract void setPresenter(@Nullable SelectMemberAdapter presenter);

  @Nullable
  public SelectMemberAdapter getPresenter() {
    return presenter;
  }

  public abstract void setParticipant(@Nullable Participant participant);

  @Nullable
  public Participant getParticipant() {
    return participant;
  }
}
