/*
 * Keeps one MSCDevTools per engine runtime in a static map keyed by the engine context's
 * runtimeId. getOrCreate either returns the stored instance after pointing it at the new context
 * and intent, or constructs and stores a new one. destroy drops the entry, and hasInstance reports
 * whether one is stored. An entry, along with the context it holds, stays in the map until destroy
 * is called for that runtime.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.MPConcurrentHashMap;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class MSCDevToolsManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so entries live as long as the class stays loaded, not as long as any one Activity.
     */
    public static final Map<String, MSCDevTools> instances;

    static {
        Paladin.record(3495835189171576658L);
        instances = new MPConcurrentHashMap<>();
    }

    public static MSCDevTools getOrCreate(Context context, EngineContext engineContext, Intent intent) {
        Object[] objArr = new Object[]{context, engineContext, intent};
        ChangeQuickRedirect changeQuickRedirect = MSCDevToolsManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "fed8ee01fab5050cbcf66d37b12d2d68", 4611686018427387904L)) {
            return (MSCDevTools) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "fed8ee01fab5050cbcf66d37b12d2d68");
        }
        // engineContext is dereferenced here without a check, so it must be non-null, unlike in
        // hasInstance, which returns false for null.
        String runtimeId = engineContext.runtimeId;
        ReporterLogger.info("MSCDevToolsManager", "Console 入口@" + " intent:" + intent + ",context:" + context + ",runtimeId:" + runtimeId);
        MSCDevTools tools;
        // A repeat call with the same runtimeId reuses the instance and only updates its context
        // and intent, so the rest of its state carries over.
        if (instances.containsKey(runtimeId)) {
            tools = instances.get(runtimeId);
            tools.updateContext(context, intent);
        } else {
            tools = new MSCDevTools(context, engineContext, intent);
            instances.put(runtimeId, tools);
        }
        return tools;
    }

    public static void destroy(EngineContext engineContext) {
        Object[] objArr = new Object[]{engineContext};
        ChangeQuickRedirect changeQuickRedirect = MSCDevToolsManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "34d9a628699cb53261d348d756fc5571", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "34d9a628699cb53261d348d756fc5571");
            return;
        }
        String runtimeId = engineContext.runtimeId;
        ReporterLogger.info("MSCDevToolsManager", "Console 出口@" + " runtimeId:" + runtimeId);
        // This only drops the map entry; no method is called on the removed MSCDevTools.
        instances.remove(runtimeId);
    }

    public static boolean hasInstance(EngineContext engineContext) {
        Object[] objArr = new Object[]{engineContext};
        ChangeQuickRedirect changeQuickRedirect = MSCDevToolsManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "32832d27563075606a98ee3a0d0c021a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "32832d27563075606a98ee3a0d0c021a");
        }
        if (engineContext == null) {
            return false;
        }

        return instances.containsKey(engineContext.runtimeId);
    }
}
