/*
 * Runs one HTTP call through OkHttp, keeps a second app-level response store in CacheManager, and
 * reports the outcome to a ResponseCallback on the main thread. prepare reads cacheControl and
 * decides whether to answer from a stored entry, go to the network, or do both. sendRequest builds
 * the call and enqueues it with this object as its OkHttp Callback. onResponse parses a successful
 * body through the subclass's parse and stores the text. onFailure and error responses first try
 * any stored entry before reporting an error. cacheKey is set only in prepare, so storing and the
 * error-time fallback work only for calls started there.
 */
package com.pellerix.feature.network.okhttp;

import android.text.TextUtils;

import com.pellerix.feature.network.okhttp.cache.CacheManager;
import com.pellerix.feature.network.okhttp.cache.ResponseCache;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import f.m.feature.loader.log.PLog;

import app.lib.common.env.util.GzipUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public abstract class CachingRequest<T> extends BaseRequest<T> {
	public static final MediaType HTML_MEDIA_TYPE = MediaType.parse("text/html; charset=utf-8");
	HttpHelper httpHelper = new HttpHelper();
	
	/**
	 * isCache is true when the result came from the local store or from OkHttp's own cached
	 * response; self is the same value used as the OkHttp tag.
	 */
	public interface ResponseCallback<T> {
		void onSuccess(T result, Object self, boolean isCache);
		void onError(final Exception error, Object self);
	}

	protected final Gson gson = new Gson();
	protected final JsonParser jsonParser = new JsonParser();
	private ResponseCallback<T> callback; //响应callback
	/**
	 * When true, prepare drops both OkHttp's cached responses and the local entry for this request
	 * before reading anything.
	 */
	protected boolean forceRefresh;
	/**
	 * When true, delivering a stored entry is followed by a network request, so the callback can
	 * fire twice, first with isCache true.
	 */
	protected boolean fallbackToNetwork;
	protected CacheControl cacheControl;

	/**
	 * Used both for the cache key and, for POST, as the form body; query parameters already inside
	 * url are not part of the key.
	 */
	protected Map<String, String> params2;
	/**
	 * Set only by prepare when local caching is enabled; while it is empty, responses are not
	 * stored and tryLoadCache does nothing.
	 */
	private String cacheKey;
	/**
	 * True from just before enqueue until onResponse finishes or enqueue throws.
	 */
	protected boolean requestSent; //请求是否已经发送
    protected Request request;
    
    /**
     * Parses data with a null Response. A null data or a null parse result removes the entry under
     * key but still reports onSuccess with null and isCache true. A parse exception is reported
     * through onError instead. The callback is checked again inside each posted Runnable because
     * it runs later on the main thread. The finally block sends the network request when
     * fallbackToNetwork is set, whichever way delivery went.
     */
    private void deliverCachedResponse(final String key, final String data) {
        try {
            T result = null;
            if (data != null) {
                result = parse(null, data);
            }
            if(result == null) CacheManager.getInstance().getCache().remove(key);

            if (callback != null) {
                final T finalResult = result;
                httpClient.postToMain(new Runnable() {
                    @Override
                    public void run() {
                    	if(callback!=null) {
                    		try {
                                callback.onSuccess(finalResult, self, true);
                            } catch (Exception e) {
                                PLog.error(HttpHelper.LOG_TAG, "cache response exception=" + e.getMessage());
                            }
                    	}
                    }
                });
            }
        } catch (final Exception e) {
            PLog.error(HttpHelper.LOG_TAG, "cache response exception="+e.getMessage());
            if (callback != null) {
                httpClient.postToMain(new Runnable() {
                    @Override
                    public void run() {
                    	if(callback!=null) {
                    		try {
                                callback.onError(e, self);
                            } catch (Exception ex) {
                                PLog.error(HttpHelper.LOG_TAG, "cache response exception=" + ex.getMessage());
                            }
                    	}
                    }
                });
            }
        } finally {
        	if(fallbackToNetwork) sendRequest();
        }
    }

    @Override
    public void setUrl(String url) {
		this.url = url;
    }

    @Override
	public void addHeaders(Map headers) {
        if(headers!=null && !headers.isEmpty()) {
        	synchronized (this.headers) {
        		this.headers.putAll(headers);
			}
		}
    }

    @Override
	public void addParams(Map params) {
        if(params!=null && !params.isEmpty()) {
		this.params.putAll(params);
        }
    }

	/**
	 * Used after a network failure. Returns true after delivering any non-empty stored entry
	 * whatever its age. Returns false when the manager is not initialized, no key was built, or
	 * maxAgeSeconds is not positive; cacheControl must be non-null here.
	 */
	protected boolean tryLoadCache() {
		if(CacheManager.getInstance().isInitialized() && !TextUtils.isEmpty(cacheKey) && (cacheControl.maxAgeSeconds()>0)) {
			ResponseCache.Entry cache = CacheManager.getInstance().getCache().get(cacheKey);
			if (cache != null && cache.data!=null && cache.data.length!=0) {
				// The network already answered, so the stored entry is not followed by another request.
				boolean fallback = fallbackToNetwork;
				fallbackToNetwork = false;
				try {
					deliverCachedResponse(cacheKey, new String(cache.data));
				} finally {
					// Restored in finally so the flag keeps the caller's value even if delivery
					// throws.
					fallbackToNetwork = fallback;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void prepare() {
		PLog.debug(HttpHelper.LOG_TAG, "getUrl=="+url);
        //强制不使用缓存
        if (forceRefresh) {
        	// Removes OkHttp's own cached responses whose URL contains this url.
        	httpClient.removeCache(self);
        }

        //1.判断是否启用缓存
        if(CacheManager.getInstance().isInitialized() && (cacheControl!=null && !cacheControl.noCache())) {
        	String url2;
        	if (this.url.indexOf("?") > 0) {
        		url2 = this.url.substring(0, this.url.indexOf("?"));
			} else {
				url2 = this.url;
			}
	        
        	cacheKey = CacheManager.getInstance().buildCacheKey(url2, params2);
            //强制不使用缓存
            if (forceRefresh) {
            	CacheManager.getInstance().getCache().remove(cacheKey);
            }
            ResponseCache.Entry cache = CacheManager.getInstance().getCache().get(cacheKey);

            //2.判断是否使用缓存,以及缓存是否过期
            if (cacheControl.onlyIfCached()) {
            	if(cache!=null && cache.data!=null && cache.data.length!=0) {
            		// Seconds become milliseconds here: max-age=60 accepts entries up to 60000 ms
            		// old.
            		if (!cache.isExpired(cacheControl.maxAgeSeconds()*1000L)) {
            			deliverCachedResponse(cacheKey, new String(cache.data));
            			return;
            		}
            		deliverCachedResponse(cacheKey, null);
            	} else if (fallbackToNetwork) {
            		// With no stored entry, only fallbackToNetwork reaches the network.
            		sendRequest();
            	}
            	return;
            } else if(cacheControl.maxAgeSeconds()>0 || cacheControl.maxStaleSeconds()>0) {
            	// max-age wins over max-stale. With max-age unset (-1) and max-stale=300, entries
            	// up to 300000 ms old are used.
            	int localMaxAgeSeconds;
        		if(cacheControl.maxAgeSeconds()>0) {
        			localMaxAgeSeconds = cacheControl.maxAgeSeconds();
        		} else {
        			localMaxAgeSeconds = cacheControl.maxStaleSeconds();
        		}
        		// A missing or expired entry falls through to the network request at the end of
        		// prepare.
        		if(cache!=null && cache.data!=null && cache.data.length!=0 && !cache.isExpired(localMaxAgeSeconds*1000L)){
        			deliverCachedResponse(cacheKey, new String(cache.data));
        			return;
        		}
            } else {
            	// With neither limit set, nothing is read and the request goes out directly.
            	sendRequest();
            	return;
            }
        }
        //3.是否立即发起正常请求
        sendRequest();
	}

	/**
	 * Tagged with self so cancelByTag and removeCache can find the call. Any build or enqueue
	 * exception is reported through onFailure as an IOException.
	 */
	protected void sendRequest() {
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.tag(self);
            // 2 = POST
            if(2 ==method && params2 !=null){
                FormBody.Builder btyeBuilder = new FormBody.Builder();
                for (Map.Entry<String,String> en : params2.entrySet()) {
                    if(en.getValue()!=null && en.getKey()!=null) {
                        btyeBuilder.add(en.getKey(), String.valueOf(en.getValue()));
                    }
                }
                requestBuilder.post(btyeBuilder.build());
            }
            if(buildHeaders()!=null) requestBuilder.headers(buildHeaders());
            // OkHttp's CacheControl goes on the request only when the local CacheManager is not
            // initialized, leaving the policy to OkHttp's own cache in that case.
            if(cacheControl!=null && !CacheManager.getInstance().isInitialized()) requestBuilder.cacheControl(cacheControl);
            request = requestBuilder.build();
			// Set before enqueue so isRequestSent reports true while the call is pending.
			requestSent = true;
			httpClient.enqueue2(request, CachingRequest.this);
		} catch (Exception e) {
			requestSent = false;
			onFailure(null, e instanceof IOException ? (IOException) e : new IOException(e));
		}
	}
    
	public CacheControl getCacheControl() {
		return cacheControl;
	}
	
    public Request getRequest() {
		return request;
	}
    
    public String getCharset(Response response) {
        return httpHelper.parseCharset(response);
    }

	public boolean isRequestSent() {
		return requestSent;
	}

	@Override
	public void onFailure(Call call, final IOException error) {
		// With no callback nothing happens, not even the stored-entry fallback.
		if(callback != null) {
	        // A stored entry, regardless of age, replaces the error; the callback then sees
	        // onSuccess with isCache true.
	        if(tryLoadCache()) {
	            return;
	        }
	        httpClient.postToMain(new Runnable() {
	            @Override
	            public void run() {
	            	if(callback!=null) {
	            		try {
	                        callback.onError(error,self);
	                    } catch (Exception ex) {
	                        PLog.error(HttpHelper.LOG_TAG, "network onFailure exception=" + ex.getMessage());
	                    }
	            	}
	            }
	        });
		}
	}

	@Override
	public void onResponse(Call call, final Response response) throws IOException {
		final T result;
		try {
			if (response.isSuccessful()) {
				result = parseResponse(response);
	            // A null parse result also clears OkHttp's cached responses whose URL contains
	            // this url.
	            if(result==null) httpClient.removeCache(self);
	            if (callback != null) {
	                httpClient.postToMain(new Runnable() {
	                    @Override
	                    public void run() {
	                    	if(callback!=null) {
	                    		try {
	                                // Here isCache reflects whether OkHttp served the response
	                                // from its own cache.
	                                callback.onSuccess(result, self, response.cacheResponse()!=null);
	                            } catch (Exception ex) {
	                                PLog.error(HttpHelper.LOG_TAG, "network response exception=" + ex.getMessage());
	                            }
	                    	}
	                    }
	                });
	            }
			} else {
	            // Non-2xx codes try the stored entry first, as onFailure does.
	            if(tryLoadCache()) {
	            	return;
	            }
	            if (callback != null) {
	                httpClient.postToMain(new Runnable() {
	                    @Override
	                    public void run() {
	                		// OkHttp produces this code and message when an only-if-cached request
	                		// has no usable cached response, so it is reported as NoCacheException
	                		// rather than as a server error.
	                		if (response.code() == 504 && "Unsatisfiable Request (only-if-cached)".equals(response.message())) {
	                			if(callback!=null) {
	                				try {
	                                    callback.onError(new NoCacheException("Unexpected: No local cache"), self);
	                                } catch (Exception ex) {
	                                    PLog.error(HttpHelper.LOG_TAG, "network response exception=" + ex.getMessage());
	                                }
	                			}
	                        } else {
	                        	if(callback!=null) {
	                        		try {
	                                    // Other failures carry the response's headers, code and
	                                    // message; the body is not read.
	                                    callback.onError(new CustomRequestException(response.headers(), response.code(), response.message()), self);
	                                } catch (Exception ex) {
	                                    PLog.error(HttpHelper.LOG_TAG, "network response exception=" + ex.getMessage());
	                                }
	                        	}
	                        }
	                    }
	                });
	            }
			}
		} catch (final Exception ex) {
            // Exceptions thrown by parseResponse or by the subclass parse arrive here and are
            // reported through onError.
            PLog.error(HttpHelper.LOG_TAG, "network response exception="+ex.getMessage());
            if (callback != null) {
                httpClient.postToMain(new Runnable() {
                    @Override
                    public void run() {
                    	if(callback!=null) {
                    		try {
                                callback.onError(ex, self);
                            } catch (Exception ex) {
                                PLog.error(HttpHelper.LOG_TAG, "network response exception=" + ex.getMessage());
                            }
                    	}
                    }
                });
            }
        } finally {
			// The posted Runnables read only code, message and headers, so closing the body here
			// does not affect them.
			requestSent = false;
        	if(response!=null) response.body().close();
        }
	}

	/**
	 * Returns null for a missing body or a failed gzip decompression; exceptions from reading or
	 * parse propagate to onResponse.
	 */
	protected T parseResponse(Response response) throws Exception {
        if (response == null || response.body()==null) {
            return null;
        }
        byte[] byteArray;
        // Bodies labeled gzip are decompressed here with GzipUtils before decoding.
        if ("gzip".equals(response.headers().get("Content-Encoding"))) {
            byteArray = GzipUtils.decompress(response.body().bytes());
            if (byteArray == null) {
                return null;
            }
        } else {
        	byteArray = response.body().bytes();
        }
        if(byteArray==null) {
        	return null;
        }
        try {
	        // Decoded with the Content-Type charset, UTF-8 when none can be read.
	        String jsonString = new String(byteArray, getCharset(response));
	        PLog.debug(HttpHelper.LOG_TAG, jsonString);
	        T result = parse(response, jsonString);
	        // Stores the decoded text, not the raw bytes, and only for a non-null result, without
	        // no-store, and with a key set by prepare.
	        if(cacheControl!=null && !cacheControl.noStore() && result!=null && !TextUtils.isEmpty(cacheKey) && CacheManager.getInstance().isInitialized()) {
	        	// The lifetime comes from maxAgeSeconds when that is not zero, otherwise from
	        	// maxStaleSeconds, times 1000: max-age=120 stores the text for 120000 ms.
	        	if(cacheControl.maxAgeSeconds()!=0) CacheManager.getInstance().put(cacheKey, jsonString, cacheControl.maxAgeSeconds()*1000L);
	        	else if(cacheControl.maxStaleSeconds()!=0) CacheManager.getInstance().put(cacheKey, jsonString, cacheControl.maxStaleSeconds()*1000L);
	        }
	        return result;
		} catch (Error e) {
			e.printStackTrace();
			return null;
		}
    }
    
	public void setCacheControl(CacheControl cacheControl) {
		this.cacheControl = cacheControl;
	}

    public CachingRequest(int method, String url, ResponseCallback<T> callback) {
        // Uses the shared client from HttpClientManager.
        this(method, url, HttpClientManager.getInstance().getClient(), callback);
    }
    
    public CachingRequest(int method, String url, OkHttpManager client, ResponseCallback<T> callback) {
    	super(method, url, client);
        this.callback = callback;
    }
}
