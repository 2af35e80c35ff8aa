package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

/**
 * The notification condition of auto-accept as the order tip bar asks for it, read from
 * AutoPrintConfig.
 */
public final class AutoAcceptNotifyHelper {

    private AutoAcceptNotifyHelper() {
    }

    /** The app may read notifications. */
    public static boolean isNotificationEnabled() {
        return AutoPrintConfig.isNotificationEnabled();
    }

    /** The notification tip matters only while auto-accept is switched on. */
    public static boolean shouldShowNotificationTip() {
        return AutoPrintConfig.isAutoAcceptOn();
    }
}
