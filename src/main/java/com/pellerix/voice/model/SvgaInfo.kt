/*
 * Mutable description of one SVGA playback, with optional text and image replacements matched by
 * key inside the SVGA. contentMode defaults to MatchWidth.
 */
package com.pellerix.voice.model

import android.graphics.Bitmap

class SvgaInfo {
    /**
     * Integer codes that SvgaText.alignment takes; SvgaText defaults to ALIGNMENT_LEFT.
     */
    companion object {
        const val ALIGNMENT_LEFT = 0
        const val ALIGNMENT_CENTER = 1
        const val ALIGNMENT_RIGHT = 2
    }

    var url: String? = null
    var filePath: String? = null
    var duration: Int = 0
    var loop: Int = 0
    //图片Map
    var bitmapMap: Map<String, Bitmap?>? = null
    //提前下载的svga资源地址
    var assetUrl: String? = null

    //停止播放后，是否要删除元素。默认ture：删除／false：不删除
    var cleanAfterStop:Boolean = true

    //是否预加载
    var preloading:Boolean = false

    // svga播放过程中,替换文本内容
    var texts: List<SvgaText>? = null
    // svga播放过程中,替换图片
    var images: List<SvgaImage>? = null

    //svga控件的填充模式
    var contentMode: SvgaContentMode = SvgaContentMode.MatchWidth
}
