package app.activation.listener.config;

/**
 * Result of the did request of activation.
 */
public interface DidCallback<T> {
    void onSuccess(T res);

    void onFailure(Exception ex);
}
