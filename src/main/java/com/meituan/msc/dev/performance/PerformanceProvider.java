/*
 * Lazily creates one PerformanceManager on the first request and returns that same instance on
 * later calls, unless the public field is replaced.
 */
package com.meituan.msc.dev.performance;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.IPerformanceManager;
import com.meituan.msc.modules.devtools.IPerformanceManagerProvider;

public class PerformanceProvider implements IPerformanceManagerProvider {
    static {
        Paladin.record(-3467440077888583713L);
    }

    public PerformanceManager performanceManager;

    @Override
    public final IPerformanceManager getPerformanceManager() {
        // The instance is created on the first call only, and later calls reuse the field.
        if (performanceManager == null) {
            performanceManager = new PerformanceManager();
        }
        return performanceManager;
    }
}
