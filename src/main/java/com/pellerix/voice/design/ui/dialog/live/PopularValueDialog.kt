/*
 * A bottom dialog in which the user picks one of four popularity values by index and confirms it,
 * with a button that opens a rules web page. selectType stores the chosen index. confirm maps that
 * index to a value, hands the value to the callback and dismisses the dialog.
 */
package com.pellerix.voice.design.ui.dialog.live

import android.content.Context
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import app.IntSelector
import com.pellerix.voice.binding2.DialogPopularValueBinding
import com.pellerix.voice.constants.ApiUrlResolver
import com.pellerix.voice.constants.PageType
import com.pellerix.voice.design.ui.activity.CommonWebViewActivityCreator
import lib.basic.ui.dialog.BaseAhleenDialog
import vector.listener.ViewListeners

class PopularValueDialog(context: Context) : BaseAhleenDialog(context) {

    /**
     * Starts at index 0, so confirming without making a choice yields 180.
     */
    private val selectMinTypeHolder = IntSelector(0)
    /**
     * Indexed by the selected type: type 1 gives 300 and type 3 gives 0. The selector must hold a
     * value from 0 to 3, or confirm throws IndexOutOfBoundsException.
     */
    private val valueOptions = listOf<Int>(180, 300, 600, 0)

    private var onConfirmCallback: ((Int) -> Unit)? = null

    private val rulesListener = ViewListeners.onClick {
        CommonWebViewActivityCreator
            .create(ApiUrlResolver.getUrl(PageType.PopularValueRules))
            .start(context)
    }

    fun confirm() {
        val reward = valueOptions[selectMinTypeHolder.intValue()]
        onConfirmCallback?.invoke(reward)
        dismiss()
    }

    fun selectType(type: Int) {
        this.selectMinTypeHolder.setValue(type)
    }

    override fun createBinding(): ViewDataBinding {
        return DialogPopularValueBinding.inflateView(layoutInflater, this, false).also {
            it.dialog = this
        }
    }

    override fun initDialog() {
        setDimAmount(0f)
        setGravity(Gravity.BOTTOM)
    }

    fun getOnClickRules() = rulesListener

    fun getSelectMinType() = selectMinTypeHolder

    /**
     * A property view over onConfirmCallback, so both names read and set the same callback.
     */
    var onClickConfirm: ((Int) -> Unit)?
        set(value) { onConfirmCallback = value }
        get() = onConfirmCallback
}
