/*
 * Uploads form fields and files as one multipart POST and relays progress and the result to every
 * registered UploadCallback. uploadFiles builds the form from the signed or plain parameters, adds
 * one streaming part per UploadFile, then enqueues the call with FORCE_NETWORK on the shared
 * client. Each part reports progress while OkHttp writes it, and the outcome reaches callbacks
 * through the client's postToMain, each callback getting onFailure or onSuccess followed by
 * onFinish. The callbacks are the items of the inherited ThreadSafeList, read when each posted
 * Runnable runs, so one added after that gets nothing.
 */
package com.pellerix.feature.network.okhttp.upload;

import androidx.annotation.NonNull;

import com.pellerix.feature.network.okhttp.HttpClientManager;
import com.pellerix.feature.network.okhttp.HttpHelper;

import app.util.ThreadSafeList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class MultipartUploadTask extends ThreadSafeList<UploadCallback> {

    private String url;
    private Map<String, String> params;
    /**
     * Package-private, unlike the other fields, and null means the form has no file parts.
     */
    List<UploadFile> files;
    /**
     * Tells HttpHelper.buildSignedParams whether to sign the parameters, and is false for the
     * three-argument constructor.
     */
    private boolean signRequest;

    public MultipartUploadTask(String url, Map<String, String> params, List<UploadFile> files) {
        this.url = url;
        this.params = params;
        this.files = files;
        this.signRequest = false;
    }

    public MultipartUploadTask(String url, Map<String, String> params, boolean sign, List<UploadFile> files) {
        this.url = url;
        this.params = params;
        this.files = files;
        this.signRequest = sign;
    }


    /**
     * Posted to the main thread, where each callback gets onFailure then onFinish, and a null
     * items list is skipped.
     */
    private void notifyFailure(final IOException e) {
        HttpClientManager.getInstance().getClient().postToMain(new Runnable() {
            @Override
            public void run() {
                if (items != null) {
                    for (UploadCallback c : items) {
                        c.onFailure(e);
                        c.onFinish();
                    }
                }
            }
        });
    }

    /**
     * Called once per read chunk from the upload thread, so a large upload posts many Runnables,
     * and total is -1 for stream data.
     */
    private void notifyProgress(final String key, final long total, final long progress) {
        HttpClientManager.getInstance().getClient().postToMain(new Runnable() {
            @Override
            public void run() {
                if (items != null) {
                    for (UploadCallback c : items) {
                        c.onProgress(key, total, progress);
                    }
                }
            }
        });
    }


    private void notifySuccess(final String json) {
        HttpClientManager.getInstance().getClient().postToMain(new Runnable() {
            @Override
            public void run() {
                if (items != null) {
                    for (UploadCallback c : items) {
                        c.onSuccess(json);
                        c.onFinish();
                    }
                }
            }
        });
    }

    /**
     * Same as uploadFiles, and each call builds and enqueues a separate request.
     */
    public void start() {
        uploadFiles();
    }

    public void uploadFiles() {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        //添加普通参数
        for (Map.Entry<String, String> entry : HttpHelper.buildSignedParams(params, signRequest).entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        //添加文件fields
        if (files != null) {
            for (final UploadFile file : files) {

                final RequestBody body = new RequestBody() {

                    @Override
                    public long contentLength() {
                        // For a File this is its size. For a stream the full length is unknown,
                        // so -1 is returned. It is 0 when the data is neither type.
                        long count = 0;
                        if (file.getData() instanceof File) {
                            File f = (File) file.getData();
                            count = f.length();
                        } else if (file.getData() instanceof InputStream) {
                            count = -1;
                        }
                        return count;
                    }

                    @Override
                    public MediaType contentType() {
                        return MediaType.parse(file.mimeType);
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        Source source = null;
                        try {
                            if (file.getData() instanceof File) {
                                source = Okio.source((File) file.getData());
                            } else if (file.getData() instanceof InputStream) {
                                source = Okio.source((InputStream) file.getData());
                            }
                            // total is contentLength(), which is the file size or -1 for a stream,
                            // and is passed unchanged to every progress event.
                            long total = contentLength();
                            long current = 0;
                            long read = 0;

                            // Reads up to 8192 bytes at a time straight into the sink's buffer,
                            // and emitCompleteSegments pushes full segments on so the file does
                            // not pile up there. A 20000-byte file read in full chunks reports
                            // current as 8192, 16384, then 20000.
                            while ((read = source.read(sink.buffer(), 8192)) != -1) {
                                current += read;
                                sink.emitCompleteSegments();
                                notifyProgress(file.getFileName(), total, current);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Rethrowing as an IOException lets a write error end the call through
                            // OkHttp's onFailure path.
                            throw e instanceof IOException ? (IOException) e : new IOException(e);
                        } finally {
                            // Closes the source, which also closes a caller-supplied InputStream.
                            Util.closeQuietly(source);
                        }
                    }
                };
                builder.addFormDataPart(file.getFieldName(), file.getFileName(), body);
            }
        }

        RequestBody reqBody = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(reqBody);
        // FORCE_NETWORK sends the upload to the server without consulting the cache.
        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        Request request = requestBuilder.build();
        HttpClientManager.getInstance().getClient().getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(e);
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string for any status code, so an HTTP error response also
                // reaches onSuccess with its text.
                final String json = response.body().string();
                notifySuccess(json);
                call.cancel();
            }
        });
    }

    /**
     * One file part: data holds a File or an InputStream, whichever setter ran last, plus the form
     * field name, file name and MIME type used for the part.
     */
    public static class UploadFile {

        private Object data;
        private String fileName;
        private String mimeType;
        private String fieldName;


        public String getFileName() {
            return fileName;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getMimeType() {
            return mimeType;
        }

        public Object getData() {
            return data;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setFile(@NonNull File file) {
            data = file;
        }

        public void setStream(@NonNull InputStream stream) {
            data = stream;
        }


    }

}
