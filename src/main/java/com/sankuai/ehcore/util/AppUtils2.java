package com.sankuai.ehcore.util;

import com.sankuai.common.utils.ProcessUtils;

/**
 * App facts the EH core checks.
 */
public final class AppUtils2 {

    private AppUtils2() {
    }

    public static String getProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }
}
