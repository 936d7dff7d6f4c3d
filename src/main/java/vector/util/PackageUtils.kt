/*
 * Answers questions about the running app and the device through the PackageManager and
 * ActivityManager reached from AppGlobals.appContext. It covers the app's own label, icon, version
 * and manifest meta-data, whether other packages are present, the device brand, and whether one of
 * the app's activities is on top. Lookups that throw NameNotFoundException return null, false, -1
 * or an empty string instead. Meta-data is fetched once with GET_META_DATA and cached in
 * metaDataAppInfo; later reads and setMetaData all use that one cached object.
 */
package vector.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import java.util.Locale
import kotlin.jvm.JvmStatic
import vector.AppGlobals

object PackageUtils {
    private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"

    /**
     * Null means either not loaded yet or a lookup that failed; in both cases the next access
     * queries the PackageManager again.
     */
    private var metaDataAppInfo: ApplicationInfo? = null

    private fun getMetaDataAppInfo(): ApplicationInfo? =
        metaDataAppInfo ?: getAppInfoWithFlags(PackageManager.GET_META_DATA).also { metaDataAppInfo = it }

    /**
     * Flags of 0 leave metaData unfilled, so this lookup is kept apart from the cached one.
     */
    private fun getAppInfo(): ApplicationInfo? = this.getAppInfoWithFlags(0)

    private fun getAppInfoWithFlags(flag: Int): ApplicationInfo? = try {
        getPackageManager().getApplicationInfo(getPackageName(), flag)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the user's locale, so a Turkish locale
     * cannot turn "I" into a dotless i and break the brand comparisons.
     */
    private fun getLowerCaseBrand() = Build.BRAND.lowercase(Locale.ROOT)

    /**
     * Manifest meta-data values can be numbers or booleans as well as strings, so toString turns
     * an integer 5 into "5". A missing key yields null.
     */
    @JvmStatic
    fun getMetaData(key: String?): String? = this.getMetaDataAppInfo()?.metaData?.get(key)?.toString()

    private fun getPackageInfo(): PackageInfo? = try {
        getPackageManager().getPackageInfo(getPackageName(), 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    private fun getPackageManager() = AppGlobals.appContext.packageManager

    private fun openAppSettings(packageName: String) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The "package:" URI selects which app's details page Settings opens.
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppGlobals.appContext.startActivity(intent)
    }

    @Suppress("SameParameterValue")
    private fun checkPackageExists(packageName: String): Boolean {
        val pm = AppGlobals.appContext.packageManager
        var flag = true
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            flag = false
        }
        return flag
    }

    fun isPackageInstalled(packageName: String): Boolean {
        if (packageName.isEmpty()) {
            return false
        }
        return try {
            val packageManager = AppGlobals.appContext.packageManager
            // A missing package surfaces as an exception here, which is mapped to false.
            packageManager.getPackageInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun getAppIcon(): Drawable? {
        var icon: Drawable? = null
        try {
            // If the lookup fails, icon stays null and null is returned.
            icon = getPackageManager().getApplicationIcon(getPackageName())
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return icon
    }

    fun getAppLabel(): CharSequence?{
        val appInfo = this.getAppInfo() ?: return null
        return this.getPackageManager().getApplicationLabel(appInfo)
    }

    fun getVersionCode(): Long {
        // From API 28 onward, longVersionCode is read (it includes the major part in its high 32
        // bits). Older releases widen the int versionCode. Both paths return -1 when the package
        // info is unavailable.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getPackageInfo()?.longVersionCode ?: -1
        } else {
            getPackageInfo()?.versionCode?.toLong() ?: -1
        }
    }

    /**
     * A versionName that is missing or null both become "".
     */
    fun getVersionName(): String = getPackageInfo()?.versionName ?: ""

    fun getPackageName(): String {
        return AppGlobals.appContext.packageName
    }

    fun openFacebook() {
        openAppSettings("com.facebook.katana")
    }

    fun isGooglePlayInstalled(): Boolean {
        val pm = this.getPackageManager()
        val packageInfos = pm.getInstalledPackages(0)
        if (packageInfos.isNotEmpty()) {
            // A linear scan of the package names that the PackageManager reports; an empty list
            // returns false.
            for (i in packageInfos) {
                if (i.packageName == GOOGLE_PLAY_PACKAGE) {
                    return true
                }
            }
        }
        return false
    }

    fun isAppInBackground(): Boolean {
        val activityManager = AppGlobals.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most one task is requested, the most recent one. The app counts as foreground only
        // when that task's top activity belongs to this package; an empty list counts as
        // background.
        for (task in activityManager.getRunningTasks(1)) {
            if (task.topActivity?.packageName == AppGlobals.appContext.packageName) {
                return false
            }
        }
        return true
    }

    fun isFacebookInstalled(): Boolean {
        return checkPackageExists("com.facebook.katana")
    }

    fun isMeizu(): Boolean {
        return getLowerCaseBrand() == "meizu"
    }

    fun isXiaomi(): Boolean {
        return getLowerCaseBrand() == "xiaomi"
    }

    @Deprecated("只能更改内存中已经读出来的值, 不能更改声明的值")
    fun setMetaData(key: String?, value: String) {
        // Does nothing if the app info could not be loaded. If the manifest declared no meta-data,
        // a new Bundle is attached first, so a later getMetaData finds the value in the cached
        // object.
        val appInfo = this.getMetaDataAppInfo() ?: return
        (appInfo.metaData ?: Bundle().also { appInfo.metaData = it }).putString(key, value)
    }
}
