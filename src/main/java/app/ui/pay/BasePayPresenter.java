/*
 * Base presenter that runs numbered background jobs through ThreadUtil.AsyncCallbackTask and
 * receives their callbacks. startTask keeps one current task per id in tasks and cancels an
 * unfinished one before replacing it. release cancels the unfinished tasks whose flag is set.
 * Subclasses override onBackground and onFinished and must call super.
 */
package app.ui.pay;

import android.os.AsyncTask;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;
import androidx.annotation.WorkerThread;

import java.util.HashMap;
import java.util.Map;

import app.core.Logger;
import app.core.ThreadUtil;

import app.ui.base.Releasable;

public abstract class BasePayPresenter implements Releasable, ThreadUtil.AsyncCallbackTask.Listener {

    public final Logger.LogTag logger = new Logger.LogTag("AbstractBasePayPresenter");

    public final Map<Integer, ThreadUtil.AsyncCallbackTask> tasks =
            new HashMap<>();

    @Override
    public void release() {
        Logger.debug(logger, "onDestroy :" + this);
        // cancel(true) interrupts the worker thread; entries stay in the map after cancelling.
        for(Map.Entry<Integer, ThreadUtil.AsyncCallbackTask> entry : this.tasks.entrySet()) {
            ThreadUtil.AsyncCallbackTask task = entry.getValue();
            if (task != null
                    && task.getStatus() != AsyncTask.Status.FINISHED) {
                if(task.flag) {
                    task.cancel(true);
                }
            }
        }
    }

    @WorkerThread
    @CallSuper
    @Override
    public void onBackground(int taskId) {
    }

    @CallSuper @MainThread
    @Override
    public void onFinished(int taskId) {

    }

    /**
     * Main-thread only, since tasks is a plain HashMap with no synchronization.
     */
    @MainThread
    public void startTask(int id, boolean abortPrevious) {
        if(tasks.containsKey(id)) {
            ThreadUtil.AsyncCallbackTask task = tasks.get(id);
            if (task != null
                    && task.getStatus() != AsyncTask.Status.FINISHED) {
                // cancel a still running task with the same id
                task.cancel(true);
                tasks.remove(task);
            }
        }
        ThreadUtil.AsyncCallbackTask task =
                new ThreadUtil.AsyncCallbackTask(id, abortPrevious, this);
        // put replaces any earlier entry under the same id.
        tasks.put(id, task);
        task.executeOnPool();
    }
}
