/*
 * Declares the binding contract for layout_item_mic_operate, which exposes no view fields, only
 * the bindable micOperate and its MicOperateAdapter handler. Its bind and inflate overloads route
 * to ViewDataBinding with that layout id, and the overloads without a component argument use
 * DataBindingUtil's default. A concrete subclass implements the two setters.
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
import com.pellerix.voice.model.live.MicOperate;
import com.pellerix.voice.live.adapter.MicOperateAdapter;

public abstract class MicOperateBinding extends ViewDataBinding {
    @Bindable
    protected MicOperate micOperate;
    @Bindable
    protected MicOperateAdapter operateHandler;

    /**
     * i is the number of observable fields handed on to ViewDataBinding; this class adds no view
     * references.
     */
    protected MicOperateBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static MicOperateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MicOperateBinding bind(@NonNull View view, @Nullable Object obj) {
        // The layout id selects the binding, so the view must have been inflated from
        // layout_item_mic_operate.
        return (MicOperateBinding) ViewDataBinding.bind(obj, view, R.layout.layout_item_mic_operate);
    }

    @NonNull
    public static MicOperateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true the row is attached to viewGroup; with z false the parent only provides layout
     * parameters.
     */
    @NonNull
    public static MicOperateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MicOperateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (MicOperateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_mic_operate, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static MicOperateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the root gets no parent layout
        // parameters.
        return (MicOperateBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_mic_operate, null, false, obj);
    }

    /**
     * Returns the stored values, which are null until a subclass setter assigns them.
     */
    @Nullable
    public MicOperate getMicOperate() {
        return this.micOperate;
    }

    @Nullable
    public MicOperateAdapter getOperateHandler() {
        return this.operateHandler;
    }

    public abstract void setMicOperate(@Nullable MicOperate micOperate);

    public abstract void setOperateHandler(@Nullable MicOperateAdapter micOperateAdapter);
}
