/*
 * Runs object file loads and saves on TaskExecutor's background thread and hands results to
 * callbacks posted through executeOn(2, ...). Each operation makes its own ObjectFileHelper. A
 * null callback means the work still runs, with no notification.
 */
package app.util.storage;

import app.util.task.TaskExecutor;

import java.io.Serializable;

public class ObjectStore {

    public interface SaveCallback {
        void onSuccess();

        void onError(Exception e);
    }

    public interface LoadCallback<T> {
        void onSuccess(T object);

        void onError(Exception e);
    }

    /**
     * Instances hold no state, so each create call simply returns a new one.
     */
    public static ObjectStore create() {
        return new ObjectStore();
    }

    /**
     * Any exception from reading, such as a missing file or a failed deserialization, goes to
     * onError; the loaded object, even if null, goes to onSuccess.
     */
    public <T> void load(final String filePath, final LoadCallback<T> callback) {
        TaskExecutor.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // Erasure means the cast to T is not checked here, so a wrong type fails only
                    // inside the callback's own code.
                    final T object = new ObjectFileHelper().readObject(filePath);
                    if (null != callback) {
                        TaskExecutor.executeOn(2, new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(object);
                            }
                        });
                    }
                } catch (final Exception e) {
                    // e is final so the posted Runnable can capture it.
                    if (null != callback) {
                        TaskExecutor.executeOn(2, new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Every object in the graph must be serializable, or writeObject throws and onError receives
     * that exception.
     */
    public void save(final String filePath, final Serializable object, final SaveCallback callback) {
        TaskExecutor.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    new ObjectFileHelper().writeObject(filePath, object);
                    if (null != callback) {
                        TaskExecutor.executeOn(2, new Runnable() {
                            @Override
                            public void run() {
                                if (null != callback) {
                                    callback.onSuccess();
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (null != callback) {
                        TaskExecutor.executeOn(2, new Runnable() {
                            @Override
                            public void run() {
                                if (null != callback) {
                                    callback.onError(e);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

}
