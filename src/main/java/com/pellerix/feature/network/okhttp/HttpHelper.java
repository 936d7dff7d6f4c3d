/*
 * Holds process-wide network settings in static fields: common parameters, default headers,
 * signer, sign secret, cache directory and client configurator. It builds request parameters and
 * URLs from these settings. buildSignedParams and buildParams merge the common parameters with the
 * caller's into a key-sorted map and encode them through encodeParams. The signed variant then
 * adds either the installed signer's values or a hash of the encoded data plus signSecret. Other
 * helpers clear both the OkHttp cache and the local CacheManager, read the response charset, and
 * reach the shared client through HttpClientManager.
 */
package com.pellerix.feature.network.okhttp;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppEnv;
import app.util2.AppUtils;
import app.lib.common.env.util.HashUtils;

import com.pellerix.feature.network.okhttp.cache.CacheManager;

public final class HttpHelper {
	static PerformanceReporter paramProcessor;
	public static final String LOG_TAG = "http_log_tag";
	private static String cacheDir; //路径cache文件夹
	public static final String CHARSET_UTF8 = "UTF-8";
	private static Map<String, String> defaultHeaders; //默认header参数
	
	/**
	 * Copied into every parameter map before the caller's values, so caller keys override these.
	 */
	static final Map<String, String> commonParams = new HashMap<>();
	static OkHttpConfigurer clientConfigurator; //OkHttpClient部分方法重设
	static HeaderProvider signer; //请求签名生成器
	/**
	 * Appended to the encoded data before hashing when no signer is set.
	 */
	protected static String signSecret = "REPLACE_WITH_SIGN_SECRET";

	/**
	 * 设置公共参数
	 */
	public static void setCommonParams(Map<String, String> params) {
		if (params != null) {
			// A null map keeps the current common parameters; a non-null one replaces them all.
			commonParams.clear();
			commonParams.putAll(params);
		}
	}

	/**
	 * The map is a TreeMap, so the form string lists keys in sorted order whatever the input
	 * order. With isOnlyData the result holds only the signature entries and "data", the JSON of
	 * all parameters. Otherwise the signature entries are added to the full parameter map.
	 * Example: common {a=1} and params {b=2} without isOnlyData encode to "a=1&b=2" and gain sign
	 * = hash of "a=1&b=2" plus the secret.
	 */
	public static Map<String, String> buildSignedParams(Map<String, String> params, boolean isOnlyData) {
		TreeMap<String, String> params2 = copyCommonParams();
		if (params != null) {
			params2.putAll(params);
		}
		if (isOnlyData) {
			String data = encodeParams(params2, true);
			TreeMap<String, String> result = new TreeMap<>();
			if (signer != null) {
				Map<String, String> signMap = signer.getHeaders(data);
				for (Map.Entry<String, String> en : signMap.entrySet()) {
					// Signer entries with a null key or value are skipped.
					if (en.getKey() == null || en.getValue() == null) {
						continue;
					}
					result.put(en.getKey(), en.getValue());
				}
			} else {
				result.put("sign", HashUtils.hash((data + signSecret).getBytes()));
			}
			result.put("data", data);
			return result;
		} else {
			String data = encodeParams(params2, false);
			if (signer != null) {
				params2.putAll(signer.getHeaders(data));
			} else {
				params2.put("sign", HashUtils.hash((data + signSecret).getBytes()));
			}
			return params2;
		}
	}

	public static TreeMap<String, String> copyCommonParams() {
		TreeMap<String, String> params2 = new TreeMap<>();
		params2.putAll(commonParams);
		return params2;
	}

	public static String buildUrl(String baseUrl, String url) {
		// An empty baseUrl is replaced by the value stored through setBaseUrl.
		if (TextUtils.isEmpty(baseUrl)) {
			baseUrl = HttpClientManager.getCacheDirectory();
		}
		url = baseUrl + url;
		return url;
	}
	
	public static String buildUrlWithQuery(String baseUrl, String url, Map<String, String> params) {
		if (TextUtils.isEmpty(baseUrl)) {
			baseUrl = HttpClientManager.getCacheDirectory();
		}
		url = baseUrl + url;
		// The query comes from ParamEncoder, and "?" is added only when that query is non-empty.
		String paramString = toQueryString(params);
		if (!TextUtils.isEmpty(paramString)) {
			url += "?" + paramString;
		}
		return url;
	}

	/**
	 * Returns the shared map itself, not a copy. If the map is null or has been emptied, it is
	 * rebuilt with User-Agent and Accept-Encoding gzip.
	 */
	public static synchronized Map<String, String> getDefaultHeaders() {
		if(defaultHeaders!=null&&!defaultHeaders.isEmpty()) {
			return defaultHeaders;
		}
		defaultHeaders = new HashMap<>();
		defaultHeaders.put("User-Agent", AppUtils.getDefaultString());
		defaultHeaders.put("Accept-Encoding", "gzip");
		return defaultHeaders;
	}

	/**
	 * JSON mode skips null keys or values and gives "{}" for null or empty input. Form mode joins
	 * key=value pairs with "&", unescaped, then drops the trailing "&". An empty map gives ""
	 * because the length is clamped at zero.
	 */
	public static String encodeParams(Map<String, String> params, boolean encodeJson) {
		StringBuilder sb2 = new StringBuilder();
		JSONObject jsonObject = new JSONObject();
		if(encodeJson) {
			if(params!=null) {
				for (Map.Entry<String, String> en : params.entrySet()) {
					try {
						if(en.getKey()==null||en.getValue()==null) {
							continue;
						}
						jsonObject.put(en.getKey(), en.getValue());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			sb2.append(jsonObject.toString());
		} else {
			if(params!=null) {
				for (Map.Entry<String, String> en : params.entrySet()) {
					if(en.getKey()==null||en.getValue()==null) {
						continue;
					}
					sb2.append(en.getKey()+"="+en.getValue()+"&");
				}
				int len = sb2.length()-1;
				len = len<0?0:len;
				sb2.setLength(len);
			}
		}
		return sb2.toString();
	}

	public static String toQueryString(Map<String, String> map) {
		return ParamEncoder.encode(map);
	}

	public static void clearCache() {
		try {
			// Evicts every OkHttp disk entry, then clears the local CacheManager store; each
			// failure is only printed.
			okhttp3.Cache httpCache = HttpClientManager.getInstance().getClient().getClient().cache();
			if (httpCache != null) {
				httpCache.evictAll();
			}
			try {
				if(CacheManager.getInstance().isInitialized() && CacheManager.getInstance().getCache()!=null)
				CacheManager.getInstance().getCache().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getCacheDir2() {
		// Falls back once to the app context's cache directory; the value stays null if that
		// directory is unavailable.
		if (TextUtils.isEmpty(cacheDir)) {
			File cachedDir = AppEnv.getContext().getCacheDir();
			if(cachedDir!=null)
			cacheDir = cachedDir.getAbsolutePath();
		}
		return cacheDir;
	}

	public String parseCharset(Response response) {
		Headers headers=response.headers();
		if(headers!=null) {
			String contentType=headers.get("Content-Type");
			if(!TextUtils.isEmpty(contentType)) {
				try {
					// A Content-Type without a readable charset throws here, and the exception is
					// swallowed so UTF-8 is returned.
					return MediaType.parse(contentType).charset().name();
				} catch (Exception e) {
				}
			}
		}
		return CHARSET_UTF8;
	}

	/**
	 * Same merge as buildSignedParams without a signature; with isOnlyData only "data" is
	 * returned.
	 */
	public static Map<String, String> buildParams(Map<String, String> params, boolean isOnlyData) {
		Map<String, String> params2 = copyCommonParams();
		if (params != null) {
			params2.putAll(params);
		}
		if (isOnlyData) {
			String data = encodeParams(params2, true);
			params2 = new TreeMap<>();
			params2.put("data", data);
			return params2;
		} else return params2;
	}

	public static boolean isUrlTooLong(String url) {
		if(TextUtils.isEmpty(url)) return false;
		// More than 1000 characters counts as too long; exactly 1000 does not.
		if(url.length()>1000) return true;
		return false;
	}

	public static List<Interceptor> getNetworkInterceptors() {
		return HttpClientManager.getInstance().getClient().getClient().networkInterceptors();
	}

	/**
	 * 设置最大并发请求数
	 */
	public static void setMaxRequests2(int maxRequests) {
		HttpClientManager.getInstance().getClient().getClient().dispatcher().setMaxRequests(maxRequests);
	}
	
	/**
	 * 设置请求签名密钥
	 */
	public static void setSignSecret(String signSecret) {
		HttpHelper.signSecret = signSecret;
	}

	/**
	 * 设置OkHttpClient某些方法重设
	 */
	public static void setClientConfigurator(OkHttpConfigurer clientConfigurator) {
		HttpHelper.clientConfigurator = clientConfigurator;
	}

	/**
	 * 设置请求签名生成器
	 */
	public static void setSigner(HeaderProvider signer) {
		HttpHelper.signer = signer;
	}

	public static void setParamProcessor(PerformanceReporter paramProcessor) {
		HttpHelper.paramProcessor = paramProcessor;
	}

	public static void setCacheDir(String cacheDir) {
		HttpHelper.cacheDir = cacheDir;
	}

	/**
	 * Stored through HttpClientManager.setCacheDirectory and read back by buildUrl and
	 * buildUrlWithQuery when their baseUrl is empty.
	 */
	public static void setBaseUrl(String cacheDir) {
		HttpClientManager.setCacheDirectory(cacheDir);
	}

	/**
	 * Replaces all defaults, creating a TreeMap on first use. A null argument leaves the map
	 * empty, and the next getDefaultHeaders call refills it with the built-in pair.
	 */
	public static synchronized void setDefaultHeaders(Map<String, String> headers) {
		if (defaultHeaders != null) {
			defaultHeaders.clear();
		} else {
			defaultHeaders = new TreeMap<>();
		}
		if (headers != null) {
			defaultHeaders.putAll(headers);
		}
	}

	public static synchronized void addDefaultHeader(String key, String value) {
		// Builds the built-in defaults first so the new header joins them.
		if (defaultHeaders == null) {
			getDefaultHeaders();
		}
		defaultHeaders.put(key, value);
	}
}
