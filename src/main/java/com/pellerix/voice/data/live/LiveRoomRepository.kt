/*
 * Creates live rooms and handles cover image uploads through LiveRoomApi and UploadApi, with every
 * call returning a Flow. The upload uses two methods: uploadImage fetches an UploadPic, and
 * commitUpload sends the roomId and image path back. Both default ptype to "room" and rtype to
 * "cover".
 */
package com.pellerix.voice.data.live

import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.live.CreateRoom
import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.LiveRoomApi
import com.pellerix.voice.net.api.UploadApi

import kotlinx.coroutines.flow.Flow

class LiveRoomRepository {


    fun createRoom(name: String, tag: String, announce: String): Flow<CreateRoom> {
        // When no user is stored, the creator id sent is an empty string rather than null.
        return ApiFactory.create(LiveRoomApi::class.java, true).createRoom(name, tag, announce, UserPreferences.getUser()?.userId
                ?: "")
    }

    fun uploadImage(ptype: String = "room", rtype: String = "cover"): Flow<UploadPic> {
        return ApiFactory.create(UploadApi::class.java, true).getUploadPic(null, ptype, rtype)
    }

    fun commitUpload(roomId: String, imagePtah: String, ptype: String = "room", rtype: String = "cover"): Flow<UploadPic> {
        return ApiFactory.create(UploadApi::class.java, true).commitUploadResult(roomId, imagePtah, ptype, rtype)
    }
}
