package com.pellerix.voice.design.viewModel.me

import app.gpay.billing.GooglePlayConsumeListener
import backend.BackendServer
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.brilebex.gppay.googleplay.GooglePlayService
import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse
import com.brilebex.paysdk.pay.model.PayError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import p.pay.order.PayListener

/**
 * The wallet's paid path against the stand-in (WalletActivityTest has the unpaid one): once the
 * test itself pays the order, the consumed purchase is reported and the re-polled balance has the
 * coins.
 */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {

    @Test
    fun paidPurchaseIsConsumedReportedAndRepolled() {
        SignedIn.user("5550202")
        val vm = WalletViewModel()
        vm.fetchHome()
        val home = SignedIn.await { vm.homeData.value }
        val goods = home.goods!!.first()
        vm.createOrder(goods.id, "wallet")
        val order = SignedIn.await { vm.order.value }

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
