/*
 * Receives one timing sample per API, with a status label and the elapsed time.
 */
package com.pellerix.feature.network.okhttp;

public interface PerformanceReporter {
    void report(String api, String status, double time);
}
