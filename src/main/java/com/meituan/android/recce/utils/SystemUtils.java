/*
 * Static queries on device and app state: the debuggable flag, a 64-bit primary ABI, background
 * state, whether the app's task is in front, and a bitmap of an activity's window.
 * isAppTaskInBackground first checks whether the top activity of the app's first task belongs to
 * another package, and otherwise defers to isInBackground, which reads process importance and
 * keyguard state. Most methods first let a PatchProxy redirect handle the call and skip their own
 * body when it does.
 */
package com.meituan.android.recce.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SystemUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2749709156715973950L);
    }

    /**
     * 判断当前应用程序是否可调试
     */
    public static boolean isDebuggable(final Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemUtils.changeQuickRedirect;
        // When PatchProxy reports a redirect, its boxed result is returned and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "cf4a7f741c7926674de61ed47af31e33", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "cf4a7f741c7926674de61ed47af31e33");
        }
        // Any exception, such as one from a null context, yields false instead of propagating.
        try {
            // Tests the FLAG_DEBUGGABLE bit in the application's flags, which the manifest's
            // debuggable attribute sets.
            return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * 判断当前系统是否支持64 bit。
     */
    public static boolean is64BitAbi() {
        ChangeQuickRedirect changeQuickRedirect = SystemUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "c3eef72fbdb86134c5174268d6f599d5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "c3eef72fbdb86134c5174268d6f599d5");
        }
        final String[] abis = Build.SUPPORTED_ABIS;
        // A null or empty ABI list counts as not 64-bit, and only the first, preferred ABI is
        // checked.
        if (abis != null && abis.length > 0) {
            return abis[0].contains("64");
        }
        return false;
    }

    /**
     * 判断当前应用是否处于后台（锁屏时也视为后台）
     */
    public static boolean isInBackground(final Context context) {
        // Stays false when the context is null or no running process matches the package name, so
        // those cases count as foreground.
        boolean result = false;

        if (context != null) {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            if (am == null) {
                // A missing activity service is treated as background.
                return true;
            }

            final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = null;
            // getRunningAppProcesses may throw; the failure is swallowed and leaves processes
            // null, which the next check then treats as background.
            try {
                processes = am.getRunningAppProcesses();
            } catch (final Throwable ignored) {
            }

            if (keyguardManager == null || processes == null) {
                /*
                 * 这里如果是为空，证明系统服务问题。按正常理解，是不会为空的。
                 * 这里认为是后台
                 */
                return true;
            }

            for (final ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches only the process whose name equals the package name exactly, so a
                // secondary process with a suffixed name is ignored.
                if (TextUtils.equals(process.processName, context.getPackageName())) {
                    // Only FOREGROUND or VISIBLE importance counts as foreground; any lower
                    // importance, such as a service-only state, counts as background.
                    final boolean inBackground = (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                            && (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
                    // A locked screen forces a background result even when the process itself is
                    // foreground.
                    final boolean inKeyguard = keyguardManager.inKeyguardRestrictedInputMode();
                    return inBackground || inKeyguard;
                }
            }
        }

        return result;
    }

    /**
     * 判断当前程序的Task是否不在最前端
     */
    public static boolean isAppTaskInBackground(Context context) {
        ChangeQuickRedirect changeQuickRedirect = SystemUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "3a0ed0cd1bfc6430e3d2b6923b2cbf9d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "3a0ed0cd1bfc6430e3d2b6923b2cbf9d");
        }
        // With a null context this block is skipped, and isInBackground then returns false.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return true;
            }
            // Any throw while reading tasks, including a null topActivity, is swallowed, and the
            // decision falls through to isInBackground.
            try {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                // Only the first task from getAppTasks is examined.
                if (tasks != null && tasks.size() > 0) {
                    ActivityManager.AppTask task = tasks.get(0);
                    if (task != null) {
                        ActivityManager.RecentTaskInfo info = task.getTaskInfo();
                        // The topActivity check runs only on API 23 and above; older versions fall
                        // through to isInBackground.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!TextUtils.equals(info.topActivity.getPackageName(), context.getPackageName())) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        // Reached when the top task belongs to this app or could not be read, so process
        // importance and keyguard state decide the result.
        return isInBackground(context);
    }

    public static Bitmap captureActivityBitmap(Activity activity) {
        ChangeQuickRedirect changeQuickRedirect = SystemUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "66843e0be6bb1586a1448351005b4666", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "66843e0be6bb1586a1448351005b4666");
        }
        // Returns a 1x1 ALPHA_8 bitmap instead of null when there is no activity or no window.
        if (activity == null || activity.getWindow() == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }
        View mView = activity.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size, and createBitmap rejects a zero
        // dimension, so the same 1x1 bitmap is returned instead.
        if (mView.getWidth() <= 0 || mView.getHeight() <= 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        }
        // A full-size ARGB_8888 copy uses 4 bytes per pixel; for example, 1080x2400 needs about 10
        // MB.
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Renders the decor view hierarchy into the bitmap through the canvas, on the calling
        // thread.
        mView.draw(canvas);
        return bitmap;
    }

}
