/*
 * Declares the binding for the live-room gift screen layout. It holds nine non-null view
 * references, two bindable variables (the gift view model and the hosting activity) and static
 * factories that inflate or attach the layout. The setters are abstract and left to a subclass.
 * The getters return the protected fields, which stay null until the matching setter runs. Every
 * factory overload ends in a ViewDataBinding call with the same layout id, so the cast back to
 * this type depends on that layout.
 */
package com.pellerix.voice.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.live.LiveRoomGiftActivity;
import com.pellerix.voice.live.gift.LiveRoomGiftViewModel;

import vector.view.pager.ViewPager2;

public abstract class ActivityLiveRoomGiftBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout giftBar;

  /**
   * Stays null until setViewModel is called; getViewModel returns whatever was last stored here,
   * including null.
   */
  @Bindable
  protected LiveRoomGiftViewModel viewModel;

  @Bindable
  protected LiveRoomGiftActivity activity;

  protected ActivityLiveRoomGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView moneyText, RelativeLayout contentLayout, View divider,
      ConstraintLayout rootLayout, ViewPager2 viewPager, LinearLayout tabLayout,
      TextView titleText, LinearLayout giftBar) {
    // The super call must come first: it records the root view and sizes the tracking for the
    // given count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here and is final, so it keeps pointing at the same
    // inflated view for the life of the binding.
    this.backgroundView = backgroundView;
    this.moneyText = moneyText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.giftBar = giftBar;
  }

  public abstract void setViewModel(@Nullable LiveRoomGiftViewModel viewModel);

  @Nullable
  public LiveRoomGiftViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setActivity(@Nullable LiveRoomGiftActivity activity);

  @Nullable
  public LiveRoomGiftActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so any binding component set through
    // DataBindingUtil becomes the one used for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the layout is returned detached. When root
    // is given and attachToRoot is true, the inflated layout is also added to root.
    return (ActivityLiveRoomGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLiveRoomGiftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_gift, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_live_room_gift hierarchy; the cast assumes the
   * binding found for that layout is of this type.
   */
  public static ActivityLiveRoomGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveRoomGiftBinding) ViewDataBinding.bind(component, view, R.layout.activity_live_room_gift);
  }
}
