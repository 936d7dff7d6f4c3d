/*
 * Builds, signs and sends one HTTP request to the pay backend, then delivers the parsed result on
 * the main thread. execute() gets its parameters from buildParams, which passes app-level fields
 * through PayUiUtils.encryptAes into request_data and adds device fields and an MD5 sign. It then
 * sends them as a GET query or a POST form through OkHttp. OkHttp's callback thread runs
 * handleResponse or fail, which parse through parseResponse and parseBody and post the outcome to
 * the ResponseCallback via ThreadUtil.runOnMainThread.
 */
package pay.service.net;

import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import app.pay.callback.ui.PayUiUtils;
import app.core.AdvertisingInfo;
import app.core.Logger;
import app.core.ThreadUtil;
import pay.manager.PayManager;

public class HttpRequest<T> {

    /**
     * Static, so each constructor call replaces the tag and logger for every instance, including
     * requests still in flight.
     */
    public static String logTag;
    public static Logger.LogTag logger;


    /**
     * These constants are read from SdkHolder.sdk once, when the class initializes, so
     * SdkHolder.sdk must be set before HttpRequest is first used; a null there makes class
     * initialization fail.
     */
    public static final String debugConfigBaseUrl = SdkHolder.sdk.getTestApiUrl();
    public static final String payBaseUrl = SdkHolder.sdk.getPayUrl();
    public static final String debugPayBaseUrl = SdkHolder.sdk.getTestPayUrl();
    public static final String configBaseUrl = SdkHolder.sdk.getApiUrl();
    public static final String debugLogBaseUrl = SdkHolder.sdk.getTestLogUrl();
    public static final String logBaseUrl = SdkHolder.sdk.getLogUrl();
    public static final String orderPath = SdkHolder.sdk.getOrderPath();
    public static final String payOptionPath = SdkHolder.sdk.getPayTypePath();
    public static final String cardListPath = SdkHolder.sdk.getBankCardListPath();
    public static final String deleteCardPath = SdkHolder.sdk.getDeleteBankCardPath();
    public static final String locationPath = SdkHolder.sdk.getCityPath();
    public static final String sendTranParamPath = SdkHolder.sdk.getCallbackPath();
    public static final String lazyLoadPath = SdkHolder.sdk.getAppConfigPath();
    public static final String logReportPath = SdkHolder.sdk.getLogPath();

    /**
     * Created on the first execute() and reused by later execute() calls on the same instance.
     */
    public OkHttpClient httpClient;
    public final Gson gson;
    public final JsonParser jsonParser;
    public final ResponseCallback<T> callback;
    public final RequestConfig<T> request;
    public final Context context;
    /**
     * Last status seen by parseBody; starts at 0 and keeps its old value when a response has no
     * status field.
     */
    public int status;


    /**
     * Runs on the main thread. In debug mode an exception from the callback is rethrown so it
     * surfaces instead of only being logged.
     */
    private void notifyError(Exception e) {
        try {
            this.callback.onError(e, this);
        } catch (Exception e2) {
            Logger.error(HttpRequest.logger, "network response exception=" + e2.getMessage());
            if (PayManager.getInstance().isDebugMode()) {
                throw e2;
            }
        }
    }

    /**
     * isCache is true only when OkHttp reports a cacheResponse. The cast to T is unchecked, and
     * body may be null when parsing produced nothing.
     */
    private void notifySuccess(Object body, Response response) {
        try {
            this.callback.onSuccess((T) body, this, response.cacheResponse() != null);
        } catch (Exception e2) {
            Logger.error(logger, "network response exception=" + e2.getMessage());
            e2.printStackTrace();
            if (PayManager.getInstance().isDebugMode()) {
                throw e2;
            }
        }
    }


    /**
     * Returns a TreeMap so keys iterate in sorted order, which the signature depends on. App
     * fields are added to request.params itself, so the caller's map is changed, and that map is
     * encoded into request_data; device fields go straight into the returned map.
     */
    public final Map<String, String> buildParams() {
        String versionCode;
        String packageName;
        String versionName;
        String appLabel;
        Map<String, String> baseParamMap = this.request.params;
        Map<String, String> finalParamMap = new TreeMap<>();
        // Log requests carry only the uid; all other requests describe the SDK and the host app
        if (this.request == null || TextUtils.isEmpty(this.request.path) || !this.request.path.equals(logReportPath)) {
            baseParamMap.put("pay_sdk_anm", "pay_sdk");
            baseParamMap.put("pay_sdk_ver_name", "2.5.0");
            baseParamMap.put("pay_sdk_ver_code", String.valueOf(22));
            if (this.context != null) {
                Context context = this.context;
                try {
                    // Each PackageManager lookup sits in its own try, so one failure drops only
                    // that field.
                    appLabel = String.valueOf(context.getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
                } catch (Exception e) {
                    e.printStackTrace();
                    appLabel = null;
                }
                if (!TextUtils.isEmpty(appLabel)) {
                    baseParamMap.put("game_name", appLabel);
                }
                packageName = AdvertisingInfo.getPackageName(this.context);
                if (!TextUtils.isEmpty(packageName)) {
                    baseParamMap.put("game_pkg", packageName);
                }
                Context versionNameContext = this.context;
                try {
                    versionName = versionNameContext.getApplicationContext().getPackageManager().getPackageInfo(versionNameContext.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                    versionName = null;
                }
                if (!TextUtils.isEmpty(versionName)) {
                    baseParamMap.put("game_ver_name", versionName);
                }
                Context versionCodeContext = this.context;
                try {
                    versionCode = String.valueOf(versionCodeContext.getApplicationContext().getPackageManager().getPackageInfo(versionCodeContext.getPackageName(), 0).versionCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the version code falls back to "0", so game_ver_code is still
                    // sent.
                    versionCode = String.valueOf(0);
                }
                String str = versionCode;
                if (!TextUtils.isEmpty(str)) {
                    baseParamMap.put("game_ver_code", str);
                }
            }
        } else if (!TextUtils.isEmpty(this.request.uid)) {
            baseParamMap.put("uid", this.request.uid);
        }
        if (this.context != null) {
            String osver = String.valueOf(Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(osver)) {
                finalParamMap.put("osver", osver);
            }
            Context languageContext = this.context;
            try {
                // packageName is reused as scratch space for language and then country; a lookup
                // failure sends "unknown".
                packageName = languageContext.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(packageName)) {
                    packageName = packageName.toLowerCase();
                }
            } catch (Exception e) {
                packageName = "unknown";
            }
            finalParamMap.put("planguage", packageName);
            finalParamMap.put("network_type", AdvertisingInfo.getNetworkType(this.context));
            Context countryContext = this.context;
            try {
                packageName = countryContext.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(packageName)) {
                    packageName = packageName.toLowerCase();
                }
            } catch (Exception e) {
                packageName = "unknown";
            }
            finalParamMap.put("country", packageName);
            finalParamMap.put("mod", Build.MODEL);
            finalParamMap.put("brd", Build.BRAND);
            // Any request with a uid also sends it as a top-level clientid.
            if (this.request != null && !TextUtils.isEmpty(this.request.uid)) {
                finalParamMap.put("clientid", this.request.uid);
            }
            // gaid is read from a static field on AdvertisingInfo and sent only when non-empty.
            String gaid = AdvertisingInfo.gaid;
            if (!TextUtils.isEmpty(gaid)) {
                finalParamMap.put("gaid", gaid);
            }
        }
        // is_encode is added before encoding, so it travels inside request_data, not as a
        // top-level field.
        baseParamMap.put("is_encode", "1");
        // When encodeParams returns null or empty, request_data is left out of the request.
        if (!TextUtils.isEmpty(encodeParams(baseParamMap))) {
            finalParamMap.put("request_data", encodeParams(baseParamMap));
        }
        finalParamMap.put("anm", "vgame");

        // Sign the sorted key=value pairs together with the shared secret using MD5
        StringBuilder builder = new StringBuilder();
        new JSONObject();
        // Iteration follows TreeMap key order; entries with a null key or value are left out of
        // the signed string.
        Iterator<Map.Entry<String, String>> iter = finalParamMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                builder.append(key).append("=").append(value).append("&");
            }
        }
        // Drops the trailing '&': "anm=vgame&osver=30&" becomes "anm=vgame&osver=30" before the
        // fixed suffix is appended.
        int length = builder.length();
        if (length > 0) {
            builder.setLength(length - 1);
        }
        // getBytes() here uses the platform default charset.
        byte[] output = (builder.toString() + "&YOUR_SIGN_SECRET").getBytes();
        byte[] md5Data = null;
        if (output != null) {
            try {
                // If MD5 is unavailable, md5Data stays null, sign is stored as null and the POST
                // form loop later skips it.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(output);
                md5Data = digest.digest();
            } catch (NoSuchAlgorithmException e) {
            }
        }

        String resultSign = null;
        if (md5Data != null) {
            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : md5Data) {
                // b & 255 maps the signed byte to 0..255: byte -12 becomes 244, hex "f4"; byte 5
                // gives "5", padded to "05", so the 16 digest bytes give 32 hex characters.
                String hex = Integer.toHexString(b & 255);
                if (hex.length() == 1) {
                    hexBuilder.append('0');
                }
                hexBuilder.append(hex);
            }
            resultSign = hexBuilder.toString();
        }
        // sign is added after hashing, so it is not part of its own input.
        finalParamMap.put("sign", resultSign);

        if (Logger.isDebugMode()) {
            Log.w(logTag, this.request.baseUrl + this.request.path);
            Log.w(logTag, "param ->" + Arrays.toString(finalParamMap.entrySet().toArray()));
        }
        return finalParamMap;
    }

    /**
     * Returns null when there is no body. It reads the whole body into memory, and handleResponse
     * closes it afterwards. An IOException while reading propagates to handleResponse, which
     * reports it through notifyError.
     */
    public final T parseResponse(Response response) throws IOException {
        // Default charset, replaced by one declared in Content-Type: "application/json;
        // charset=ISO-8859-1" decodes as ISO-8859-1.
        String encoding = "UTF-8";
        if (response.body() == null) {
            return null;
        }
        byte[] data = response.body().bytes();
        if (data == null) {
            return null;
        }
        T result = null;
        try {
            try {
                Headers headers = response.headers();
                if (headers != null) {
                    String contentType = headers.get("Content-Type");
                    if (!TextUtils.isEmpty(contentType)) {
                        try {
                            MediaType mediaType = MediaType.parse(contentType);
                            if (mediaType != null) {
                                Charset charset = mediaType.charset();
                                if (charset != null) {
                                    encoding = charset.name();
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                String bodyContent = new String(data, encoding);
                Logger.debug(logger, bodyContent);
                result = parseBody(bodyContent);
                return result;
            } catch (Error e3) {
                e3.printStackTrace();
                return result;
            }
        } catch (Error e4) {
            e4.printStackTrace();
            return result;
        }
    }

    /**
     * Keeps only the application context, so the request holds no Activity. The callback is copied
     * from config at this point, so it must be set there before construction.
     */
    public HttpRequest(Context context, RequestConfig<T> config, String tag) {
        logTag = "http_" + tag;
        logger = new Logger.LogTag(logTag);
        this.request = config;
        this.gson = new Gson();
        this.jsonParser = new JsonParser();
        this.callback = config.callback;
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void execute() {
        // Release builds stop the process when a debugger is attached
        if (!Logger.isDebugMode() && Debug.isDebuggerConnected()) {
            Process.killProcess(Process.myPid());
        }

        // Any exception while building the request or client, including the RuntimeException from
        // TLS setup, becomes an IOException and goes through fail().
        Map<String, String> params = null;
        try {
            params = buildParams();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(this.request.baseUrl + this.request.path);
            requestBuilder.tag(this);
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Only the POST branch uses this iterator; GET hands the whole map to
            // PayUiUtils.buildUrl.
            Iterator<Map.Entry<String, String>> iterator = ((TreeMap) params).entrySet().iterator();

            // Only the exact string "GET" selects GET; null or any other method sends a POST form.
            if ("GET".equals(this.request.method)) {
                String getUrl = PayUiUtils.buildUrl(this.request.baseUrl, this.request.path, params);
                requestBuilder.url(getUrl);
            } else {
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    // Null keys or values, such as a null sign, are skipped.
                    if (!(entry.getValue() == null || entry.getKey() == null)) {
                        formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                requestBuilder.post(formBuilder.build());
            }

            // FORCE_NETWORK tells OkHttp to go to the server rather than answer from its cache.
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
            Request request = requestBuilder.build();
            if (this.httpClient == null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    // The SSL context uses PlatformTrustManager, while the socket factory is
                    // paired with the trust manager from PayUiUtils.getDefaultTrustManager().
                    sslContext.init(null, new TrustManager[]{new PlatformTrustManager()}, new SecureRandom());
                    this.httpClient = clientBuilder.sslSocketFactory(sslContext.getSocketFactory(), PayUiUtils.getDefaultTrustManager())
                            .build();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // enqueue returns at once; OkHttp calls back on its own worker thread, and
            // handleResponse and fail move delivery to the main thread.
            this.httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    HttpRequest.this.fail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    HttpRequest.this.handleResponse(response);
                }
            });
        } catch (Exception e) {
            fail(e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }

    /**
     * Builds a JSON object from entries whose key and value are both non-empty, so empty fields
     * are dropped, then returns PayUiUtils.encryptAes of its text. Any exception gives null.
     */
    public static String encodeParams(Map<String, String> inputMap) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> entry : inputMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                    jsonObject.put(key, value);
                }
            }
            return PayUiUtils.encryptAes(jsonObject.toString());
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the first type argument of the runtime class's generic superclass, so an anonymous
     * subclass declared as HttpRequest<Foo> yields Foo.class.
     */
    public Class<T> getResultType() {
        Type genericType = getClass().getGenericSuperclass();
        if (genericType != null) {
            return (Class<T>) ((ParameterizedType) genericType).getActualTypeArguments()[0];
        }
        return null;
    }

    /**
     * Swallows callback exceptions in every mode, unlike notifyError.
     */
    private void notifyFailure(IOException e) {
        try {
            this.callback.onError(e, this);
        } catch (Exception e2) {
            Logger.error(HttpRequest.logger, "network onFailure exception=" + e2.getMessage());
            e2.printStackTrace();
        }
    }

    /**
     * Used for non-2xx responses: onError receives null for both the exception and the request.
     */
    private void notifyEmptyCallback() {
        if (this.callback == null) {
            return;
        }
        this.callback.onError(null, null);
    }

    /**
     * With status 1, the data field (or the whole object when data is absent) becomes T. With
     * status present and not 1, the whole body is parsed as T. With no status field, the result
     * follows the stored status, which is 0 unless an earlier response set it to 1, giving null.
     * Any parse exception returns null.
     */
    public T parseBody(String str) {
        try {

            JsonElement responseElement = this.jsonParser.parse(str);
            // The assignment inside the condition records status only when the field exists.
            if (!responseElement.getAsJsonObject().has("status") || (this.status = responseElement.getAsJsonObject().get("status").getAsInt()) == 1) {
                if (this.status == 1) {
                    JsonElement dataElement;
                    if (responseElement.getAsJsonObject().has("data")) {
                        dataElement = responseElement.getAsJsonObject().get("data");
                    } else {
                        dataElement = responseElement.getAsJsonObject();
                    }
                    if (dataElement != null && !dataElement.isJsonNull()) {
                        if (dataElement.isJsonObject()) {
                            return this.gson.fromJson(dataElement, getResultType());
                        }
                        // A non-object data value is treated as an encrypted payload: a JSON
                        // string is passed unquoted via getAsString, other values via toString,
                        // and the decrypted text is parsed as T.
                        String decryptedData = PayUiUtils.decryptAes(dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString());
                        if (!TextUtils.isEmpty(decryptedData)) {
                            return this.gson.fromJson(decryptedData, getResultType());
                        }
                    }
                }
                return null;
            }
            return this.gson.fromJson(str, getResultType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs on OkHttp's callback thread. Only 2xx responses are parsed, and the finally block
     * closes the body on every path once parseResponse has consumed it.
     */
    public final void handleResponse(Response response) {
        try {
            if (response.isSuccessful()) {
                T parsedBody = parseResponse(response);

                if (this.callback != null) {
                    // parsedBody is computed before posting, so the main thread never reads the
                    // response body.
                    ThreadUtil.runOnMainThread(() -> HttpRequest.this.notifySuccess(parsedBody, response));
                }
            } else {
                // Posted even with a null callback; notifyEmptyCallback does the null check
                // itself.
                ThreadUtil.runOnMainThread(() -> HttpRequest.this.notifyEmptyCallback());
            }
        } catch (Exception e) {
            Logger.error(logger, "network response exception=" + e.getMessage());
            if (this.callback != null) {
                ThreadUtil.runOnMainThread(() -> HttpRequest.this.notifyError(e));
            }
        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

    /**
     * Network failures from OkHttp and setup failures from execute() both end here; nothing is
     * posted when there is no callback.
     */
    public final void fail(final IOException ioException) {
        if (this.callback == null) {
            return;
        }
        ThreadUtil.runOnMainThread(() -> HttpRequest.this.notifyFailure(ioException));
    }
}
