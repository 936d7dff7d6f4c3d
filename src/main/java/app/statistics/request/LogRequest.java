/*
 * Builds the synchronous request that uploads one log payload, reading the server URL and API path
 * from the statistics config and sending common params plus logdata as headers. A single client,
 * kept in a static field, is made on the first call and reused after that; parseResponse passes
 * the raw body through.
 */
package app.statistics.request;

import app.network.request.BaseDataRequest;
import app.statistics.StatisticsManager;
import com.pellerix.feature.network.okhttp.CacheConfig;
import com.pellerix.feature.network.okhttp.CachedRequest;
import com.pellerix.feature.network.okhttp.CachingRequest;
import com.pellerix.feature.network.okhttp.HttpClientManager;
import com.pellerix.feature.network.okhttp.OkHttpManager;

import java.util.Map;

/**
 * 日志数据Request请求
 */
public class LogRequest extends BaseDataRequest<String> {

    public static OkHttpManager httpClient2;

    public LogRequest(CachedRequest.Builder<String> builder) {
        super(builder);
    }


    public static LogRequest create(String data, CachingRequest.ResponseCallback<String> listener) {
        final CachedRequest.Builder<String> builder = new CachedRequest.Builder<>();
        builder.setKeepAlive(true);

        // The client is built from the first call's builder and reused by every later request.
        if (httpClient2 == null) {
            httpClient2 = HttpClientManager.getInstance().createClient(builder);
        }
        builder.setConverter(httpClient2);
        builder.setBody(StatisticsManager.getConfig().getServerUrl()).setTag(StatisticsManager.getConfig().getApiPath());
        builder.setMaxRetries(2);

        builder.setListener(listener);
        builder.setAsync(false);
        /*设置上传参数*/
        Map<String, String> map = getCommonParams();
        // The payload goes into the same map as the common params under the logdata key, replacing
        // any common param with that name.
        map.put("logdata", data);
        builder.setHeaders(map);
        builder.setPolicy(CacheConfig.create());

        return new LogRequest(builder);
    }

    @Override
    public String parseResponse(String result) {
        return result;
    }

}
