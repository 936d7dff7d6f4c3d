package com.pellerix.voice.generated.callback;

public final class BindingClickListener implements android.view.View.OnClickListener {
    final ClickHandler mHandler;
    final Listener mListener;
    final int mSourceId;

    public BindingClickListener(ClickHandler handler, int sourceId) {
        mHandler = handler;
        mListener = null;
        mSourceId = sourceId;
    }

    public BindingClickListener(Listener listener, int sourceId) {
        mHandler = null;
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        if (mListener != null) {
            mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
        } else {
            mHandler.onClick(mSourceId , callbackArg_0);
        }
    }

    public interface ClickHandler {
        void onClick(int sourceId , android.view.View callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
