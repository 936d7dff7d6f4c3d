package com.pellerix.voice.view

/**
 * Click on a [SvgaView] set up by setSvgaOnClickListener.
 */
interface SvgaViewListener {
    fun onSvgaClick(svga: SvgaView)
}
