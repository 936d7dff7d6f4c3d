/*
 * Uploads batches of statistics events and keeps unsent ones in a local database until they go
 * through. addLog sends a new batch directly unless the config is not valid yet or an upload is
 * running; then it stores the batch. resendFromDb sends the oldest stored row, and a successful
 * upload chains to the next, so one request runs at a time, tracked by currentUpload. Failures
 * store fresh batches and schedule a retry a minute later. A network receiver restarts the chain
 * when Wi-Fi or mobile data connects, and stored batches older than three days are purged on
 * creation.
 */
package com.pellerix.feature.statistics.inside;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.lib.common.base.util.NetworkUtil;
import f.m.feature.loader.crypto.Crypto;
import f.m.feature.loader.log.PLog;
import f.m.feature.loader.log.ProcessUtils;
import app.network.request.BaseDataRequest;
import app.statistics.StatisticsManager;
import app.statistics.log.AnaLogger;
import app.statistics.request.LogRequest;
import com.pellerix.feature.network.okhttp.CachingRequest;
import com.pellerix.feature.statistics.db.LocalCache;
import com.pellerix.feature.statistics.db.StatisticsDataBase;
import com.google.gson.Gson;

public class LogUploadPresenter {
    private static final String TAG = "LogUploadPresenter";

    /**
     * Non-null while a request is in flight; written from the upload callback, hence volatile, and
     * checked before any new send.
     */
    volatile LogRequest currentUpload = null;

    private boolean receiverRegistered;

    private SharedPreferences prefs;
    private Context context;

    private Gson gson;

    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = context.getSharedPreferences("statistics_pref", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public LogUploadPresenter() {
        context = StatisticsManager.getContext();
        gson = new Gson();

        AnaLogger.postBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // 259200000 ms is 3 × 24 × 3600 × 1000, three days; the purge runs before the
                    // first resend on the same background task.
                    AnaLogger.debug("--LogUploadPresenter-- delete history log count" +
                        StatisticsDataBase.getInstance().localCacheDao().deleteOlderThan(System.currentTimeMillis() - 259200000L/*3天*/));
                } catch (Exception e) {
                    PLog.errorWithThrowable(TAG, "delete history data error", e);
                }
                resendFromDb();
            }
        });
        registerNetworkReceiver();
    }

    /**
     * Stores instead of sending when the config is not valid yet or a request is in flight, so a
     * second send never replaces currentUpload.
     */
    private boolean shouldCacheLog(LogBuffer buffer) {
        if (!StatisticsManager.getInstance().isConfigValid()) {
            return true;
        }
        return currentUpload != null;
    }

    private Runnable resendTask = new Runnable() {
        @Override
        public void run() {
            AnaLogger.debug("--LogUploadPresenter-- resend log from db");
            resendFromDb();
        }
    };

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to the system connectivity broadcast and the custom action_retravel_net
            // action, the same two actions the receiver is registered for.
            if ("action_retravel_net".equals(intent.getAction())
                    || ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // 统计当前网络连接状态 网络连接上，则先尝试发送之前未成功发送的日志
                NetworkInfo mNetworkInfo = intent.getParcelableExtra("networkInfo");
                AnaLogger.debug("设置值--" + ProcessUtils.getLegacyProcessName(context) + "," +
                        NetworkUtil.getNetworkType(context));
                // The network type is stored as the manager's device id, which LogBuilder writes
                // into each event's net field.
                StatisticsManager.getInstance().setDeviceId(NetworkUtil.getNetworkType(context));
                if (mNetworkInfo != null) {
                    // Only a connected, available Wi-Fi or mobile network posts a resend to the
                    // background thread; a disconnect is only logged.
                    if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState() && mNetworkInfo.isAvailable()) {
                        if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            AnaLogger.debug("--networkReceiver-- 连接 ");
                            AnaLogger.postBackground(new Runnable() {
                                @Override
                                public void run() {
                                    resendFromDb();
                                }
                            });
                        }
                    } else {
                        AnaLogger.debug("--networkReceiver-- 断开 ");
                    }
                }
            }
        }
    };

    private void registerNetworkReceiver() {
        // Keeps the same receiver from being registered twice; the flag is cleared again on
        // unregister.
        if (receiverRegistered) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("action_retravel_net");
        context.registerReceiver(networkReceiver, intentFilter);
        receiverRegistered = true;
        AnaLogger.debug("--registerReceiver--");
    }

    private void unregisterNetworkReceiver() {
        if (!receiverRegistered) {
            return;
        }
        context.unregisterReceiver(networkReceiver);
        receiverRegistered = false;
        AnaLogger.debug("--unRegisterReceiver--");
    }

    /**
     * Removing any pending task first means repeated failures leave a single retry, 60000 ms after
     * the latest one, not one per failure.
     */
    final void scheduleResend() {
        AnaLogger.removeBackground(resendTask);
        AnaLogger.postBackgroundDelayed(resendTask, 60000L);
    }

    // 日志保存本地
    final void saveLog(final LogBuffer localLog) {
        AnaLogger.debug("--LogUploadPresenter-- save log to db");
        LocalCache localCache = new LocalCache();
        localCache.setTimeIndex(localLog.getLogTime());
        // The whole LogBuffer is stored as Gson JSON with its batch time as the time index;
        // resendFromDb deletes unsent a row whose index is not positive.
        localCache.setDataJson(gson.toJson(localLog));
        try {
            StatisticsDataBase.getInstance().localCacheDao().insert(localCache);
        } catch (Exception e) {
            PLog.errorWithThrowable(TAG, "insert or update error", e);
        }
    }

    // 检测本地是否有日志未发送
    final void resendFromDb() {
        // 网络不可用、启动时未初始化、当前重传logRequest没结束
        if (!NetworkUtil.isNetworkAvailable(context)
                || !StatisticsManager.getInstance().isConfigValid()) {
            return;
        }
        // Returning here keeps one upload at a time; the running request's callback resumes the
        // chain when it finishes.
        if (currentUpload != null) {
            return;
        }
        AnaLogger.debug("--LogUploadPresenter-- sendFromDb");
        // 先把本地缓存的日志发送出去
        LocalCache localCache = null;
        try {
            localCache = StatisticsDataBase.getInstance().localCacheDao().getFirst();
        } catch (Exception ex) {
            PLog.errorWithThrowable(TAG, "sendFromDb query first data error", ex);
        }
        if (localCache != null) {
            LogBuffer toUpload = null;
            // A row without JSON or with a non-positive time index is deleted and the method
            // recurses to the next row, so a run of bad rows is cleared in one pass.
            if (TextUtils.isEmpty(localCache.getDataJson()) || localCache.getTimeIndex() <= 0) {
                try {
                    StatisticsDataBase.getInstance().localCacheDao().delete(localCache);
                } catch (Exception ex) {
                    PLog.errorWithThrowable(TAG, "delete data error", ex);
                }
                resendFromDb();
                return;
            }
            try {
                toUpload = gson.fromJson(localCache.getDataJson(), LogBuffer.class);
            } catch (Throwable e) {
                PLog.errorWithThrowable(TAG, "json parse error", e);
            }
            // A row whose JSON failed to parse reaches sendLog as null, which deletes it and moves
            // on.
            sendLog(toUpload, localCache);
        } else {
            AnaLogger.debug("--LogUploadPresenter-- sendFromDb empty!");
        }
    }

    private void sendLog(LogBuffer localLog, @Nullable LocalCache localCache) {
        AnaLogger.debug("--LogUploadPresenter-- send log to server --isFromDb=" + (localCache != null));
        if (localLog != null) {
            // Serialization applies sampling, so a batch whose events are all dropped gives empty
            // content and takes the path below.
            String content = localLog.toLogString();
            if (!TextUtils.isEmpty(content)) {
                String encrypt = Crypto.encrypt(content);
                // currentUpload is set before prepare so other callers see the request as running.
                // The callback receives the stored row, null for a fresh batch, to choose between
                // deleting it and saving the batch.
                currentUpload = LogRequest.create(encrypt, new UploadCallback(this, localCache, localLog));
                currentUpload.prepare();
                return;
            }
        }

        // Nothing to send: a stored row is deleted, and then the next stored batch is tried, which
        // also happens for a fresh batch.
        if (localCache != null) {
            try {
                StatisticsDataBase.getInstance().localCacheDao().delete(localCache);
            } catch (Exception ex) {
                PLog.errorWithThrowable(TAG, "delete data error", ex);
            }
        }
        resendFromDb();
    }

    public void addLog(final LogBuffer logs) {
        if (logs == null) return;
        AnaLogger.debug("--LogUploadPresenter-- addMultiLog");
        if (shouldCacheLog(logs)) {
            saveLog(logs);
        } else {
            sendLog(logs, null);
        }
    }

    /**
     * The batch is stored first and resendFromDb then sends the oldest stored row, which may be an
     * earlier batch than this one.
     */
    public void saveAndSend(LogBuffer localLog) {
        if (localLog == null) return;
        AnaLogger.debug("--LogUploadPresenter-- saveMultiLogAndSend");
        saveLog(localLog);
        resendFromDb();
    }

    class UploadCallback implements CachingRequest.ResponseCallback<String> {
        final LogUploadPresenter presenter;
        final LocalCache cache;
        final LogBuffer buffer;

        UploadCallback(LogUploadPresenter presenter, LocalCache cache, LogBuffer buffer) {
            this.presenter = presenter;
            this.cache = cache;
            this.buffer = buffer;
        }

        /**
         * A stored row stays in place for the scheduled retry; a fresh batch is written to the
         * database on the background thread so it is kept.
         */
        @Override
        public void onError(Exception e, Object data) {
            AnaLogger.debug("--LogUploadPresenter-- send log to server \ud83d\ude23fail");

            presenter.currentUpload = null;
            if (cache == null) {
                AnaLogger.postBackground(new SaveFailedLogRetryRunnable(this));
            }
            presenter.scheduleResend();
        }

        @Override
        public void onSuccess(String result, Object data, boolean fromCache) {
            presenter.currentUpload = null;
            // The server reply decides the outcome: on success a stored row is deleted and the
            // next one is sent, otherwise the failure path matches onError.
            if (BaseDataRequest.isSuccess(result)) {
                AnaLogger.debug("--LogUploadPresenter-- send log to server \ud83d\ude0asuccess");
                if (cache != null) {
                    AnaLogger.postBackground(new DeleteSentLogRunnable(this));
                }
                AnaLogger.postBackground(new ResendRunnable(this));
            } else {
                AnaLogger.debug("--LogUploadPresenter-- send log to server \ud83d\ude41fail =" + result);
                if (cache == null) {
                    AnaLogger.postBackground(new SaveFailedLogRunnable(this));
                }
                presenter.scheduleResend();
            }
        }

        class DeleteSentLogRunnable implements Runnable {
            final UploadCallback callback;

            DeleteSentLogRunnable(UploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                try {
                    StatisticsDataBase.getInstance().localCacheDao().delete(callback.cache);
                } catch (Exception ex) {
                    PLog.errorWithThrowable(TAG, "delete data error", ex);
                }
            }
        }

        class SaveFailedLogRetryRunnable implements Runnable {
            final UploadCallback callback;

            SaveFailedLogRetryRunnable(UploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.presenter.saveLog(callback.buffer);
            }
        }

        class SaveFailedLogRunnable implements Runnable {
            final UploadCallback callback;

            SaveFailedLogRunnable(UploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.presenter.saveLog(callback.buffer);
            }
        }

        class ResendRunnable implements Runnable {
            final UploadCallback callback;

            ResendRunnable(UploadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.presenter.resendFromDb();
            }
        }
    }
}
