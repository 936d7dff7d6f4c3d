package com.pellerix.voice.view.scroll.offset

/**
 * Tells the input panel how far the view [viewId] moves when the content is pushed up by
 * [defaultDistance] pixels (the keyboard or a panel opening).
 */
interface ScrollOffsetProvider {
    fun offset(defaultDistance: Int): Int

    fun viewId(): Int
}
