/*
 * Answers device questions from Build fields, the file system, PowerManager and the getprop
 * command; the methods share no state and can be called in any order. Brand checks lower-case the
 * concatenated Build strings and match a substring, so a model name that contains the brand word
 * also counts.
 */
package com.sankuai.wme.utils;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public final class DeviceUtil2 {

    public static final String TAG = "DeviceUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(230442988328490983L);
    }

    public static boolean isDeviceRooted() {
        boolean z = false;
        try {
            // Only an su binary at these two paths counts. An exception while checking, such as a
            // SecurityException, leaves the result false.
            if (new File("/system/bin/su").exists() || new File("/system/xbin/su").exists()) {
                z = true;
            }
        } catch (Exception unused) {
        }
        Log.d(TAG, "device rooted:" + z);
        return z;
    }

    private static boolean hasSmartBar() {
        try {
            // getMethod throws NoSuchMethodException when Build has no public hasSmartBar method,
            // so the result is true only when that method exists. The method is never invoked.
            return Build.class.getMethod("hasSmartBar") != null;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean isXiaomi() {
        if ((Build.MANUFACTURER + Build.MODEL).toLowerCase().contains("xiaomi")) {
            return true;
        }
        return false;
    }

    public static boolean isVivo() {
        if ((Build.MANUFACTURER + Build.MODEL).toLowerCase().contains("vivo")) {
            return true;
        }
        return false;
    }

    public static boolean isMeizu() {
        if ((Build.MANUFACTURER + Build.MODEL).toLowerCase().contains("meizu")) {
            return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        if ((Build.MANUFACTURER + Build.MODEL).toLowerCase().contains("huawei")) {
            return true;
        }
        return false;
    }

    public static boolean isSamsung() {
        // Unlike the other brand checks, this one also includes Build.BRAND and logs the combined
        // string on every call.
        String str = Build.MANUFACTURER + Build.MODEL + Build.BRAND;
        AppLogger.logInfo(TAG, "brand: " + str);
        if (str.toLowerCase().contains("samsung")) {
            return true;
        }
        return false;
    }

    public static boolean isOppo() {
        if ((Build.MANUFACTURER + Build.MODEL).toLowerCase().contains("oppo")) {
            return true;
        }
        return false;
    }

    public static boolean isScreenOn(Context context) {
        if (context == null) {
            return false;
        }
        boolean z = false;
        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
            if (powerManager == null) {
                return false;
            }
            // isInteractive exists from API 20, and older releases fall back to the deprecated
            // isScreenOn. Any exception reads as screen off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                z = powerManager.isInteractive();
            } else {
                z = powerManager.isScreenOn();
            }
            return z;
        } catch (Exception unused) {
            return false;
        }
    }

    public static String getSystemProperty(String str) {
        BufferedReader bufferedReader = null;
        Process process = null;
        try {
            // Runs getprop as a child process and keeps only the first output line. readLine gives
            // null if the process prints nothing, and an IOException also yields null.
            process = Runtime.getRuntime().exec("getprop " + str);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String value = bufferedReader.readLine();
            bufferedReader.close();
            return value;
        } catch (IOException e) {
            Log.e(TAG, "Unable to read sysprop " + str, e);
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e2) {
                    Log.e(TAG, "Exception while closing InputStream", e2);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
