package com.pellerix.voice.model

/**
 * @desc: 替换SVGA中的文本
 */
data class SvgaText(
    val key: String = "",
    val text: String = "",
    val size: Int = 20,
    val color: String? = "",
    //ALIGNMENT_LEFT = 0, ALIGNMENT_CENTER = 1, ALIGNMENT_RIGHT = 2
    val alignment: Int = SvgaInfo.ALIGNMENT_LEFT
)
