/*
 * Sends a batch of analytics log data to the log endpoint and parses the reply. create picks the
 * log base URL from isWallet, stores the uid on the config itself rather than among the
 * parameters, and copies three values out of the LogDataList. parseBody relies on the superclass
 * parser.
 */
package p.a.b.f.h.request;

import android.content.Context;

import com.brilebex.paysdk.pay.network.response.LogReportResponse;

import java.util.Map;
import java.util.TreeMap;

import pay.service.net.HttpRequest;
import pay.service.net.RequestConfig;
import pay.service.net.ResponseCallback;
import app.analytics2.LogDataList;

public class LogReportRequest extends HttpRequest<LogReportResponse> {

  public static LogReportRequest create(Context context, LogDataList logDataList, String uid, boolean isWallet, ResponseCallback<LogReportResponse> responseCallback) {
    RequestConfig requestConfig = new RequestConfig();
    if (isWallet) {
      requestConfig.baseUrl = debugLogBaseUrl;
    } else {
      requestConfig.baseUrl = logBaseUrl;
    }
    requestConfig.path = logReportPath;
    requestConfig.uid = uid;
    requestConfig.callback = responseCallback;
    Map<String, String> params = new TreeMap<String, String>();
    // The list must be non-null; each value is read by the same key it is sent under.
    params.put("log_data", logDataList.getValue("log_data"));
    params.put("log_id", logDataList.getValue("log_id"));
    params.put("request_time", logDataList.getValue("request_time"));
    requestConfig.params = params;
    requestConfig.secure = isWallet;
    return new LogReportRequest(context, requestConfig, logReportPath);
  }


  public LogReportRequest(Context context, RequestConfig requestConfig, String requestTag) {
    super(context, requestConfig, requestTag);
  }

  @Override
  public LogReportResponse parseBody(String response) {
    LogReportResponse data = null;
    try {
        data = (LogReportResponse) super.parseBody(response);
        // An inherited status of 1 is copied into the result; an exception gives null.
        if (status == 1 && data != null) {
            data.setStatus(1);
        }
    } catch (Exception e) {
        e.printStackTrace();
        data = null;
    }
    return data;
  }
}
