/*
 * Provides a main-thread Handler for posting work and a single-thread executor that runs PoolTask
 * subclasses one at a time, in submission order. AsyncCallbackTask runs a listener's background
 * step on that executor and its finish step on the main thread.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static abstract class PoolTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

        /**
         * AsyncTask must be started from the main thread; this queues the task on the shared
         * executor instead of the default one.
         */
        @MainThread
        public void executeOnPool() {
            super.executeOnExecutor(ThreadUtil.executor);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    public static class AsyncCallbackTask extends PoolTask {

        /**
         * The weak reference lets the listener be collected while the task is pending; if it is,
         * both callbacks are skipped.
         */
        public final WeakReference<Listener> listenerRef;
        public final boolean flag;
        /**
         * Unboxed to int for the callbacks, so it must not be null.
         */
        public final Integer arg;

        public AsyncCallbackTask(Integer arg, boolean flag, Listener listener) {
            this.listenerRef = new WeakReference<>(listener);
            this.arg = arg;
            this.flag = flag;
        }

        public interface Listener {
            @WorkerThread
            void onBackground(int arg);

            @MainThread
            void onFinished(int arg);
        }

        @Override
        @WorkerThread
        public Object doInBackground(final Object[] params) {
            Listener listener = listenerRef.get();
            if (listener != null) {
                listener.onBackground(arg);
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            Listener listener = listenerRef.get();
            if (listener != null) {
                listener.onFinished(arg);
            }
        }
    }
}
