/*
 * Wraps a Google Play Billing client for one-time in-app purchases that are tied to a server
 * order. init builds the client around purchaseListener and starts the connection through
 * BillingStateListener. queryProducts fetches SKU details, caches them in skuDetailsList and hands
 * the matching ones to callback; launchBillingFlow needs that cache to start a purchase for
 * orderResponse's productId. Purchase results come back to purchaseListener, which either consumes
 * new purchases or reports the transaction to the server and signals payListener with error code
 * 4. The companion holds a map of instances keyed by order id that all instances share, a lock
 * object and the log tag.
 */
package com.brilebex.gppay.googleplay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse
import com.brilebex.paysdk.pay.model.PayError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p.pay.order.PayListener
import p.a.b.f.h.request.SendTranParamRequest
import app.gpay.billing.BillingStateListener
import app.gpay.billing.GooglePlayConsumeListener
import app.gpay.billing.OrderCallback
import app.pay.callback.ui.EventTracker
import app.core.AdvertisingInfo
import app.core.Logger
import pay.manager.PaySdk

class GooglePlayService {

    /**
     * Null until init and again after disconnect; every use goes through ?. so calls made without
     * a client do nothing.
     */
    @JvmField
    var billingClient: BillingClient? = null

    @JvmField
    var payListener: PayListener? = null

    /**
     * Supplies productId, mid and orderId for matching purchases and for sendTransaction; this
     * class reads it but never assigns it, so it must be set before a purchase result arrives.
     */
    @JvmField
    var orderResponse: OrderGooglePlayResponse? = null

    /**
     * Filled only by queryProducts; launchBillingFlow does nothing while it is null or lacks the
     * order's product.
     */
    private var skuDetailsList: List<SkuDetails>? = null

    var callback: SkuDetailsCallback? = null

    private val purchaseListener = PurchasesUpdatedListener { it, purchases ->
        Logger.debug(logger, "billingClient is $billingClient")
        Logger.debug(logger, "Pay result code: ${it.responseCode} msg: ${it.debugMessage}")
        // Only OK with a non-null list takes this branch; OK with a null list matches neither of
        // the first two conditions and falls through to the failure branch.
        if (it.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Logger.debug(logger, "pay suc.")
            for (purchase in purchases) {
                // Pending purchases and acknowledged ones are skipped. Example: a PURCHASED
                // unacknowledged item and a PENDING item in one update result in one
                // consumePurchase call.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {

                    Logger.debug(
                        logger,
                        "consume an new order. Purchase orderId:${purchase.orderId}"
                    )

                    consumePurchase(purchase)
                }
            }
        } else if (it.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Logger.debug(logger, "pay cancel.")

            // Only purchases whose first SKU equals the order's product are sent with their
            // details; with a null list the order is still reported, with a null purchase map.
            if (purchases != null) {
                for (purchase in purchases) {
                    if (orderResponse?.productId == purchase.skus.firstOrNull()) {
                        val params = getPurchaseParams(purchase)

                        sendTransaction(
                            orderResponse?.mid,
                            orderResponse?.orderId,
                            params
                        )
                    }
                }
            } else {
                sendTransaction(
                    orderResponse?.mid,
                    orderResponse?.orderId,
                    null
                )
            }

            // Cancel and failure both use code 4, so only the message text tells them apart.
            payListener?.onError(
                PayError(
                    4,
                    "pay cancel, responseCode: ${it.responseCode} msg: ${it.debugMessage}"
                )
            )
        } else {
            // Handle any other error codes.
            Logger.debug(logger, "pay failed.")

            // Mirrors the cancel branch; every other response code lands here, including OK with a
            // null purchase list.
            if (purchases != null) {
                for (purchase in purchases) {
                    if (orderResponse?.productId == purchase.skus.firstOrNull()) {
                        val params = getPurchaseParams(purchase)

                        sendTransaction(
                            orderResponse?.mid,
                            orderResponse?.orderId,
                            params
                        )
                    }
                }
            } else {
                sendTransaction(
                    orderResponse?.mid,
                    orderResponse?.orderId,
                    null
                )
            }

            payListener?.onError(
                PayError(
                    4,
                    "pay failed, responseCode: ${it.responseCode} msg: ${it.debugMessage}"
                )
            )
        }
    }

    /**
     * Has no members; its only use here is the shared LOCK instance.
     */
    class Lock

    /**
     * queryProducts calls onSkuDetails with the filtered list; nothing in this class calls
     * onError.
     */
    interface SkuDetailsCallback {
        fun onSkuDetails(skuDetailList: List<SkuDetails>)
        fun onError()
    }

    /**
     * Must run before queryProducts or launchBillingFlow because it creates the client; a second
     * call builds a new client and drops the reference to the old one without calling
     * endConnection.
     */
    fun init(
        products: List<String>,
        uid: String,
        mid: String,
        callback: SkuDetailsCallback
    ) {
        Logger.debug(logger, "init service.")

        this.callback = callback
        this.uid = uid
        this.mid = mid
        // enablePendingPurchases must be called before build, or the billing library rejects the
        // builder.
        billingClient = BillingClient.newBuilder(PaySdk.getApplication().applicationContext)
            .setListener(purchaseListener)
            .enablePendingPurchases()
            .build()

        //Start connecting to google play.
        PaySdk.getApplication().applicationContext.let {
            EventTracker.reporter.reportEvent(
                "google_play_connect_client",
                it,
                uid,
                mid
            )
        }

        Logger.debug(logger, "start connect client.")
        // The connection is asynchronous, so init returns before it completes; the product list is
        // passed on to the listener along with this service.
        billingClient?.startConnection(BillingStateListener(this, products))
    }

    /**
     * 将googlePlayService放进services中去
     * @param mOrderId <String> orderId
     * @param googlePlayService <GooglePlayService> googlePlayService
     */
    fun addService(mOrderId: String, googlePlayService: GooglePlayService) {
        Logger.debug(logger, "add googlePlayService.")
        // Overwrites any existing entry for the same order id; the map is shared by all instances
        // and is not synchronized here.
        services[mOrderId] = googlePlayService
    }

    suspend fun queryProducts(products: List<String>) {
        Logger.debug(logger, "query products.")

        val params = SkuDetailsParams.newBuilder().apply {
            setSkusList(products).setType(BillingClient.SkuType.INAPP)
        }

        // Only the query runs on the main dispatcher; after it returns, the rest of the method
        // continues in the caller's context.
        val skuDetailsResult = withContext(Dispatchers.Main) {
            // With no client the result is null, which is logged as a failure and leads to an
            // empty list below.
            return@withContext billingClient?.querySkuDetails(params.build())
        }
        Logger.debug(
            logger,
            "query products result code: ${skuDetailsResult?.billingResult?.responseCode} msg: ${skuDetailsResult?.billingResult?.debugMessage}"
        )

        if (skuDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.debug(logger, "query products suc.")
            PaySdk.getApplication().applicationContext.let {
                EventTracker.reporter.reportEvent(
                    "google_play_query_suc",
                    it,
                    uid,
                    mid
                )
            }
        } else {
            Logger.debug(logger, "query products failed.")
            PaySdk.getApplication().applicationContext.let {
                EventTracker.reporter.reportError(
                    "google_play_query_fail",
                    it,
                    uid,
                    mid,
                    skuDetailsResult?.billingResult?.responseCode.toString(),
                    skuDetailsResult?.billingResult?.debugMessage
                )
            }
        }

        // Replaces the cache even on failure, so a failed query leaves launchBillingFlow nothing
        // to match.
        skuDetailsList = skuDetailsResult?.skuDetailsList

        val skuDetails = mutableListOf<SkuDetails>()
        Logger.debug(logger, "GPlay skuDetail $skuDetailsList")
        // The output follows the order of products, not of the query result. Example: products [a,
        // b] with results [b, a, c] give [a, b]; unknown products are dropped.
        for (product in products) {
            skuDetailsList?.let {
                for (skuDetail in it) {
                    if (skuDetail.sku == product) {
                        skuDetails.add(skuDetail)
                    }
                }
            }
        }

        // Also called after a failed query, with an empty list.
        callback?.onSkuDetails(skuDetails)
    }

    var uid: String? = null

    var mid: String? = null

    var connectRetryCount = 1

    var queryRetryCount = 1

    /**
     * Starts the purchase only for the first cached SKU matching the order's product; the outcome
     * arrives later in purchaseListener.
     */
    fun launchBillingFlow(response: OrderGooglePlayResponse, activity: Activity) {
        Logger.debug(logger, "start load google play billing.")
        skuDetailsList?.let {
            for (skuDetail in it) {
                if (skuDetail.sku == response.productId) {
                    val billingFlowParams = BillingFlowParams.newBuilder().apply {
                        setSkuDetails(skuDetail)
                    }.build()
                    billingClient?.launchBillingFlow(activity, billingFlowParams)
                    break
                }
            }
        }
    }

    /**
     * 消耗商品
     * @param purchase <Purchase> purchase
     */
    fun consumePurchase(purchase: Purchase) {
        // The success event is reported before consumption is requested, so it is sent even if the
        // consume later fails.
        PaySdk.getApplication().apply {
            EventTracker.reporter.reportPaySuccess(
                "google_play_consume",
                this,
                orderResponse
            )
        }

        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // Consuming the purchase lets the same product be bought again; the result goes to
        // GooglePlayConsumeListener along with this service and the purchase.
        billingClient?.consumeAsync(consumeParams, GooglePlayConsumeListener(this, purchase))
    }

    /**
     * 将mid, mOrderId, PurchaseParams拼接发送给服务
     * @param mid <String?> mid
     * @param mOrderId <String?> 订单ID
     * @param purchaseMap <Map<String?, String?>?>  purchaseMap
     */
    fun sendTransaction(mid: String?, mOrderId: String?, purchaseMap: Map<String?, String?>?) {
        Logger.debug(logger, "send transaction param to server.")
        // The same order ids and purchase map are handed to OrderCallback, which handles the
        // server's reply.
        SendTranParamRequest.create(
            PaySdk.getApplication(),
            mid,
            mOrderId,
            purchaseMap,
            OrderCallback(this, mid, mOrderId, purchaseMap)
        ).execute()
    }

    /**
     * productId comes from the order, while sku is the purchase's first SKU, so the two can
     * differ; null values are kept as entries rather than dropped.
     */
    fun getPurchaseParams(purchase: Purchase): Map<String?, String?> {
        val purchaseMap = mutableMapOf<String?, String?>()
        purchaseMap["packageName"] = AdvertisingInfo.getPackageName(PaySdk.getApplication())
        purchaseMap["productId"] = orderResponse?.productId
        purchaseMap["sku_type"] = "INAPP"
        purchaseMap["purchaseToken"] = purchase.purchaseToken
        purchaseMap["orderId"] = purchase.orderId
        purchaseMap["purchasePackageName"] = purchase.packageName
        purchaseMap["sku"] = purchase.skus.firstOrNull()
        purchaseMap["developerPayload"] = purchase.developerPayload
        purchaseMap["purchaseState"] = purchase.purchaseState.toString()
        purchaseMap["purchaseTime"] = purchase.purchaseTime.toString()
        return purchaseMap
    }

    /**
     * Afterwards every client call is a no-op until init builds a new client.
     */
    fun disconnect() {
        billingClient?.endConnection()
        billingClient = null
    }

    fun clearCallback() {
        callback = null
    }

    companion object {

        @JvmField
        val logger = Logger.LogTag("GooglePlayService")

        //将所有发起的订单通过orderID保存下来
        @JvmField
        val services = mutableMapOf<String, GooglePlayService>()

        @JvmField
        val LOCK = Lock()

    }

}
