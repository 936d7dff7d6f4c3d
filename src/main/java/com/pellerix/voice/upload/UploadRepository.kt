/*
 * Reports room picture uploads through UploadApi, with ptype and rtype defaulting to "room" and
 * "cover".
 */
package com.pellerix.voice.upload

import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.UploadApi
import kotlinx.coroutines.flow.Flow

class UploadRepository {

    /**
     * Sends the image path along with the room and the two types to commitUploadResult.
     * commitUploadPic below sends no path and calls getUploadPic instead.
     */
    fun commitUploadResult2(
        roomId: String,
        imagePtah: String,
        ptype: String = "room",
        rtype: String = "cover",
    ): Flow<UploadPic> =
        ApiFactory.create(UploadApi::class.java, true)
            .commitUploadResult(roomId, imagePtah, ptype, rtype)

    fun commitUploadPic(
        roomId: String,
        ptype: String = "room",
        rtype: String = "cover",
    ): Flow<UploadPic> =
        ApiFactory.create(UploadApi::class.java, true)
            .getUploadPic(roomId, ptype, rtype)
}
