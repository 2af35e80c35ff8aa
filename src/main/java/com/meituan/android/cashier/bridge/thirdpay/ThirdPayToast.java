/*
 * Shows a toast on an Activity by resolving the message text and handing a ToastRequest to
 * ToastManager. showToast fixes the common type, no highlight and the short duration, then
 * delegates to showToastWithOptions, which does the checks and builds the request.
 */
package com.meituan.android.cashier.bridge.thirdpay;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.cashier.bridge.paybase.utils.ToastManager;
import com.meituan.android.cashier.bridge.paybase.utils.ToastUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Toast处理工具类
 */
public final class ThirdPayToast {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7147162949552428066L);
    }

    /**
     * show a common toast
     */
    public static void showToast(Activity activity, Object desc) {
        // hotfix patch dispatch
        Object[] args = {activity, desc};
        ChangeQuickRedirect redirect = ThirdPayToast.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e0fb2b6ba44813d2ad679b6741e9017b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e0fb2b6ba44813d2ad679b6741e9017b");
            return;
        }
        showToastWithOptions(activity, desc, null, ToastUtils.ToastType.TOAST_TYPE_COMMON, false);
    }

    /**
     * show a toast with an optional highlighted text
     */
    private static void showToastWithOptions(Activity activity, Object desc, String highlightText, ToastUtils.ToastType type, boolean longDuration) {
        // hotfix patch dispatch
        Object[] args = {activity, desc, highlightText, type, new Byte(longDuration ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = ThirdPayToast.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "18be1f49b38c860186a0e291878ca3f7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "18be1f49b38c860186a0e291878ca3f7");
            return;
        }
        // Nothing is shown for a null Activity, a null message or an Activity that is already
        // finishing, so callers need not check these themselves.
        if (activity == null || desc == null || activity.isFinishing()) {
            return;
        }
        // An Integer is read as a string resource id: a desc of Integer 123 becomes "123", is
        // parsed back to 123 and is looked up with getString. Any other object is shown through
        // its string form.
        String text = String.valueOf(desc);
        if (desc instanceof Integer) {
            text = activity.getString(Integer.parseInt(text));
        }
        // Empty text produces no toast, including a resource that resolves to an empty string.
        if (!TextUtils.isEmpty(text)) {
            ToastManager.ToastRequest request = new ToastManager.ToastRequest();
            request.text = text;
            request.longDuration = longDuration;
            request.highlightText = highlightText;
            request.type = type;
            // The request is handed over together with the Activity it should appear on.
            ToastManager.getInstance(activity).updateAndShow(activity, request);
        }
    }
}
