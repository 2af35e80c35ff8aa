package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch;

import com.sankuai.wme.logistics.DeliveryCodeUtils;
import com.sankuai.wme.logistics.ResponseCodes;

/**
 * Checks on the restaurant's delivery code that decide whether its delivery scopes may be edited
 * here: a locked delivery (5001) may not be edited at all, and while a delivery service is in
 * effect or was cancelled (the successful codes and 1003) changes are restricted.
 */
public final class DispatchChecker {

    private DispatchChecker() {
    }

    public static boolean isEditLocked(String code) {
        return ResponseCodes.CODE_5001.equals(code);
    }

    public static boolean isModifyRestricted(String code) {
        return DeliveryCodeUtils.isSuccessfulCode(code) || DeliveryCodeUtils.isCancelledCode(code);
    }
}
