/*
 * Opens an app's store page or any link through ACTION_VIEW intents, pinning each intent to the
 * Play Store or Chrome when the installed-package check finds them. Both public methods return
 * true once startActivity returns. Any exception from building or starting the intent is caught,
 * its stack trace printed, and false returned.
 */
package com.pellerix.feature.update.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object StoreLauncher {
    private const val playStorePackage = "com.android.vending"
    private const val chromePackage = "com.android.chrome"
    private const val playStoreUrl = "https://play.google.com/store/apps/details?id="
    private const val marketUrl = "market://details?referrer=app&id="

    /**
     * 判断指定应用是否安装
     */
    private fun isPackageInstalled(context: Context?, packageName: String?): Boolean {
        // A null context or empty package name returns false without asking the package manager.
        return if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                // getPackageInfo throws for a package that is not installed instead of returning
                // null, so the catch below is what yields false in that case.
                context.packageManager.getPackageInfo(packageName!!, 0) != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

        } else {
            false
        }
    }

    /**
     * 跳转到应用商店对应App页面
     */
    fun openInStore(context: Context, packageName: String): Boolean {
        return try {
            // When the Play Store is present it gets the market: URL, pinned to its package.
            // Otherwise the https URL below goes to Chrome if installed, or to whatever handler
            // the system picks.
            if (isPackageInstalled(context, playStorePackage)) {
                //先跳转Google应用商店
                val goToMarketIntent = Intent(Intent.ACTION_VIEW)
                goToMarketIntent.data = Uri.parse(marketUrl + packageName)
                // NEW_TASK lets the launch work even when context is not an Activity.
                goToMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                goToMarketIntent.setPackage(playStorePackage)
                context.startActivity(goToMarketIntent)
                return true
            }

            val goToMarketIntent = Intent(Intent.ACTION_VIEW)
            //如果没有Google应用商店则跳转浏览器
            goToMarketIntent.data = Uri.parse(playStoreUrl + packageName)
            goToMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (isPackageInstalled(context, chromePackage)) {
                //如果没有Google应用商店并安装了chrome浏览器则使用，否则使用默认浏览器
                goToMarketIntent.setPackage(chromePackage)
            }
            // If no handler exists, startActivity throws and the catch turns that into false.
            context.startActivity(goToMarketIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun openLink(context: Context, link: String): Boolean {
        return try {
            val goToMarketIntent = Intent(Intent.ACTION_VIEW)
            goToMarketIntent.data = Uri.parse(link)
            goToMarketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Pinning depends on the prefix. A "market..." link goes to the Play Store and an
            // "http..." link, https included, goes to Chrome, each only when installed. Any other
            // link, such as "mailto:", is left to the system.
            if (link.startsWith("market") && isPackageInstalled(context, playStorePackage)) {
                //先跳转Google应用商店
                goToMarketIntent.setPackage(playStorePackage)
            } else if (link.startsWith("http") && isPackageInstalled(context, chromePackage)) {
                //http链接在安装了chrome浏览器时使用chrome打开
                goToMarketIntent.setPackage(chromePackage)
            }
            context.startActivity(goToMarketIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
