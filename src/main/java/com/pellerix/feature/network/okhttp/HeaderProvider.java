/*
 * Supplies extra header names and values to attach for a given request URL.
 */
package com.pellerix.feature.network.okhttp;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> getHeaders(String url);
}
