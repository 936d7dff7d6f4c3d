/*
 * Receives upload progress, then either success with the response text or failure, then finish.
 */
package com.pellerix.feature.network.okhttp.upload;

import java.io.IOException;

public interface UploadCallback {
    void onProgress(String key, long total, long current);

    void onSuccess(String json);

    void onFailure(IOException e);

    void onFinish();
}
