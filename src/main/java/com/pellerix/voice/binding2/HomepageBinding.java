/*
 * Declares the binding for the homepage activity layout, exposing its views as final fields fixed
 * at construction. It carries two bindable variables, a profile view model and the hosting
 * activity, which a subclass applies through abstract setters. The two variables are independent
 * fields, each with its own getter. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with activity_homepage, and use the default binding
 * component whenever the caller does not pass one.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.HomepageActivity;
import com.pellerix.voice.design.viewModel.me.ProfileViewModel;
import com.pellerix.voice.view.FlexLayout;

import vector.network.image.NImageView;

public abstract class HomepageBinding extends ViewDataBinding {
  @NonNull
  public final NImageView avatarView;

  @NonNull
  public final NImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FlexLayout tagLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView countText;

  /**
   * Both variables start null. Their getters return the field as stored, so the layout sees
   * nothing until a subclass assigns a value.
   */
  @Bindable
  protected ProfileViewModel viewModel;

  @Bindable
  protected HomepageActivity homepage;

  /**
   * Each view argument is stored in the field of the same name, in parameter order. Callers must
   * keep exactly this order: many arguments share a type, such as the TextViews and LinearLayouts,
   * so a swap would compile but bind the wrong view.
   */
  protected HomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NImageView avatarView, NImageView coverImage, TextView nameText, LinearLayout infoLayout,
      LinearLayout statsLayout, LinearLayout actionLayout, ImageView badgeImage,
      FlexLayout tagLayout, ConstraintLayout rootLayout, TextView followText, TextView fansText,
      TextView likeText, TextView shareText, TextView commentText, TextView giftText, View divider,
      TextView levelText, TextView signatureText, View separator, ImageView genderIcon,
      LinearLayout actionBar, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.actionLayout = actionLayout;
    this.badgeImage = badgeImage;
    this.tagLayout = tagLayout;
    this.rootLayout = rootLayout;
    this.followText = followText;
    this.fansText = fansText;
    this.likeText = likeText;
    this.shareText = shareText;
    this.commentText = commentText;
    this.giftText = giftText;
    this.divider = divider;
    this.levelText = levelText;
    this.signatureText = signatureText;
    this.separator = separator;
    this.genderIcon = genderIcon;
    this.actionBar = actionBar;
    this.countText = countText;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setHomepage(@Nullable HomepageActivity homepage);

  @Nullable
  public HomepageActivity getHomepage() {
    return homepage;
  }

  /**
   * Chains through the component overload with no parent, so the root is inflated detached.
   */
  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component overloads are marked deprecated. They hand the component straight to
   * inflateInternal, and the parameter is nullable.
   */
  @Deprecated
  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageBinding>inflateInternal(inflater, R.layout.activity_homepage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomepageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomepageBinding>inflateInternal(inflater, R.layout.activity_homepage, null, false, component);
  }

  /**
   * Binds an existing view from activity_homepage rather than inflating a new one.
   */
  public static HomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomepageBinding)bind(component, view, R.layout.activity_homepage);
  }
}
