/*
 * Backs a feedback form: category choice, a character count, up to four images, image upload and
 * submission. The private images list keeps an add-button entry last while there is room, and
 * every edit republishes it through imageList. uploadPic collects the shown URLs into
 * uploadedUrls, which submit then sends with content, category and feedbackId. loadFeedback
 * switches to editing an existing entry, and while editing the category cannot be changed.
 */
package com.pellerix.voice.design.viewModel.me

import androidx.lifecycle.viewModelScope
import app.NullableString
import app.ObservableBoolean
import app.ObservableList
import com.pellerix.voice.R
import com.pellerix.voice.profile.FeedbackRepository
import com.pellerix.voice.viewmodel.BaseEditViewModel
import com.pellerix.voice.model.me.Feedback
import com.pellerix.voice.model.me.FeedbackCategory
import com.pellerix.voice.model.me.FeedbackImg
import com.pellerix.voice.model.me.MyFeedback
import com.pellerix.voice.model.me.UploadFeedbackImgList
import eth.binder.Binder2
import eth.model.Live
import flow.lifecycle.bindFlow
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.pellerix.view.showObjectToastText

class FeedbackViewModel : BaseEditViewModel() {

    /**
     * Together these give labels such as "0/1000" or "42/1000".
     */
    private val zeroCount = "0"
    private val countSuffix = "/1000"

    var isEditing = false

    private val feedbackRepository = FeedbackRepository()

    val textCountState = ObservableBoolean()
    val countLabel = NullableString()

    var content: String = ""
    val submitEnabledState = ObservableBoolean()

    val notice = NullableString()

    val errorFlag = ObservableBoolean()

    val categories = Live<List<FeedbackCategory>>()
    val feedbackData = Live<Feedback>()

    var selectedCategory: FeedbackCategory? = null

    // Suspends until the repository flow emits the upload targets
    private suspend fun getUploadFeedbackImg(size: Int): UploadFeedbackImgList =
        feedbackRepository.getFeedbackImages(size).first()

    val uploadedUrls = NullableString()

    val imageList = ObservableList<FeedbackImg>()
    private val images: MutableList<FeedbackImg> = ArrayList()

    /**
     * Stays empty for a new entry and is only set by loadFeedback.
     */
    private var feedbackId = ""

    /**
     * Clears the editing flag, notice and images, then restores a single add-button entry.
     * feedbackId and content are left as they are.
     */
    fun reset() {
        isEditing = false
        notice.value = ""
        images.clear()
        addAddButton()
    }

    fun selectCategory(item: FeedbackCategory) {
        if (isEditing) return
        selectedCategory?.isSelected = false
        item.isSelected = true
        selectedCategory = item
    }

    fun loadFeedback(feedback: MyFeedback) {
        isEditing = true
        feedbackId = feedback.id
        // If categories have not loaded yet, no category is marked, so loadCategories should
        // finish first.
        categories.value?.forEach { category ->
            if (category.id == feedback.typeId) {
                category.isSelected = true
                selectedCategory = category
            } else {
                category.isSelected = false
            }
        }
    }

    fun addAddButton() {
        images.add(FeedbackImg().apply {
            resId = R.drawable.feedback_ic_add_img
            add = true
        })
        imageList.value = images
    }

    fun uploadPic() {
        viewModelScope.launch {
            runCatching {
                var imgResult = ""
                // Only entries with a non-blank path are uploaded.
                val imgs = images.filter { it.path.isNotBlank() }
                if (imgs.isNotEmpty()) {
                    // Upload targets pair with images by index. A null picList leaves the result
                    // empty, and a failed put is skipped, so for two successes the result is
                    // "u1,u2," with a trailing comma.
                    getUploadFeedbackImg(imgs.size).picList?.forEachIndexed { index, img ->
                        if (uploadFile(img.putUrl, File(imgs[index].path))) {
                            imgResult += "${img.showUrl},"
                        }
                    }
                }
                // Set even when empty, so observers still get a value when there are no images.
                uploadedUrls.value = imgResult
            }.onFailure {
                errorFlag.value = true
                showObjectToastText(it.message)
            }
        }
    }

    fun addImage(path: String) {
        // At four entries the last one is replaced, e.g. [a,b,c,add] becomes [a,b,c,d] with no add
        // button. Below four the image is inserted before the last entry, e.g. [a,add] becomes
        // [a,b,add], so the button stays last.
        if (images.size >= 4) {
            images.removeAt(images.size - 1)
            images.add(FeedbackImg().apply { this.path = path })
        } else {
            images.add(images.lastIndex, FeedbackImg().apply { this.path = path })
        }
        imageList.value = images
    }

    fun removeImage(item: FeedbackImg) {
        images.remove(item)
        // The add button comes back whenever the list no longer holds it.
        if (images.none { it.add }) {
            images.add(FeedbackImg().apply {
                resId = R.drawable.feedback_ic_add_img
                add = true
            })
        }
        imageList.value = images
    }

    fun onContentChanged(str: String) {
        content = str
        submitEnabledState.value = str.isNotEmpty()
        // For example "hello" gives "5/1000".
        countLabel.value = (if (str.isEmpty()) zeroCount else str.length.toString()) + countSuffix
    }

    fun submit(act: String): Binder2<Feedback> {
        // With no category chosen, an empty typeId is sent.
        val category = selectedCategory?.id

        return bindFlow(
            feedbackRepository.submitFeedback(
                typeId = category ?: "", act = act,
                content = content, img = uploadedUrls.valueOrEmpty(), feedbackId = feedbackId
            ),
            feedbackData
        ).onError { errorFlag.value = true }
            .launchIn(viewModelScope)
    }

    fun loadCategories(): Binder2<List<FeedbackCategory>> =
        bindFlow(feedbackRepository.getFeedbackCategories(), categories).launchIn(viewModelScope)
}
