/*
 * Extends PanelComponent with the id of the view that triggers a panel, whether a trigger is
 * bound, and whether the panel is open.
 */
package com.pellerix.voice.view.panel.view.panel

import androidx.annotation.IdRes
import com.pellerix.voice.view.widget.panel.PanelComponent

/**
 * 输入框的点击事件，除了收起，就是绑定一个触发器。 比如 弹出面板
 */
interface PanelTriggerBinding : PanelComponent {
    /**
     * @IdRes int resourceId
     */
    @IdRes
    fun getBindingTriggerViewId(): Int

    fun isTriggerBound(): Boolean

    /**
     * 面板是否弹出
     */
    fun isPanelOpen(): Boolean

}
