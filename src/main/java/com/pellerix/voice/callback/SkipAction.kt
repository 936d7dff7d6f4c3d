package com.pellerix.voice.callback

/**
 * 跳过执行回调包装类
 */
class SkipAction(val block: () -> Unit)
