package com.pellerix.voice.model

/**
 * @desc: 替换SVGA中的图片
 * key: SVGA中为图片的 docKey
 * value: 远程图片的地址
 */
data class SvgaImage(
    val key: String = "",
    val value:String = ""
)
