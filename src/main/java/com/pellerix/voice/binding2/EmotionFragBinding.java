/*
 * Declares the typed binding for the emotion fragment layout: it holds the layout's image view and
 * two bindable variables, a fragment and a status view model, whose setters subclasses must
 * implement. The inflate overloads without a component fill in DataBindingUtil's default component
 * and delegate to the component-taking versions. Those versions call inflateInternal with
 * R.layout.frag_emotion and cast the result, and bind does the same for a view that is already
 * inflated.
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
import com.pellerix.voice.design.ui.frag.emotion.EmotionFrag;
import com.pellerix.voice.design.viewModel.emotion.StatusViewModel;

public abstract class EmotionFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected EmotionFrag fragment;

  @Bindable
  protected StatusViewModel viewModel;

  /**
   * Stores the layout's image view; the field count is handed to ViewDataBinding as the number of
   * observable slots.
   */
  protected EmotionFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @Nullable
  public EmotionFrag getFragment() {
    return fragment;
  }

  /**
   * Abstract, so the subclass decides how a new fragment is stored and rebound; getFragment only
   * returns the field.
   */
  public abstract void setFragment(@Nullable EmotionFrag fragment);

  @Nullable
  public StatusViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable StatusViewModel viewModel);

  @NonNull
  public static EmotionFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and routes through the component overload, so every inflate path
    // ends in inflateInternal with the same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmotionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmotionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmotionFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_emotion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmotionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view unattached.
    return (EmotionFragBinding)ViewDataBinding.inflateInternal(inflater, R.layout.frag_emotion, null, false, component);
  }

  public static EmotionFragBinding bind(@NonNull View view) {
    // Maps an existing view inflated from frag_emotion, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmotionFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmotionFragBinding)ViewDataBinding.bind(component, view, R.layout.frag_emotion);
  }
}
