/*
 * Receives an OkHttpClient.Builder so client settings can be changed.
 */
package com.pellerix.feature.network.okhttp;

import okhttp3.OkHttpClient;

public interface OkHttpConfigurer {
	void configure(OkHttpClient.Builder builder);
}
