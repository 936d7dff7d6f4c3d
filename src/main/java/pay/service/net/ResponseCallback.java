/*
 * Callback pair receiving either a parsed result or an error, each with the originating request.
 */
package pay.service.net;

public interface ResponseCallback<T> {
    void onSuccess(T response, Object request, boolean isCache);

    void onError(Exception error, Object request);
}
