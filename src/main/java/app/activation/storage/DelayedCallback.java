/*
 * Runs a callback once on the main thread after a set delay. Calling cancel before the delay ends
 * stops the callback from running, and setCallback may be called any time before it fires.
 */
package app.activation.storage;

import android.os.Handler;
import android.os.Looper;

public class DelayedCallback implements Runnable {
    /**
     * The 5000 ms default is always replaced by the constructor argument.
     */
    private long delayMillis = 5000;
    private boolean cancelled = false;
    private Callback2 callback;

    public DelayedCallback(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void cancel() {
        cancelled = true;
    }

    public void setCallback(Callback2 cb) {
        this.callback = cb;
    }

    /**
     * Each call posts again, so calling it twice runs the callback twice unless cancelled.
     */
    public void schedule() {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        Callback2 callback = this.callback;
        if (callback != null) {
            callback.onTimeout();
        }
    }

    public interface Callback2{
        void onTimeout();
    }
}
