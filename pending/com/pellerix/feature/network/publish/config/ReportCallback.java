package com.pellerix.feature.network.publish.config;

import androidx.annotation.i0;

/**
 * Callback kept in NetworkConfig and returned through getReportCallback.
 */
public interface ReportCallback {

    void onSuccess(String data);
    void onError(Throwable error);
    void onErrorWithMessage(Throwable error, @i0 String data);
}
