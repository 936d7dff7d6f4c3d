/*
 * Handles Play Billing connection events for a GooglePlayService. A finished setup either starts a
 * product query or reports an error, and a lost connection reconnects with a fresh listener. Setup
 * and disconnect share the service's connectRetryCount: setup resets it to 1 and each disconnect
 * raises it, which caps reconnect attempts. Each failure path ends with an error event and the
 * service callback's onError.
 */
package app.gpay.billing

import app.pay.callback.ui.EventTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.brilebex.gppay.googleplay.GooglePlayService
import com.brilebex.gppay.googleplay.GooglePlayService.Companion.logger
import app.core.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pay.manager.PaySdk

internal class BillingStateListener(private val payService: GooglePlayService,
                                   private val productIds: List<String>) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.info(logger, "BillingSetupFinish code ${billingResult.responseCode} ${billingResult.debugMessage}")
        // The reset runs on every finished setup, success or not, so the retry cap counts only the
        // disconnects since the last setup.
        payService.connectRetryCount = 1
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.debug(logger, "connect suc.")
            EventTracker.reporter.reportEvent("google_play_query_product",
                PaySdk.getApplication().applicationContext, payService.uid, payService.mid)
            // The product query runs on the main dispatcher in GlobalScope, so it is not tied to
            // any caller's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                payService.queryProducts(productIds)
            }
        } else {
            Logger.debug(logger, "connect failed.")
            EventTracker.reporter.reportError("google_play_connect_fail",
                PaySdk.getApplication().applicationContext, payService.uid, payService.mid,
                billingResult.responseCode.toString(), billingResult.debugMessage)
            payService.callback?.onError()
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger.info(logger, "connect failed. billingDisconnected count ${payService.connectRetryCount}")
        // Retry the connection a limited number of times before reporting failure
        if (payService.connectRetryCount < 5) {
            Logger.debug(logger, "start connect client.")
            // Trace: after setup sets the count to 1, disconnects seen at counts 1, 2, 3 and 4
            // reconnect, giving four retries, and the next disconnect reports failure.
            payService.billingClient?.startConnection(BillingStateListener(payService, productIds))
        } else {
            EventTracker.reporter.reportError("google_play_connect_fail",
                PaySdk.getApplication().applicationContext, payService.uid, payService.mid,
                "5", "try connect fail")
            payService.callback?.onError()
        }
        // The increment runs in both branches, after the check, which is why a count of 4 still
        // retries.
        payService.connectRetryCount++
    }
}
