/*
 * Shows friend requests with a circular avatar and maps each item's status to which action and
 * result views are visible. Three optional listeners receive accept, ignore and reject events
 * through notifyAccept, notifyIgnore and notifyReject, which the layout calls with the bound item.
 * bind also passes the row position to the layout as a third variable.
 */
package com.pellerix.voice.ui.message.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.message.Friend
import vector.background.adapter.SingleTypeBindingAdapter
import vector.display.ConverterFactory
import vector.network.image.CircleShaper
import vector.network.image.ImageScaleType
import vector.util2.IntSize

class FriendRequestAdapter : SingleTypeBindingAdapter<Friend>() {

    private var acceptListener: ((Friend) -> Unit)? = null
    private var ignoreListener: ((Friend) -> Unit)? = null
    private var rejectListener: ((Friend) -> Unit)? = null

    private val imageSize = IntSize(ConverterFactory.getInstance().dp2px(46), ConverterFactory.getInstance().dp2px(46))
    private val scaleType = ImageScaleType.CENTER_CROP
    private val circleShaper by lazy { CircleShaper() }

    override fun getLayoutId(): Int {
        return R.layout.layout_item_friend_request
    }

    override fun bind(item: Friend, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
        // The position is whatever getCurrentPosition from the base class returns during this
        // bind, so it is a value taken at bind time.
        binding.setVariable(21, getCurrentPosition())
    }

    fun getImageSize(): IntSize {
        return imageSize
    }

    fun getScaleType(): ImageScaleType {
        return scaleType
    }

    fun getImageOptions(): CircleShaper {
        return circleShaper
    }

    /**
     * Traced across the four getters, status 0 shows only the ignore view and hides the result
     * view. Status 1 shows accept and result, and status 2 shows reject and result. Any other
     * value, such as 3, shows only the result view.
     */
    fun getAcceptVisibility(status: Int): Int {
        return if (status == 1) View.VISIBLE else View.GONE
    }

    fun getRejectVisibility(status: Int): Int {
        return if (status == 2) View.VISIBLE else View.GONE
    }

    fun getIgnoreVisibility(status: Int): Int {
        return if (status == 0) View.VISIBLE else View.GONE
    }

    fun getResultVisibility(status: Int): Int {
        return if (status == 0) View.GONE else View.VISIBLE
    }

    fun notifyAccept(item: Friend) {
        // Each notify method does nothing while its listener is null, so an unset action is
        // silently dropped.
        acceptListener?.invoke(item)
    }

    fun getAcceptListener(): ((Friend) -> Unit)? {
        return acceptListener
    }

    fun setAcceptListener(acceptListener: ((Friend) -> Unit)?) {
        this.acceptListener = acceptListener
    }

    fun notifyIgnore(item: Friend) {
        ignoreListener?.invoke(item)
    }

    fun getIgnoreListener(): ((Friend) -> Unit)? {
        return ignoreListener
    }

    fun setIgnoreListener(ignoreListener: ((Friend) -> Unit)?) {
        this.ignoreListener = ignoreListener
    }

    fun notifyReject(item: Friend) {
        rejectListener?.invoke(item)
    }

    fun getRejectListener(): ((Friend) -> Unit)? {
        return rejectListener
    }

    fun setRejectListener(rejectListener: ((Friend) -> Unit)?) {
        this.rejectListener = rejectListener
    }

}
