/*
 * Mutable settings for one HttpRequest; path and baseUrl default to empty strings, and method
 * "GET" alone selects GET.
 */
package pay.service.net;

import java.util.Map;

public class RequestConfig<T> {
    public String path="";
    public String baseUrl="";
    public Map<String, String> params;
    public ResponseCallback<T> callback;
    public String uid;
    public String method;
    public boolean secure=false;
}
