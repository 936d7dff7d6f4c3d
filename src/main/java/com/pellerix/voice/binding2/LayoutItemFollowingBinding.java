/*
 * Connects the layout_item_following layout to two bindable variables, a UserInfo and a
 * FollowingAdapter, and exposes its followText view. Instances come from the bind and inflate
 * factories, which delegate to ViewDataBinding with the given or default component. Each variable
 * has its own abstract setter, which the concrete binding implements, and a getter that reads its
 * own field. Either value can therefore be null while the other is set.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.FollowingAdapter;

public abstract class LayoutItemFollowingBinding extends ViewDataBinding {

  /**
   * Null until setUserInfo stores a value.
   */
  @androidx.databinding.Bindable
  protected UserInfo userInfo;

  /**
   * Holds a FollowingAdapter reference, null until setFollowInfo stores one.
   */
  @androidx.databinding.Bindable
  protected FollowingAdapter followInfo;

  /**
   * Final, and set once from the constructor argument.
   */
  @androidx.annotation.NonNull
  public final TextView followText;

  protected LayoutItemFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView followText) {
    // The superclass stores the component, root and local field count before the text view is
    // kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.followText = followText;
  }

  /**
   * Implemented by the concrete binding; declaring it here lets callers set the user through this
   * abstract type.
   */
  public abstract void setUserInfo(@androidx.annotation.Nullable UserInfo userInfo);

  @androidx.annotation.Nullable
  public UserInfo getUserInfo() {
    return userInfo;
  }

  public abstract void setFollowInfo(@androidx.annotation.Nullable FollowingAdapter followInfo);

  @androidx.annotation.Nullable
  public FollowingAdapter getFollowInfo() {
    return followInfo;
  }

  /**
   * Shortcut that picks up the default component from DataBindingUtil.
   */
  public static LayoutItemFollowingBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFollowingBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // The cast works only for a view inflated from layout_item_following.
    return (LayoutItemFollowingBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.layout_item_following);
  }

  @androidx.annotation.NonNull
  public static LayoutItemFollowingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static LayoutItemFollowingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when the parent will add the view itself later; the parent then only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemFollowingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object _bindingComponent) {
    return (LayoutItemFollowingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_following, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static LayoutItemFollowingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object _bindingComponent) {
    // Detached inflation with no parent, using the component passed in.
    return (LayoutItemFollowingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_following, null, false, _bindingComponent);
  }
}
