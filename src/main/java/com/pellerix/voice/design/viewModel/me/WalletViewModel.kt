/*
 * Loads wallet data, creates recharge orders and reports payment outcomes to analytics.
 * fetchWallet keeps a retry counter across calls and raises retrySignal or errorSignal for the
 * screen to act on. Each of the three report methods derives a number from the product id and
 * falls back to an event without it if parsing fails.
 */
package com.pellerix.voice.design.viewModel.me

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.profile.WalletRepository
import com.pellerix.voice.model.me.CreateOrder
import com.pellerix.voice.model.me.WalletGoods
import com.pellerix.voice.model.me.WalletHome
import com.facebook.appevents.AppEventsLogger
import app.analytics.AnalyticsEvent
import app.emoji.AppLogger
import eth.model.Live
import flow.lifecycle.bindFlow
import java.util.Currency
import vector.viewmodel.BaseViewModel
import lib.pellerix.view.showObjectToastText
class WalletViewModel : BaseViewModel() {

    private val api = WalletRepository()
    val homeData = Live<WalletHome>()//钱包首页数据
    val goods = ObservableList<WalletGoods>()
    val walletState = Live<WalletHome>()
    val balance = NullableString()
    val processedIds: MutableList<String> = mutableListOf()
    val order = Live<CreateOrder>()//充值订单
    var step = 1

    /**
     * Counts failed fetchWallet calls; it starts at 1 and is reset only when the error branch
     * fires.
     */
    private var retryCount = 1
    val retrySignal = ObservableBoolean()
    val errorSignal = ObservableBoolean()
    fun fetchHome() = api.getWalletInfo().bindFlow(homeData).bindIn(viewModelScope)
    /*
   * 获取钱包主页
   * */
    fun fetchWallet() = api.getWalletHome().bindFlow(walletState).onError { error ->
        if (retryCount <= 3) {
            retrySignal.value = true
            retryCount++
        } else {
            errorSignal.value = true
            showObjectToastText(error.errorMessage())
            retryCount = 1
        }
    }.bindIn(viewModelScope)
    fun createOrder(goodsId: String, from: String) =
        api.createOrder(goodsId, from).bindFlow(order).bindIn(viewModelScope)

    /*
    * 获取到余额失败上报
    * */
    fun reportPaySuccessCoinFail(rechargeProductId: String, coin: String) {
        try {
            // Takes the text after the first underscore, so "item_4.99" gives 4.99; with no
            // underscore indexOf is -1 and the whole id is parsed, and a non-numeric result throws
            // into the catch.
            val rechargeId  = rechargeProductId.substring(rechargeProductId.indexOf("_") + 1).toDouble()
            AnalyticsEvent("pay_success_coin_fail").putParams(
                mapOf("item_id" to rechargeProductId, "orderid" to rechargeId.toString(), "position" to coin)
            )
        } catch (e: Exception) {
            AppLogger.logInfoTagged("WalletActivity", "getBalanceFailReport Exception = ${e.message}")
            // The fallback event drops orderid because the id could not be parsed.
            AnalyticsEvent("pay_success_coin_fail").putParams(
                mapOf("item_id" to rechargeProductId, "position" to coin)
            )
        }
    }
    /*
    * 充值成功上报
    * */
    fun reportPaySuccess(rechargeProductId: String, coin: String) {
        try {
            val rechargeId  = rechargeProductId.substring(rechargeProductId.indexOf("_") + 1).toDouble()
            AnalyticsEvent("pay_success").putParams(
                mapOf("item_id" to rechargeProductId, "orderid" to rechargeId.toString(), "position" to coin)
            )
        } catch (e: Exception) {
            AppLogger.logInfoTagged("WalletActivity", "getBalanceSuccessReport Exception = ${e.message}")
            AnalyticsEvent("pay_success").putParams(
                mapOf("item_id" to rechargeProductId, "position" to coin)
            )
        }
    }
    /**
     * 谷歌充值成功回调
     */
    fun reportGooglePaySuccess(context: Context, rechargeProductId: String, orderId: String?) {
        try {
            val appEventsLogger = AppEventsLogger.newLogger(context)
            val rechargeId  = rechargeProductId.substring(rechargeProductId.indexOf("_") + 1).toDouble()

            // Here position carries the parsed number rather than a coin value.
            AnalyticsEvent("google_pay_success").putParams(
                mapOf("item_id" to rechargeProductId, "orderid" to (orderId ?: ""), "position" to rechargeId.toString())
            )
            // Logs the parsed number as a USD purchase through the Facebook SDK; if parsing fails,
            // this call is skipped.
            appEventsLogger.logPurchase(java.math.BigDecimal.valueOf(rechargeId), Currency.getInstance("USD"))
        } catch (e: Exception) {
            AppLogger.logInfoTagged("WalletActivity", "googlePaySuccessReport Exception = ${e.message}")
            AnalyticsEvent("google_pay_success").putParams(
                mapOf("item_id" to rechargeProductId, "orderid" to (orderId ?: ""))
            )
        }
    }
}
