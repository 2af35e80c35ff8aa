/*
 * Static helpers for a developer screen: short toasts, clipboard copying, error toasts that are
 * also logged, delayed app restarts, and drawing a measured view into an ARGB_8888 bitmap. Each
 * toast goes through showToastWithDuration, which posts to the main thread through MainThread2, so
 * callers on any thread can use it. Every helper that needs a Context takes the application
 * context from AppContextProvider rather than holding an activity.
 */
package com.meituan.msc.dev.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.reporter.ReporterLogger;

public final class UIUtils2 {
    public static final String TAG = "UIUtils";

    static {
        Paladin.record(-712884343941802903L);
    }

    /**
     * 显示短时 Toast，不进入远端日志
     */
    public static void showToast(String msg) {
        // Passing false selects Toast.LENGTH_SHORT.
        showToastWithDuration(msg, false);
    }

    private static void copyToClipboard(String label, String content) {
        ClipboardManager cm = (ClipboardManager) AppContextProvider.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever is currently the primary clip; the label only describes the clip and
        // is not pasted.
        cm.setPrimaryClip(ClipData.newPlainText(label, content));
    }

    private static void showToastWithDuration(final String message, final boolean isLong) {
        // Toasts must be created and shown on the main thread, so the work is posted there instead
        // of running on the caller's thread.
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextProvider.getAppContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }});
    }

    private static void showShortToast(String message) {
        showToastWithDuration(message, false);
    }

    private static void showErrorToast(String message, @NonNull Throwable e) {
        // The separators are full-width comma and colon characters, so "Load failed" with
        // exception message "timeout" becomes "Load failed，cause：timeout"; a null exception
        // message is formatted as "null".
        String text = String.format("%s\uff0ccause\uff1a%s", message, e.getMessage());
        showToast(text);
        // The same formatted text is shown to the user and attached to the error log entry along
        // with the throwable.
        ReporterLogger.logError(TAG, e, new Object[]{text});
    }

    // 5 秒后通过闹钟重新拉起应用，并立即结束当前进程
    private static void restartApp(long delay) {
        // The delay in milliseconds only postpones when the alarm is scheduled; the relaunch
        // itself comes 5000 ms after that.
        MainThread2.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Context context = AppContextProvider.getAppContext();
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getApplicationInfo().packageName);
                // FLAG_ONE_SHOT lets the pending intent fire only once, so the launch intent is
                // not reused after the restart.
                PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time, so the target is the current time plus 5000 ms.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 5000, restartIntent);
                // The process ends right after scheduling, and the system alarm starts the app
                // again.
                System.exit(0);
            }
        }, delay);
    }


    private static Bitmap captureView(View v) {
        // Null or unmeasured views give null instead of an exception, because Bitmap.createBitmap
        // rejects zero width or height.
        if (v == null) return null;
        final int width = v.getMeasuredWidth();
        final int height = v.getMeasuredHeight();
        if (width > 0 && height > 0) {
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Drawing uses the measured size, so the view must already have gone through a measure
            // pass or the result is null.
            v.draw(new BitmapCanvas(bmp));
            return bmp;
        }
        return null;
    }

    /**
     * A plain Canvas bound to the bitmap passed in, used so captureView's drawing target has its
     * own type.
     */
    public static final class BitmapCanvas extends Canvas {
        public BitmapCanvas(@NonNull Bitmap bitmap) {
            super(bitmap);
        }
    }

    /**
     * Has no size guard: the view must be non-null and measured with positive width and height,
     * because createBitmap throws on zero dimensions.
     */
    private static Bitmap drawViewToBitmap(View view) {
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();

        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        view.draw(c);
        return b;
    }
}
