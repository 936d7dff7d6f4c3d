/*
 * Gives remote config an identifier derived from the installed app's version name.
 */
package app.config

import android.content.Context
import android.content.pm.PackageManager
import remoteconfig.settings.ConfigIdProvider

class AppSignature(context: Context) : ConfigIdProvider {

    private val versionName: String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)?.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }

    /**
     * If the package lookup failed, the identifier ends with the text null.
     */
    override fun getIdentifier() = "____signature$versionName"

}
