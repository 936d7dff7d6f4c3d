/*
 * Lazily inflated error or empty-state view. The first call to getView, setMessage or
 * setRetryListener inflates getLayoutId() and runs onViewInflated once; later calls reuse that
 * view. Missing message or retry ids are skipped silently.
 */
package com.pellerix.feature.base.publish.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class EmptyStateView {
    private Context context;
    private View view;

    public EmptyStateView(Context context) {
        this.context = context;
    }

    @IdRes
    protected abstract int getMessageViewId();

    @LayoutRes
    protected abstract int getLayoutId();

    @IdRes
    protected abstract int getRetryViewId();

    private void ensureInflated() {
        if (this.view == null) {
            // A layout id of 0 throws IllegalArgumentException instead of inflating.
            if (getLayoutId() == 0) {
                throw new IllegalArgumentException("Context be null or LayoutId == 0 !");
            }
            // Inflated with no parent, so the root's layout params are not applied until a
            // container such as the adapter adds it.
            this.view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
            onViewInflated(this.view);
        }
    }

    protected void onViewInflated(View view) {

    }

    public View getView() {
        ensureInflated();
        return view;
    }

    public void setMessage(String message) {
        ensureInflated();
        TextView textView = view.findViewById(getMessageViewId());
        if (textView != null) {
            textView.setText(message);
        }
    }

    public void setRetryListener(View.OnClickListener listener) {
        ensureInflated();
        View retryView = view.findViewById(getRetryViewId());
        if (retryView != null) {
            retryView.setOnClickListener(listener);
        }
    }

}
