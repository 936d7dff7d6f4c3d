/*
 * Detaches a pay task's callback when a lifecycle owner is destroyed. The observer is registered
 * on the owner's lifecycle and ignores every event except ON_DESTROY; on that event it nulls the
 * task's callback and unregisters itself.
 */
package com.brilebex.paysdk.pay.impl.pay;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import p.pay.order.task.PayTask;

/** Clears the task's callback once the owner is destroyed. */
public class PayTaskDestroyObserver implements LifecycleEventObserver {

    public final PayTask task;

    public final LifecycleOwner lifecycleOwner;

    public PayTaskDestroyObserver(PayTask task, LifecycleOwner lifecycleOwner) {
        this.task = task;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.task.callback = null;
            // Unregisters from the owner given to the constructor, not from the owner passed to
            // this method.
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
