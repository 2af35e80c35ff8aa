/*
 * Default system-status statistics entity that inherits the cache handling of
 * AbstractStatisticsEntity and reports every state query and control call as unsuccessful.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbstractSystemStatusStatistics extends AbstractStatisticsEntity implements ISystemStatusStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractSystemStatusStatistics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "4b9be8aba4627b7e96076e83c1c87bd3", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "4b9be8aba4627b7e96076e83c1c87bd3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isRunning() {
        // All three methods here return false without doing anything, so a subclass must override
        // them to run or report a real status.
        return false;
    }

    @Override
    public boolean start() {
        return false;
    }

    @Override
    public boolean stop() {
        return false;
    }
}
