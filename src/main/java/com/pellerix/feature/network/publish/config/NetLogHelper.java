/*
 * Keeps request statistics for each API in a private SharedPreferences file and sends them from
 * time to time as one JSON batch. recordApiCall loads a key's stored CSV counters into a
 * NetLogSummary, updates them, writes them back and then calls checkUploadTime, all inside a task
 * handed to TaskExecutor. checkUploadTime starts a time window on the first record. Once the
 * configured interval has passed, uploadLogs turns every stored key into an ApiLogEntry,
 * serializes the list with Gson, applies sampling, sends it and wipes the file. The single helper
 * instance lives in a static field of NetLogSummary, and NetworkManager.getConfig() must return a
 * configuration whenever these paths run.
 */
package com.pellerix.feature.network.publish.config;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pellerix.feature.network.okhttp.CachedRequest;
import com.pellerix.feature.network.okhttp.CachingRequest;
import com.pellerix.feature.network.okhttp.HttpHelper;
import com.pellerix.feature.network.okhttp.RetryPolicies;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.util.AppEnv;
import app.util.prefs.PrefsFactory;
import app.util.task.TaskExecutor;
import app.network.NetworkManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class NetLogHelper {

    private static final String TAG = "NetLogHelper1";
    private static final String PREF_NAME_KEY = "NET_LOG_PREF_NAME";
    private static final String FIRST_LOG_TIME_KEY = "KEY_FIRST_LOG_TIME";
    private static String cachedToken;

    /**
     * Boxed zero that IntIgnoreZeroAdapter compares against with equals, after first checking for
     * null.
     */
    private static Integer ZERO = 0;

    private SharedPreferences prefs;

    /**
     * Start of the current upload window in epoch milliseconds; 0 means no window has started, and
     * that is also what is read when the stored key is absent.
     */
    private long firstLogTime;

    private NetLogHelper() {
        // Counters and the window start share one preferences file, which is why uploadLogs skips
        // FIRST_LOG_TIME_KEY and clearLogs resets both at once.
        prefs = PrefsFactory.getPreferences(AppEnv.getContext(), PREF_NAME_KEY);
        firstLogTime = prefs.getLong(FIRST_LOG_TIME_KEY, 0);
    }

    /**
     * One element of the uploaded JSON array: the stored counters plus the preferences key they
     * were kept under and the string from getAppVersion.
     */
    public static class ApiLogEntry extends NetLogSummary {

        @SerializedName("apikey")
        public String apiKey;

        @SerializedName("ver")
        public String version;

        public ApiLogEntry(String apiKey, String version, String summary) {
            super(summary);
            this.apiKey = apiKey;
            this.version = version;
        }
    }

    public static class NetLogSummary {

        /**
         * Holds the one NetLogHelper; it is created when NetLogSummary is first initialized, which
         * getInstance or the first summary construction triggers, and its constructor reads
         * preferences through AppEnv.getContext().
         */
        private static NetLogHelper sharedInstance = new NetLogHelper();

        /**
         * Every counter uses IntIgnoreZeroAdapter, so zero counts are written as JSON null and
         * left out by the default Gson in uploadLogs.
         */
        @SerializedName("sum_fail")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumFail;

        @SerializedName("sum_succ")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumSucc;

        @SerializedName("sum_error")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumError;

        @SerializedName("sum_rt200")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumRt200;

        @SerializedName("sum_rt500")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumRt500;

        @SerializedName("sum_rt1000")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumRt1000;

        @SerializedName("sum_rt2000")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumRt2000;

        @SerializedName("sum_rt5000")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumRt5000;

        @SerializedName("sum_rtmore")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int sumRtMore;

        @SerializedName("pv")
        @JsonAdapter(IntIgnoreZeroAdapter.class)
        public int pageViews;

        /**
         * Parses ten comma-separated counts in the exact order toCsv writes them; null or empty
         * input leaves every count at 0. A bad number or too few values stops parsing but keeps
         * what came before, e.g. "1,2,x" gives sumFail 1, sumSucc 2 and zeros elsewhere.
         */
        public NetLogSummary(String logString) {
            if (!TextUtils.isEmpty(logString)) {
                String[] values = logString.split(",");
                try {
                    sumFail = Integer.valueOf(values[0]);
                    sumSucc = Integer.valueOf(values[1]);
                    sumError = Integer.valueOf(values[2]);
                    sumRt200 = Integer.valueOf(values[3]);
                    sumRt500 = Integer.valueOf(values[4]);
                    sumRt1000 = Integer.valueOf(values[5]);
                    sumRt2000 = Integer.valueOf(values[6]);
                    sumRt5000 = Integer.valueOf(values[7]);
                    sumRtMore = Integer.valueOf(values[8]);
                    pageViews = Integer.valueOf(values[9]);
                } catch (Exception ex) {
                    // malformed data: keep the counts parsed so far
                }
            }
        }

        /**
         * An error counts as a page view but touches neither the success/failure counts nor any
         * latency bucket.
         */
        public void recordError() {
            pageViews++;
            sumError++;
        }

        /**
         * Cost is bucketed by exclusive lower bounds, so each bucket is named after its inclusive
         * upper limit: 200 ms lands in sumRt200, 500 in sumRt500, 501 in sumRt1000 and 5001 in
         * sumRtMore.
         */
        public void recordRequest(boolean success, long cost) {
            pageViews++;
            if (success) {
                sumSucc++;
            } else {
                sumFail++;
            }
            if (cost > 5000) {
                sumRtMore++;
            } else if (cost > 2000) {
                sumRt5000++;
            } else if (cost > 1000) {
                sumRt2000++;
            } else if (cost > 500) {
                sumRt1000++;
            } else if (cost > 200) {
                sumRt500++;
            } else {
                sumRt200++;
            }
        }

        /**
         * The field order here is the storage format the constructor parses; changing one without
         * the other misreads stored counters.
         */
        public String toCsv() {
            return String.format("%d,%d,%d,%d,%d,%d,%d,%d,%d,%d", sumFail,
                    sumSucc, sumError, sumRt200, sumRt500, sumRt1000, sumRt2000, sumRt5000, sumRtMore,
                    pageViews);
        }

        @Override
        public String toString() {
            return "NetLog{" +
                    "sum_fail=" + sumFail +
                    ", sum_succ=" + sumSucc +
                    ", sum_error=" + sumError +
                    ", sum_rt200=" + sumRt200 +
                    ", sum_rt500=" + sumRt500 +
                    ", sum_rt1000=" + sumRt1000 +
                    ", sum_rt2000=" + sumRt2000 +
                    ", sum_rt5000=" + sumRt5000 +
                    ", sum_rtmore=" + sumRtMore +
                    ", pv=" + pageViews +
                    '}';
        }
    }

    /**
     * Treats zero and absent as the same: zero or null is emitted as JSON null, and a null read
     * back becomes 0.
     */
    public static class IntIgnoreZeroAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(final JsonWriter writer, final Integer value) throws IOException {
            if (null == value || value.equals(ZERO)) {
                writer.nullValue();
            } else {
                writer.value(value.intValue());
            }
        }

        @Override
        public Integer read(final JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return 0;
            }
            return reader.nextInt();
        }
    }

    /**
     * The first recorded call only stamps the window start; later calls upload once more than the
     * interval has elapsed. Example: an interval of 3600 seconds becomes 3,600,000 ms, which is
     * compared with now minus firstLogTime.
     */
    private void checkUploadTime() {
        if (firstLogTime == 0) {
            firstLogTime = System.currentTimeMillis();
            // commit writes synchronously, so the window start survives a restart.
            prefs.edit().putLong(FIRST_LOG_TIME_KEY, firstLogTime).commit();
        } else {
            long now = System.currentTimeMillis();
            if (now - firstLogTime > NetworkManager.getConfig().getUploadIntervalSeconds() * 1000) {
                uploadLogs();
            }
        }
    }

    /**
     * clear removes every counter and the window start together, so the next recordApiCall opens a
     * new window.
     */
    private void clearLogs() {
        firstLogTime = 0;
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    // Sampling: the upload is kept when a random value in 1..100 is within the sample rate.
    private boolean shouldDiscard() {
        int ram = NetworkManager.getConfig().getSampleRate();
        int val = (int) (Math.random() * 100d) + 1;
        // Example: with a sample rate of 30, val 25 makes discard true, so the method returns
        // false and the batch is sent, while val 31 returns true and drops it. A rate of 0 drops
        // every batch and 100 keeps every one.
        boolean discard = val <= ram;
        if (NetworkManager.getConfig().isDebug()) {
            Log.e(TAG, "discard:" + (!discard) + " ram = " + ram + " val = " + val);
        }
        return !discard;
    }

    public static NetLogHelper getInstance() {
        return NetLogSummary.sharedInstance;
    }

    /**
     * Sends the JSON batch in the "tickdata" header with "tickbat" set to 1. It uses the
     * configured report host and API values, allows up to two retries and parses no response; the
     * callbacks only log in debug mode.
     */
    private void upload(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        CachedRequest.Builder<Void> builder = new CachedRequest.Builder<>();
        builder.setMaxRetries(2);
        NetworkConfig config = NetworkManager.getConfig();
        builder.setBody(config.getLogReportHost()).setTag(config.getLogReportApi());
        builder.setListener(new CachingRequest.ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data, Object requestKey, boolean fromCache) {
                if (NetworkManager.getConfig().isDebug()) {
                    Log.e(TAG, "onResponseSuccess: upload success");
                }
            }

            @Override
            public void onError(Exception error, Object requestKey) {
                if (NetworkManager.getConfig().isDebug()) {
                    Log.e(TAG, "onResponseFailure: upload fail");
                }
            }
        });
        // upload is reached only from the Runnable in recordApiCall, so with async turned off the
        // send happens inside that task and not in the caller of recordApiCall.
        builder.setAsync(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("tickbat", "1");
        params.put("tickdata", log);
        builder.setHeaders(params);
        builder.setPolicy(RetryPolicies.defaultPolicy());
        new CachedRequest<Void>(builder) {

            @Override
            public Void parse(Response response, @NonNull String responseData) throws Exception {
                // The response body is ignored; only success or error matters, and only for
                // logging.
                return null;
            }
        }.prepare();
    }

    private String getAppVersion() {
        return "";
    }

    /**
     * Every key except FIRST_LOG_TIME_KEY becomes one ApiLogEntry. The file is cleared whenever it
     * held anything, also when serialization failed or sampling dropped the batch, so counts never
     * carry over into the next window.
     */
    private void uploadLogs() {
        Map<String, ?> allLogs = prefs.getAll();
        if (allLogs != null && !allLogs.isEmpty()) {

            Iterator<String> keyIterator = allLogs.keySet().iterator();
            List<ApiLogEntry> totalLog = new ArrayList<>();
            String ver = getAppVersion();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                if (!FIRST_LOG_TIME_KEY.equals(key)) {
                    String summary = prefs.getString(key, null);
                    ApiLogEntry entry = new ApiLogEntry(key, ver, summary);
                    totalLog.add(entry);
                }
            }

            String log = null;
            try {
                Gson gson = new Gson();
                log = gson.toJson(totalLog);
                if (NetworkManager.getConfig().isDebug()) {
                    Log.e(TAG, "uploadLog: " + log);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (log != null && !shouldDiscard()) {
                upload(log);
            }
            clearLogs();
        }
    }

    /**
     * True only after the builder's setLogReport has run, since that is the only place enabled
     * becomes true.
     */
    public boolean isReportEnabled() {
        return NetworkManager.getConfig().isEnabled();
    }

    /**
     * Empty keys are ignored. error takes priority, and succ and costMs go unused in that case.
     * The load, update and save all run in the submitted task, so the caller never touches
     * preferences itself.
     */
    public void recordApiCall(final String apiKey, final boolean succ, final boolean error, final long costMs) {
        if (TextUtils.isEmpty(apiKey)) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String logString = null;
                if (prefs.contains(apiKey)) {
                    logString = prefs.getString(apiKey, null);
                }
                NetLogSummary summary = new NetLogSummary(logString);
                if (error) {
                    summary.recordError();
                } else {
                    summary.recordRequest(succ, costMs);
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(apiKey, summary.toCsv());
                // Committed before checkUploadTime, so an upload triggered by this call includes
                // the count just recorded.
                editor.commit();
                if (NetworkManager.getConfig().isDebug()) {
                    Log.e(TAG, summary.toString() + " apiKey = " + apiKey);
                }
                NetLogHelper.this.checkUploadTime();
            }
        });
    }
}
