package com.pellerix.voice.view

import com.pellerix.voice.model.SvgaInfo

/**
 * Playback events of a [SvgaView], each with the item being played.
 */
interface SvgaPlaybackListener {
    fun onStart(svga: SvgaView, svgaInfo: SvgaInfo?) {}

    fun onComplete(svga: SvgaView, svgaInfo: SvgaInfo?)

    fun onFinish(svga: SvgaView, svgaInfo: SvgaInfo?)

    fun onError(svga: SvgaView, svgaInfo: SvgaInfo?)

    fun onStop(svga: SvgaView, svgaInfo: SvgaInfo?)
}
