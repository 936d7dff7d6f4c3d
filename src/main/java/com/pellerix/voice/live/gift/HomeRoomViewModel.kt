/*
 * Loads a room's info and holds the text and image settings used to show it. loadRoomInfo launches
 * the request in viewModelScope, and the result arrives through roomInfoState; the four text
 * fields start null and nothing here fills them.
 */
package com.pellerix.voice.live.gift

import androidx.lifecycle.viewModelScope
import app.NullableString
import com.pellerix.voice.data.live.RoomInfoRepository
import com.pellerix.voice.model.home.HomeRoomInfo
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
import vector.display.ConverterFactory
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType

class HomeRoomViewModel : BaseViewModel() {

    private val homeRepository = RoomInfoRepository()

    val roomInfoState = Live<HomeRoomInfo>()

    val nameText = NullableString()
    val idText = NullableString()
    val descText = NullableString()
    val badgeText = NullableString()

    /**
     * Avatar corners are rounded by 4 dp, converted to pixels through the mode converter.
     */
    val avatarConfig = CornerShaper(ConverterFactory.modeConverter().dp(4))
    val imageScaleType = ImageScaleType.CENTER_CROP

    fun loadRoomInfo(roomId: String) = homeRepository.getRoomInfo(roomId)
            .bindFlow(roomInfoState)
            .launchIn(viewModelScope)

}
