/*
 * Gathers profile server calls: committing an uploaded image, editing user fields, requesting
 * upload pictures, preload data, a token refresh, tags and the signed-in user's info. Every method
 * creates its service through ApiFactory and returns that service's flow. Upload and edit calls
 * use UploadApi, while the token and tag calls use MeApi.
 */
package com.pellerix.voice.profile

import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.PreloadInfo
import com.pellerix.voice.model.User
import com.pellerix.voice.model.live.UploadPic
import com.pellerix.voice.model.me.RefreshRongClouldToken
import com.pellerix.voice.model.me.Tag
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.AccountApi
import com.pellerix.voice.net.api.MeApi
import com.pellerix.voice.net.api.UploadApi
import com.pellerix.voice.net.api.UserApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
import lib.pellerix.spans.StringUtils

class ProfileRepository {


    /**
     * Sends an empty string as the first argument and the image path second. When defaults are
     * used, ptype is "avatar" and rtype is "cover".
     */
    fun commitUploadImage(imagePtah: String, ptype: String = "avatar", rtype: String = "cover"): Flow<UploadPic> {
        val service = ApiFactory.createService(UploadApi::class.java, true)
        return service.commitUploadResult("", imagePtah, ptype, rtype)
    }


    fun updateUserInfo(birth: String? = null, name: String? = null,
                       country: String? = null, intr: String? = null, tag: String? = null,
                       sex: Int? = null): Flow<EmptyModel> {
        val service = ApiFactory.createService(UploadApi::class.java, true)
        // name and intr pass through StringUtils.encode only when non-null. Every null field stays
        // null, so a call can name just the fields it changes.
        return service.editUserInfo(birth, name?.let { StringUtils.encode(it) }, country,
                intr?.let { StringUtils.encode(it) }, tag, sex)
    }

    fun getAnchorUploadPic(seq: Int): Flow<UploadPic> {
        val service = ApiFactory.createService(UploadApi::class.java, true)
        // Fixes ptype to "anchor_idno", with a null first argument and an empty rtype; seq is the
        // only caller input.
        return service.getUploadPic(null, "anchor_idno", "", seq)
    }

    fun getPreloadInfoList(): Flow<List<PreloadInfo>> {
        val service = ApiFactory.createService(AccountApi::class.java, true)
        return service.getPreloadData()
    }

    fun getUploadPicByType(ptype: String = "avatar", rtype: String = ""): Flow<UploadPic> {
        val service = ApiFactory.createService(UploadApi::class.java, true)
        return service.getUploadPic(null, ptype, rtype)
    }

    fun getRefreshRongCloudToken(): Flow<RefreshRongClouldToken> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.refreshRongClouldToken()
    }

    fun getTags(): Flow<List<Tag>> {
        val service = ApiFactory.createService(MeApi::class.java, true)
        return service.tag()
    }

    fun getCurrentUserInfo():Flow<User>{
        val service = ApiFactory.createService(UserApi::class.java, true)
        // Falls back to an empty string when no user or rongCloudId is stored.
        return service.userInfo(UserPreferences.getUser()?.rongCloudId?:"")
    }

}
