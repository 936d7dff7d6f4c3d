/*
 * Binds each Test item to the layout_item_test layout by passing it to the binding's test
 * variable; the adapter has one view type.
 */
package lib.ahleen.adapter

import androidx.databinding.ViewDataBinding
import com.pellerix.voice.R
import lib.ahleen.BR
import lib.ahleen.model.Test

class TestAdapter : vector.background.adapter.SingleTypeBindingAdapter<Test>() {

    override fun getLayoutId(): Int =R.layout.layout_item_test

    override fun bindItem(item: Test, binding: ViewDataBinding) {
        binding.setVariable(BR.test,item)
    }

}
