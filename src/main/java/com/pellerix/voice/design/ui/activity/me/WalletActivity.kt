/*
 * Shows a wallet screen with the coin balance and the goods for sale, fills each item's price from
 * Google Play and runs a purchase through PayManager. initData creates the Google Play service,
 * requests the home data and registers the observers. Home data triggers a SKU query that prices
 * the goods. Tapping an item stores productId and creates an order, whose observer builds a
 * PayOrder and starts payment. Results return through onActivityResult to the PayResultListener
 * callbacks, and the walletState observer compares each reported coin value with the stored
 * balance, polling again while it is unchanged.
 */
package com.pellerix.voice.design.ui.activity.me

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.binding2.WalletActivityBinding
import com.pellerix.voice.binding2.LayoutItemWalletHeaderBinding
import com.pellerix.voice.constants.ApiUrlResolver
import com.pellerix.voice.constants.PageType
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import com.pellerix.voice.design.viewModel.me.WalletViewModel
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.feedback.WalletAdapter
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.me.WalletHome
import com.android.billingclient.api.SkuDetails
import com.brilebex.gppay.googleplay.GooglePlayService
import com.brilebex.paysdk.pay.model.PayError
import com.brilebex.paysdk.pay.model.PayOrder
import inject.annotation.creator.Creator
import inject.annotation.creator.Extra
import lib.pellerix.spans.withLoadingActivity
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showToastRes
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import pay.manager.PayResultListener
import pay.manager.PayManager
import vector.ext.launchActivity
import vector.ext.runDelayedOnMain
import vector.listener.ViewClickAction
import vector.listener.ViewListeners
import vector.design.ui.decor.ViewState
import vector.util.BitmapHelper2
import java.util.concurrent.TimeUnit

@Creator
class WalletActivity : BaseActivity<WalletViewModel>(), PayResultListener {

    /**
     * Shared by the balance polling, the retry signal and the error signal, so one dialog is shown
     * and dismissed across those paths.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Null until initData runs, which is why every use goes through safe calls.
     */
    private var payService: GooglePlayService? = null
    /**
     * Id of the order most recently sent to payment; stays empty until the first order arrives and
     * is handed to PayManager.onActivityResult.
     */
    private var orderId: String = ""

    companion object {
        const val TAG = "WalletActivity"
        /**
         * Passed to startPay; onActivityResult forwards whatever request code comes back.
         */
        const val PAY_REQUEST_CODE = 100
    }

    /**
     * Forwarded to createOrder with each purchase; defaults to "wallet".
     */
    @Extra
    var from: String = "wallet"

    /**
     * Exposes the activity and view model to the layout so its bindings can reach the adapter,
     * header and click actions.
     */
    override fun createBinding(): ViewDataBinding {
        return WalletActivityBinding.inflate(layoutInflater).apply {
            activity = this@WalletActivity
            viewModel = this@WalletActivity.viewModel
        }
    }

    /**
     * Retry reloads the full home data, not only the balance.
     */
    override fun onErrorRetry() {
        requestWalletDetails()
    }

    override fun onCancel(orderId: String?) {
        showToastRes(R.string.pay_cancel)
        // A null order id becomes an empty string, so the analytics map always has the key.
        AnalyticsEvent("pay_cancel").putParams(mapOf("orderid" to (orderId ?: "")))
        AppLogger.logDebugTagged(TAG, "pay cancel orderId = $orderId")
    }

    override fun onError(orderId: String?, payError: PayError?) {
        showToastRes(R.string.pay_error)

        // If payError is null, payError?.code.toString() yields the text "null" rather than an
        // empty value.
        AnalyticsEvent("pay_error").putParams(
            mapOf(
                "orderid" to (orderId ?: ""),
                "result" to payError?.code.toString(),
                "msg" to (payError?.msg ?: "")
            )
        )
        AppLogger.logDebugTagged(TAG, "payError code = ${payError?.code}  msg = ${payError?.msg}")
    }

    override fun initData() {
        payService = GooglePlayService()
        requestWalletDetails()
        observeViewModel()
    }

    private fun observeViewModel() {

        // processedIds is cleared and refilled from the goods, so it holds only the current
        // product ids; these ids are the SKUs queried from Google Play.
        viewModel.homeData.observe(this) { home ->
            viewModel.processedIds.clear()
            home.goods?.forEach { goods ->
                viewModel.processedIds.add(goods.productId)
            }
            // This value is the baseline that the walletState observer compares new coin values
            // against.
            viewModel.balance.value = home.coin
            queryGoodsDetails(home)
        }

        viewModel.order.observe(this) { data ->
            val manager = PayManager.getInstance()
            val user = UserPreferences.getUser()
            manager.reportPayClick(this, data.mid, user?.rongCloudId)

            // productId comes from the activity field set by the adapter click, not from the order
            // data.
            val payOrder = PayOrder().apply {
                mid = data.mid
                mOrderId = data.orderId
                uid = data.uid
                payAmount = data.amount
                checksum = data.checksum
                payType = data.payType
                unit = data.unit
                phoneNumber = data.phoneNumber
                country = "in"
                productId = this@WalletActivity.productId
                // isRealPhone is false only when the phone number equals this exact literal.
                isRealPhone = data.phoneNumber != "7777777777"
            }
            // Stored before startPay so the later activity result can be matched to this order.
            orderId = data.orderId
            try {
                // Registers the Google Play service under this order id before payment starts.
                payService?.let {
                    it.addService(payOrder.mOrderId, payService!!)
                }
                PayManager.getInstance().startPay(this, payOrder, PAY_REQUEST_CODE)
            } catch (e: Exception) {
                AppLogger.logInfoTagged(
                    TAG,
                    "PayServiceNative.getInstance().startPayTransaction Exception = ${e.message}"
                )
            }
        }

        viewModel.walletState
            .observe(this) { pair ->
                AppLogger.logDebugTagged(TAG, "pay success balance coin = ${pair.coin}")
                // Balance not updated yet: poll the wallet again a few times before giving up
                if (viewModel.balance.value == pair.coin) {
                    // Starting from step 1, an unchanged balance polls at steps 1, 2 and 3, each
                    // after 1.5 seconds; the fourth unchanged result (step 4) gives up.
                    if (viewModel.step <= 3) {
                        loadingDialog.show()
                        viewModel.step++
                        runDelayedOnMain(1500, TimeUnit.MILLISECONDS) {
                            viewModel.fetchWallet()
                        }
                    } else {
                        loadingDialog.dismiss()
                        showToastRes(R.string.pay_error)
                        viewModel.step = 1
                        // The balance is set and the failure reported, and step is reset to 1 for
                        // the next purchase.
                        viewModel.balance.value = pair.coin
                        viewModel.reportPaySuccessCoinFail(productId, pair.coin)
                    }
                } else {
                    // step differs from 1 only after polling, which is when the loading dialog was
                    // shown.
                    if (viewModel.step != 1) {
                        loadingDialog.dismiss()
                        viewModel.step = 1
                    }
                    showToastRes(R.string.pay_success)
                    viewModel.balance.value = pair.coin
                    //支付成功
                    viewModel.reportPaySuccess(productId, pair.coin)
                }
            }

        // Each retry signal shows the dialog and refetches the wallet after two seconds.
        viewModel.retrySignal.observe(this) {
            loadingDialog.show()
            runDelayedOnMain(2, TimeUnit.SECONDS) {
                viewModel.fetchWallet()
            }
        }
        // Closes any dialog left open by polling or retry.
        viewModel.errorSignal.observe(this) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Refreshes only the wallet behind a loading overlay; requestWalletDetails instead drives the
     * page's view state.
     */
    private fun requestWalletHome() = viewModel.fetchWallet()
        .withLoadingActivity(this)
        .withToast()

    private fun requestWalletDetails() = viewModel.fetchHome()
        .withViewStateActivity(this)
        .withToast()

    val adapter: WalletAdapter by lazy {
        WalletAdapter().apply {
            // productId must be set before createOrder, because the order observer and the success
            // reports read this field.
            setClickListener {
                val map = mutableMapOf<String, String>()
                // The analytics key "orderid" carries the product id here.
                map["orderid"] = it.productId
                productId = it.productId
                viewModel.createOrder(it.id, from)
                    .withLoadingActivity(this@WalletActivity)
                    .withToast()
                AnalyticsEvent("click_pay").putParams(map)
            }
        }
    }
    var productId: String = ""

    /**
     * Initializes the service with the current product ids, the user's id or an empty string, and
     * the home mid. The callback then prices the goods or switches the page to the error state.
     */
    private fun queryGoodsDetails(home: WalletHome) {
        with(payService) {
            this?.init(
                viewModel.processedIds,
                UserPreferences.getUser()?.rongCloudId ?: "",
                home.mid,
                object : GooglePlayService.SkuDetailsCallback {
                    override fun onSkuDetails(skuDetailList: List<SkuDetails>) {
                        // Each goods item takes price and priceAmountMicros from the SKU with the
                        // same product id; items without a match keep their existing values.
                        home.goods?.forEach { goods ->
                            skuDetailList.forEach { details ->
                                if (details.sku == goods.productId) {
                                    goods.price = details.price
                                    goods.priceAmountMicros = details.priceAmountMicros
                                }
                            }
                        }
                        // Goods are published only after prices are copied, so the list shows
                        // Google Play prices.
                        viewModel.goods.value = home.goods
                        AnalyticsEvent("google_goods_success").send()
                    }

                    override fun onError() {
                        viewState = ViewState.ERROR
                        AnalyticsEvent("google_goods_error").send()
                        AppLogger.logDebugTagged(
                            TAG,
                            "GooglePlayService initGPlayService onConnectFail"
                        )
                    }
                })
        }
    }

    val headerView: View by lazy {
        LayoutItemWalletHeaderBinding.inflate(layoutInflater).also {
            it.activity = this
            it.presenter = viewModel
            // The lifecycle owner lets LiveData expressions in the header layout update.
            it.lifecycleOwner = this
        }.root
    }

    val walletDetailClick: ViewClickAction = ViewListeners.clickListener {
        // Opens the wallet detail web page at the URL resolved for PageType.WalletDetail.
        CommonWebViewActivityCreator.create(ApiUrlResolver.getUrl(PageType.WalletDetail))
            .start(this)
    }

    val feedbackClick: ViewClickAction = ViewListeners.clickListener {
        launchActivity(FeedbackActivity::class)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //pay
        PayManager.onActivityResult(orderId, requestCode, resultCode, data, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callback and then disconnects the service created in initData.
        payService?.clearCallback()
        payService?.disconnect()
    }

    /**
     * Rebuilds the navigation bar with its background, back icon and wallet title.
     */
    override fun resetState() {
        navBar.setBackground(BitmapHelper2.getDrawable(this, R.drawable.shape_common_nav_bar_bg))
        navBar.addBackBlackIcon(this)
        navBar.start.setText(R.string.wallet, this, true)
    }


    override fun onSuccess(orderId: String?) {
        //支付成功
        viewModel.reportGooglePaySuccess(this, productId, orderId)
        // PayManager.reportPaySuccess is sent only when an order value exists.
        viewModel.order.value?.let {
            val manager = PayManager.getInstance()
            val user = UserPreferences.getUser()
            manager.reportPaySuccess(this, it.mid, user?.rongCloudId, this.orderId)
        }
        // Refetching the wallet lets the walletState observer check whether the coins arrived.
        requestWalletHome()
    }

    override fun onFailure(orderId: String?, errMsg: String?) {
    }

}
