/*
 * Picks an EMUI requester by version, using the same ranges as EmotionUiMatcher: from 3.0 up to
 * 3.1, then from 3.1 up to 4.0, else BaseRequester.
 */
package app.permission.rom.vendor

import app.permission.request.impl.BaseRequester
import app.permission.request.impl.emui.EmotionUi30Requester
import app.permission.request.impl.emui.EmotionUi31Requester
import app.permission.rom.RomVersionMatcher

/**
 * EmotionUI 另一版本匹配器
 * 匹配 EmotionUI 3.0 到 3.1 以及 3.1 到 4.0 版本
 */
class EmotionUiAltMatcher : RomVersionMatcher() {

    override fun createRequester(romVersion: String): BaseRequester {
        return when {
            // Only the digits are compared: "EmotionUI_3.0.1" becomes [3,0,1], which is at least
            // [3,0] but below [3,1].
            isInRange("EmotionUI_3.0", "EmotionUI_3.1", romVersion) ->
                EmotionUi30Requester()
            isInRange("EmotionUI_3.1", "EmotionUI_4.0", romVersion) ->
                EmotionUi31Requester()
            else -> BaseRequester()
        }
    }
}
