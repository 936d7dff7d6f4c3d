package com.pellerix.feature.network.okhttp.interceptor;

import com.pellerix.feature.network.okhttp.HttpHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkManager;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts the common request parameters (NetworkManager.getRequestParams) beside a form's or a GET
 * query's own parameters, the request's own winning, and signs them (HttpHelper.buildSignedParams).
 * Other bodies, such as multipart, go out unchanged.
 */
public class HeaderInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        Map<String, String> params = new HashMap<>(NetworkManager.getRequestParams());
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
            FormBody.Builder signed = new FormBody.Builder();
            for (Map.Entry<String, String> e : HttpHelper.buildSignedParams(params, false).entrySet()) {
                if (e.getValue() == null) continue;
                signed.add(e.getKey(), e.getValue());
            }
            return chain.proceed(request.newBuilder().method(request.method(), signed.build()).build());
        }
        if (body == null) {
            HttpUrl url = request.url();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            HttpUrl.Builder signed = url.newBuilder();
            for (Map.Entry<String, String> e : HttpHelper.buildSignedParams(params, false).entrySet()) {
                if (e.getValue() == null) continue;
                signed.setQueryParameter(e.getKey(), e.getValue());
            }
            return chain.proceed(request.newBuilder().url(signed.build()).build());
        }
        return chain.proceed(request);
    }
}
