package com.sankuai.wme.logistics;

import android.support.annotation.Nullable;

import com.sankuai.wme.adapter.AdapterManager;

/**
 * Delivery-code checks of the delivery management screens, on top of DeliveryCodeUtils, and the
 * logistics service.
 */
public final class LogisticsUtils {

    private LogisticsUtils() {
    }

    /**
     * The registered logistics module, or null when none is registered.
     */
    @Nullable
    public static ILogistics getService() {
        return AdapterManager.getInstance().getAdapterOrNull(ILogistics.class);
    }

    /**
     * Auto send delivery needs the logistics module (its delay times and setting go through it).
     */
    public static boolean isAutoSendDeliveryEnabled() {
        return getService() != null;
    }

    /**
     * Meituan's own delivery (dedicated, fast, hybrid, or pending): its normal and special periods
     * are shown merged into one card, and each plan can be flagged as not valid.
     */
    public static boolean isMeituanLogistics(String code) {
        return DeliveryCodeUtils.isAcceptedCode(code) || DeliveryCodeUtils.isRejectedCode(code)
                || DeliveryCodeUtils.isCode3001(code) || DeliveryCodeUtils.isPendingCode(code);
    }

    /**
     * Delivery that keeps separate normal and special periods.
     */
    public static boolean supportsPeriod(String code) {
        return !isMeituanLogistics(code);
    }

    /**
     * Crowd delivery, which has the auto-delivery switch.
     */
    public static boolean isShowSwitch(String code) {
        return DeliveryCodeUtils.isCancelledCode(code);
    }

    /**
     * A pending (2010) delivery is closed rather than cancelled.
     */
    public static boolean isClosable(String code) {
        return DeliveryCodeUtils.isPendingCode(code);
    }
}
