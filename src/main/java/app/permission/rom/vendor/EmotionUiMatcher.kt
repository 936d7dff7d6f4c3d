/*
 * Picks an EMUI requester from the version string and falls back to BaseRequester outside the
 * range from 3.0 up to just below 4.0.
 */
package app.permission.rom.vendor

import app.permission.request.impl.BaseRequester
import app.permission.request.impl.emui.EmotionUi30Requester
import app.permission.request.impl.emui.EmotionUi31Requester
import app.permission.rom.RomVersionMatcher

/**
 * EMUI (华为) 版本匹配器
 */
class EmotionUiMatcher : RomVersionMatcher() {

    override fun createRequester(romVersion: String): BaseRequester {
        return when {
            isInRange("EmotionUI_3.0", "EmotionUI_3.1", romVersion) ->
                EmotionUi30Requester()
            // "EmotionUI_3.1" fails the first range because [3,1] is not below [3,1], so it is
            // handled here.
            isInRange("EmotionUI_3.1", "EmotionUI_4.0", romVersion) ->
                EmotionUi31Requester()
            else -> BaseRequester()
        }
    }
}
