package app.activation.listener.config;

/**
 * Result of the signin request of activation.
 */
public interface SigninCallback<T> {
    void onSuccess(T res);

    void onFailure(Exception ex);
}
