/*
 * Parses a JSON response body into T after decrypting selected fields, and reports each call's
 * outcome and timing to NetLogHelper. prepare records the start time. parse decrypts, deserializes
 * and then logs, while onResponse and onFailure record HTTP and transport failures. The result
 * type comes from the generic argument of the concrete subclass. Decryption settings come from
 * NetworkManager's config, so NetworkManager must be initialized first.
 */
package app.network.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import f.m.feature.api.TextCipher;
import app.network.NetworkManager;

import com.pellerix.feature.network.okhttp.CachedRequest;
import com.pellerix.feature.network.publish.config.NetLogHelper;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class BaseDataRequest<T> extends CachedRequest<T> {
    public static final int DEFAULT_STATUS = 1;
    public static final String TAG_NAME = "BaseDataRequest";

    /**
     * Top-level fields whose string value is encrypted JSON; parseResponse replaces each one in
     * place with its decrypted element.
     */
    private static final String[] DATA_KEYS = new String[] { "data", "opdata" };

    private Builder<T> request2;
    /**
     * Set in prepare; logged durations are measured from it.
     */
    private long startTime;

    /**
     * Used as the API name in call logs; it is taken from the builder's tag.
     */
    private String url2;

    public BaseDataRequest(Builder<T> requestBuilder) {
        super(requestBuilder);
        request2 = requestBuilder;
        url2 = requestBuilder.tag;
    }

    public static Map<String, String> getCommonParams() {
        return NetworkManager.getRequestParams();
    }

    /**
     * Only a parsable JSON object whose status is exactly 1 counts. A missing status reads as 0
     * through optInt and so fails.
     */
    public static boolean isSuccess(String resp) {
        if (TextUtils.isEmpty(resp)) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(resp);
            return jsonObject.optInt("status") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void logResponse(String resp) {
        if (!NetLogHelper.getInstance().isReportEnabled()) {
            return;
        }

        if (TextUtils.isEmpty(resp)) {
            return;
        }

        // The status starts at 1, so a body without a status, or one that fails to parse, is
        // recorded as success.
        int status = DEFAULT_STATUS;
        try {
            JsonElement jsonElement = jsonParser.parse(resp);
            if (jsonElement.getAsJsonObject().has("status")) {
                status = jsonElement.getAsJsonObject().get("status").getAsInt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The call counts as successful when the status equals DEFAULT_STATUS; the duration runs
        // from prepare to now.
        NetLogHelper.getInstance().recordApiCall(url2, status == DEFAULT_STATUS, false, System.currentTimeMillis() - startTime);
    }

    protected T parseResponse(String responseText) {
        // Each configured key present at the top level has its string value decrypted, parsed and
        // written back, e.g. {"data":"<cipher>"} becomes {"data":{...}} before Gson maps the tree
        // to T. The root must be a JSON object, or getAsJsonObject throws.
        JsonElement jsonElement = jsonParser.parse(responseText);
        if (isEncrypted()) {
            String[] keys = getEncryptedKeys();
            for (String key : keys) {
                if (!TextUtils.isEmpty(key) && jsonElement.getAsJsonObject().has(key)) {
                    String data = jsonElement.getAsJsonObject().get(key).getAsString();
                    String jsonObject = decryptData(data);
                    JsonElement dataElement = jsonParser.parse(jsonObject);
                    jsonElement.getAsJsonObject().add(key, dataElement);
                }
            }
        }
        return gson.fromJson(jsonElement, getResponseType());
    }

    protected Type getResponseType() {
        // Reads the first type argument of the runtime class's direct superclass, so a subclass
        // must fix T. For example, class X extends BaseDataRequest<Foo> yields Foo; an instance of
        // this class itself yields only the type variable.
        Type superClass = getClass().getGenericSuperclass();
        ParameterizedType ptype = (ParameterizedType) superClass;
        Type[] typeArgs = ptype.getActualTypeArguments();
        return typeArgs[0];
    }

    @Override
    public void prepare() {
        // The timestamp is taken before super.prepare, so preparation time is included in the
        // logged duration.
        startTime = System.currentTimeMillis();
        super.prepare();
    }

    @Override
    public final T parse(Response response, @NonNull String responseText) throws Exception {
        // Parsing runs before logging, so a parse exception propagates and that response is never
        // logged.
        T result = parseResponse(responseText);
        logResponse(responseText);
        return result;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        if (NetLogHelper.getInstance().isReportEnabled()) {
            // Transport failures are recorded with a zero duration.
            NetLogHelper.getInstance().recordApiCall(url2, false, true, 0L);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Unsuccessful HTTP statuses are recorded before the superclass handles the response.
        if (NetLogHelper.getInstance().isReportEnabled() && !response.isSuccessful()) {
            NetLogHelper.getInstance().recordApiCall(url2, false, false, System.currentTimeMillis() - startTime);
        }
        super.onResponse(call, response);
    }

    @Override
    protected String buildCacheKey(Builder<T> builder) {
        return super.buildCacheKey(builder);
    }

    public boolean isEncrypted() {
        // Whether fields are decrypted depends on the global config flag; getConfig throws if
        // NetworkManager was not initialized.
        return NetworkManager.getConfig().isDefaultCollector();
    }

    protected String decryptData(String data) {
        TextCipher textCollector = NetworkManager.getConfig().getCollector();
        // Without a cipher the value passes through unchanged, and parseResponse then tries to
        // parse it as JSON.
        return textCollector != null ? textCollector.decrypt(data) : data;
    }

    public String[] getEncryptedKeys() {
        return DATA_KEYS;
    }
}
