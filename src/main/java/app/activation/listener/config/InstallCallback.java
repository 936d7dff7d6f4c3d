package app.activation.listener.config;

/**
 * Result of the install request of activation.
 */
public interface InstallCallback<T> {
    void onSuccess(T res);

    void onFailure(Exception ex);
}
