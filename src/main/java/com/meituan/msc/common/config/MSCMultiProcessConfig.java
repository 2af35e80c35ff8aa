package com.meituan.msc.common.config;

import com.meituan.msc.modules.devtools.DebugHelper;

/**
 * Which apps run their pages in an MSC process of their own. The debug panel's multi-process mode
 * forces it on (1) or off (2); otherwise an app does so only when an MSC process is declared, and
 * this build declares none (see MSCProcess).
 */
public final class MSCMultiProcessConfig {

    private static volatile MSCMultiProcessConfig instance;

    private MSCMultiProcessConfig() {
    }

    public static MSCMultiProcessConfig getInstance() {
        if (instance == null) {
            synchronized (MSCMultiProcessConfig.class) {
                if (instance == null) {
                    instance = new MSCMultiProcessConfig();
                }
            }
        }
        return instance;
    }

    public boolean isMultiProcessApp(String appId) {
        return DebugHelper.getMultiProcessMode() == 1;
    }
}
