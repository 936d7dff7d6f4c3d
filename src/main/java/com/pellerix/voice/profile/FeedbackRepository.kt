/*
 * Groups the feedback server calls: submitting feedback, listing categories, reading one
 * feedback's replies, listing the user's own feedback and attaching a log URL. It also requests an
 * image-upload list for a count and a log upload for a file name. Each method creates its service
 * through ApiFactory and returns that service's flow. Feedback calls go through UserApi, images
 * through UploadApi and logs through UploadLogApi. Nothing is cached, so each call is independent
 * of the others.
 */
package com.pellerix.voice.profile

import com.pellerix.voice.model.UploadLog
import com.pellerix.voice.model.me.Feedback
import com.pellerix.voice.model.me.FeedbackCategory
import com.pellerix.voice.model.me.MyFeedback
import com.pellerix.voice.model.me.UploadFeedbackImgList
import com.pellerix.voice.net.ApiFactory
import com.pellerix.voice.net.api.UploadApi
import com.pellerix.voice.net.api.UploadLogApi
import com.pellerix.voice.net.api.UserApi
import kotlinx.coroutines.flow.Flow
import lib.ahleen.model.EmptyModel
class FeedbackRepository {

    fun submitFeedback(
            typeId: String, act: String, content: String,
            img: String, feedbackId: String
    ): Flow<Feedback> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.feedback(typeId, act, content, img, feedbackId)
    }

    fun getFeedbackCategories(): Flow<List<FeedbackCategory>> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.feedbackCategory()
    }

    fun getFeedbackReplies(feedbackId: String): Flow<List<MyFeedback>> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.feedbackDetail(feedbackId)
    }

    fun uploadFeedbackLog(feedbackId: String, url: String): Flow<EmptyModel> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        // The action string ADD_LOG comes first and feedbackId last, which is the reverse of this
        // method's parameter order.
        return service.feedbackLog(ADD_LOG, url, feedbackId)
    }

    fun getMyFeedbacks(): Flow<List<MyFeedback>> {
        val service = ApiFactory.createService(UserApi::class.java, true)
        return service.myFeedback()
    }

    fun getFeedbackImages(num: Int): Flow<UploadFeedbackImgList> {
        val service = ApiFactory.createService(UploadApi::class.java, true)
        return service.uploadFeedbackImg(num)
    }

    fun uploadLog2(filename: String): Flow<UploadLog> {
        val service = ApiFactory.createService(UploadLogApi::class.java, true)
        return service.uploadLog(filename)
    }

    /**
     * Action strings. Of these, only ADD_LOG is passed by this class's methods.
     */
    companion object {
        const val LIST = "list"
        const val DETAIL = "detail"
        const val ADD = "add"
        const val ADD_LOG = "add_log"
        const val TYPE_LIST = "type_list"
    }
}
