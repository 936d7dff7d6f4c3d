package com.pellerix.voice.callback

/**
 * 通用执行回调包装类
 */
class RunAction(val block: () -> Unit)
