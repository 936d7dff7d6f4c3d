/*
 * Receives report results, either a success string or an error with optional data.
 */
package com.pellerix.feature.network.publish.config;

import androidx.annotation.Nullable;

public interface ReportCallback {

    void onSuccess(String data);
    void onError(Throwable error);
    void onErrorWithMessage(Throwable error, @Nullable String data);
}
