/*
 * Reads the ad banner list and pages of all rooms from HomeApi, each as a Flow. Only the room
 * listing takes a page number.
 */
package com.pellerix.voice.data.remote

import com.pellerix.voice.model.home.AdBanner
import com.pellerix.voice.model.home.HomeRoomInfo
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.HomeApi

import kotlinx.coroutines.flow.Flow

class HomeRepository {

    fun getBanners(): Flow<List<AdBanner>> {
        return ApiFactory.create(HomeApi::class.java, true).adBanner()
    }

    fun getAllRooms(page: Int): Flow<List<HomeRoomInfo>> {
        return ApiFactory.create(HomeApi::class.java, true).allRoom(page)
    }
}
