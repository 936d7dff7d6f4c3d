package com.pellerix.feature.network.okhttp.interceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.pellerix.feature.network.okhttp.OkHttpEventManager;

import f.m.feature.api.TextCipher;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Decrypts the "data" and "opdata" strings of a JSON response with the configured cipher, as
 * BaseDataRequest does for its own requests, and tells the event manager whether the answer's
 * status is 1. A body that is not a JSON object goes through unchanged.
 */
public class RequestSignInterceptor implements Interceptor {
    private static final String[] DATA_KEYS = new String[] { "data", "opdata" };

    private final TextCipher cipher;
    private final OkHttpEventManager eventManager;

    public RequestSignInterceptor(TextCipher cipher, OkHttpEventManager eventManager) {
        this.cipher = cipher;
        this.eventManager = eventManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        String text = body.string();
        JsonObject json;
        try {
            JsonElement element = new JsonParser().parse(text);
            json = element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            json = null;
        }
        if (json != null) {
            eventManager.markSuccess(chain.call(), json.has("status") && json.get("status").getAsInt() == 1);
            for (String key : DATA_KEYS) {
                if (json.has(key) && json.get(key).isJsonPrimitive()) {
                    json.add(key, new JsonParser().parse(cipher.decrypt(json.get(key).getAsString())));
                }
            }
            text = json.toString();
        }
        return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
    }
}
