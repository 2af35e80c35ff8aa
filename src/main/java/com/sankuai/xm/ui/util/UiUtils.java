/*
 * Static helpers for Android UI work: showing and hiding the soft keyboard, converting between px,
 * dp and sp with the display metrics, copying text to the clipboard, reading the top task's
 * activity name and the default display's size and density, formatting message times for a chat
 * list, and loading drawables with fallbacks. Each method, and the constructor, first passes its
 * arguments to PatchProxy.isSupport; when that returns true, the call goes through accessDispatch,
 * any result of that call is returned, and the body is skipped. The only state is the shared
 * changeQuickRedirect field, so the methods need no call order.
 */
package com.sankuai.xm.ui.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class UiUtils {
    /**
     * Passed to every PatchProxy check, together with each method's own key string, to decide
     * whether that call is forwarded instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public UiUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b57dfeaa38b91608fd08300073273822", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b57dfeaa38b91608fd08300073273822", new Class[0], Void.TYPE);
        }
    }

    /**
     * The flag is handed unchanged to showSoftInput, so it takes InputMethodManager's flag values;
     * the view should be the one meant to take the typed input.
     */
    public static void showKeyBoard(Activity activity, View edittext, int flag) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, edittext, new Integer(flag)}, null, changeQuickRedirect, true, "d910e9da01800f244363b351bd167f34", 4611686018427387904L, new Class[]{Activity.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, edittext, new Integer(flag)}, null, changeQuickRedirect, true, "d910e9da01800f244363b351bd167f34", new Class[]{Activity.class, View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.showSoftInput(edittext, flag);
    }

    public static void hideKeyBoard(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "8777bd9d9e33e9cf03153d58c4516b9e", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "8777bd9d9e33e9cf03153d58c4516b9e", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Hiding needs the window token of the focused view; with no focused view, or one not yet
        // attached to a window, the method returns without touching the keyboard.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Divides by the density factor and adds 0.5 before the int cast truncates, which rounds
     * positive values to the nearest dp: 45 px at density 2.0 gives 22.5 + 0.5 = 23.0, so 23.
     */
    public static int px2dp(Context context, float pxValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "5fff2d9c588762f8014efe42e01efb41", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "5fff2d9c588762f8014efe42e01efb41", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((pxValue / scale) + 0.5f);
    }

    /**
     * Inverse of px2dp with the same rounding: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
     * 28 px.
     */
    public static int dp2px(Context context, float dpValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, "3c2fe212f6b50e8d3063d544c4ecb37a", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, "3c2fe212f6b50e8d3063d544c4ecb37a", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dpValue * scale) + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "96fd8b4e234d14d3ce84f92256de73e7", 4611686018427387904L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "96fd8b4e234d14d3ce84f92256de73e7", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue();
        }
        // scaledDensity also includes the user's font-size setting, so the same pixel count yields
        // fewer sp when fonts are enlarged: 40 px at 3.0 gives 13.33 + 0.5, so 13.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) ((pxValue / scale) + 0.5f);
    }

    public static void setText(Context context, String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, text}, null, changeQuickRedirect, true, "0d46fd47f2631f71a76967a17a039710", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, text}, null, changeQuickRedirect, true, "0d46fd47f2631f71a76967a17a039710", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Replaces the current primary clip with a plain-text clip whose label is empty.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService("clipboard");
        cmb.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /**
     * Returns the class name of the top activity in the most recent running task, or null when any
     * step throws, for example when the task list is empty and get(0) fails; the exception is
     * swallowed.
     */
    public static String getCurrentActivityName(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4da66fdb94a8eb13201fa3adff364d54", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4da66fdb94a8eb13201fa3adff364d54", new Class[]{Context.class}, String.class);
        }
        String cmdname = null;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Only one task is requested because only the topmost one is read.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
            cmdname = runningTaskInfo.get(0).topActivity.getClassName();
        } catch (Exception e) {
        }
        return cmdname;
    }

    public static int getPhoneWidth(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "64b40827e588af6946219ea5e1e05c89", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "64b40827e588af6946219ea5e1e05c89", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        // Width in pixels of the default display, as reported by Display.
        return windowManager.getDefaultDisplay().getWidth();
    }

    public static int getPhoneHeight(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "a2cfc828226810b8329ef7a657f85f60", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "a2cfc828226810b8329ef7a657f85f60", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        // Height in pixels of the default display, read the same way as the width.
        return windowManager.getDefaultDisplay().getHeight();
    }

    public static float getPhoneDensity(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1f3e011632bf81170581171c710dc5ef", 4611686018427387904L, new Class[]{Context.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1f3e011632bf81170581171c710dc5ef", new Class[]{Context.class}, Float.TYPE)).floatValue();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics dm = new DisplayMetrics();
        // A fresh DisplayMetrics is filled from the default display on each call; only the logical
        // density is returned, for example 2.0 on a 320 dpi screen.
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;
        int screenDensity = dm.densityDpi;
        return density;
    }

    public static boolean isSupportVideo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8af2dda9a5a185d343e4dbf6fc1fdd5c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8af2dda9a5a185d343e4dbf6fc1fdd5c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Returns true on every call unless a PatchProxy redirect supplies another answer.
        return true;
    }

    public static String getDateFormatForChatList(long time) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "c416e99839da5df9b6619d8038eafca0", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, null, changeQuickRedirect, true, "c416e99839da5df9b6619d8038eafca0", new Class[]{Long.TYPE}, String.class);
        }
        // The full "yyyy-MM-dd HH:mm" string is built once and then cut by fixed positions: chars
        // 0-3 are the year, 5-6 the month, 8-9 the day, 11 onward the time; both dates use the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        Date date2 = new Date(System.currentTimeMillis());
        String formatted = sdf.format(date);
        // The year check runs first, so a time from another year shows only its year followed by
        // 年, even if month and day match today.
        if (date.getYear() != date2.getYear()) {
            return formatted.substring(0, 4) + "年";
        }
        // Same year but another month or day gives "MM月dd日"; only a time on today's calendar date
        // falls through to "HH:mm".
        if (date.getMonth() != date2.getMonth() || date.getDate() != date2.getDate()) {
            return formatted.substring(5, 7) + "月" + formatted.substring(8, 10) + "日";
        }
        return formatted.substring(11);
    }

    /**
     * Tries srcResId, then defaultResId; a null context, or failure of both lookups, gives a
     * ColorDrawable of color 0, which is fully transparent, so callers never get null back.
     */
    public static Drawable getDrawableResId(Context context, int srcResId, int defaultResId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(srcResId), new Integer(defaultResId)}, null, changeQuickRedirect, true, "62a68dec872959f396ae6e8111378fa1", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context, new Integer(srcResId), new Integer(defaultResId)}, null, changeQuickRedirect, true, "62a68dec872959f396ae6e8111378fa1", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        if (context == null) {
            return new ColorDrawable(0);
        }
        try {
            return context.getResources().getDrawable(srcResId);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return context.getResources().getDrawable(defaultResId);
            } catch (Exception e2) {
                e2.printStackTrace();
                return new ColorDrawable(0);
            }
        }
    }
}
