/*
 * Describes touch handling for message sending: posting touch tasks, dispatching events with a
 * consumed flag, switching touches on and off, and deciding whether to intercept.
 */
package com.pellerix.voice.view.panel.view.content

import android.view.MotionEvent

/**
 * 消息发送触摸事件的处理
 */
interface TouchInterceptor {
    fun postTouchTask(runnable: Runnable)

    /**
     * 先分发到控件。 如果控件返回true， 消费了。控件使用之后，再需要使用topView 的touch 来处理。这样的地，取消显示控件
     */
    fun dispatchTouchEvent(ev: MotionEvent?, consume: Boolean): Boolean

    fun setTouchEnabled(enable: Boolean)

    fun shouldInterceptTouch(ev: MotionEvent?): Boolean
}
