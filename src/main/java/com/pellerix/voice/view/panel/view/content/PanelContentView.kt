/*
 * Describes the panel content area: the EditText it works with, click and focus listeners,
 * visibility, hiding and clearing the panel, and resizing a panel by id and height.
 */
package com.pellerix.voice.view.panel.view.content

import android.view.View
import android.widget.EditText

/**
 * 面板内容视图
 */
interface PanelContentView {

    fun getEditText(): EditText

    fun setEditText(editText: EditText)

    fun setOnClickListener(l: View.OnClickListener)

    fun isContentVisible(): Boolean

    fun attachEditText(editText: EditText)

    fun setOnFocusChangeListener(l: View.OnFocusChangeListener)

    fun hidePanel()

    fun resetFocus(clearFocus: Boolean)

    /**
     * 清除选中的状态
     */
    fun clearPanel()

    /**
     * 主要是底部导航栏面板上维度更新
     */
    fun updatePanelSize(panelId: Int, panelHeight: Int)
}
