/*
 * Static helpers that query PackageManager about installed apps and APK files on disk, and start
 * system activities to launch, install or uninstall packages. Archive lookups go through
 * getPackageArchiveInfo; for icon and label, the returned ApplicationInfo gets sourceDir and
 * publicSourceDir pointed at the file so its resources can load. The SDK-bound readers work
 * differently: openManifestParser builds a fresh AssetManager by reflection, adds the APK through
 * addAssetPath to get a cookie, and opens the binary AndroidManifest.xml, which getMinSdkVersion
 * and getMaxSdkVersion then scan. Most lookups report failure as null, -1, false or a fallback,
 * while the manifest readers declare IOException and XmlPullParserException instead.
 */
package app.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.pellerix.voice.R;

import app.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class PackageUtils {

    public static final String VENDING_PACKAGE = "com.android.vending";
    public static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    /**
     * Returns null when the file is absent, the archive can't be parsed, or its icon is not a
     * BitmapDrawable, since the failing cast is caught by the general handler.
     */
    public static Bitmap getApkIcon(Context c, String apkPath) {
        Bitmap bitmap = null;
        File f = new File(apkPath);
        if (!f.exists()) {
            return null;
        }
        try {
            PackageInfo packInfo = c.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packInfo != null) {
                ApplicationInfo appInfo = packInfo.applicationInfo;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    // Pointing both source paths at the APK lets loadIcon resolve resources from
                    // the uninstalled archive.
                    appInfo.sourceDir = apkPath;
                    appInfo.publicSourceDir = apkPath;
                }
                Drawable d = appInfo.loadIcon(c.getPackageManager());
                bitmap = ((BitmapDrawable)d).getBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Get the icon of installed application from package name
     *
     * @param packageName Package name
     * @return Bitmap
     */
    public static Bitmap getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Icons that are not a BitmapDrawable raise ClassCastException, which is caught
            // alongside an unknown package, so both yield null.
            return ((BitmapDrawable) pm.getApplicationIcon(packageName)).getBitmap();
        } catch (PackageManager.NameNotFoundException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAppSourceDir(Context context, String packageName) {
        String sourceDir = null;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (pInfo != null) {
                sourceDir = pInfo.applicationInfo.sourceDir;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sourceDir;
    }

    public static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // The literal "Unknown" is returned only when the package is not found.
        String label = "Unknown";
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }
        return (String) (info != null ? pm.getApplicationLabel(info) : label);
    }

    /**
     * Creates an AssetManager through its no-arg constructor by reflection; returns null if the
     * class can't be loaded or instantiated.
     */
    private static Object newAssetManager() {
        Class<?> clazz;
        try {
            clazz = Class.forName("android.content.res.AssetManager");
            return clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<String> getInstalledPackageNames(Context context, boolean includeSystemPkg) {
        List<String> pkgList = new ArrayList<>();
        try {
            List<PackageInfo> installedPackage = context.getPackageManager().getInstalledPackages(0);
            int size = installedPackage.size();
            for (int i = 0; i < size; i++) {
                PackageInfo pInfo = installedPackage.get(i);
                ApplicationInfo aInfo = pInfo.applicationInfo;
                if (includeSystemPkg) {
                    pkgList.add(aInfo.packageName);
                } else {
                    // Bit test on FLAG_SYSTEM: any package with that flag set is skipped when
                    // system packages are excluded. An exception from getInstalledPackages or the
                    // loop leaves the list as built so far.
                    if ((aInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                        pkgList.add(aInfo.packageName);
                    }
                }
            }
        }catch (Exception ex){
        }
        return pkgList;
    }

    public static int getMaxSdkVersion(File apkFile) throws IOException, XmlPullParserException {
        XmlResourceParser xml = openManifestParser(apkFile);

        try {
            // Scans events until the first uses-sdk start tag carrying maxSdkVersion and returns
            // its integer value, or -1 when no such attribute exists; the finally block closes the
            // parser on every path, including the early return.
            while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlResourceParser.START_TAG && xml.getName().equals("uses-sdk")) {
                    for (int i = 0; i < xml.getAttributeCount(); ++i) {
                        if (xml.getAttributeName(i).equals("maxSdkVersion")) {
                            return xml.getAttributeIntValue(i, -1);
                        }
                    }
                }
            }
        } finally {
            xml.close();
        }
        return -1;
    }

    /**
     * Same scan as getMaxSdkVersion but for the minSdkVersion attribute, with -1 when it is
     * absent.
     */
    public static int getMinSdkVersion(File apkFile) throws IOException, XmlPullParserException {
        XmlResourceParser xml = openManifestParser(apkFile);

        try {
            while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                if (xml.getEventType() == XmlResourceParser.START_TAG && xml.getName().equals("uses-sdk")) {
                    for (int i = 0; i < xml.getAttributeCount(); ++i) {
                        if (xml.getAttributeName(i).equals("minSdkVersion")) {
                            return xml.getAttributeIntValue(i, -1);
                        }
                    }
                }
            }
        } finally {
            xml.close();
        }
        return -1;
    }

    /**
     * Unlike getApkIcon, this passes no flags and does not check that the file exists; a parse
     * failure simply yields null.
     */
    public static PackageInfo getApkPackageInfo(Context context, String filePath) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageArchiveInfo(filePath, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pInfo;
    }

    public static String getApkLabel(Context context, String path) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            String appName = null;
            if (info != null) {
                // As in getApkIcon, the source paths are pointed at the archive so loadLabel can
                // read its string resources; a null PackageInfo returns null.
                ApplicationInfo appInfo = info.applicationInfo;
                appInfo.sourceDir = path;
                appInfo.publicSourceDir = path;
                appName = (String) appInfo.loadLabel(pm);
            }
            return appName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static XmlResourceParser openManifestParser(File apkFile) throws IOException {
        Object newAssetManager = newAssetManager();
        // The cookie from addAssetPath identifies the added APK to openXmlResourceParser; if the
        // reflective call fails it stays -1.
        int cookie = addAssetPath(apkFile, newAssetManager);
        AssetManager assets = (AssetManager) newAssetManager;
        try {
            // The open parser holds its own reference, so the asset manager lives until it is closed.
            return assets.openXmlResourceParser(cookie, "AndroidManifest.xml");
        } finally {
            assets.close();
        }
    }

    /**
     * Calls addAssetPath(String) by reflection with the APK's absolute path and returns its
     * integer cookie, or -1 when the method is not found, not accessible or throws.
     */
    private static int addAssetPath(File apkFile, Object newAssetManager) {
        String apkPath = apkFile.getAbsolutePath();
        Class<?> clazz = newAssetManager.getClass();
        int cookie = -1;
        try {
            Method m = clazz.getMethod("addAssetPath", String.class);
            cookie = ((Integer) m.invoke(newAssetManager, apkPath));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return cookie;
    }

    /**
     * Walks up to 100 recent tasks in the order returned and stops at the first whose base intent
     * resolves to an installed non-system package other than this app.
     */
    public static String getRecentAppPackage(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RecentTaskInfo> recentTasks = am.getRecentTasks(100, 0);
        PackageManager pm = context.getPackageManager();
        String pkg = "";
        ActivityManager.RecentTaskInfo recentTaskInfo;
        ResolveInfo resolveInfo;
        boolean isExist = false;
        for (int i = 0; i < recentTasks.size(); i++) {
            recentTaskInfo = recentTasks.get(i);

            resolveInfo = pm.resolveActivity(recentTaskInfo.baseIntent, 0);
            if (resolveInfo != null) {
                // pkg is overwritten for each resolved task and never cleared, so when no task
                // matches the result is the package of the last resolved task, or an empty string
                // if none resolved.
                pkg = resolveInfo.activityInfo.packageName;
                isExist = false;
                PackageInfo pInfo = null;
                // The installed list is fetched again for every resolved task; the inner loop
                // breaks on the first match and the outer loop then stops.
                List<PackageInfo> installedPackages = pm
                        .getInstalledPackages(0);
                for (int j = 0; j < installedPackages.size(); j++) {
                    pInfo = installedPackages.get(j);
                    ApplicationInfo aInfo = pInfo.applicationInfo;
                    if ((aInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                        continue;
                    }
                    if (aInfo.packageName.equals(pkg) && !AppInfo.getPackageName(context).equals(pkg)) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    break;
                }
            }
        }
        LogUtils.print("ContentValues", pkg);
        return pkg;
    }

    public static int getInstalledVersionCode(Context context, String packageName) {
        // An empty or null name returns -1 before the lookup, as does a package that isn't
        // installed.
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }

        final PackageManager packageManager = context.getPackageManager();
        int versionCode = -1;
        try {
            PackageInfo pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                versionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Reads versionCode from the archive; any failure, including an unparsable file, gives -1.
     */
    public static int getApkVersionCode(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        int versionCode = -1;
        try {
            PackageInfo pInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (pInfo != null) {
                versionCode = pInfo.versionCode;
            }
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Returns true once startActivity returns without throwing, which only means a handler
     * accepted the intent, not that installation finished; any exception, such as no matching
     * activity, gives false.
     */
    public static boolean installApk(final Context context, final String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    //表示将会开启一个新的任务来放置将要启动的Activity。
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An APK counts as valid when getPackageArchiveInfo parses it into a non-null PackageInfo;
     * exceptions also give false.
     */
    public static boolean isApkValid(final Context context, final String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isVendingInstalled(final Context context) {
        return isPackageInstalled(context, VENDING_PACKAGE);
    }

    public static boolean isYoutubeInstalled(Context context) {
        return isPackageInstalled(context, YOUTUBE_PACKAGE);
    }

    /**
     * A null context or empty name returns false without touching PackageManager; a package that
     * is not installed throws NameNotFoundException, which the catch turns into false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (pInfo != null) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static void launchPackage(Context context,String packageName){
        // Uses the package's launch intent; a package with none gets a short toast instead of an
        // activity start.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            Toast.makeText(context, R.string.not_open_sys_app, Toast.LENGTH_SHORT).show();
        }
    }

    public static void uninstallApp(Context con,String pkg){
        // ACTION_DELETE with a package: URI opens the system uninstall prompt; the new-task flag
        // lets a non-Activity context start it.
        Uri packageURI = Uri.parse("package:"+pkg);
        Intent intent = new Intent(Intent.ACTION_DELETE,packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(intent);
    }
}
