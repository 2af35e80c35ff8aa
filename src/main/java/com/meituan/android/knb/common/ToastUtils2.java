/*
 * Shows a message over a View from any thread. The public showToast passes length 0 to the private
 * overload. That overload drops a null view or empty message and moves to the main thread through
 * ThreadUtils2.runOnUiThread. showToastNow then builds and shows the CustomToast, and logs instead
 * of throwing if that fails.
 */
package com.meituan.android.knb.common;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public final class ToastUtils2 {
    static {
        Paladin.record(-8140228969586410249L);
    }
    public static final String TAG = "ToastUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    public ToastUtils2() {
    }

    public static void showToast(View view, String message) {
        if (PatchProxy.isSupport(new Object[]{view, message}, null, changeQuickRedirect, true, "68d4e5a3c958b93426ad3cd50456a1a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, message}, null, changeQuickRedirect, true, "68d4e5a3c958b93426ad3cd50456a1a9");
        } else {
            // 0 is the only length this class ever passes.
            showToast(view, message, 0);
        }
    }

    private static void showToast(View view, String message, int toastLength) {
        if (PatchProxy.isSupport(new Object[]{view, message, toastLength}, null, changeQuickRedirect, true, "d3c9d542abb1cca55771ac6e122e1c2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, message, toastLength}, null, changeQuickRedirect, true, "d3c9d542abb1cca55771ac6e122e1c2a");
        } else if (view != null && !TextUtils.isEmpty(message)) {
            ThreadUtils2.runOnUiThread(() -> {
                showToastNow(view, message, toastLength);
            });
        }
    }

    private static void showToastNow(View view, String message, int toastLength) {
        if (PatchProxy.isSupport(new Object[]{view, message, toastLength}, null, changeQuickRedirect, true, "a4f46bd7b2fc02e226e6a268b58eacd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, message, toastLength}, null, changeQuickRedirect, true, "a4f46bd7b2fc02e226e6a268b58eacd5");
        } else {
            try {
                // The toast is centered, uses mode 1, and gets a 20 dp bottom margin converted to
                // pixels by DensityUtil2.
                CustomToast.make(view, message, toastLength)
                        .setGravity(Gravity.CENTER).setMode(1)
                        .setMargins(0, 0, 0, DensityUtil2.dp2px(20))
                        .show();
            } catch (Exception e) {
                // Any exception from building or showing the toast is logged under TAG rather than
                // thrown, so it never reaches the main-thread looper.
                Log.e(TAG, "showToast error", e);
            }
        }
    }
}
