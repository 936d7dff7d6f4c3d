package app.analytics2;

import android.content.Context;

import com.brilebex.paysdk.pay.network.response.LogReportResponse;

import pay.service.net.ResponseCallback;
import p.a.b.f.h.request.LogReportRequest;
import app.core.Logger;

/**
 * Retry callback for one log report. Each failure resends the same already-encrypted data with a
 * new callback, counting attempts on the reporter made for this event.
 */
public class ReportRetryCallback implements ResponseCallback {
    public final AnalyticsReporter analyticsReporter;
    public final Context context;
    public final boolean logEnabled;
    public final String url;
    public final LogDataList logData;

    @Override
    public void onError(Exception e, Object request) {
        AnalyticsReporter reporter = this.analyticsReporter;
        // resend the same log data, at most 3 attempts in total
        if (++reporter.retryCount < 3) {
            Context context = this.context;
            boolean logEnabled = this.logEnabled;
            String url = this.url;
            LogDataList logData = this.logData;
            // Without a context or log data, the retry is dropped silently.
            if (context != null && logData != null) {
                LogReportRequest.create(context, logData, url, logEnabled,
                        new ReportRetryCallback(reporter, context, logEnabled, url, logData)).execute();
            }
        }
    }

    @Override
    public void onSuccess(Object response, Object request, boolean fromCache) {
        LogReportResponse logReportResponse = (LogReportResponse) response;
        Logger.info(AnalyticsReporter.logger, "res ->" + logReportResponse);
    }

    public ReportRetryCallback(AnalyticsReporter analyticsReporter, Context context, boolean logEnabled, String url, LogDataList logData) {
        this.analyticsReporter = analyticsReporter;
        this.context = context;
        this.logEnabled = logEnabled;
        this.url = url;
        this.logData = logData;
    }
}
