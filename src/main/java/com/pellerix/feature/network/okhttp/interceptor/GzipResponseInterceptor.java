/*
 * Asks the server for gzip and, for successful gzip responses, replaces the body with the result
 * of ByteUtils.decode, falling back to the raw bytes when that result is empty.
 */
package com.pellerix.feature.network.okhttp.interceptor;

import android.text.TextUtils;

import app.util2.ByteUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求 gzip 编码的响应，并手动解码响应体
 */
public class GzipResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Setting Accept-Encoding by hand turns off OkHttp's transparent decompression, so the
        // body arrives still encoded.
        Request modifiedRequest = originalRequest
                .newBuilder()
                .header("Accept-Encoding", "gzip")
                .build();
        Response originalResponse = chain.proceed(modifiedRequest);

        if (originalResponse == null || !originalResponse.isSuccessful() || !"gzip".equalsIgnoreCase(originalResponse.header("Content-Encoding"))) {
            return originalResponse;
        }

        // bytes() reads the whole body into memory and consumes it, so a new body must be built on
        // either path.
        byte[] bodyBytes = originalResponse.body().bytes();
        String modifiedBody = ByteUtils.decode(bodyBytes, "UTF-8");
        // Content-Encoding is removed only on the decoded path, while the fallback keeps it
        // because its bytes are unchanged.
        if (!TextUtils.isEmpty(modifiedBody)) {
            ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), modifiedBody);
            originalResponse = originalResponse
                    .newBuilder()
                    .body(body)
                    .removeHeader("Content-Encoding")
                    .build();
        } else {
            ResponseBody body = ResponseBody.create(originalResponse.body().contentType(), bodyBytes);
            originalResponse = originalResponse
                    .newBuilder()
                    .body(body)
                    .build();
        }
        return originalResponse;
    }
}
