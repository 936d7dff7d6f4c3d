/*
 * Fluent builder that assembles an OkHttpClient and a Retrofit instance and returns a Retrofit
 * proxy for an API interface. The setters toggle optional interceptors and the Gson converter, and
 * the add methods collect custom interceptors and factories. create2 reads NetworkManager's global
 * config for shared interceptors, the cipher and the SSL mode, so NetworkManager must be
 * initialized before it runs. Each create2 call builds a new client from the settings current at
 * that moment.
 */
package app.network.request;

import androidx.annotation.NonNull;

import f.m.feature.api.TextCipher;
import app.network.NetworkManager;

import com.pellerix.feature.network.okhttp.OkHttpEventManager;
import com.pellerix.feature.network.okhttp.interceptor.EncryptionInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.ExceptionWrapInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.GzipResponseInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor;
import com.pellerix.feature.network.okhttp.interceptor.HeaderInterceptor2;
import com.pellerix.feature.network.okhttp.interceptor.RequestSignInterceptor;
import com.pellerix.feature.network.utils.CustomHostnameVerifier;
import com.pellerix.feature.network.utils.SslUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestBuilder {

    private final List<CallAdapter.Factory> callAdapterFactories;
    private final List<Converter.Factory> converterFactories;
    private final List<Interceptor> interceptors;
    private String baseUrl;
    private boolean decryptEnabled;
    private boolean encryptionEnabled;
    private boolean gsonEnabled;
    private boolean loggingEnabled;
    private boolean retryEnabled;
    private boolean signEnabled;

    public RequestBuilder(String url) {
        // Every feature starts enabled except request encryption.
        baseUrl = url;
        gsonEnabled = true;
        retryEnabled = true;
        loggingEnabled = true;
        encryptionEnabled = false;
        decryptEnabled = true;
        signEnabled = true;
        interceptors = new ArrayList<>();
        callAdapterFactories = new ArrayList<>();
        converterFactories = new ArrayList<>();
    }

    public RequestBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
        return this;
    }

    public RequestBuilder addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }


    public RequestBuilder addInterceptor(@NonNull Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public <T> T create2(Class<T> apiClass) {
        // create okHttpClient
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order they are added. The exception wrapper
        // is therefore outermost, followed by custom, global and then feature interceptors.
        okHttpBuilder.addInterceptor(new ExceptionWrapInterceptor());

        // add customized interceptors
        for (Interceptor interceptor : interceptors) {
            okHttpBuilder.addInterceptor(interceptor);
        }

        // add global interceptors
        if(NetworkManager.getConfig().getInterceptors() != null) {
            for (Interceptor interceptor : NetworkManager.getConfig().getInterceptors()) {
                okHttpBuilder.addInterceptor(interceptor);
            }
        }

        // The logging flag adds the gzip response interceptor.
        if (loggingEnabled) {
            okHttpBuilder.addInterceptor(new GzipResponseInterceptor());
        }

        if (encryptionEnabled) {
            okHttpBuilder.addInterceptor(new EncryptionInterceptor());
        }

        // The sign flag adds HeaderInterceptor2, the decrypt flag adds RequestSignInterceptor, and
        // the retry flag adds HeaderInterceptor.
        if (signEnabled) {
            okHttpBuilder.addInterceptor(new HeaderInterceptor2());
        }

        if (decryptEnabled) {
            TextCipher textCollector = NetworkManager.getConfig().getCollector();
            // With no cipher in the config, no RequestSignInterceptor is added even when
            // decryption is enabled.
            if (textCollector != null) {
                okHttpBuilder.addInterceptor(new RequestSignInterceptor(textCollector, OkHttpEventManager.getInstance()));
            }
        }

        if (retryEnabled) {
            okHttpBuilder.addInterceptor(new HeaderInterceptor());
        }

        // Unless silent, the custom SSL setup is attempted. If it throws, the default SSL settings
        // remain, but the custom hostname verifier is still set, unlike in NetworkManager's
        // configurator.
        if (!NetworkManager.getConfig().isSilent()) {
            try {
                X509TrustManager trustManager = SslUtils.createTrustManager();
                SSLSocketFactory socketFactory = SslUtils.createSocketFactory(trustManager);
                if (socketFactory != null) {
                    okHttpBuilder.sslSocketFactory(socketFactory, trustManager);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            okHttpBuilder.hostnameVerifier(new CustomHostnameVerifier());
        }

        // 自定义超时时间
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        okHttpBuilder.eventListenerFactory(OkHttpEventManager.getInstance().getFactory());

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        // add call adapter factories
        for (CallAdapter.Factory factory : callAdapterFactories) {
            retrofitBuilder.addCallAdapterFactory(factory);
        }

        // add converter factories
        if (gsonEnabled) {
            // Retrofit tries converters in registration order, so when enabled Gson is consulted
            // before any custom converter factory.
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        }

        for (Converter.Factory factory : converterFactories) {
            retrofitBuilder.addConverterFactory(factory);
        }

        OkHttpClient okHttpClient = okHttpBuilder.build();
        // Retrofit throws here for a null base URL or one whose path does not end with "/".
        Retrofit retrofit = retrofitBuilder.baseUrl(baseUrl).client(okHttpClient).build();
        return retrofit.create(apiClass);
    }

    public RequestBuilder setRetryEnabled(boolean enabled) {
        retryEnabled = enabled;
        return this;
    }

    public RequestBuilder setGsonEnabled(boolean enabled) {
        gsonEnabled = enabled;
        return this;
    }

    public RequestBuilder setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
        return this;
    }

    public RequestBuilder setEncryptionEnabled(boolean enabled) {
        encryptionEnabled = enabled;
        return this;
    }

    public RequestBuilder setDecryptEnabled(boolean enabled) {
        decryptEnabled = enabled;
        return this;
    }

    public RequestBuilder setSignEnabled(boolean enabled) {
        signEnabled = enabled;
        return this;
    }
}
