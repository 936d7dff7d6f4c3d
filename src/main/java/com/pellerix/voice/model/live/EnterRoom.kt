/*
 * Plain holder of level, nickname, VIP icon and an optional SvgaInfo that stays null unless set.
 */
package com.pellerix.voice.model.live

import com.pellerix.voice.model.SvgaInfo

class EnterRoom {
    var level: Int = 0
    var svgaInfo: SvgaInfo? = null
    var nickname = ""
    var vipIcon = ""
}
