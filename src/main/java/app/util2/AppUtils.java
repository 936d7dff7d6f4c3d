/*
 * Static Android helpers that keep no shared state: clipboard read and write, soft keyboard show
 * and hide, launching another installed app, a foreground check, a chmod call through a separate
 * process, and a reflective lookup of the resumed Activity. The clipboard pair uses ClipData on
 * API 11 and later and the legacy text calls below that, and getClipboardText just delegates to
 * getClipboardTextAt with index 0. Several helpers return quietly, with null, an empty string or
 * no action, when a service or lookup is unavailable.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Runs chmod 666 as a separate process; exec returns at once, the process is not waited on and
     * any exception is dropped, so callers get no signal whether the mode changed.
     */
    public static void grantFileAccess(String path) {
        String command = "chmod 666 " + path;
        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception ignore) {
        }
    }


    public static void copyToClipboard(String str, Context context) {
        // A null or empty string copies nothing; otherwise leading and trailing whitespace is
        // trimmed before the text is placed on the clipboard.
        if (str == null || TextUtils.isEmpty(str)) {
            return;
        }

        final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipData clip = ClipData.newPlainText(null, str.trim());
            clipboard.setPrimaryClip(clip);
        } else {
            clipboard.setText(str.trim());
        }
    }

    /**
     * Reads ActivityThread's private mActivities map by reflection and returns the Activity of the
     * first record whose paused flag is false, in the map's iteration order. It returns null when
     * every record is paused, the map is empty, or any reflective lookup fails.
     */
    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Object object = activitiesField.get(activityThread);
            Map<Object, Object> activities = null;
            // The map's concrete type differs by platform level, ArrayMap from KitKat and HashMap
            // before, and both are read through the Map interface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activities = (ArrayMap<Object, Object>) object;
            } else {
                activities = (HashMap<Object, Object>) object;
            }
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly; the view's window
     * token selects which window's input is closed.
     */
    public static void hideKeyboard(@NonNull Context context, @NonNull View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    //判断app是否在后台
    public static boolean isAppInBackground(@NonNull Context context) {
        // Starts as background and flips to foreground only on a positive match.
        boolean isBackground = true;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Lollipop this looks for a process at IMPORTANCE_FOREGROUND whose package list
        // contains this app's package; on older levels it compares the package of the top activity
        // of the single most recent running task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
            ComponentName componentInfo = taskList.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                isBackground = false;
            }
        }
        return isBackground;
    }

    /**
     * get the String in the clipboard
     */
    public static String getClipboardText(Context context) {
        return getClipboardTextAt(context, 0);
    }

    /**
     * get the String in the clipboard with the assigned index
     */
    public static String getClipboardTextAt(Context context, int index) {
        if (context == null) {
            return "";
        }

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (clipboard.getPrimaryClip() == null || clipboard.getPrimaryClip().getItemCount() == 0) {
                return "";
            }

            // The index is clamped to the clip's items, so with three items an index of 5 reads
            // item 2 and -1 reads item 0; an item with null text gives an empty string.
            if (index >= clipboard.getPrimaryClip().getItemCount()) {
                index = clipboard.getPrimaryClip().getItemCount() - 1;
            } else if (index < 0) {
                index = 0;
            }
            CharSequence text = clipboard.getPrimaryClip().getItemAt(index).getText();
            return text == null ? "" : text.toString();
        } else {
            // This legacy branch trims the text, while the ClipData branch above returns it
            // untrimmed.
            return clipboard.getText().toString().trim();
        }
    }

    public static void showKeyboard(@NonNull Context context, @NonNull View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    public static void launchApp(Context context, String pkg) {

        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns without launching when the package is not installed.
        if (pi == null) {
            return;
        }

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);

        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);

        // Only launcher activities of that package are queried, and the first one returned is
        // started in a new task, which is needed when context is not an Activity.
        Iterator<ResolveInfo> iterator = apps.iterator();
        ResolveInfo ri = null;
        if (iterator != null && iterator.hasNext()) {
            ri = iterator.next();
        }

        if (ri != null) {
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            ComponentName cn = new ComponentName(packageName, className);
            intent.setComponent(cn);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static String getDefaultString() {
        return "";
    }

}
