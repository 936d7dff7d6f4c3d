/*
 * Times the rest of the chain and passes the method, URL and milliseconds to a PerformanceReporter
 * inside a task given to TaskExecutor, then returns the response unchanged.
 */
package com.pellerix.feature.network.okhttp.interceptor;

import app.util.task.TaskExecutor;

import com.pellerix.feature.network.okhttp.PerformanceReporter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 统计请求耗时并上报
 */
public class TimingInterceptor implements Interceptor {
    private static final String METHOD_FORMAT = "Method: %s";
    private static final String TEXT_FORMAT = "%s";
    private static final String DURATION_FORMAT = "in %.1fms";
    private static final String SEPARATOR_FORMAT = " %n";
    private static final String FULL_FORMAT = METHOD_FORMAT + SEPARATOR_FORMAT
            + TEXT_FORMAT + SEPARATOR_FORMAT + DURATION_FORMAT;
    /**
     * A null reporter is allowed, in which case timing still runs but nothing is reported.
     */
    private PerformanceReporter logger;

    public TimingInterceptor(PerformanceReporter reporter) {
        logger = reporter;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        long startTime = System.nanoTime();
        final Response response;
        // Any Exception from the chain is rethrown as an IOException carrying only its message,
        // and the time is not reported for that call.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            throw new IOException(e.getMessage());
        }
        long endTime = System.nanoTime();
        // Nanoseconds to milliseconds: a difference of 12,345,678 ns gives 12.345678 ms.
        final double durationMs = (endTime - startTime) / 1_000_000.0;
        if (logger != null) {
            TaskExecutor.execute(2, new Runnable() {
                @Override
                public void run() {
                    if (request != null) {
                        // Exceptions thrown by the reporter are caught and printed so they stay
                        // inside the task.
                        try {
                            logger.report(request.method(), request.url() == null ? "null" : request.url().toString(), durationMs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        return response;
    }
}
