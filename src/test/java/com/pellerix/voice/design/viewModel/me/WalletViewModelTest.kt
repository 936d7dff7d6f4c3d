package com.pellerix.voice.design.viewModel.me

import android.app.Application
import app.gpay.billing.GooglePlayConsumeListener
import backend.BackendServer
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.brilebex.gppay.googleplay.GooglePlayService
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse
import com.brilebex.paysdk.pay.model.PayError
import com.pellerix.voice.net.config.ServiceHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import p.pay.order.PayListener
import pay.manager.PayManager
import pay.manager.PaySdk
import pay.sdk.config.NetConfig

/**
 * The wallet's buy path against the stand-in: billing answers unpaid and no coins are added; once
 * the test itself pays the order, the consumed purchase is reported and the re-polled balance has
 * the coins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletViewModelTest {

    @Test
    fun unpaidPurchaseAddsNothingAndAPaidOneIsConsumedReportedAndRepolled() {
        SignedIn.user("5550202")
        // as App's initPayService sets the pay SDK up
        PaySdk.init(RuntimeEnvironment.getApplication(), NetConfig.NetConfigBuilder()
            .setTestApiUrl(ServiceHost.Pay.host).setPayUrl(ServiceHost.Pay.host)
            .setTestLogUrl(ServiceHost.PayLog.host).setLogUrl(ServiceHost.PayLog.host)
            .setTestPayUrl(ServiceHost.RemoteConfig.host).setApiUrl(ServiceHost.RemoteConfig.host).build())
        PayManager.getInstance().isDebugMode = false
        val vm = WalletViewModel()
        vm.fetchHome()
        val home = SignedIn.await { vm.homeData.value }
        val goods = home.goods!!.first()
        vm.createOrder(goods.id, "wallet")
        val order = SignedIn.await { vm.order.value }

        // no Play Store here: the SKU query fails and the balance stays
        var unpaid = false
        GooglePlayService().init(listOf(goods.productId), order.uid, order.mid, object : GooglePlayService.SkuDetailsCallback {
            override fun onSkuDetails(skuDetailList: List<SkuDetails>) {}
            override fun onError() {
                unpaid = true
            }
        })
        SignedIn.await { unpaid.takeIf { it } }
        vm.fetchWallet()
        assertEquals(home.coin, SignedIn.await { vm.walletState.value }.coin)

        // the test's own call pays the order; Play's purchase is consumed and reported
        BackendServer.start().payOrder(order.orderId)
        val service = GooglePlayService()
        service.orderResponse = OrderGooglePlayResponse().apply {
            mid = order.mid
            orderId = order.orderId
            productId = goods.productId
        }
        var paid = false
        service.payListener = object : PayListener {
            override fun onSuccess() {
                paid = true
            }
            override fun onCancel() {}
            override fun onFailure(error: PayError?) {}
            override fun onError(error: PayError?) {}
        }
        val purchase = Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.pellerix.voice\",\"productId\":\"${goods.productId}\"," +
            "\"purchaseToken\":\"token-1\",\"purchaseState\":1,\"purchaseTime\":5}", "sig")
        GooglePlayConsumeListener(service, purchase).onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), "token-1")
        SignedIn.await { paid.takeIf { it } }
        assertEquals(true, BackendServer.start().order(order.orderId)["transaction"].toString().contains("token-1"))

        vm.fetchWallet()
        assertEquals((home.coin.toLong() + goods.num.toLong()).toString(),
            SignedIn.await { vm.walletState.value?.coin?.takeIf { it != home.coin } })
    }
}
