/*
 * Deprecated user-action logger that lazily creates a singleton and forwards action logging and
 * retrieval to UserActionsProvider's shared instance, keeping no action state of its own.
 */
package com.meituan.crashreporter.lifecycle;

import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.android.paladin.Paladin;

/**
 * 用户行为日志统计
 *
 * @deprecated 请使用 {@link UserActionsProvider}
 */
@Deprecated
public class ActionLogger {
    public static ActionLogger instance;

    static {
        Paladin.record(-8636355046891085312L);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    private static ActionLogger getInstance() {
        if (instance == null) {
            synchronized (ActionLogger.class) {
                if (instance == null) {
                    instance = new ActionLogger();
                }
            }
        }
        return instance;
    }

    /**
     * 请使用 {@link UserActionsProvider#logAction(String)}}
     */
    @Deprecated
    private static void logAction2(String action) {
        UserActionsProvider.getInstance().logAction(action);
    }

    /**
     * 请使用 {@link UserActionsProvider#getActions(boolean)}
     */
    @Deprecated
    private static String getActions2() {
        return UserActionsProvider.getInstance().getActions(false);
    }

}
