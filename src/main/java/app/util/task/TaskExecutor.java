package app.util.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks off the calling thread on one shared pool. The int argument names the caller's queue;
 * every queue runs on the same pool.
 */
public class TaskExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void execute(int queue, Runnable task) {
        POOL.execute(task);
    }

    public static void executeOn(int queue, Runnable task) {
        POOL.execute(task);
    }

    public static void executeBackground(Runnable task) {
        POOL.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return POOL.submit(task);
    }
}
