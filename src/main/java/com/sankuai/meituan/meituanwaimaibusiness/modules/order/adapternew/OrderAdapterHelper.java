package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.Context;

import com.sankuai.wme.utils.LogUtil2;

/**
 * Notes for the slow-order appeal entry of an account: that the entry was shown, and that it was
 * tapped to open the appeal page. The page itself is opened by the caller.
 */
public final class OrderAdapterHelper {

    private static final String TAG = "OrderAdapterHelper";

    private OrderAdapterHelper() {
    }

    public static void openAppeal(Context context, String accountId) {
        LogUtil2.info(TAG, "openAppeal account " + accountId);
    }

    public static void showAppealEntry(Context context, String accountId) {
        LogUtil2.info(TAG, "showAppealEntry account " + accountId);
    }
}
