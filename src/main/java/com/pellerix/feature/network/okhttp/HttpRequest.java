/*
 * Declares what a request type provides: prepare starts it, parse turns a decoded body into a
 * result, and cancel stops it.
 */
package com.pellerix.feature.network.okhttp;

import androidx.annotation.NonNull;

import java.util.Map;

import okhttp3.Response;

public interface HttpRequest<T> {
	void prepare();
	String getUrl();
	void setUrl(String url);
	T parse(Response response, @NonNull String jsonString) throws Exception;
	void addHeaders(Map<String, String> headers);
	void addParams(Map<String, String> params);
	void cancel();
	byte[] getBody();
}
