/*
 * Picks one MIUI requester class for each major version from V5 up to just below V10, with
 * BaseRequester as the fallback.
 */
package app.permission.rom.vendor

import app.permission.request.impl.BaseRequester
import app.permission.request.impl.miui.MiuiV5Requester
import app.permission.request.impl.miui.MiuiV6Requester
import app.permission.request.impl.miui.MiuiV7Requester
import app.permission.request.impl.miui.MiuiV8Requester
import app.permission.rom.RomVersionMatcher

/**
 * MIUI (小米) 版本匹配器
 */
class MiuiMatcher : RomVersionMatcher() {

    override fun createRequester(romVersion: String): BaseRequester {
        return when {
            // "V9" parses to [9], which is at least [8] and below [10], so V9 also gets
            // MiuiV8Requester.
            isInRange("V8", "V10", romVersion) -> MiuiV8Requester()
            isInRange("V7", "V8", romVersion) -> MiuiV7Requester()
            isInRange("V6", "V7", romVersion) -> MiuiV6Requester()
            isInRange("V5", "V6", romVersion) -> MiuiV5Requester()
            else -> BaseRequester()
        }
    }
}
