/*
 * Caches two static DisplayMetrics snapshots. One is the window metrics taken from the context's
 * resources. The other is the screen metrics, which hold the full display size including system
 * decor. The private builders turn these into width, height, scale, fontScale and densityDpi
 * entries, either as a plain Map or as a bridge WritableMap. The window entry also gets soft menu
 * bar fields computed through ViewFinder. initDisplayMetricsIfNotInitialized must run before any
 * builder. The builders and that init method first ask PatchProxy whether a redirect applies and,
 * if so, return its dispatch result instead of running their own body.
 */
package com.meituan.msc.uimanager;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.infer.annotation.Assertions;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Arguments;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.utils.ViewFinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 屏幕尺寸信息
 */
public final class DisplayMetricsHolder2 {
    static {
        Paladin.record(-1434816643737156836L);
    }

    /**
     * Window-level metrics from the context's resources; null until an init method runs, and read
     * by getWindowDisplayMetrics and by every map builder.
     */
    public static @Nullable
    DisplayMetrics sWindowDisplayMetrics;
    /**
     * Full-display metrics: a copy of the window metrics whose size is then replaced by the real
     * display size; its null check is the only test initDisplayMetricsIfNotInitialized uses to
     * skip work.
     */
    public static @Nullable
    DisplayMetrics sScreenDisplayMetrics;
    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call below; those calls decide
     * whether a method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaces only the window metrics, so afterwards the two fields may no longer come from the
     * same lookup.
     */
    private static void setDisplayMetrics(DisplayMetrics sWindowDisplayMetrics) {
        DisplayMetricsHolder2.sWindowDisplayMetrics = sWindowDisplayMetrics;
    }

    /**
     * Has no already-initialized guard and no PatchProxy check, so every call recomputes and
     * overwrites both fields.
     */
    private static void initDisplayMetrics(Context context) {
        DisplayMetrics windowDisplayMetrics = context.getResources().getDisplayMetrics();
        sWindowDisplayMetrics = windowDisplayMetrics;

        DisplayMetrics screenDisplayMetrics = new DisplayMetrics();
        // setTo copies density, densityDpi and the other fields first, so on the reflective branch
        // only width and height differ from the window values.
        screenDisplayMetrics.setTo(windowDisplayMetrics);
        // Get the real display metrics if we are using API level 17 or higher.
        // The real metrics include system decor elements (e.g. soft menu bar).
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Assertions.assertNotNull(windowManager, "WindowManager is null!");
        Display display = windowManager.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(screenDisplayMetrics);
        } else {
            // Below API level 17, read the raw size through the hidden getRawWidth/getRawHeight
            // methods. If they are missing, the failure is rethrown.
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                screenDisplayMetrics.widthPixels = (Integer) mGetRawW.invoke(display);
                screenDisplayMetrics.heightPixels = (Integer) mGetRawH.invoke(display);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            }
        }
        // Assigned last, so the screen field becomes non-null only after the size lookup has
        // succeeded.
        sScreenDisplayMetrics = screenDisplayMetrics;
    }

    /**
     * Returns the cached field as is, which is null before any init call.
     */
    @Deprecated
    public static DisplayMetrics getWindowDisplayMetrics() {
        return sWindowDisplayMetrics;
    }

    private static void setRealDisplayMetrics(DisplayMetrics sScreenDisplayMetrics) {
        DisplayMetricsHolder2.sScreenDisplayMetrics = sScreenDisplayMetrics;
    }

    /**
     * Null until an init method has finished the real size lookup.
     */
    public static DisplayMetrics getRealDisplayMetrics() {
        return sScreenDisplayMetrics;
    }

    /**
     * Builds a two-entry map: windowPhysicalPixels holds the base metrics plus the soft menu bar
     * keys, screenPhysicalPixels holds the base metrics only, and both carry the same fontScale.
     */
    private static Map<String, Map<String, Object>> getPhysicalPixels(Context context, double fontScale) {
        Object[] args = {context, new Double(fontScale)};
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "df1f934324411d752318d27ee36a4296",
                4611686018427387904L)) {
            return (Map<String, Map<String, Object>>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "df1f934324411d752318d27ee36a4296");
        }
        Assertions.assertCondition(context != null);
        // The check passes if either field is set, but the code below reads both, so
        // initDisplayMetricsIfNotInitialized should have completed first.
        Assertions.assertCondition(sWindowDisplayMetrics != null || sScreenDisplayMetrics != null,
                "DisplayMetricsHolder must be initialized with initDisplayMetricsIfNotInitialized or initDisplayMetrics");
        Map<String, Map<String, Object>> ret = new HashMap<>();
        Map<String, Object> windowMetricsMap = toMetricsMap(sWindowDisplayMetrics, fontScale);
        windowMetricsMap = addSoftMenuBarInfo(context, windowMetricsMap);
        ret.put("windowPhysicalPixels", windowMetricsMap);
        ret.put("screenPhysicalPixels", toMetricsMap(sScreenDisplayMetrics, fontScale));
        return ret;
    }

    /**
     * WritableMap counterpart of getPhysicalPixels, with the same two keys and the same
     * precondition.
     */
    private static WritableMap createPhysicalPixelsMap(Context context, double fontScale) {
        Object[] args = {context, new Double(fontScale)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7563b3ae9ad880b7d2de9dce942aee75",
                4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7563b3ae9ad880b7d2de9dce942aee75");
        }
        Assertions.assertCondition(context != null);
        Assertions.assertCondition(sWindowDisplayMetrics != null || sScreenDisplayMetrics != null,
                "DisplayMetricsHolder must be initialized with initDisplayMetricsIfNotInitialized or initDisplayMetrics");

        WritableMap result = Arguments.createMap();
        WritableMap windowMetricsMap = toWritableMetricsMap(sWindowDisplayMetrics, fontScale);
        windowMetricsMap = addSoftMenuBarInfo(context, windowMetricsMap);
        result.putMap("windowPhysicalPixels", windowMetricsMap);
        result.putMap("screenPhysicalPixels", toWritableMetricsMap(sScreenDisplayMetrics, fontScale));
        return result;
    }

    /**
     * No unit conversion is done, so width and height stay in raw pixels; boxing stores width,
     * height and densityDpi as Integer, scale as Float and fontScale as Double.
     */
    private static Map<String, Object> toMetricsMap(DisplayMetrics displayMetrics, double fontScale) {
        Object[] args = {displayMetrics, new Double(fontScale)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1c46814253292c597645a8341c8c05bc",
                4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "1c46814253292c597645a8341c8c05bc");
        }
        Map<String, Object> metrics = new HashMap<>();
        metrics.put("width", displayMetrics.widthPixels);
        metrics.put("height", displayMetrics.heightPixels);
        metrics.put("scale", displayMetrics.density);
        metrics.put("fontScale", fontScale);
        metrics.put("densityDpi", displayMetrics.densityDpi);
        return metrics;
    }

    /**
     * Uses the same keys as toMetricsMap, but densityDpi is written as a double here rather than
     * an integer.
     */
    private static WritableMap toWritableMetricsMap(DisplayMetrics displayMetrics, double fontScale) {
        Object[] args = {displayMetrics, new Double(fontScale)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "53f8ce739121eaba0494b8d99266ca30",
                4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "53f8ce739121eaba0494b8d99266ca30");
        }
        WritableMap metrics = Arguments.createMap();
        metrics.putInt("width", displayMetrics.widthPixels);
        metrics.putInt("height", displayMetrics.heightPixels);
        metrics.putDouble("scale", displayMetrics.density);
        metrics.putDouble("fontScale", fontScale);
        metrics.putDouble("densityDpi", displayMetrics.densityDpi);
        return metrics;
    }

    /**
     * Modifies the map passed in and returns it. Example: with a 126 px bar that counts as present
     * and a screen density of 3.0, softMenuBarHeight becomes 42.0; with a realHeight of 2160 px
     * and a window density of 3.0, realHeight becomes 720.0.
     */
    private static WritableMap addSoftMenuBarInfo(Context context, WritableMap windowMetricsMap) {
        Object[] args = {context, windowMetricsMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0b884aaa3edb5085a862d642327d56aa",
                4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0b884aaa3edb5085a862d642327d56aa");
        }
        // ViewFinder gives the bar height and a real height derived from the screen and window
        // pixel heights; whether the bar counts as present is then decided from the screen height,
        // that real height and the bar height.
        int softMenuBarHeight = ViewFinder.getSoftMenuBarHeight(context);
        int screenRealHeight = sScreenDisplayMetrics.heightPixels;
        int screenHeight = sWindowDisplayMetrics.heightPixels;
        int realHeight = ViewFinder.getRealHeight(context, screenRealHeight, screenHeight, softMenuBarHeight);
        boolean hasSoftMenuBar = ViewFinder.isSoftMenuBarEnabled(screenRealHeight, realHeight, softMenuBarHeight);

        // The bar height is divided by the screen density while realHeight is divided by the
        // window density; when no bar is present, 0 is written.
        windowMetricsMap.putDouble("softMenuBarHeight", hasSoftMenuBar ?
                softMenuBarHeight / sScreenDisplayMetrics.density :
                0);
        windowMetricsMap.putBoolean("softMenuBarEnabled", hasSoftMenuBar);
        windowMetricsMap.putDouble("realHeight", realHeight / sWindowDisplayMetrics.density);
        return windowMetricsMap;
    }

    /**
     * Plain-Map twin of the WritableMap version, with the same computation and keys, writing into
     * and returning the map it receives.
     */
    private static Map<String, Object> addSoftMenuBarInfo(Context context, Map<String, Object> windowMetricsMap) {
        Object[] args = {context, windowMetricsMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "573a43acb338b0383c0f35c87eec2918",
                4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "573a43acb338b0383c0f35c87eec2918");
        }
        int softMenuBarHeight = ViewFinder.getSoftMenuBarHeight(context);
        int realHeight = ViewFinder.getRealHeight(context, sScreenDisplayMetrics.heightPixels, sWindowDisplayMetrics.heightPixels, softMenuBarHeight);
        boolean hasSoftMenuBar = ViewFinder.isSoftMenuBarEnabled(sScreenDisplayMetrics.heightPixels, realHeight, softMenuBarHeight);

        // The ternary mixes a float and an int branch, so its type is float: 0 becomes 0.0f and
        // the stored value is a Float either way.
        windowMetricsMap.put("softMenuBarHeight", hasSoftMenuBar ?
                softMenuBarHeight / sScreenDisplayMetrics.density :
                0);
        windowMetricsMap.put("softMenuBarEnabled", hasSoftMenuBar);
        windowMetricsMap.put("realHeight", realHeight / sWindowDisplayMetrics.density);
        return windowMetricsMap;
    }

    /**
     * 初始化，已初始化时直接返回
     */
    public static void initDisplayMetricsIfNotInitialized(Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "65f3a613eb664b6457f563a3bf946318",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "65f3a613eb664b6457f563a3bf946318");
            return;
        }
        // Only the screen field is tested; if an earlier call threw on the reflective branch after
        // setting the window field, this call repeats the whole lookup.
        if (sScreenDisplayMetrics != null) {
            return;
        }

        DisplayMetrics windowDisplayMetrics = context.getResources().getDisplayMetrics();
        // The window field is assigned before the screen lookup, so a failure below still leaves
        // it set.
        sWindowDisplayMetrics = windowDisplayMetrics;

        DisplayMetrics screenDisplayMetrics = new DisplayMetrics();
        screenDisplayMetrics.setTo(windowDisplayMetrics);
        // Get the real display metrics if we are using API level 17 or higher.
        // The real metrics include system decor elements (e.g. soft menu bar).
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Assertions.assertNotNull(windowManager, "WindowManager is null!");
        Display display = windowManager.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(screenDisplayMetrics);
        } else {
            // Below API level 17, read the raw size through the hidden getRawWidth/getRawHeight
            // methods. If they are missing, the failure is rethrown.
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                screenDisplayMetrics.widthPixels = (Integer) mGetRawW.invoke(display);
                screenDisplayMetrics.heightPixels = (Integer) mGetRawH.invoke(display);
            } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            }
        }
        // Set last so that a non-null value, which the guard at the top relies on, means both
        // fields are filled.
        sScreenDisplayMetrics = screenDisplayMetrics;
    }
}
