/*
 * Switches an Activity's status bar icons between dark and light. setStatusBarDarkMode first
 * applies a ROM-specific reflective flag, for MIUI below Android O or for Flyme, and then on
 * Android M and later toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view. Both ROM helpers
 * print and swallow their own reflection failures, so the returned Pair reports only exceptions
 * from the ROM checks or the standard path.
 */
package com.meituan.msi.util;

import android.app.Activity;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.rom.RomDetector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class StatusBarUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6423544044210353678L);
    }

    /**
     * 设置魅族状态栏深色图标
     */
    private static void setMeizuDarkStatusBar(Activity activity, boolean darkIconDisplay) {
        // Edits the LayoutParams object returned by getAttributes in place; this method does not
        // call setAttributes afterwards. The bit to use is read from a Flyme-specific field
        // through reflection.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        try {
            Class<?> instance = Class.forName("android.view.WindowManager$LayoutParams");
            int value = instance.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON").getInt(layoutParams);
            Field field = instance.getDeclaredField("meizuFlags");
            field.setAccessible(true);
            int originalValue = field.getInt(layoutParams);

            if (darkIconDisplay) {
                // OR sets the bit and AND with its complement clears it, leaving other bits alone.
                // Original 0b0100 with flag 0b0001 becomes 0b0101 when set and stays 0b0100 when
                // cleared.
                field.set(layoutParams, originalValue | value);
            } else {
                field.set(layoutParams, (~value) & originalValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改小米状态栏颜色
     */
    private static void setMiuiDarkStatusBar(Activity activity, boolean darkIconDisplay) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // Reads the dark-mode constant from the MIUI LayoutParams class and calls the window's
            // setExtraFlags(value, mask).
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field extraFlagField = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The Class object is passed as the receiver, which Field.getInt ignores when the
            // field is static.
            int darkBar = extraFlagField.getInt(layoutParams);

            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            // darkBar is always the mask, and the value is darkBar or 0, so only that bit is set
            // or cleared.
            extraFlagMethod.invoke(activity.getWindow(), darkIconDisplay ? darkBar : 0, darkBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns (true, null) when no exception escapes, otherwise false with the exception message,
     * which may itself be null.
     */
    public static Pair<Boolean, String> setStatusBarDarkMode(Activity activity, boolean darkIconDisplay) {
        Object[] objArr = {activity, darkIconDisplay ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = StatusBarUtils2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "b80375fb9cb108ff3fb19ad8d1c45082", 4611686018427387904L)) {
            return (Pair<Boolean, String>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "b80375fb9cb108ff3fb19ad8d1c45082");
        }
        boolean ret = false;
        String error = null;
        try {
            // The branches are exclusive: Flyme is only checked when the MIUI branch is not taken.
            // Either way execution continues to the standard M+ path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && RomDetector.isMiui()) {
                setMiuiDarkStatusBar(activity, darkIconDisplay);
            } else if (RomDetector.isFlyme()) {
                setMeizuDarkStatusBar(activity, darkIconDisplay);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();

                int systemUiVisibility = decorView.getSystemUiVisibility();
                // Writes only when the flag differs from the wanted state, and keeps all other
                // visibility bits.
                if (darkIconDisplay && (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0) {
                    decorView.setSystemUiVisibility(systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else if (!darkIconDisplay && (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) > 0) {
                    decorView.setSystemUiVisibility(systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
            // Also true below Android M when no ROM branch applied, or after a swallowed ROM
            // failure, so true does not prove the icons changed.
            ret = true;
        } catch (Exception e) {
            error = e.getMessage();
        }
        return new Pair<>(ret, error);
    }
}
