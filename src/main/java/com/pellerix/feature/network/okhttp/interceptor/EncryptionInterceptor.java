package com.pellerix.feature.network.okhttp.interceptor;

import f.m.feature.loader.crypto.Crypto;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Encrypts each value of a form body with the module's cipher (Crypto.getInstance()). Other
 * bodies go out unchanged.
 */
public class EncryptionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        FormBody form = (FormBody) request.body();
        FormBody.Builder encrypted = new FormBody.Builder();
        for (int i = 0; i < form.size(); i++) {
            encrypted.add(form.name(i), Crypto.getInstance().encrypt(form.value(i)));
        }
        return chain.proceed(request.newBuilder().method(request.method(), encrypted.build()).build());
    }
}
