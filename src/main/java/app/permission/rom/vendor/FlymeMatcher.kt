/*
 * Picks a Flyme requester for major versions 5 and 6 and uses BaseRequester for any other version.
 */
package app.permission.rom.vendor

import app.permission.request.impl.BaseRequester
import app.permission.request.impl.flyme.FlymeFiveRequester
import app.permission.request.impl.flyme.FlymeSixRequester
import app.permission.rom.RomVersionMatcher

/**
 * Flyme (魅族) 版本匹配器
 */
class FlymeMatcher : RomVersionMatcher() {

    override fun createRequester(romVersion: String): BaseRequester {
        return when {
            isInRange("Flyme 6.0.0.0", "Flyme 7.0.0.0", romVersion) ->
                FlymeSixRequester()
            isInRange("Flyme 5.0.0.0", "Flyme 6.0.0.0", romVersion) ->
                FlymeFiveRequester()
            else -> BaseRequester()
        }
    }
}
