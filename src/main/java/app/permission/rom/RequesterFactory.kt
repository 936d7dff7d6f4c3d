/*
 * Maps detected ROM info to a permission requester through one eagerly created factory instance
 * that is shared by all callers. For MIUI, Flyme, EMUI and Vivo it builds a new version matcher on
 * each call, and the matcher picks a requester from the ROM version. OPPO and other ROMs get a
 * plain BaseRequester.
 */
package app.permission.rom

import app.permission.request.PermissionRequester
import app.permission.request.impl.BaseRequester
import app.permission.rom.vendor.EmotionUiMatcher
import app.permission.rom.vendor.FlymeMatcher
import app.permission.rom.vendor.MiuiMatcher
import app.permission.rom.vendor.VivoMatcher
import app.permission.rominfo.RomInfo
import app.permission.rominfo.RomType

/**
 * Requester 工厂类
 * 负责根据 ROM 信息创建对应的权限请求器
 */
class RequesterFactory private constructor() {

    companion object {
        private val instance = RequesterFactory()
        @JvmStatic fun getInstance() = instance
    }

    /**
     * 创建权限请求器
     * @param romInfo ROM 信息
     * @return 权限请求器
     */
    fun createRequester(romInfo: RomInfo):  PermissionRequester? {
        // No branch yields null, because each matcher returns a non-null BaseRequester.
        return when (romInfo.type) {
            RomType.MIUI -> MiuiMatcher().createRequester(romInfo.version)
            RomType.FLYME -> FlymeMatcher().createRequester(romInfo.version)
            RomType.EMUI -> EmotionUiMatcher().createRequester(romInfo.version)
            RomType.VIVO -> VivoMatcher().createRequester(romInfo.version)
            RomType.OPPO -> BaseRequester()
            RomType.OTHER -> BaseRequester()
        }
    }
}
