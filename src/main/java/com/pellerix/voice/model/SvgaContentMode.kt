/*
 * Each mode carries an explicit int type, so reordering the constants does not change it.
 */
package com.pellerix.voice.model

/**
 * @desc: 控制svga在控件中的填充模式
 */
enum class SvgaContentMode(val type:Int) {
    AspectFit(0),
    AspectFill(1),
    MatchWidth(2),
    FitEnd(3)
}
