package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.wme.utils.ToastUtils;

/**
 * Restaurant-side pages and messages opened by the older screens.
 */
public final class RestaurantNavigator {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RestaurantNavigator() {
    }

    /**
     * Shows title and message in a confirm dialog over an activity; from any other context only the
     * message is shown, as a toast.
     */
    public static void show(Context context, String title, String message) {
        if (context instanceof Activity) {
            DialogUtils.createConfirmDialog((Activity) context, title, message);
        } else if (context != null) {
            ToastUtils.showToast(context, message);
        }
    }
}
