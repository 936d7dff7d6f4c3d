// Stand-in for RongCloud IMKit's io.rong.imkit.widget.ProviderContainerView (not served): the frame
// of a chat row that holds the view its message provider made, reused while the provider is the same.
package io.rong.imkit.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ProviderContainerView extends FrameLayout {
    private View currentInflateView;
    private IContainerItemProvider<?> currentProvider;

    public ProviderContainerView(Context context) {
        super(context);
    }

    public View inflate(IContainerItemProvider<?> provider) {
        if (provider != currentProvider || currentInflateView == null) {
            removeAllViews();
            currentInflateView = provider.newView(getContext(), this);
            addView(currentInflateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            currentProvider = provider;
        }
        return currentInflateView;
    }

    public View getCurrentInflateView() {
        return currentInflateView;
    }
}
