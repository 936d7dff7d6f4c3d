/*
 * Lets the user pick a country code from a searchable list and hands the pick back to the calling
 * screen as an activity result. Typed text is trimmed and sent both to the adapter as its keyword
 * and to the view model's search. Loading is started with view-state handling, and each
 * countryCodes value is passed to addCountryCodes. Tapping a row looks it up in displayItems, puts
 * it in the result intent and finishes.
 */
package com.pellerix.voice.design.ui.activity.login

import android.app.Activity
import android.content.Intent
import androidx.databinding.ViewDataBinding
import app.ObservableBoolean
import com.pellerix.voice.R
import com.pellerix.voice.binding2.ActivitySelectCountryBinding
import com.pellerix.voice.ext.addBackBlackIcon
import com.pellerix.voice.model.login.CountryCodeType
import com.pellerix.voice.country.CountryCodeAdapter
import com.pellerix.voice.login.country.CountryCodeListViewModel
import inject.annotation.creator.Creator
import lib.pellerix.spans.withViewStateActivity
import lib.ahleen.ui.activity.BaseActivity
import vector.listener.ViewListeners

@Creator
class SelectCountryActivity : BaseActivity<CountryCodeListViewModel>() {

    /**
     * 输入框焦点状态
     */
    val focusState = ObservableBoolean()

    /**
     * 焦点变化
     */
    val focusChangeListener = ViewListeners.toggleListener { _, hasFocus ->
        // 更新焦点状态
        focusState.value = hasFocus
    }

    /**
     * 输入监听器
     */
    val textWatcher = ViewListeners.EditorFactory.textWatcher { s, _, _, _ ->
        val key = s.toString().trim()
        // 赋值到适配器
        adapter.keyword = key
        // 搜索关键字
        viewModel.search(key)
    }

    /**
     * 清除关键词
     */
    val clearClickListener = ViewListeners.clickListener {
        viewModel.reset()
    }

    /**
     * 适配器
     */
    val adapter by lazy { CountryCodeAdapter(this) }

    /**
     * 条目点击事件
     */
    val itemClickListener = ViewListeners.RecyclerListenerFactory.viewIntListener { v, position ->
        val item = viewModel.displayItems.value?.get(position) ?: return@viewIntListener
        // Rows of type TITLE are ignored, so only other rows are returned to the caller.
        if (item.type == CountryCodeType.TITLE) return@viewIntListener
        // The caller reads the chosen item from this intent under EXTRA_COUNTRY_CODE, then this
        // screen closes.
        val data = Intent()
        data.putExtra(EXTRA_COUNTRY_CODE, item)
        setResult(Activity.RESULT_OK, data)
        finish()
    }


    override fun createBinding(): ViewDataBinding {
        val binding = ActivitySelectCountryBinding.inflate(layoutInflater)
        binding.activity = this
        binding.presenter = viewModel
        return binding
    }

    override fun onErrorRetry() {
        // A retry reruns only the load; the countryCodes observer set up in recycle stays in
        // place.
        observeMessage()
    }

    override fun recycle() {
        observeMessage()
        observeCountryList()
    }

    private fun observeMessage() {
        viewModel.loadCountryCodes()
            .withViewStateActivity(this)
    }

    private fun observeCountryList() {
        // Each new list from countryCodes is handed to addCountryCodes.
        viewModel.countryCodes.observeValue(this) {
            viewModel.addCountryCodes(it)
        }
    }

    override fun resetState() {
        navBar.addBackBlackIcon(this)
        navBar.mid.setTitle(R.string.select_country, this, true)
    }

    companion object {
        const val EXTRA_COUNTRY_CODE = "country_code"
    }
}
