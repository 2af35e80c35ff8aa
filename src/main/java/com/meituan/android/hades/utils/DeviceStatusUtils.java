/*
 * Reads device state from Android system services and the sticky battery broadcast: charging,
 * battery level and temperature, screen and keyguard state, display orientation, and whether the
 * active network is Wi-Fi or mobile. The static methods are independent of one another and return
 * false, -1 or "Unknown" when a service or broadcast is unavailable. Methods with a PatchProxy
 * check first let an installed patch supply the result. Only isCharging and getScreenOrientation
 * are public.
 */
package com.meituan.android.hades.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeviceStatusUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8388766061610075668L);
    }
    /**
     * 是否充电
     */
    public static boolean isCharging(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "942d2c9c5afbc8cb2e058e5f17963c66",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "942d2c9c5afbc8cb2e058e5f17963c66");
        }
        if (context == null) return false;
        // From API 23 the battery service answers directly; a missing service counts as not
        // charging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return bm != null && bm.isCharging();
        }
        // Registering a null receiver only returns the last sticky battery broadcast. A null
        // intent gives status -1, which is neither charging nor full, so the result is false. A
        // full battery also counts as charging here.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * 获取电池电量
     */
    private static int getBatteryLevel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "428abf91d59f2a55cc4482e66ad6733f",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "428abf91d59f2a55cc4482e66ad6733f");
        }
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = intent != null ? intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
        // The level is scaled by the broadcast's own maximum and then truncated. For example, 45
        // of 100 gives 0.45, which becomes 45, and 199 of 200 gives 0.995, which becomes 99.
        float batteryPct = level / (float) scale;
        return (int) (batteryPct * 100);
    }

    /**
     * 获取电池温度
     */
    private static float getBatteryTemperature(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "cca3eff6f0399f6ac88b2c416135f5d9",
                4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "cca3eff6f0399f6ac88b2c416135f5d9");
        }
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The extra is in tenths of a degree Celsius, so 325 becomes 32.5; with no broadcast the
        // result is -1.
        return intent != null ? (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0f) : -1;
    }

    private static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service reads as screen off.
        return powerManager != null && powerManager.isInteractive();
    }

    /**
     * 判断屏幕是否处于锁屏状态
     */
    private static boolean isKeyguardLocked(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "6627452f0584e7d11f89683fd107f09d",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "6627452f0584e7d11f89683fd107f09d");
        }
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service reads as not locked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    public static String getScreenOrientation(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "41346e9ef5982f63422d95985de06dbf",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "41346e9ef5982f63422d95985de06dbf");
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // The current display size already includes the rotation, so it tells the orientation
            // on portrait-natural and landscape-natural devices alike. Only a square display falls
            // back to the rotation.
            final Display display = wm.getDefaultDisplay();
            final int rotation = display.getRotation();
            final Point size = new Point();
            display.getSize(size);
            // For example, a 1080x2340 size at ROTATION_90 gives Portrait because height exceeds
            // width. A 1000x1000 square gives Portrait at 0 or 180 and Landscape at 90 or 270. Any
            // other rotation value falls through to "Unknown".
            switch (rotation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    return size.x > size.y ? "Landscape" : "Portrait";
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    return size.y > size.x ? "Portrait" : "Landscape";
            }
        }
        return "Unknown";
    }

    /**
     * 是否处于WIFI连接状态
     */
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Only the active network is inspected and it must report isConnected, so a Wi-Fi link
            // that is not the active network returns false.
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * 移动网络是否连接
     */
    private static boolean isMobileConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Same check as isWifiConnected but for TYPE_MOBILE; with no active network, both
            // return false.
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
        }
        return false;
    }
}
