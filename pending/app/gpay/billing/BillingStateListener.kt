package app.gpay.billing

import app.pay.callback.ui.EventTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.brilebex.gppay.googleplay.GooglePlayService
import com.brilebex.gppay.googleplay.GooglePlayService.Companion.logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pay.manager.PaySdk

internal class BillingStateListener(private val payService: GooglePlayService,
                                   private val productIds: List<String>) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        logger.info("BillingSetupFinish code ${billingResult.responseCode} ${billingResult.debugMessage}")
        // The counter restarts at 1 whenever setup finishes, successfully or not, so a later
        // disconnect gets a fresh set of reconnect attempts.
        payService.retryCount = 1
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            logger.debug("connect suc.")
            EventTracker.reportEvent("google_play_query_product",
                PaySdk.getApp().applicationContext, payService.uid, payService.mid)
            // Product queries run on the main dispatcher. This callback itself does not wait for
            // them.
            GlobalScope.launch(Dispatchers.Main) {
                payService.queryProducts(productIds)
            }
        } else {
            logger.debug("connect failed.")
            EventTracker.reportError("google_play_connect_fail",
                PaySdk.getApp().applicationContext, payService.uid, payService.mid,
                billingResult.responseCode.toString(), billingResult.debugMessage)
            // If no callback is set, the failure is only logged and reported.
            payService.callback?.onError()
        }
    }

    override fun onBillingServiceDisconnected() {
        logger.info("connect failed. billingDisconnected count ${payService.retryCount}")
        // Retry the connection a limited number of times before reporting failure
        if (payService.retryCount < 5) {
            // Starting from 1, disconnects at counts 1 to 4 reconnect. The disconnect at count 5
            // reports failure instead.
            logger.debug("start connect client.")
            // Each attempt gets a fresh listener that shares payService, so the retry count
            // carries across attempts.
            payService.billingClient?.startConnection(BillingStateListener(payService, productIds))
        } else {
            EventTracker.reportError("google_play_connect_fail",
                PaySdk.getApp().applicationContext, payService.uid, payService.mid,
                "5", "try connect fail")
            payService.callback?.onError()
        }
        // The count increases on both branches, so once it passes the limit, every further
        // disconnect reports an error again.
        payService.retryCount++
    }
}
