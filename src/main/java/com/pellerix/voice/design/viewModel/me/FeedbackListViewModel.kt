/*
 * Holds the current user's feedback list. loadMyFeedbacks binds the repository's feedback flow to
 * feedbackListLive, runs that work in viewModelScope and returns the resulting binder to the
 * caller.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import com.pellerix.voice.model.me.MyFeedback
import com.pellerix.voice.profile.FeedbackRepository
import eth.model.Live
import flow.lifecycle.bindFlow
import vector.viewmodel.BaseViewModel
class FeedbackListViewModel : BaseViewModel() {
    private val feedbackRepository = FeedbackRepository()
    val feedbackListLive: Live<List<MyFeedback>> = Live()

    fun loadMyFeedbacks() = feedbackRepository.getMyFeedbacks().bindFlow(feedbackListLive)
        .binderOnProcessor(viewModelScope)

}
