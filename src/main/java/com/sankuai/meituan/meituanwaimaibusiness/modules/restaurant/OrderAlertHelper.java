package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.NotifyStateChecker;

/**
 * Order alerts of the older order and shop screens: whether the shop works in logistics mode
 * (platform riders deliver), and the prompt shown when new-order notices (volume, background
 * network, background process) are not all working, through NotifyStateChecker.
 */
public final class OrderAlertHelper {

    private OrderAlertHelper() {
    }

    /** Platform riders deliver this shop's orders. */
    public static boolean isLogisticsMode() {
        return RestaurantConfig.isMtLogistic();
    }

    /** Checks the notice state and prompts only when some check fails. */
    public static void checkAlert(Activity activity) {
        showOrderAlert(activity);
    }

    /** Shows the notice prompt on the activity unless volume, network and process are all normal. */
    public static void showOrderAlert(Activity activity) {
        if (activity == null) {
            return;
        }
        NotifyStateChecker.getInstance().showNotifyDialog(activity, NotifyStateChecker.FLAG_ALL);
    }
}
