/*
 * Detects whether the screen has a notch and caches the answer in sHasNotch, which hasNotch() then
 * returns. initNotchInfo is the entry point and must run before hasNotch() gives anything but
 * null. On API 28 and up it reads the DisplayCutout of the activity's decor view. Below that,
 * hasNotch(Context) picks a device-specific probe from the manufacturer string; the reflective,
 * system-property and package-manager probes catch their own exceptions and report false.
 * initNotchInfo, tryParseCutoffByView and hasNotchForOneplus first offer the call to PatchProxy
 * and skip their own body when it reports support.
 */
package com.dianping.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;
import java.util.List;

@TargetApi(5)
public class NotchScreenUtils {
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tri-state cache: null means not yet determined, so callers must treat null differently from
     * false.
     */
    public static Boolean sHasNotch;

    static {
        Paladin.record(-7003589660460778963L);
    }

    public static void initNotchInfo(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect changeQuickRedirect = NotchScreenUtils.changeQuickRedirect;
        // When PatchProxy reports support, the dispatched handler replaces this whole body,
        // including the caching below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "baa216be18645bd84107398215ad3399",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "baa216be18645bd84107398215ad3399");
            return;
        }
        // Once a value is cached, repeat calls do nothing, so the detection runs at most once per
        // process when it succeeds.
        if (sHasNotch != null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null activity or window leaves sHasNotch null on API 28 and up, so a later call
            // can still try again.
            if (activity != null && activity.getWindow() != null) {
                final View decorView = activity.getWindow().getDecorView();
                tryParseCutoffByView(decorView);
            }
        } else {
            // Below API 28 the vendor result is stored even when it is false, which ends further
            // detection.
            sHasNotch = hasNotch(activity);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void tryParseCutoffByView(View decorView) {
        Object[] args = {decorView};
        ChangeQuickRedirect changeQuickRedirect = NotchScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "31c4451c1e04fde9d77fbd8eda658eb1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "31c4451c1e04fde9d77fbd8eda658eb1");
            return;
        }
        // A value cached by an earlier call wins over the cutout of this view.
        if (sHasNotch == null) {
            try {
                // If the view is not attached, getRootWindowInsets returns null and the resulting
                // exception is caught, leaving sHasNotch null for a retry.
                DisplayCutout cutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (cutout != null) {
                    List<Rect> rects = cutout.getBoundingRects();
                    // One or more bounding rects mean a notch; for example, a cutout with one rect
                    // gives true and an empty list gives false.
                    sHasNotch = rects != null && rects.size() > 0;
                } else {
                    sHasNotch = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    public static Boolean hasNotch() {
        return sHasNotch;
    }

    /**
     * Matches the lowercased manufacturer by substring, testing the branches top to bottom, and
     * two of the branches share the package-manager feature check. The result is not cached here.
     * A null context makes the context-based probes throw, which they catch and answer false.
     */
    public static boolean hasNotch(Context context) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            manufacturer = manufacturer.toLowerCase();
        }
        if (manufacturer == null) {
            return false;
        } else if (manufacturer.contains("huawei")) {
            return hasNotchForHuawei(context);
        } else if (manufacturer.contains("xiaomi")) {
            return hasNotchForXiaomi(context);
        } else if (manufacturer.contains("oppo")) {
            return hasNotchForOppo(context);
        } else if (manufacturer.contains("vivo")) {
            return hasNotchForVivo(context);
        } else if (manufacturer.contains("oneplus")) {
            return hasNotchForOneplus();
        } else if (manufacturer.contains("realme")) {
            return hasNotchForOppo(context);
        } else {
            return false;
        }
    }

    //一加按机型名判断
    private static boolean hasNotchForOneplus() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = NotchScreenUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b0798154b80a20ede583443be3cc5fa8",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b0798154b80a20ede583443be3cc5fa8");
        }
        // Matches Build.MODEL by substring, so a model string containing "GM1900" anywhere returns
        // true.
        String[] brandList = {"A60", "HD1900", "GM1900"};
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            for (String brand : brandList) {
                if (model.contains(brand)) {
                    return true;
                }
            }

        }
        return false;
    }

    private static boolean hasNotchForHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // If the class is not on the context's class loader, the ClassNotFoundException is
            // caught and the method answers false.
            Class<?> HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // A static method with no arguments; the class object passed as receiver is ignored
            // for static calls.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PreviewNotchHelper", "hasNotchForHuawei Exception");
        }
        return ret;
    }

    private static boolean hasNotchForVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // Calls the static isFeatureSupport(int) with the VIVO_NOTCH flag; a missing class or
            // method ends in the catch with false.
            ret = (boolean) get.invoke(ftFeature, VIVO_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PreviewNotchHelper", "hasNotchForVivo Exception");
        }
        return ret;
    }

    private static boolean hasNotchForOppo(Context context) {
        boolean ret = false;
        try {
            // The answer comes only from the named system feature; devices that do not declare it
            // report false.
            ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PreviewNotchHelper", "hasNotchForOppo Exception");
        }
        return ret;
    }

    private static boolean hasNotchForXiaomi(Context context) {
        boolean ret = false;
        try {
            @SuppressLint("PrivateApi")
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class<?>[] typeParameters = new Class<?>[]{String.class};
            //参数
            Object[] parameters = new Object[]{"ro.miui.notch"};
            Method get = SystemProperties.getMethod("get", typeParameters);
            // Only the exact string "1" counts as a notch; an unset property, an empty string or
            // any other value gives false.
            ret = "1".equals(get.invoke(SystemProperties, parameters));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PreviewNotchHelper", "hasNotchForXiaomi Exception");
        }
        return ret;
    }
}
