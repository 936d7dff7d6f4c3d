package com.pellerix.feature.network.okhttp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pellerix.feature.network.okhttp.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class CachingRequestTest {
    @Test
    public void thirtyDayMaxAgeIsServedFromCacheTheSecondTime() throws Exception {
        CacheManager.getInstance().initCache();
        OkHttpManager client = new OkHttpManager(new OkHttpClient.Builder().addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")).build()).build());
        List<Boolean> fromCache = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            CachingRequest<String> request = new CachingRequest<String>(1, "http://127.0.0.1/rooms/tags", client,
                    new CachingRequest.ResponseCallback<String>() {
                        public void onSuccess(String result, Object self, boolean isCache) { fromCache.add(isCache); }
                        public void onError(Exception error, Object self) { }
                    }) {
                public String parse(Response response, String jsonString) { return jsonString; }
                public byte[] getBody() { return null; }
            };
            request.setCacheControl(new CacheControl.Builder().maxAge(30, TimeUnit.DAYS).build());
            request.prepare();
            for (int t = 0; t < 250 && fromCache.size() < i; t++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals("[false, true]", fromCache.toString());
    }
}
