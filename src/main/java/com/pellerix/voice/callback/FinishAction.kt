package com.pellerix.voice.callback

/**
 * 完成执行回调包装类
 */
class FinishAction(val block: () -> Unit)
