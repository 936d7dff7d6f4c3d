/*
 * Binds WalletGoods items to the wallet row layout and passes row clicks to an optional listener.
 * The layout receives the adapter as well as the item so it can call notifyClick.
 */
package com.pellerix.voice.feedback

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import com.pellerix.voice.model.me.WalletGoods
import vector.background.adapter.SingleTypeBindingAdapter

class WalletAdapter : SingleTypeBindingAdapter<WalletGoods>() {

    private var clickListener: ((WalletGoods) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_item_wallet
    }

    override fun bind(item: WalletGoods, binding: ViewDataBinding) {
        binding.setVariable(1, this)
        binding.setVariable(10, item)
    }

    fun notifyClick(item: WalletGoods) {
        // A click is ignored while no listener is set.
        clickListener?.invoke(item)
    }

    fun getClickListener(): ((WalletGoods) -> Unit)? {
        return clickListener
    }

    fun setClickListener(clickListener: ((WalletGoods) -> Unit)?) {
        this.clickListener = clickListener
    }

}
