/*
 * Lets a web page ask the app for a country. On the main thread it opens a country dialog. When
 * the user picks an entry, it serializes the request's name and eventId with the chosen country's
 * fields to JSON and passes them to the page's onAppFunctionCallback through the web view. The
 * handler returns true at once, before any choice is made.
 */
package com.pellerix.voice.impl.web

import android.content.Intent
import com.pellerix.voice.design.ui.dialog.me.CountryDialog
import com.pellerix.voice.model.WebRequest
import com.pellerix.voice.model.login.CountryCode
import base.lib.common.util.json.JsonUtil
import vector.design.ui.activity.SimpleActivityEx
import vector.ext.runOnMain
import vector.view.WebViewEx

class CountrySelectBridge : WebActionHandler {

    override fun handle(
        activity: SimpleActivityEx,
        webView: WebViewEx,
        request: WebRequest
    ): Boolean {
        runOnMain {
            val dialog = CountryDialog(activity)
            dialog.onItemClick = { countryCode: CountryCode ->
                val resultMap = mapOf(
                    "name" to request.name,
                    "eventId" to request.eventId,
                    "data" to mapOf(
                        "id" to countryCode.id,
                        "image" to countryCode.image,
                        "code" to countryCode.code,
                        "initial" to countryCode.initial,
                        "flag" to countryCode.flag,
                        "name" to countryCode.name
                    )
                )
                val json = JsonUtil.toJson(resultMap)
                val script = "javascript:onAppFunctionCallback($json)"
                webView.load(script)
            }
            // Closing the dialog only removes its country fragment, so the page is not called back
            // when the user dismisses it without choosing.
            dialog.setOnCloseListener { dialog.removeCountryFrag() }
            dialog.showDialog()
        }
        return true
    }

    /**
     * Both callbacks are empty because the result arrives through the dialog callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {}
}
