/*
 * When a directly started payment flow finishes, reports failure to the history listener and then
 * erases the saved payment choice.
 */
package pay.util;

import android.content.Context;

import app.pay.nativeui.HistoryLoadListener;

public final class HistoryFallbackCallback implements PayCallback {

    public final Context context;
    public final PayHistoryUtil.HistoryCallback callback;

    public HistoryFallbackCallback(Context context, PayHistoryUtil.HistoryCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        if (callback != null) {
            ((HistoryLoadListener) callback).onFail();
        }
        // This runs even when callback is null, so the saved option is reset in every case.
        PayHistoryUtil.clearHistory(context);
    }
}
