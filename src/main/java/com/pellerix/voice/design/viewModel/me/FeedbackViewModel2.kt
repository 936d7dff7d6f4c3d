/*
 * Turns one feedback thread into a list of display rows. loadFeedback binds the thread's replies
 * to feedbackListLive. appendFeedback converts a single MyFeedback into text and image rows,
 * appends them to feedbackDetails and republishes that list through feedbackDetailsLive. Every
 * image row also gets a position from the shared imageIndex counter, stored in imageIndexMap under
 * its URL.
 */
package com.pellerix.voice.design.viewModel.me

import android.view.View
import androidx.lifecycle.viewModelScope
import app.IntSelector
import app.ObservableList
import com.pellerix.voice.model.me.CustomerServiceImg
import com.pellerix.voice.model.me.CustomerServiceText
import com.pellerix.voice.model.me.IFeedbackDetail
import com.pellerix.voice.model.me.MyFeedback
import com.pellerix.voice.model.me.MyFeedbackImg
import com.pellerix.voice.model.me.MyFeedbackText
import com.pellerix.voice.profile.FeedbackRepository
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
import vector.util.DateFormatter

class FeedbackViewModel2 : BaseViewModel() {

    /**
     * Running count of image rows added so far. It is never reset, so positions keep rising across
     * every appendFeedback call.
     */
    var imageIndex = 0
    private val feedbackRepository = FeedbackRepository()
    val feedbackDetailsLive = ObservableList<IFeedbackDetail>()
    val feedbackDetails = mutableListOf<IFeedbackDetail>()
    val imageIndexMap = hashMapOf<String, Int>()

    val feedbackListLive: Live<List<MyFeedback>> = Live()
    val emptyViewVisibility: IntSelector = IntSelector()

    // Loads the replies of a feedback
    fun loadFeedback(feedbackId: String) = feedbackRepository.getFeedbackReplies(feedbackId).bindFlow(feedbackListLive)
        .binderOnProcessor(viewModelScope)

    // Handles empty state
    fun updateEmptyView(status: Int) {
        // Only status 4 hides the empty view; any other value, including 0, shows it.
        emptyViewVisibility.setValue(if (status == 4) View.GONE else View.VISIBLE)
    }

    // Adds feedback
    fun appendFeedback(item: MyFeedback) {
        // An adminReply of 0 yields user-side rows, and their text row is added only when content
        // is non-empty. Any other value yields customer-service rows, whose text row is added even
        // when content is empty.
        if (item.adminReply == 0) {
            if (item.content.isNotEmpty()) {
                feedbackDetails.add(
                    MyFeedbackText()
                        .also {
                            it.text = item.content
                            it.time = DateFormatter.format(item.addtime * 1000, "yyyy-MM-dd HH:mm")
                        }
                )
            }

            if (item.img.isNotEmpty()) {
                // The field holds comma-separated URLs and empty pieces are skipped, so
                // "a.jpg,,b.jpg" adds two image rows at consecutive positions.
                item.img.split(",").forEach { url ->
                    if (url.isNotEmpty()) {
                        feedbackDetails.add(MyFeedbackImg().also {
                            it.url = url
                        })
                        // A repeated URL keeps only its latest position, but the counter still
                        // advances for each occurrence.
                        imageIndexMap[url] = imageIndex++
                    }
                }
            }
        } else {
            feedbackDetails.add(
                CustomerServiceText()
                    .also {
                        it.text = item.content
                        // addtime is in seconds in both branches.
                        it.time = DateFormatter.format((item.addtime) * 1000, "yyyy-MM-dd HH:mm")
                    }
            )
            if (item.img.isNotEmpty()) {
                item.img.split(",").forEach { url ->
                    if (url.isNotEmpty()) {
                        feedbackDetails.add(CustomerServiceImg().also { it.url = url })
                        imageIndexMap[url] = imageIndex++
                    }
                }
            }
        }
        // feedbackDetails is never cleared, so each call republishes every row accumulated so far.
        feedbackDetailsLive.setValue(feedbackDetails)
    }
}
