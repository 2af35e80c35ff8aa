/*
 * Renames the V8 inspector of a service executor's JS instance to the executor's own name, but
 * only when perf testing is off and environment info exists and is not production.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.jse.bridge.CatalystInstanceImpl;
import com.meituan.msc.modules.service.ServiceExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InspectorHooks {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4312095172962716429L);
    }

    public static void applyInspectorName(ServiceExecutor serviceExecutor, Runnable runnable) {
        Object[] objArr = {serviceExecutor, runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect is installed for this method, PatchProxy runs it and the body is
        // skipped; otherwise the cast below requires the executor's instance to be a
        // CatalystInstanceImpl.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9f675396fc1a380b89533e0338b1e38f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9f675396fc1a380b89533e0338b1e38f");
        } else if (!PerfDebugSettings.isPerfTestEnabled() && MSCEnvHelper.getEnvInfo() != null && !MSCEnvHelper.getEnvInfo().isProdEnv()) {
            ((CatalystInstanceImpl) serviceExecutor.instance).changeV8InspectorName(serviceExecutor.getName());
        }
    }
}
