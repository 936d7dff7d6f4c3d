/*
 * Shows one feedback thread that arrives as item. recycle loads the thread by its id under the
 * activity's view-state handling, sets the empty view from its status, and passes each feedback
 * from feedbackListLive to the view model. Image taps from both the user's side and the customer
 * side open a photo preview built from the view model's imageIndexMap. Back posts the item on
 * ActivityBus and then closes the screen.
 */
package com.pellerix.voice.design.ui.activity.me

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.bus.ActivityBus
import com.pellerix.voice.binding2.ActivityMyFeedbackDetailBinding
import com.pellerix.voice.feedback.FeedbackDetailAdapter
import com.pellerix.voice.design.ui.activity.PreviewPhotosActivityCreator
import com.pellerix.voice.design.viewModel.me.FeedbackViewModel2
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.model.me.MyFeedback
import inject.annotation.creator.Arg
import inject.annotation.creator.Creator
import lib.pellerix.spans.withToast
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import vector.listener.ViewListeners
import vector.util.BitmapHelper2

@Creator
class MyFeedbackDetailActivity : BaseActivity<FeedbackViewModel2>() {

    @Arg
    var item: MyFeedback? = null

    override fun createBinding(): ViewDataBinding {
        val binding = ActivityMyFeedbackDetailBinding.inflate(layoutInflater)
        binding.activity = this
        binding.viewModel = viewModel
        return binding
    }

    val imageAdapter by lazy {
        FeedbackDetailAdapter().apply {
            myImgListener = {
                showPhotoPreview(it.url)
            }
            customerImgListener = {
                showPhotoPreview(it.url)
            }
        }
    }

    private fun showPhotoPreview(url: String) {
        val list = arrayListOf<String>()
        // Every key of imageIndexMap becomes the photo list, and the value stored for the tapped
        // url is used as the start index.
        list.addAll(viewModel.imageIndexMap.keys.toList())
        PreviewPhotosActivityCreator.create()
            .photos(list)
            .index(viewModel.imageIndexMap[url])
            .start(this)
    }


    override fun recycle() {
        // With a null item nothing is loaded and the empty view is not set, though the observer
        // below is still registered.
        item?.let {
            viewModel.loadFeedback(it.id).withViewStateActivity(this).withToast()
            viewModel.updateEmptyView(it.status)
        }
        viewModel.feedbackListLive.observe(this) {
            // Each feedback in an emission is passed to appendFeedback in list order.
            it.forEach { feedback -> viewModel.appendFeedback(feedback) }
        }
    }

    override fun resetState() {
        navBar.background = BitmapHelper2.drawable(this, R.drawable.shape_common_nav_bar_bg)
        navBar.addBackBlackIcon(this)
        navBar.start.addTitleItem {
            setText(BitmapHelper2.string(R.string.my_feedback))
            setBold(true)
        }
    }

    val backClick = ViewListeners.click {
        // The item, which may be null, is posted under "feedback_append_reply" before finish is
        // called.
        ActivityBus.post("feedback_append_reply", item)
        finish()
    }

}
