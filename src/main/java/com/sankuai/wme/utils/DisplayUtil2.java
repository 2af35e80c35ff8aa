/*
 * Converts between dp, sp and pixels, reads screen, status-bar and navigation-bar sizes, and
 * measures views with unbounded specs. Conversions read density from the given context's
 * resources, while methods without a context use AppEnv's application context.
 * getNavigationBarHeight depends on isNavigationBarShown. getRealDisplayMetrics falls back to
 * getDisplayMetrics, which returns cachedDisplayMetrics when that field is set. The trailing
 * methods are alternative names that delegate to the main ones.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

public class DisplayUtil2 {

    /**
     * Levels returned by getDensityLevel, from lowest to highest density. They are plain codes,
     * not dpi values.
     */
    public static final int DENSITY_LEVEL_LDPI = 11;
    public static final int DENSITY_LEVEL_MDPI = 12;
    public static final int DENSITY_LEVEL_HDPI = 13;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int DENSITY_LEVEL_XHDPI = 14;
    public static final int DENSITY_LEVEL_XXHDPI = 15;
    /**
     * Returned as is by getDisplayMetrics whenever it is non-null. getDisplayMetrics never stores
     * into it, so while it stays null every call builds fresh metrics.
     */
    public static DisplayMetrics cachedDisplayMetrics = null;

    static {
        Paladin.record(-5775435027281146347L);
    }

    public static int pxToDp(Context context, float f) {
        return (int) ((f / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPx(Context context, float f) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10dp at density
        // 2.75 is 27.5, plus 0.5 is 28.0, giving 28. For negatives the cast truncates toward zero,
        // so -10dp gives -27.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPx(float f) {
        return dpToPx(AppEnv.getAppContext(), f);
    }

    public static int pxToSp(Context context, float f) {
        // scaledDensity includes the user's font-size setting, so sp results change with it while
        // dp results do not.
        return (int) ((f / context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int spToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getHeight();
    }

    private static int getViewMeasuredWidth(View view) {
        measureView(view);
        return view.getMeasuredWidth();
    }

    public static int getViewMeasuredHeight(View view) {
        measureView(view);
        return view.getMeasuredHeight();
    }

    private static void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without layout params is measured as MATCH_PARENT width and WRAP_CONTENT height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // With a parent spec of 0 (UNSPECIFIED, size 0), getChildMeasureSpec gives EXACTLY only
        // for a fixed pixel width. MATCH_PARENT and WRAP_CONTENT become UNSPECIFIED, so the view
        // reports its natural width.
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int i = layoutParams.height;
        // Only a positive fixed height is enforced exactly. A height of 0, MATCH_PARENT or
        // WRAP_CONTENT all measure at the view's natural height.
        if (i > 0) {
            view.measure(childMeasureSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY));
        } else {
            view.measure(childMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
    }

    public static int getDensityLevel(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a02c2edbb0d96869412762b51c258b68", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a02c2edbb0d96869412762b51c258b68")).intValue();
        }
        float f = context.getResources().getDisplayMetrics().densityDpi;
        // Thresholds by densityDpi: above 320 gives XXHDPI (15), 241 to 320 XHDPI (14), 161 to 240
        // HDPI (13), 121 to 160 MDPI (12), and 120 and below LDPI (11). For example, 480 gives 15
        // and exactly 320 gives 14.
        return f > 320.0f ? DENSITY_LEVEL_XXHDPI : (f > 320.0f || f <= 240.0f) ? (f > 240.0f || f <= 160.0f) ? (f > 160.0f || f <= 120.0f) ? f <= 120.0f ? DENSITY_LEVEL_LDPI : DENSITY_LEVEL_XHDPI : DENSITY_LEVEL_MDPI : DENSITY_LEVEL_HDPI : DENSITY_LEVEL_XHDPI;
    }

    public static boolean hasSoftNavigationBar(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "19d9e03282183583c64a39d1eecdd779", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "19d9e03282183583c64a39d1eecdd779")).booleanValue();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay == null) {
                return false;
            }
            Point point = new Point();
            Point point2 = new Point();
            defaultDisplay.getSize(point);
            defaultDisplay.getRealSize(point2);
            // The real size includes system decorations and getSize does not, so a height
            // difference is taken as an on-screen bar. Only y is compared, so a bar along the
            // side, which changes only x, yields false.
            return point2.y != point.y;
        }
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // Before API 17, a bar is assumed when there is neither a permanent menu key nor a
        // hardware back key (keycode 4).
        return !hasPermanentMenuKey && !KeyCharacterMap.deviceHasKey(4);
    }

    private static boolean isNavigationBarShown(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "45fb6b5efef43476b89b2521d932129c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "45fb6b5efef43476b89b2521d932129c")).booleanValue();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // The framework's config_showNavigationBar boolean is the default answer, and it is false
        // when the resource is missing.
        boolean z = identifier > 0 ? resources.getBoolean(identifier) : false;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // SystemProperties is not public API, so it is reached by reflection. Its get method
            // is static, so the receiver passed to invoke is ignored.
            String str = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
            // qemu.hw.mainkeys overrides the config: "1" forces false, "0" forces true, and any
            // other value, including an empty one, keeps the config answer.
            if ("1".equals(str)) {
                return false;
            }
            return "0".equals(str) || z;
        } catch (Exception unused) {
            return z;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // The resource check runs first and short-circuits. A bar that exists but is reported
        // hidden still gives 0.
        if (identifier > 0 && isNavigationBarShown(context)) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    private static int getStatusBarHeight() {
        // Uses AppEnv's application context rather than a caller's, and returns 0 when the
        // framework dimen is absent.
        int identifier = AppEnv.getAppContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? AppEnv.getAppContext().getResources().getDimensionPixelSize(identifier) : 0;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eaa54b94c657a534c9bd1db71b59a4aa", 4611686018427387904L)) {
            return (DisplayMetrics) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eaa54b94c657a534c9bd1db71b59a4aa");
        }
        DisplayMetrics displayMetrics = cachedDisplayMetrics;
        if (displayMetrics != null) {
            return displayMetrics;
        }
        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics2);
        return displayMetrics2;
    }

    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = DisplayUtil2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "9ec458ad463a1feab421659fa78346dc", 4611686018427387904L)) {
            return (DisplayMetrics) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "9ec458ad463a1feab421659fa78346dc");
        }
        // Any non-Activity context, including an Application, is replaced by
        // AppEnv.getApplication() and gets the plain display metrics.
        if (!(context instanceof Activity)) {
            return getDisplayMetrics(AppEnv.getApplication());
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 18, getRealMetrics includes system bars in the size. Below that, the result
        // comes from getDisplayMetrics and, when set, is cachedDisplayMetrics itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        } else {
            displayMetrics = getDisplayMetrics(context);
        }
        return displayMetrics;
    }

    private static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---- 调用方使用的其他名字 ----

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(float dp) {
        // Uses AppEnv's application context, so the density is that of the application resources.
        return dpToPx(dp);
    }

    public static int dip2pxDefault(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxWithContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return spToPx(context, sp);
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppEnv.getAppContext());
    }

    public static int getViewHeight(View view) {
        return getViewMeasuredHeight(view);
    }

    public static boolean hasNavBar(Context context) {
        return hasSoftNavigationBar(context);
    }

    public static int getPixelType(Context context) {
        // Returns one of the DENSITY_LEVEL codes 11 to 15, not a dpi value.
        return getDensityLevel(context);
    }

    public static DisplayMetrics getDisplayMetrics5(Context context) {
        return getDisplayMetrics(context);
    }
}
