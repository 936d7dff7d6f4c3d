/*
 * Turns Retrofit callbacks for ApiResponse bodies into two outcomes: onSuccess with the unwrapped
 * payload, or onError with a flag that separates server status errors from transport and HTTP
 * failures.
 */
package app.network.response;

import f.m.feature.loader.log.PLog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 回调接口,最上层业务请求回调接口，网络请求的状态会通过此接口回调
 */
public abstract class ResponseCallback<T> implements Callback<ApiResponse<T>> {
    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        PLog.debug("ResponseCallback", "onFailure: %s", t.getLocalizedMessage());
        // A transport failure has no status code, so -1 is passed with isStatus false.
        onError(false, -1, t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        // A 2xx reply with an empty body is handled like an HTTP error and reports the HTTP code
        // and reason phrase.
        if (!response.isSuccessful() || response.body() == null) {
            onError(false, response.code(), response.message());
        } else {
            ApiResponse<T> body = response.body();
            if (body.isSuccess()) {
                onSuccess(body.getData());
            } else {
                /*
                 * 记录日志
                 */
                PLog.error("ResponseCallback", "Server return error, status: %d", body.getStatus());
                // The HTTP exchange succeeded but the envelope status was not 1, so the body's own
                // status and message are passed with isStatus true.
                onError(true, body.getStatus(), body.getMessage());
            }
        }
    }

    /**
     * 请求成功，数据有效
     *
     * @param data 返回的数据，可能为空
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败或返回数据不正确时回调此方法
     *
     * @param isStatus  判断此错误是否是业务逻辑错误
     * @param status    业务状态码或HTTP状态码，网络请求失败时为 -1
     * @param errorInfo 错误说明
     */
    public abstract void onError(boolean isStatus, int status, String errorInfo);
}
