package app.permission.rominfo

import android.os.Build
import app.permission.DefaultRomInfoProvider

/**
 * Tells the vendor ROM and its version from the system build properties.
 */
object RomDetector {

    private fun property(name: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, name) as? String ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun detectRomInfo(): RomInfo {
        val checks = listOf(
            RomType.MIUI to "ro.miui.ui.version.name",
            RomType.EMUI to "ro.build.version.emui",
            RomType.VIVO to "ro.vivo.os.version",
            RomType.OPPO to "ro.build.version.opporom"
        )
        for ((type, key) in checks) {
            val version = property(key)
            if (version.isNotEmpty()) {
                return RomInfo().apply { this.type = type; this.version = version }
            }
        }
        if (Build.DISPLAY.contains("Flyme", ignoreCase = true)) {
            return RomInfo().apply { type = RomType.FLYME; version = Build.DISPLAY }
        }
        return DefaultRomInfoProvider.createRomInfo()
    }
}
