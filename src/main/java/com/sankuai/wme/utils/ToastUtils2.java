/*
 * Shows ToastBar messages on the current activity's content view, on a given View, or on a
 * Dialog's decor view. It can also carry one message over to the next activity that resumes. Most
 * paths return early on empty text or a missing target. showOnView, or showSafeToastWithDuration
 * for CharSequence text, then reports the text through ToastReportUtils and shows the bar on the
 * main thread, posting to the ThreadManager UI thread when called from elsewhere.
 * finishWithMessage sets the static pendingMessage, and a lifecycle callback registered in the
 * static initializer consumes it. The remaining methods are alternate names.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.sankuai.meituan.android.ui.widget.ToastBar;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;

public class ToastUtils2 {

    //Toast跨Activity，完成通信的字符串，简单实现，不考虑多线程及过多内容情况下
    public static String pendingMessage;

    static {
        // The callback is registered when the class is first initialized, so pending messages are
        // only picked up after ToastUtils2 has been loaded.
        ActivityStackTracker.addLifecycleCallback(new ActivityStackTracker.LifecycleCallbackAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                if (!TextUtils.isEmpty(getPendingMessage())) {
                    // The message is cleared after it is shown, because it is read again here.
                    // Clearing also stops the next resume from showing it a second time.
                    showToast(getPendingMessage());
                    setPendingMessage(null);
                }
            }
        });
    }

    public static String getPendingMessage() {
        return pendingMessage;
    }

    public static String setPendingMessage(String message) {
        // Returns the value just stored, e.g. null after clearing.
        pendingMessage = message;
        return pendingMessage;
    }

    /**
     * 显示toast
     */
    public static void showToast(Context context, String message) {
        // The context is not used. The toast goes to whatever activity ActivityStackTracker
        // reports as current.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showToastWithDuration(message, Gravity.CENTER);
    }

    /**
     * 显示toast
     */
    public static void showToastById(Context context, int resId) {
        // 0 is never a valid resource id, so it is rejected before getString, which would throw
        // Resources.NotFoundException for it. The text is resolved through the application
        // context, not the one passed in.
        if (resId == 0) {
            return;
        }
        showToastWithDuration(AppEnv.getAppContext().getString(resId), Gravity.CENTER);
    }

    /**
     * 显示toast
     */
    public static void showToastRes(@StringRes int stringId) {
        showToastWithDuration(AppEnv.getAppContext().getString(stringId), Gravity.CENTER);
    }

    public static void showToast(String messgae) {
        // Empty text is filtered inside showToastWithDuration.
        showToastWithDuration(messgae, Gravity.CENTER);
    }

    /**
     * 显示toast
     */
    private static void showViewToastWithDuration(View view, String message, int duration) {
        if (view == null || TextUtils.isEmpty(message)) {
            return;
        }
        showOnView(view, message, duration);
    }

    /**
     * 在某个view上显示toast
     */
    public static void showViewToast(View view, String message) {
        if (view == null || TextUtils.isEmpty(message)) {
            return;
        }
        showOnView(view, message, Gravity.CENTER);
    }

    /**
     * 在某个Dialog上显示toast
     */
    public static void showDialogToast(Dialog dialog, String message) {
        showDialogToastWithDuration(dialog, message, Gravity.CENTER);
    }

    /**
     * 显示toast
     */
    public static void showDialogToastWithDuration(Dialog dialog, String message, int duration) {
        // Returns silently for a null dialog, a dialog with no window, or a window with no decor
        // view.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null || window.getDecorView() == null) {
            return;
        }
        showOnView(window.getDecorView(), message, duration);
    }

    /**
     * 显示toast
     */
    public static void showToastWithDuration(String message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Activity activity = ActivityStackTracker.getCurrentActivity();
        // Nothing is shown when no current activity is tracked.
        if (activity == null) {
            return;
        }
        View view = activity.findViewById(android.R.id.content);
        // The int named duration reaches ToastBar.setGravity; every caller in this class passes
        // Gravity.CENTER.
        showOnView(view, message, duration);
    }

    public static void showSafeToast(CharSequence messgae) {
        showSafeToastWithDuration(messgae, Gravity.CENTER);
    }

    /**
     * Uses the same lookup as showToastWithDuration but keeps the CharSequence, so styled text
     * reaches ToastBar. The report receives its plain toString.
     */
    private static void showSafeToastWithDuration(CharSequence messgae, int duration) {
        if (TextUtils.isEmpty(messgae)) {
            return;
        }
        Activity activity = ActivityStackTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View view = activity.findViewById(android.R.id.content);
        ToastReportUtils.reportToastInfo("native", messgae.toString());
        if (ThreadManager.isMainThread()) {
            ToastBar.make(view, messgae, -1).setGravity(duration).show();
        } else {
            // ToastRunnable holds the view and text so that the show runs later on the UI thread.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new ToastRunnable(view, messgae, duration));
        }
    }

    private static void showOnView(final View view, final String message, final int duration) {
        // The report is made on the calling thread, before any hand-off to the UI thread.
        ToastReportUtils.reportToastInfo("native", message);
        // ToastBar is built and shown only on the main thread. Other callers post the same call
        // with the captured final parameters.
        if (ThreadManager.isMainThread()) {
            ToastBar.make(view, message, -1).setGravity(duration).show();
        } else {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    ToastBar.make(view, message, -1).setGravity(duration).show();
                }
            });
        }
    }

    // ---- 调用方使用的其他名字：文字、字符串资源 id、Dialog 或 View 上的 toast ----

    public static void show(String message) {
        showToast(message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void show(@StringRes int stringId) {
        // Int overloads resolve the id through the application context. The Context variants go
        // through showToastById, which also skips id 0.
        showToastRes(stringId);
    }

    public static void show(Context context, @StringRes int stringId) {
        showToastById(context, stringId);
    }

    public static void show(Dialog dialog, String message) {
        showDialogToast(dialog, message);
    }

    public static void showToast(@StringRes int stringId) {
        showToastRes(stringId);
    }

    public static void showToast(Context context, @StringRes int stringId) {
        showToastById(context, stringId);
    }

    public static void showToastById(@StringRes int stringId) {
        showToastRes(stringId);
    }

    public static void showToastRes(Context context, @StringRes int stringId) {
        showToastById(context, stringId);
    }

    public static void showText(String message) {
        showToast(message);
    }

    public static void showText(Context context, String message) {
        showToast(context, message);
    }

    public static void showTextRes(@StringRes int stringId) {
        showToastRes(stringId);
    }

    public static void showTextRes(Context context, @StringRes int stringId) {
        showToastById(context, stringId);
    }

    public static void showToastText(String message) {
        showToast(message);
    }

    public static void showToastText(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showContextToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showWithContext(Context context, String message) {
        showToast(context, message);
    }

    public static void showWithContext(Context context, @StringRes int stringId) {
        showToastById(context, stringId);
    }

    public static void showById(@StringRes int stringId) {
        showToastRes(stringId);
    }

    public static void showRes(@StringRes int stringId) {
        showToastRes(stringId);
    }

    public static void showResource(@StringRes int stringId) {
        showToastRes(stringId);
    }

    public static void showResource(Context context, @StringRes int stringId) {
        showToastById(context, stringId);
    }

    public static void showGlobal(String message) {
        showToast(message);
    }

    public static void showGlobalToast(String message) {
        showToast(message);
    }

    public static void showToastInDialog(Dialog dialog, String message) {
        showDialogToast(dialog, message);
    }

    public static void showToastInView(View view, String message) {
        showViewToast(view, message);
    }

    public static void finishWithMessage(final Activity activity, final String message) {
        //通过静态变量让下一个resume的Activity拿到pendingMessage并显示
        pendingMessage = message;
        // Overwrites any earlier pending message, so only the last one is shown. It is stored
        // before finish so that it is already in place when the next onActivityResumed fires.
        activity.finish();
    }

}
