/*
 * Shows a text toast for an Activity from any calling thread. Both convenience methods funnel into
 * showToast with a fixed duration value. showToast posts the work to the UI thread through
 * MCThreadUtil and uses the platform Toast below Android O or ToastCompat from O onward. Every
 * public method first asks PatchProxy.isSupport; when that reports true, the call goes to
 * accessDispatch and the method's own body is skipped.
 */
package com.meituan.doraemon.api.utils;

import android.app.Activity;
import android.os.Build;
import android.widget.Toast;

import com.sankuai.wme.flutter.utils.ToastCompat;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCToastUtil {
    /**
     * Every PatchProxy check in this class reads this shared static, including the check inside
     * the posted Runnable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("13b6c7c6487e3da6eac9f4f89a9a0e5e");
    }
    public static void showLongToast(Activity activity, String string) {
        if (PatchProxy.isSupport(new Object[]{activity, string}, null, changeQuickRedirect, true, "1ceb86d65eb9de963b6a677f8d82d2d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, string}, null, changeQuickRedirect, true, "1ceb86d65eb9de963b6a677f8d82d2d1");
            return;
        }
        // The duration value 0 reaches Toast.makeText or ToastCompat.showToast unchanged.
        showToast(activity, string, 0);
    }

    public static void showShortToast(Activity activity, String string) {
        if (PatchProxy.isSupport(new Object[]{activity, string}, null, changeQuickRedirect, true, "252e7e6d5fd2e38634b86036f5ea9a4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, string}, null, changeQuickRedirect, true, "252e7e6d5fd2e38634b86036f5ea9a4a");
            return;
        }
        // The duration value -1 reaches the toast call unchanged; no mapping to Toast constants
        // happens here.
        showToast(activity, string, -1);
    }

    public static void showToast(final Activity activity, final String msg, final int duration) {
        if (PatchProxy.isSupport(new Object[]{activity, msg, new Integer(duration)}, null, changeQuickRedirect, true, "cb6d1d6db4338310782dcf13e25054f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, msg, new Integer(duration)}, null, changeQuickRedirect, true, "cb6d1d6db4338310782dcf13e25054f7");
            return;
        }
        // A null activity makes the call a silent no-op: nothing is posted and nothing is shown.
        if (activity != null) {
            // The toast is created inside the Runnable so that it is built on the UI thread,
            // whatever thread called showToast. activity, msg and duration are final so the
            // anonymous class can capture them.
            MCThreadUtil.executeOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd60b21da8b87e6e6d19a574f1aa2ab8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd60b21da8b87e6e6d19a574f1aa2ab8");
                        return;
                    }
                    // Android O is API 26: on API 25 and lower the framework Toast is used
                    // directly, and on 26 and higher ToastCompat takes over.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Toast.makeText(activity, msg, duration).show();
                    } else {
                        ToastCompat.showToast(activity, msg, duration);
                    }
                }
            });
        }
    }
}
