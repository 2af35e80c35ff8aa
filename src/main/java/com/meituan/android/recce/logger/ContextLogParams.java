/*
 * Keeps a per-context map of extra parameters in one static ConcurrentHashMap keyed by
 * RecceContext2. addParams and removeParams never edit a stored map in place: they copy it, change
 * the copy and store the copy back under a class lock. resetParams stores a fresh empty map. So a
 * map already returned by getParams is not altered by later add or remove calls.
 */
package com.meituan.android.recce.logger;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ContextLogParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1777285725485489367L);
    }

    public static ConcurrentHashMap<RecceContext2, HashMap<String, Object>> paramsByContext = new ConcurrentHashMap<>();

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public static void addParams(RecceContext2 context, HashMap<String, String> newParams) {
        // If PatchProxy reports a replacement for a method, the call goes there and the body below
        // is skipped; each method in this file opens this way.
        if (PatchProxy.isSupport(new Object[]{context, newParams}, null, changeQuickRedirect, true, "570284dd4b3d2b6f965a6242435c7299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, newParams}, null, changeQuickRedirect, true, "570284dd4b3d2b6f965a6242435c7299");
            return;
        }
        // The lock keeps the read-copy-put sequence atomic between add and remove calls, so
        // concurrent ones cannot drop each other's keys.
        synchronized (ContextLogParams.class) {
            HashMap<String, Object> contextParams = new HashMap<>();
            // Needs an entry already stored for this context, e.g. by resetParams, since putAll of
            // the null that get returns for an unknown key throws NullPointerException.
            contextParams.putAll(paramsByContext.get(context));
            // New values win on key clashes: {a=1} plus {a=2, b=3} gives {a=2, b=3}.
            contextParams.putAll(newParams);
            paramsByContext.put(context, contextParams);
        }
    }

    public static void removeParams(RecceContext2 context, List<String> paramKeys) {
        if (PatchProxy.isSupport(new Object[]{context, paramKeys}, null, changeQuickRedirect, true, "8125392b990d732ea49766f0ffe7aa75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, paramKeys}, null, changeQuickRedirect, true, "8125392b990d732ea49766f0ffe7aa75");
            return;
        }
        synchronized (ContextLogParams.class) {
            HashMap<String, Object> params = new HashMap<>();
            params.putAll(paramsByContext.get(context));
            // Absent or repeated keys are ignored.
            for (String key : paramKeys) {
                params.remove(key);
            }
            paramsByContext.put(context, params);
        }
    }

    public static void resetParams(RecceContext2 context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "9c707b5b9d165e2cfee809c63c0d7fbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "9c707b5b9d165e2cfee809c63c0d7fbd");
            return;
        }
        paramsByContext.put(context, new HashMap<>());
    }

    public static HashMap<String, Object> getParams(RecceContext2 context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "95e769ee89a6b587021f3dd78b6bf98b", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "95e769ee89a6b587021f3dd78b6bf98b");
        }
        // Null for a context that was never reset.
        return paramsByContext.get(context);
    }
}
