/*
 * Declares the typed binding for the system message activity layout. It exposes the list view and
 * two bindable references, the activity and its SystemMessagesViewModel, whose setters a concrete
 * subclass implements. All static inflate and bind helpers resolve to
 * R.layout.activity_system_message. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which perform the work.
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
import com.pellerix.voice.design.ui.activity.message.SystemMessageActivity;
import com.pellerix.voice.conversation.viewmodel.SystemMessagesViewModel;

import vector.view.scrollable.ListView;

public abstract class SystemMessageActivityBinding extends ViewDataBinding {
  @Bindable
  protected SystemMessageActivity activity;

  @Bindable
  protected SystemMessagesViewModel viewModel;

  @NonNull
  public final ListView listView;

  /**
   * The list view is supplied already found in the inflated layout, so it is fixed for the
   * binding's lifetime.
   */
  protected SystemMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  @Nullable
  public SystemMessageActivity getActivity() {
    return this.activity;
  }

  @Nullable
  public SystemMessagesViewModel getViewModel() {
    return this.viewModel;
  }

  /**
   * Both setters are abstract, so storing the references and triggering a rebind depend on the
   * concrete subclass.
   */
  public abstract void setActivity(@Nullable SystemMessageActivity activity);

  public abstract void setViewModel(@Nullable SystemMessagesViewModel viewModel);

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the optional root, and attachToRoot decides whether the new view is added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SystemMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_message, null, false, component);
  }

  public static SystemMessageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for a view that was already inflated from this layout.
    return (SystemMessageActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_system_message);
  }
}
