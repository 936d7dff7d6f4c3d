/*
 * Reads device and ROM facts once at class load: the lowercase Build.BRAND, plus ROM version
 * properties. Those come from build.prop before Android O, or from android.os.SystemProperties via
 * reflection. getRomProperty prefers the build.prop value and lowercases whatever it finds. The
 * manufacturer check compares the lowercase Build.MANUFACTURER with a fixed name.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

import app.core.Logger;

@SuppressLint("PrivateApi")
public class DeviceRomHelper {

    public static final Logger.LogTag logTag = new Logger.LogTag("QMUIDeviceHelper");

    public static final String brand = Build.BRAND.toLowerCase();

    static {
        Properties buildProperties = new Properties();
        // From Android O onward, build.prop is not read and buildProperties stays empty, leaving
        // every lookup to SystemProperties.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream fileInputStream = null;
            try {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                fileInputStream = new FileInputStream(file);
                buildProperties.load(fileInputStream);
            } catch (Exception e) {
                Logger.error(logTag, "read file error");
            } finally {
                if (null != fileInputStream) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

        try {
            // SystemProperties is a hidden class, hence the reflective lookup and the PrivateApi
            // suppression. If it can't be found, an error is logged and nothing is read.
            Method get = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class});
            getRomProperty(buildProperties, get, "ro.miui.ui.version.name");
            getRomProperty(buildProperties, get, "ro.build.display.id");
        } catch (Exception e) {
            Logger.error(logTag, "read SystemProperties error");
        }
    }

    public static @Nullable
    String getRomProperty(Properties buildProperties, Method get, String property) {
        String value = buildProperties.getProperty(property);

        if (value == null) {
            try {
                // get is static, so it is invoked with a null receiver; any failure leaves value
                // null.
                value = (String) get.invoke(null, new Object[]{property});
            } catch (Exception e) {
            }
        }
        // Null stays null; values that were found are lowercased.
        return (value == null ? value : value.toLowerCase());
    }

    public static boolean isXiaomi() {
        return Build.MANUFACTURER.toLowerCase().equals("xiaomi");
    }
}
