package com.sankuai.eh.component.service.utils;

import com.sankuai.eh.component.service.AppInfo2;

/**
 * Status of the EH container for traces.
 */
public final class EhcStatusUtils {

    private EhcStatusUtils() {
    }

    /** The dynamic-config state (-2 while downgraded). */
    public static int getStatus(AppInfo2 appInfo) {
        return AppInfo2.dynamicState;
    }
}
