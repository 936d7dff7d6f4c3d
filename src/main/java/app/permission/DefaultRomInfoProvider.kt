package app.permission

import app.permission.rominfo.RomInfo
import app.permission.rominfo.RomType

/**
 * 默认 ROM 信息提供者
 * 提供默认的 ROM 类型（OTHER）
 */
object DefaultRomInfoProvider {

    /**
     * 创建默认的 ROM 信息
     * @return 默认的 ROM 信息
     */
    fun createRomInfo(): RomInfo {
        // Only the type is set; other RomInfo fields keep their defaults.
        val romInfo = RomInfo()
        romInfo.type = RomType.OTHER
        return romInfo
    }
}
