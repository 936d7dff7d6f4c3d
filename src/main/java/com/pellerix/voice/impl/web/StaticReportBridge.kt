/*
 * Forwards analytics events requested by a web page. The action string in the request data names
 * the event, and its data map supplies the parameters, which are logged and then attached to an
 * AnalyticsEvent. Requests without data return false. Requests with data return true even when the
 * action is blank and nothing is reported.
 */
package com.pellerix.voice.impl.web

import android.content.Intent
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import com.pellerix.voice.model.WebRequest
import vector.design.ui.activity.SimpleActivityEx
import vector.view.WebViewEx

class StaticReportBridge : WebActionHandler {

    companion object {
        private const val ACTION_KEY = "action"
        private const val DATA_KEY = "data"
    }

    override fun handle(
        activity: SimpleActivityEx,
        webView: WebViewEx,
        request: WebRequest
    ): Boolean {
        request.data?.let { data ->
            val action = data[ACTION_KEY] as? String ?: ""
            // A data value that is missing or not a map gives no parameters, and the event is
            // still reported.
            val params = data[DATA_KEY] as? Map<String, String> ?: emptyMap()
            reportEvent(action, params)
            return true
        } ?: run {
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {}

    private fun reportEvent(action: String, params: Map<String, String>) {
        // A blank or missing action skips both logging and reporting.
        if (action.isBlank()) return

        AppLogger.logVerboseTagged("StaticReportImpl", "action = $action params = $params")
        AnalyticsEvent(action).putParams(params)
    }
}
