/*
 * Renders a feedback conversation as four row kinds: the user's text or image and customer
 * service's text or image. Each item's itemType picks the view type, getLayoutId maps that type to
 * a layout, and bindItem fills the binding only when the item's class matches the type. Image
 * sizes, shapes, scale modes and the user's avatar URL sit on the adapter for the layouts to read,
 * and image taps go to two optional listeners.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding

import com.pellerix.voice.R
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.model.me.CustomerServiceImg
import com.pellerix.voice.model.me.CustomerServiceText
import com.pellerix.voice.model.me.IFeedbackDetail
import com.pellerix.voice.model.me.MyFeedbackImg
import com.pellerix.voice.model.me.MyFeedbackText

import vector.background.adapter.ListBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.CornerShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class FeedbackDetailAdapter : ListBindingAdapter<IFeedbackDetail>() {


    var myImgListener : ((item:MyFeedbackImg)->Unit)? = null
    var customerImgListener : ((item:CustomerServiceImg)->Unit)? = null
    /**
     * Created on first access, then shared by every row of this adapter.
     */
    val placeholderOptions by lazy {
        CircleShaper()
    }
    val imageSize: IntSize =
        IntSize(ConverterFactory.forDisplay().dpToPx(38), ConverterFactory.forDisplay().dpToPx(38))
    val scaleType: ImageScaleType = ImageScaleType.CENTER_CROP


    val roundedOptions by lazy{
        CornerShaper(
            ConverterFactory.forDisplay().dpToPx(8)
        )
    }
    val avatarSize: IntSize =
        IntSize(ConverterFactory.forDisplay().dpToPx(86), ConverterFactory.forDisplay().dpToPx(154))
    val avatarScaleType: ImageScaleType = ImageScaleType.CENTER_CROP
    /**
     * Read from UserPreferences once, on first access, so a later change of the stored user is not
     * seen by this adapter.
     */
    val userHeader  by lazy{
        UserPreferences.getUser()?.headimgurl?:""
    }

    fun notifyMyImgClick(item: MyFeedbackImg){
        myImgListener?.invoke(item)
    }

    fun notifyCustomerImgClick(item: CustomerServiceImg){
        customerImgListener?.invoke(item)
    }

    // view types: 0 my text, 1 my image, 2 customer service text, 3 customer service image
    override fun bindItem(viewType: Int, item: IFeedbackDetail, binding: ViewDataBinding) {
        // A view type outside 0 to 3, or an item whose class does not match its type, leaves the
        // binding with no variables set.
        when (viewType) {
            0 -> {
                if (item is MyFeedbackText) {
                    binding.setVariable(1, this)
                    binding.setVariable(10, item)
                }
            }
            1 -> {
                if (item is MyFeedbackImg) {
                    binding.setVariable(1, this)
                    binding.setVariable(10, item)
                }
            }
            2 -> {
                if (item is CustomerServiceText) {
                    binding.setVariable(1, this)
                    binding.setVariable(10, item)
                }
            }
            3 -> {
                if (item is CustomerServiceImg) {
                    binding.setVariable(1, this)
                    binding.setVariable(10, item)
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.layout_item_my_feedback_detail_my_img
            2 -> R.layout.layout_item_my_feedback_detail_customer_text
            3 -> R.layout.layout_item_my_feedback_detail_customer_img
            else -> R.layout.layout_item_my_feedback_detail_my_text
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item yields 0, the user's text type.
        return getItem(position)?.itemType ?: 0
    }
}
