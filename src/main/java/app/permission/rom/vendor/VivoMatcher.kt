/*
 * Returns VivoRequester for versions from 4.0 up to just below 5.0, and BaseRequester for any
 * other version.
 */
package app.permission.rom.vendor

import app.permission.request.impl.BaseRequester
import app.permission.request.impl.vivo.VivoRequester
import app.permission.rom.RomVersionMatcher

/**
 * Vivo 版本匹配器
 */
class VivoMatcher : RomVersionMatcher() {

    override fun createRequester(romVersion: String): BaseRequester {
        // A version string with no digits counts as reaching both bounds, so it always fails this
        // range.
        return if (isInRange("4.0", "5.0", romVersion)) {
            VivoRequester()
        } else {
            BaseRequester()
        }
    }
}
