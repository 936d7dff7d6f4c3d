/*
 * Exposes the frag_conversation layout as a binding that carries two bindable variables, the
 * conversation fragment and its view model, and holds no view handles of its own. The static bind
 * and inflate factories pass this layout id to ViewDataBinding and cast the result. The shorter
 * factories fill in the default binding component before calling the deprecated variant that takes
 * it explicitly. Both setters are abstract and implemented by a subclass, while the getters return
 * whatever was last stored, null until a setter runs.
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

public abstract class FragConversationBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setFrag; the getter below returns it as is.
     */
    @Bindable
    protected com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2 frag;
    @Bindable
    protected com.pellerix.voice.conversation.viewmodel.ConversationViewModel viewModel;

    /**
     * No views are captured here; _localFieldCount is forwarded unchanged to the base class, which
     * sizes its observable slots from it.
     */
    protected FragConversationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragConversationBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragConversationBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragConversationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.frag_conversation);
    }

    @NonNull
    public static FragConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragConversationBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent has effect only when viewGroup is non-null; with null the inflated root
        // is returned unattached.
        return inflateWithGroupAndObject(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragConversationBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_conversation, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragConversationBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false returns the root unattached, leaving the caller to add it to a
        // container.
        return (FragConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frag_conversation, null, false, bindingComponent);
    }

    public abstract void setFrag(@Nullable com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2 frag);

    @Nullable
    public com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2 getFrag() {
        return frag;
    }

    public abstract void setViewModel(@Nullable com.pellerix.voice.conversation.viewmodel.ConversationViewModel viewModel);

    @Nullable
    public com.pellerix.voice.conversation.viewmodel.ConversationViewModel getViewModel() {
        return viewModel;
    }
}
