package com.meituan.msc.common.abtest;

import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.sankuai.meituan.abtestv2.AppRuntime;
import com.sankuai.meituan.abtestv2.mode.AbTestResult;

/**
 * The three ways a test key is answered: fresh on every query, once per mini program run, or once
 * per process for every mini program.
 */
public final class ABTestHelper {
    private static final ABTestManager DEVICE_MANAGER = new ABTestManager();

    private ABTestHelper() {
    }

    public static AbTestResult queryDefault(String testKey) {
        return AppRuntime.getInstance(MSCEnvHelper.getContext()).getResult(testKey);
    }

    public static AbTestResult queryByDevice(String testKey) {
        return DEVICE_MANAGER.getResult(testKey);
    }

    /**
     * Answers from the run's own provider (its ABTest module); a run without one gets a fresh
     * answer.
     */
    public static AbTestResult queryByUser(EngineContext runtime, String testKey) {
        ABTestProvider provider = runtime == null ? null : runtime.getModule(ABTestProvider.class);
        return provider == null ? queryDefault(testKey) : provider.getResult(testKey);
    }
}
