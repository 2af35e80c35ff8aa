/*
 * Shows toasts from any thread by posting the work to the main thread through Utils. The two
 * showToast overloads inflate a custom toast layout with the application context and set its text.
 * They then hand the view to showToastView, which builds a long, centered Toast on the current
 * activity and shows it 100 ms later through ToastRunnable. postToastDelayed and
 * showToastWithDelay instead build the toast inside the posted runnable and place it near the top
 * of the screen, 100 px down.
 */
package com.sankuai.wme.remoteassistance.view;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.Utils;

public final class ToastUtil2 {

    public static final String TAG = "[RA]Toast";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2666773062507549384L);
    }

    public static void showToast(final int id) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id)}, null, changeQuickRedirect, true, "1cacb0ee4ae23f8265cc8771811055a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id)}, null, changeQuickRedirect, true, "1cacb0ee4ae23f8265cc8771811055a2");
            return;
        }
        // Posting keeps inflation and Toast creation on the main thread even when the caller is a
        // worker thread; errors inside the runnable are only logged as warnings.
        Utils.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    final View view = LayoutInflater.from(RemoteAssistanceManager.getInstance().appContext.getApplicationContext()).inflate(Paladin.trace(R.layout.layout_common_toast), null);
                    TextView text = view.findViewById(R.id.common_toast_text);
                    // id is used here as a string resource id.
                    text.setText(id);
                    showToastView(view);
                } catch (Throwable e) {
                    RemoteAssistanceLogger.logWarnThrowable(TAG, e);
                }
            }
        });
    }

    public static void showToast(final String str) {
        Utils.postToMainThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    final View view = LayoutInflater.from(RemoteAssistanceManager.getInstance().appContext.getApplicationContext()).inflate(Paladin.trace(R.layout.layout_common_toast), null);
                    TextView text = view.findViewById(R.id.common_toast_text);
                    text.setText(str);
                    showToastView(view);
                } catch (Throwable e) {
                    RemoteAssistanceLogger.logWarnThrowable(TAG, e);
                }
            }
        });
    }

    private static void displayToastView(View view) {
        Toast toast = new Toast(RemoteAssistanceManager.getInstance().service.getCurrentActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        Utils.postToMainThreadDelayed(new ToastRunnable(toast), 100L);
    }

    public static void showToastView(View view) {
        // The toast is tied to the service's current activity rather than the application context.
        // It is shown in a separate step posted 100 ms later, outside the caller's try block, so
        // errors thrown by show() are not caught there.
        Toast toast = new Toast(RemoteAssistanceManager.getInstance().service.getCurrentActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        Utils.postToMainThreadDelayed(new ToastRunnable(toast), 100L);
    }

    private static void postToastDelayed(final String text, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{text, new Long(delayMillis)}, null, changeQuickRedirect, true, "cecae5caabe76529c32e4635e9c67419", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, new Long(delayMillis)}, null, changeQuickRedirect, true, "cecae5caabe76529c32e4635e9c67419");
            return;
        }

        // The whole toast, from inflation to show(), is built only once the delay has passed, on
        // the main thread, and any exception is logged instead of propagating.
        Utils.postToMainThreadDelayed(new Runnable() {
            public final void run() {
                try {
                    final Context appContext = RemoteAssistanceManager.getInstance().appContext.getApplicationContext();
                    View toastView = LayoutInflater.from(appContext).inflate(Paladin.trace(R.layout.layout_common_toast), null);
                    TextView textView = (TextView) toastView.findViewById(R.id.common_toast_text);
                    textView.setText(text);
                    Toast toast = new Toast(appContext);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    // Top-centered with a 100 px vertical offset, unlike the centered toasts from
                    // showToastView.
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    toast.show();
                } catch (Exception e) {
                    RemoteAssistanceLogger.logWarnThrowable(TAG, e);
                }
            }
        }, delayMillis);
    }

    public static void showToastWithDelay(final String text, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{text, new Long(delayMillis)}, null, changeQuickRedirect, true, "2847503f977d513d41123738b93bda19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, new Long(delayMillis)}, null, changeQuickRedirect, true, "2847503f977d513d41123738b93bda19");
            return;
        }
        Runnable runnable = new Runnable() {
            public final void run() {
                try {
                    Context appContext = RemoteAssistanceManager.getInstance().appContext.getApplicationContext();
                    // Uses the platform's default toast layout, not the custom layout inflated by
                    // the other methods.
                    Toast toast = Toast.makeText(appContext, text, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 100);
                    toast.show();
                } catch (Exception e) {
                    RemoteAssistanceLogger.logWarnThrowable(TAG, e);
                }
            }
        };
        // The delay applies only off the main thread. Called on the main thread with a delay of
        // 2000, the toast appears at once, while from a worker thread it appears after 2000 ms.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            Utils.postToMainThreadDelayed(runnable, delayMillis);
        }
    }
}
