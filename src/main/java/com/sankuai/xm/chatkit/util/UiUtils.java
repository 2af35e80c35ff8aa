/*
 * Static helpers for the chat UI: converting between pixels and dp, reading screen density,
 * formatting message timestamps and file sizes, copying text to the clipboard, showing and hiding
 * the soft keyboard, judging colour brightness and naming the top activity. Every method,
 * constructor and the static initializer first asks PatchProxy.isSupport whether
 * changeQuickRedirect handles it, and if so uses PatchProxy.accessDispatch instead of its own
 * body. The only shared state is lastInputOpenTime. showKeyBoard writes it, and hideKeyBoard reads
 * and clears it to measure how soon the keyboard is closed after being opened.
 */
package com.sankuai.xm.chatkit.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.MonitorSDKUtils;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pnf.this_.object.does.not.Exist;

public class UiUtils {
    // Closing the soft input within this many milliseconds of opening it is reported.
    private static final long SOFT_INPUT_THRESHOLD = 400L;
    /**
     * Each method passes this to PatchProxy.isSupport; it is unassigned in this class, and when it
     * does handle a call, the value from accessDispatch is returned instead of the body's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time in epoch milliseconds of the last successful showKeyBoard, or 0 after a hide; volatile
     * so a write on one thread is seen by a hide on another.
     */
    private static volatile long lastInputOpenTime;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0ed822d0969078808b68aa5d9802e1af", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0ed822d0969078808b68aa5d9802e1af", new Class[0], Void.TYPE);
        } else {
            // Starting from 0 means a hide with no prior show sees an elapsed time far above
            // SOFT_INPUT_THRESHOLD and logs nothing.
            lastInputOpenTime = 0L;
        }
    }

    public UiUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "207ac6b18261b54e7ff5d679953fe256", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "207ac6b18261b54e7ff5d679953fe256", new Class[0], Void.TYPE);
        }
    }

    /**
     * Divides pixels by density and adds 0.5 before the int cast, rounding positive values to the
     * nearest dp; for example 47 px at density 3 gives 15.67 + 0.5, which becomes 16.
     */
    public static int px2dp(Context context, float f) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{context, new Float(f)}, null, changeQuickRedirect, true, "95774f7657a007f011e0c2001a80e520", 6917529027641081856L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(f)}, null, changeQuickRedirect, true, "95774f7657a007f011e0c2001a80e520", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue() : (int) (0.5f + (f / context.getResources().getDisplayMetrics().density));
    }

    /**
     * Unit 1 is dip, so the result is dp times density, truncated by the cast; for example 10 dp
     * at density 2.625 gives 26.25, which becomes 26.
     */
    public static int dp2px(Context context, float f) {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{context, new Float(f)}, null, changeQuickRedirect, true, "11fc82aa6b631f38c031b18c9824dd84", 6917529027641081856L, new Class[]{Context.class, Float.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(f)}, null, changeQuickRedirect, true, "11fc82aa6b631f38c031b18c9824dd84", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).intValue() : (int) TypedValue.applyDimension(1, f, context.getResources().getDisplayMetrics());
    }

    /**
     * Builds a relative label for a timestamp in milliseconds: only "HH:mm" for today, the
     * "yesterday" label plus time, or a weekday name plus time within the last week. Older times
     * in the current year show "MM-dd HH:mm", and times in other years show the full "yyyy-MM-dd
     * HH:mm".
     */
    public static String getDateFormat(long j) {
        Exist.b(Exist.a() ? 1 : 0);
        String str;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "e0e8a829aad2db4d8d67fa9a429547d1", 6917529027641081856L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "e0e8a829aad2db4d8d67fa9a429547d1", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(j);
        Date date2 = new Date(System.currentTimeMillis());
        String format = simpleDateFormat.format(date);
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        // instance3 is midnight six days before today; DAY_OF_MONTH minus 6 can go below 1, and
        // the lenient Calendar rolls it back into the previous month.
        Calendar instance3 = Calendar.getInstance();
        instance3.set(1, instance.get(1));
        instance3.set(2, instance.get(2));
        instance3.set(5, instance.get(5) - 6);
        instance3.set(11, 0);
        instance3.set(12, 0);
        instance3.set(13, 0);
        // instance4 is midnight at the start of yesterday, the lower bound for the "yesterday"
        // case.
        Calendar instance4 = Calendar.getInstance();
        instance4.set(1, instance.get(1));
        instance4.set(2, instance.get(2));
        instance4.set(5, instance.get(5) - 1);
        instance4.set(11, 0);
        instance4.set(12, 0);
        instance4.set(13, 0);
        instance.setTime(date);
        // instance now holds the timestamp while instance2 still holds the current time; only
        // times after instance3 get the short weekday or day forms.
        if (instance.after(instance3)) {
            // Only the day-of-month is compared here, and "HH:mm" is the substring from index 11
            // of "yyyy-MM-dd HH:mm".
            if (instance.get(5) == instance2.get(5)) {
                str = format.substring(11);
            } else if (!instance.before(instance2) || !instance.after(instance4)) {
                String[] strArr = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
                // the array, which starts with Sunday.
                int i = instance.get(7) - 1;
                if (i < 0) {
                    i = 0;
                }
                str = strArr[i] + " " + format.substring(11);
            } else {
                str = "昨天 " + format.substring(11);
            }
        } else {
            // substring(5) drops the "yyyy-" prefix, leaving "MM-dd HH:mm" for dates in the
            // current year.
            str = date.getYear() != date2.getYear() ? format : format.substring(5);
        }
        return str;
    }

    /**
     * Reads density from the default display's metrics, obtained through the window system
     * service.
     */
    public static float getPhoneDensity(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "95a141ae1f868f466daec2dfebdbdd3d", 6917529027641081856L, new Class[]{Context.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "95a141ae1f868f466daec2dfebdbdd3d", new Class[]{Context.class}, Float.TYPE)).floatValue();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.density;
    }

    /**
     * Picks the largest unit in steps of 1024 that keeps the value at least 1 and formats it with
     * "#.00". For example, 1536 gives "1.50K", and 0 gives ".00B" because the pattern has no
     * required integer digit.
     */
    public static String formatFileSize(long j) {
        Exist.b(Exist.a() ? 1 : 0);
        String str;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "3994e85a84e7021f9ab6ba955eb00109", 6917529027641081856L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "3994e85a84e7021f9ab6ba955eb00109", new Class[]{Long.TYPE}, String.class);
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // Negative sizes also land in this bytes branch.
        if (j < 1024) {
            str = decimalFormat.format((double) j) + "B";
        } else if (j < 1048576) {
            str = decimalFormat.format(j / 1024.0d) + "K";
        } else if (j < 1073741824) {
            str = decimalFormat.format(j / 1048576.0d) + "M";
        } else {
            str = decimalFormat.format(j / 1.073741824E9d) + "G";
        }
        return str;
    }

    /**
     * Copies the string to the system clipboard as plain text with an empty label, with the
     * clipboard write scheduled on the UI thread.
     */
    public static void setText(final Context context, final String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "47e25f217fef6d7b50dc641f99b36f12", 6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "47e25f217fef6d7b50dc641f99b36f12", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // Only the scheduling call is inside the try; if it throws, the failure is reported
            // under the chatkit tag and the method returns without copying.
            ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a13ed4662df1acf69b8045608511f057", 6917529027641081856L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a13ed4662df1acf69b8045608511f057", new Class[0], Void.TYPE);
                        return;
                    }
                    ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", str));
                }
            });
        } catch (Exception e) {
            ExceptionStatisticsContext.reportDaily("chatkit", "UiUtils::setText", e);
        }
    }

    /**
     * Does nothing when either argument is null; the flags in i go straight to showSoftInput.
     */
    public static void showKeyBoard(Activity activity, View view, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, view, new Integer(i)}, null, changeQuickRedirect, true, "989d71a6de39f586144fca4bb6a4d2fa", 6917529027641081856L, new Class[]{Activity.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, view, new Integer(i)}, null, changeQuickRedirect, true, "989d71a6de39f586144fca4bb6a4d2fa", new Class[]{Activity.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (activity != null && view != null) {
            ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(view, i);
            // Records when the keyboard was asked to open, so hideKeyBoard can measure how long it
            // stayed open.
            lastInputOpenTime = System.currentTimeMillis();
        }
    }

    /**
     * Hides only when the activity has a focused view with a window token, because that token is
     * what hideSoftInputFromWindow closes.
     */
    public static void hideKeyBoard(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "2fa3fc156811ee213590caec121bd83d", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "2fa3fc156811ee213590caec121bd83d", new Class[]{Activity.class}, Void.TYPE);
        } else if (activity != null && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            // With lastInputOpenTime at 0, this elapsed value is the whole epoch time and never
            // reaches the threshold check.
            long currentTimeMillis = System.currentTimeMillis() - lastInputOpenTime;
            if (currentTimeMillis <= SOFT_INPUT_THRESHOLD) {
                MonitorSDKUtils.logEvent("close_soft_input_too_fast", "time", Long.valueOf(currentTimeMillis));
            }
            // Clearing the timestamp makes a second hide without a fresh show skip the fast-close
            // event.
            lastInputOpenTime = 0;
            // Flag 2 is HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114 and counts a colour as light only when
     * the truncated result exceeds 170 on the 0 to 255 scale. Alpha is ignored; white gives 255
     * and is light, while pure green gives 149 and is not.
     */
    public static boolean isLightColor(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "4e1e02f4b25b0d1458ad1be00ec8f2e7", 6917529027641081856L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "4e1e02f4b25b0d1458ad1be00ec8f2e7", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (((int) ((((float) Color.red(i)) * 0.299f) + (((float) Color.green(i)) * 0.587f) + (((float) Color.blue(i)) * 0.114f))) <= 170) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the class name of the top activity in the first running task, or null after
     * reporting any exception, including an empty task list.
     */
    public static String getCurrentActivityName(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "36458290d3a167cea19a2efbfd580092", 6917529027641081856L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "36458290d3a167cea19a2efbfd580092", new Class[]{Context.class}, String.class);
        }
        try {
            return (((ActivityManager) context.getSystemService("activity")).getRunningTasks(1).get(0)).topActivity.getClassName();
        } catch (Exception e) {
            ExceptionStatisticsContext.reportDaily("chatkit", "UiUtils::getCurrentActivityName", e);
            return null;
        }
    }

    /**
     * Shorter labels for the chat list: the year plus the year character for other years, month
     * and day with their characters for other days in this year, and "HH:mm" for today. All parts
     * are cut from the "yyyy-MM-dd HH:mm" text.
     */
    public static String getDateFormatForChatList(long j) {
        Exist.b(Exist.a() ? 1 : 0);
        String str;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "2e6ec594a588358cafc5c15212f05f35", 6917529027641081856L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "2e6ec594a588358cafc5c15212f05f35", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(j);
        Date date2 = new Date(System.currentTimeMillis());
        String format = simpleDateFormat.format(date);
        if (date.getYear() != date2.getYear()) {
            return format.substring(0, 4) + "年";
        } else if (date.getMonth() != date2.getMonth() || date.getDate() != date2.getDate()) {
            String substring = format.substring(5, 7);
            str = substring + "月" + format.substring(8, 10) + "日";
            return str;
        } else {
            str = format.substring(11);
            return str;
        }
    }

    /**
     * Always true unless changeQuickRedirect handles the call.
     */
    public static boolean isSupportVideo() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c9cab0a2fc3a4447196889f79c9d082c", 6917529027641081856L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c9cab0a2fc3a4447196889f79c9d082c", new Class[0], Boolean.TYPE)).booleanValue() : true;
    }
}
