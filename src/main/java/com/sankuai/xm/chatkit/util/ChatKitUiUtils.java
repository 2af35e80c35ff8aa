/*
 * Static Android UI helpers: px and dp conversion from display density, showing and hiding the
 * soft keyboard with matching soft-input modes, navigation-bar detection and height, time-stamp
 * and file-size text, color lightness, and a few device and window queries. Every method, the
 * constructor included, first calls PatchProxy.isSupport with the shared changeQuickRedirect
 * field. When that reports true, it returns the result of PatchProxy.accessDispatch instead of
 * running its own body. updateExtraHeight and getNavigationBarHeight both call
 * hasDeviceNavigationBar, where a debug setting from Config can override detection. Everything
 * else is static, and no instance state is kept.
 */
package com.sankuai.xm.chatkit.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.Config;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatKitUiUtils {
    /**
     * Shared by every method here: each passes it to PatchProxy.isSupport and
     * PatchProxy.accessDispatch, along with its own boxed arguments and a fixed key string for
     * that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Has no body beyond the patch hook, because all useful members are static.
     */
    public ChatKitUiUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3de4182f4e51fdc9cbca8ea04dfbc96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3de4182f4e51fdc9cbca8ea04dfbc96", new Class[0], Void.TYPE);
        }
    }

    /**
     * 像素转dp
     *
     * @param context 上下文环境
     * @param px 像素
     * @return dp值
     */
    public static int px2dp(Context context, float px) {
        // When isSupport reports true, the boxed arguments go to accessDispatch and its boxed
        // result is unboxed and returned, so the conversion below is skipped; the same pattern
        // opens each method in this class.
        if (PatchProxy.isSupport(new Object[]{context, new Float(px)}, null, changeQuickRedirect, true, "670080f00c2207de0f93b05bbfafdd50", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(px)}, null, changeQuickRedirect, true, "670080f00c2207de0f93b05bbfafdd50", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to nearest: px 100 at density
        // 3 is 33.33 + 0.5, truncated to 33, while px 101 is 33.67 + 0.5, truncated to 34.
        return (int) (px / density + 0.5f);
    }

    /**
     * dp转像素
     *
     * @param context 上下文环境
     * @param dp 单位dp
     * @return 像素
     */
    public static int dp2px(Context context, float dp) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, "35eba953c1844364ebe48b42bb030519", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, "35eba953c1844364ebe48b42bb030519", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Same round-half-up step in the other direction: dp 10 at density 2.75 is 27.5, plus 0.5
        // gives 28.5, truncated to 28 px.
        return (int) (density * dp + 0.5f);
    }

    /**
     * Sets the layout height of extraView in pixels. A height of zero, on a device that
     * hasDeviceNavigationBar judges to have no navigation bar, also hides the soft keyboard from
     * the window of extraView.
     */
    public static void updateExtraHeight(final View extraView, int height) {
        if (PatchProxy.isSupport(new Object[]{extraView, new Integer(height)}, null, changeQuickRedirect, true, "0d4a16706b216352f37158aff7bc1fc4", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{extraView, new Integer(height)}, null, changeQuickRedirect, true, "0d4a16706b216352f37158aff7bc1fc4", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast requires extraView to carry LinearLayout.LayoutParams; any other params
            // type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) extraView.getLayoutParams();
            // setLayoutParams, which requests a new layout, is called only when the height
            // actually changes, so repeated calls with the same value cost nothing.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                extraView.setLayoutParams(layoutParams);
            }
            if (height == 0 && !hasDeviceNavigationBar(extraView.getContext())) { //hide key board extra default height, close key board
                InputMethodManager imm = (InputMethodManager) extraView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED; the
                // window token ties the request to the window that holds extraView.
                imm.hideSoftInputFromWindow(extraView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 判断app是否有虚拟按钮
     *
     * @param context 上下文环境
     * @return true 有虚拟按钮, false无虚拟按钮
     */
    public static boolean hasDeviceNavigationBar(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9a4751cd876bcb24c60d4fa78487cb78", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9a4751cd876bcb24c60d4fa78487cb78", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // A debug setting from Config overrides detection: 1 forces true, 2 forces false, and any
        // other value falls through to the checks below.
        final int hasNav = Config.get().getDebug().hasDeviceHasNavigationBar();
        if (1 == hasNav) {
            return true;
        } else if (2 == hasNav) {
            return false;
        }

        Resources res = context.getResources();
        // Starts from the framework boolean config_showNavigationBar; when getIdentifier returns 0
        // because the resource is absent, result stays false.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean result = false;
        if (resourceId > 0) {
            result = res.getBoolean(resourceId);
        }
        // The system property qemu.hw.mainkeys, read by reflection on android.os.SystemProperties,
        // takes priority over the resource value: "1" gives false, "0" gives true, and any other
        // value keeps the resource result.
        try {
            @SuppressLint("PrivateApi")
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                result = false;
            } else if ("0".equals(navBarOverride)) {
                result = true;
            }
        } catch (Exception e) {
            // Any reflection failure is only printed, so the resource-based result is still
            // returned.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取时间 传入毫秒时间戳 当天，只显示小时+分钟；昨天显示 昨天 小时+分钟；一周内显示 星期 小时+分钟；当年 月-日 小时+分钟；跨年则显示 年-月-日 小时+分钟
     *
     * @param time 时间戳
     * @return 返回字符串
     */

    public static String getDateFormat(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "f0daf890d3666480e137bd7943ccfad9", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "f0daf890d3666480e137bd7943ccfad9", new Class[]{Long.TYPE}, String.class);
        }
        // The full pattern is rendered once, and the branches below take pieces of it: from index
        // 11 gives HH:mm, from index 5 gives MM-dd HH:mm, and the whole string gives yyyy-MM-dd
        // HH:mm.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date dateOrig = new Date(time);
        Date dateNow = new Date(System.currentTimeMillis());
        String dateStr = formatter.format(dateOrig);
        String info;

        // All three Calendars start at the current moment. cTarget supplies today's date for
        // building both boundaries and is only moved to the given time further down, so the
        // boundaries must be set before that setTime call.
        Calendar cTarget = Calendar.getInstance();
        // cTomorrow is never changed after this, so it holds the current moment for the today and
        // yesterday checks.
        Calendar cTomorrow = Calendar.getInstance();
        Calendar cWeek = Calendar.getInstance();
        cWeek.set(Calendar.YEAR, cTarget.get(Calendar.YEAR));
        cWeek.set(Calendar.MONTH, cTarget.get(Calendar.MONTH));
        // Midnight six days back. The lenient Calendar rolls a day-of-month of 0 or less back into
        // the previous month, so early in a month this still lands six days earlier.
        cWeek.set(Calendar.DAY_OF_MONTH, cTarget.get(Calendar.DAY_OF_MONTH) - 6);
        cWeek.set(Calendar.HOUR_OF_DAY, 0);
        cWeek.set(Calendar.MINUTE, 0);
        cWeek.set(Calendar.SECOND, 0);
        Calendar cYesterday = Calendar.getInstance();
        cYesterday.set(Calendar.YEAR, cTarget.get(Calendar.YEAR));
        cYesterday.set(Calendar.MONTH, cTarget.get(Calendar.MONTH));
        // Midnight at the start of yesterday, built the same way, so the yesterday window runs
        // from this boundary up to now.
        cYesterday.set(Calendar.DAY_OF_MONTH, cTarget.get(Calendar.DAY_OF_MONTH) - 1);
        cYesterday.set(Calendar.HOUR_OF_DAY, 0);
        cYesterday.set(Calendar.MINUTE, 0);
        cYesterday.set(Calendar.SECOND, 0);
        // From here on, cTarget holds the time being formatted and is compared against the
        // boundaries that were built from today's date.
        cTarget.setTime(dateOrig);
        // For example, on Wednesday at 14:00 cWeek is the previous Thursday at 00:00. Any time
        // after that gets today, yesterday or weekday text, and older times fall to the date
        // branch.
        if (cTarget.after(cWeek)) {
            //inside one week
            if (cTarget.get(Calendar.DAY_OF_MONTH) == cTomorrow.get(Calendar.DAY_OF_MONTH)) {
                //today
                info = dateStr.substring(11);
            } else if (cTarget.before(cTomorrow) && cTarget.after(cYesterday)) {
                //yesterday
                info = "昨天 " + dateStr.substring(11);
            } else {
                // Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for
                // Sunday to 7 for Saturday; a Friday time yields 星期五 followed by HH:mm.
                String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                int w = cTarget.get(Calendar.DAY_OF_WEEK) - 1;
                if (w < 0) {
                    w = 0;
                }
                info = weekDays[w] + " " + dateStr.substring(11);
            }
        } else {
            // Date.getYear returns the year minus 1900 for both dates, so this comparison still
            // tests for the same calendar year; a different year keeps the full yyyy-MM-dd HH:mm
            // text.
            if (dateOrig.getYear() != dateNow.getYear()) {
                //跨年 返回 2016-01-01 18:00
                info = dateStr;
            } else {
                //返回 01-01 18:00
                info = dateStr.substring(5);
            }
        }

        return info;
    }

    public static float getDensity(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "229a47eae4f827a6c5798689aeef7750", 4611686018427387904L, new Class[]{Context.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "229a47eae4f827a6c5798689aeef7750", new Class[]{Context.class}, Float.TYPE)).floatValue();
        }
        // Reads density from the default display through WindowManager into a fresh
        // DisplayMetrics, not from the context resources that px2dp and dp2px use.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.density;
    }

    /**
     * Scales a byte count down by powers of 1024 to B, K, M or G and prints two decimals: 1536
     * gives 1.50K, and 5242880 gives 5.00M.
     */
    public static String formatFileSize(long fileSize) {
        if (PatchProxy.isSupport(new Object[]{new Long(fileSize)}, null, changeQuickRedirect, true, "46d5b9390303a5eb55f6991bf4c5831e", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(fileSize)}, null, changeQuickRedirect, true, "46d5b9390303a5eb55f6991bf4c5831e", new Class[]{Long.TYPE}, String.class);
        }
        // "#.00" prints exactly two fraction digits but no forced integer digit, so 0 bytes
        // renders as .00B.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "M";
        } else {
            // Every size from 1024 cubed bytes upward stays in G, so 1024 to the fourth power
            // bytes prints as 1024.00G.
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }

    /**
     * 获取导航栏高度，若app无虚拟按钮，返回0
     *
     * @param context 上下文环境
     * @return 导航栏的像素高度
     */
    public static int getNavigationBarHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "095f53faf09837901a25fc0f0ee307c7", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "095f53faf09837901a25fc0f0ee307c7", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        Resources res = context.getResources();
        // Returns the framework navigation_bar_height dimension in pixels only when that resource
        // exists and hasDeviceNavigationBar agrees, so a Config override of 2 also forces 0 here.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && hasDeviceNavigationBar(context)) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * show softKeyboard
     *
     * @param activity window owner
     * @param view focus view (EditText)
     * @param flags see {@link InputMethodManager#showSoftInput(View, int)}
     */
    public static void showKeyBoard(final Activity activity, final View view, int flags) {
        if (PatchProxy.isSupport(new Object[]{activity, view, new Integer(flags)}, null, changeQuickRedirect, true, "95d770c501b35347ac791de14a7c8b3c", 4611686018427387904L, new Class[]{Activity.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view, new Integer(flags)}, null, changeQuickRedirect, true, "95d770c501b35347ac791de14a7c8b3c", new Class[]{Activity.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null activity or view makes the call a silent no-op.
        if (activity == null || view == null) {
            return;
        }
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the window from showing the keyboard on its own,
        // and SOFT_INPUT_ADJUST_RESIZE makes the window shrink once showSoftInput opens it; view
        // needs focus for that request to take effect.
        activity.getWindow().setSoftInputMode(
                                             WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, flags);
    }

    /**
     * hide softKeyboard
     *
     * @param activity window owner
     */
    public static void hideKeyBoard(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "6fb1b7c605c140e98fe2bdfc79fe74d5", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "6fb1b7c605c140e98fe2bdfc79fe74d5", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Needs a focused view that has a window token, because that token is what
        // hideSoftInputFromWindow targets; without one, nothing changes, not even the soft-input
        // mode.
        if (activity == null || activity.getCurrentFocus() == null || activity.getCurrentFocus().getWindowToken() == null) {
            return;
        }
        // Switches the window to SOFT_INPUT_ADJUST_PAN before hiding, the counterpart of the
        // SOFT_INPUT_ADJUST_RESIZE that showKeyBoard sets.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Treats a color as light when its weighted grey level exceeds 170 out of 255; the alpha
     * channel is ignored.
     */
    public static boolean isLightColor(int colorRgb) {
        if (PatchProxy.isSupport(new Object[]{new Integer(colorRgb)}, null, changeQuickRedirect, true, "d41b87012ad5416c05fef23f1eac365e", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(colorRgb)}, null, changeQuickRedirect, true, "d41b87012ad5416c05fef23f1eac365e", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // With the 0.299, 0.587 and 0.114 weights, white gives 255 and is light; pure red gives 76
        // and pure green 149, both dark; yellow (255, 255, 0) gives 225 and is light.
        int grey = (int) (Color.red(colorRgb) * 0.299f + Color.green(colorRgb) * 0.587f + Color.blue(colorRgb) * 0.114f);
        return grey > 170;
    }

    /**
     * Reports whether the FLAG_TRANSLUCENT_STATUS bit is set in the window attributes; below API
     * 19 the flags are not read and the result is false.
     */
    @TargetApi(19)
    public static boolean isTranslucentStatus(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "5912c567b768f4bc1d7e50ae29d0423e", 4611686018427387904L, new Class[]{Activity.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "5912c567b768f4bc1d7e50ae29d0423e", new Class[]{Activity.class}, Boolean.TYPE)).booleanValue();
        }
        boolean translucent = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Window window = activity.getWindow();
            final WindowManager.LayoutParams winParams = window.getAttributes();
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucent = true;
            }
        }
        return translucent;
    }

    /**
     * Decides by reflection alone: true when Build exposes a public hasSmartBar method, and false
     * when getMethod throws because no such method exists.
     */
    public static boolean isFlyme() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0f0a428458c2659dc8dc3589aaa9fb61", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0f0a428458c2659dc8dc3589aaa9fb61", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            final Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static int getPhoneWidth(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "6f2c2ba97af72635b1549c30e2c42b86", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "6f2c2ba97af72635b1549c30e2c42b86", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        // Width in pixels of the default display, read through WindowManager rather than from
        // resources.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }
}
