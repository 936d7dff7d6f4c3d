/*
 * Wraps one OkHttpClient with the operations the request classes use. These are enqueueing a call
 * with its callback, cancelling calls by tag, and checking or deleting OkHttp cache entries by
 * URL. It also posts work to the main thread through a Handler bound to the main Looper.
 */
package com.pellerix.feature.network.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import f.m.feature.loader.log.PLog;

public class OkHttpManager {
	private Handler mainHandler = new Handler(Looper.getMainLooper()); //主线程
	/**
	 * 20 * 1024 * 1024 = 20,971,520 bytes.
	 */
	public static int CACHE_SIZE_BYTES = 20*1024*1024;
	public static int TIMEOUT_SECONDS = 30;
	public static int MAX_REQUESTS_PER_HOST = 12;
	public static int MAX_REQUESTS = 12;
	public static final String CACHE_DIR_NAME = "httpCache";

    private OkHttpClient client;
    
    public OkHttpManager(OkHttpClient client) {
        this.client = client;
    }
	
	/**
	 * 取消请求
	 */
	public void cancelByTag(Object tag) {
		// First, cancel all the queued calls.
		    for (Call call : client.dispatcher().queuedCalls()) {
		      // Matching calls tag.equals, so tag must be non-null; CachingRequest tags its calls
		      // with self.
		      if (tag.equals(call.request().tag())) {
					call.cancel();
				}
		    }

		    // Then, cancel all the running calls.
		    for (Call call : client.dispatcher().runningCalls()) {
		      if (tag.equals(call.request().tag())) {
					call.cancel();
				}
		    }
	}
    
	public void enqueue2(Request request, Callback call) {
		client.newCall(request).enqueue(call);
	}

    public OkHttpClient getClient() {
		return client;
	}
    
    public boolean isCached(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		try {
			Iterator<String> urls = client.cache().urls();
			while (urls.hasNext()) {
				String next = urls.next();
				// Exact string match only, unlike the substring match in removeCache.
				if (!TextUtils.isEmpty(next) && next.equals(url)) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 删除请求指定request
	 */
    public synchronized void removeCache(BaseRequest request) {
		// Without an OkHttp cache there is nothing to remove.
		if (client.cache() == null) return;
		try {
			Iterator<String> urls = client.cache().urls();
			String cacheUrl = request.url;
			while (urls.hasNext()) {
				String nextUrl = urls.next();
				if (TextUtils.isEmpty(nextUrl)) {
					continue;
				}
				if(nextUrl.contains(cacheUrl)) {
					PLog.debug(HttpHelper.LOG_TAG, "clear cache:"+nextUrl);
					// Removing through the iterator deletes the entry from OkHttp's cache.
					urls.remove();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
	}
}
