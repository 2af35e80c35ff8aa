/*
 * Decides when an app's runtime may be torn down for a router rollback, and keeps a table of
 * rollback flags from remote config. tryRollback destroys the active runtime when allowed, or
 * records the app id when the runtime is still in use. clearRollback later applies
 * AppIdUtils.rollback to a recorded id and forgets it. processConfig parses a JSON object of flags
 * into rollbackConfig, which isRollbackEnabled reads. Except for processConfig, each method
 * consults the patch-dispatch hook first.
 */
package com.meituan.msc.modules.router;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.RuntimeDestroyReason;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public final class MMPRouterRollbackManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * App ids awaiting a deferred rollback, held in a copy-on-write set so concurrent adds, checks
     * and removes need no external lock.
     */
    public static volatile CopyOnWriteArraySet<String> rollbackRouteSet;

    static {
        Paladin.record(-3060271833425532189L);
        rollbackRouteSet = new CopyOnWriteArraySet<>();
    }

    public static boolean tryRollback(String appId) {
        Object[] objArr = {appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8725b3a44376cc666935a2d15b5a3030", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8725b3a44376cc666935a2d15b5a3030")).booleanValue();
        }
        EngineContext engineContext = ActiveRuntimeHolder.getRuntime(appId);
        // No active runtime means there is nothing to tear down, which counts as success.
        if (engineContext == null) return true;
        // The runtime is kept only when it cannot be destroyed and no cached runtime exists. For
        // example, canBeDestroyed false with a cached runtime present still takes the destroy
        // branch.
        if (!engineContext.canBeDestroyed() && ActiveRuntimeHolder.getCachedRuntime(appId) == null) {
            // remember the app so that clearRollback can handle it later
            if (engineContext.isInUse()) {
                rollbackRouteSet.add(appId);
                return false;
            }
        } else {
            ActiveRuntimeHolder.destroyRuntime(engineContext, RuntimeDestroyReason.MMP_ROUTER_ROLLBACK);
            return true;
        }
        // Reached when the runtime can neither be destroyed nor is in use: nothing is recorded and
        // the caller gets false.
        return false;
    }


    public static boolean clearRollback(String appId) {
        Object[] objArr = {appId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e96bab2ddd232fa3ea05cfc90e6c76a8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e96bab2ddd232fa3ea05cfc90e6c76a8")).booleanValue();
        }
        if (TextUtils.isEmpty(appId)) return false;
        // Only ids deferred by tryRollback are rolled back here. Because the id is removed
        // afterwards, a second call with the same id returns false.
        if (rollbackRouteSet.contains(appId)) {
            AppIdUtils.rollback(appId);
            rollbackRouteSet.remove(appId);
            return true;
        }
        return false;
    }

    public static boolean isRollbackEnabled(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0bcd04f58703c520e17332d4032f4c22", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0bcd04f58703c520e17332d4032f4c22")).booleanValue();
        }
        // Keys never supplied by a config give false.
        if (rollbackConfig.containsKey(key)) return rollbackConfig.get(key);
        return false;
    }

    public static volatile Map<String, Boolean> rollbackConfig = new HashMap<>();

    public static void processConfig(String config) {
        // A null or empty string leaves the table unchanged, whereas the empty JSON object "{}"
        // clears it.
        if (TextUtils.isEmpty(config)) return;
        try {
            JSONObject jsonObject = new JSONObject(config);
            int length = jsonObject.length();
            if (length <= 0) {
                rollbackConfig.clear();
                return;
            }
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values that are neither booleans nor the strings "true" or "false" are stored as
                // false.
                boolean value = jsonObject.optBoolean(key, false);
                // Entries are merged into the existing map, so a key set earlier but absent from a
                // new non-empty config keeps its old value.
                rollbackConfig.put(key, value);
            }
        } catch (JSONException e) {
            // Malformed JSON fails in the constructor before any put, so it is logged and the
            // table stays as it was.
            ReporterLogger.logException("MMPRouterRollbackManager processConfig error", e);
        }
    }

}
