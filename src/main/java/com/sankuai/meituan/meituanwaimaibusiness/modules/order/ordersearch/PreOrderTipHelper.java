package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch;

import android.content.Context;

import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.order.find.pre.PreOrderUtil;

/**
 * The pre-order tip of the order screens, kept by PreOrderUtil: its text while the reminder is
 * active, the store it belongs to, and clearing it once the pre-orders were opened.
 */
public final class PreOrderTipHelper {

    private PreOrderTipHelper() {
    }

    /** The saved tip text while the reminder is active, else "". */
    public static String getTipText(Context context) {
        return PreOrderUtil.hasActivePreOrderReminder() ? PreOrderUtil.lastMessage : "";
    }

    /** PreOrderUtil keeps the tip per store, so it belongs to the current store. */
    public static String getTipPoiId(Context context) {
        return PoiUserHelper.getPoiId();
    }

    /** Stops the reminder and clears the saved tip. */
    public static void clearTip(Context context) {
        PreOrderUtil.cancelPreOrderAlert(context);
    }
}
