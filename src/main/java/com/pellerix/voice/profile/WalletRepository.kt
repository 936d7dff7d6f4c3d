/*
 * Creates purchase orders and reads wallet data through the assets and me APIs. The order call
 * fills in the stored user's token and phone itself.
 */
package com.pellerix.voice.profile

import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.me.CreateOrder
import com.pellerix.voice.model.me.WalletHome
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.AssetsApi
import com.pellerix.voice.net.api.MeApi
import kotlinx.coroutines.flow.Flow

class WalletRepository {

    fun createOrder(goodsId: String, source: String): Flow<CreateOrder> {
        val service = ApiFactory.createService(AssetsApi::class.java, true)
        // getUser() is read twice. A missing user gives an empty token and DEFAULT_PHONE as the
        // phone, and the payment channel is always "google_play".
        return service.createOrder(
            UserPreferences.getUser()?.token ?: "", goodsId, source,
            "google_play", UserPreferences.getUser()?.phone ?: DEFAULT_PHONE
        )
    }

    fun getWalletHome(): Flow<WalletHome> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.walletBalance()
    }

    /**
     * Calls walletHome, whereas getWalletHome calls walletBalance; both return a WalletHome flow.
     */
    fun getWalletInfo(): Flow<WalletHome> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.walletHome()
    }

    companion object {
        const val ROOM = "room"
        const val WALLET = "wallet"
        const val DEFAULT_PHONE = "7777777777"
    }
}
