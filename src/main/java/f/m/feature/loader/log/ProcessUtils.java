package f.m.feature.loader.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.common.lib.core.io.IoUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.List;

public class ProcessUtils {

    @Deprecated
    public static String getLegacyProcessName(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            String processName = context.getPackageName();
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : runningProcesses) {
                if (info.pid != pid || !info.processName.startsWith(processName)) {
                    continue;
                }

                if (processName.equals(info.processName)) {
                    return "main";
                }
                String[] split = info.processName.split(":");
                if (split.length > 1) {
                    return split[split.length - 1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unknow";
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }

        String currentProcessName = null;
        try {
            // 通过使用反射拿到
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method getCurrentProcessName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                getCurrentProcessName = activityThread.getDeclaredMethod("currentProcessName");
            } else {
                getCurrentProcessName = activityThread.getDeclaredMethod("currentPackageName");
            }
            return (String) getCurrentProcessName.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 通过 /proc/pid/cmdline 拿到
        int pid = android.os.Process.myPid();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            while ((c = bufferedReader.read()) > 0) {
                processName.append((char) c);
            }
            currentProcessName = processName.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        if (currentProcessName != null) {
            return currentProcessName;
        }

        // 还不行就只能利用ActivityManager提供的接口了
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    /**
     * 获取应用的默认进程名
     */
    public static String getPackageProcessName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).processName;
    }

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        Throwable t = throwable;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        try {
            String packageProcessName = getPackageProcessName(context);
            return processName.equals(packageProcessName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return processName.equals(context.getPackageName());
    }
}
