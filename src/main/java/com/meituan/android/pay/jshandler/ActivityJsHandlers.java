/*
 * Keeps one JsCallbackHandler per Activity in a shared static map, so code such as the fingerprint
 * callbacks can find the handler for the activity it started from. The map is a WeakHashMap, so an
 * entry goes away once its Activity is no longer strongly reachable.
 */
package com.meituan.android.pay.jshandler;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.WeakHashMap;

public final class ActivityJsHandlers {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Map<Activity, JsCallbackHandler> handlers;

    static {
        Paladin.record(-5500869794020042291L);
        handlers = new WeakHashMap<>();
    }

    public static JsCallbackHandler getHandler(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to PatchProxy.accessDispatch and the map
        // lookup below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "36fcb728c509f7bfcf59ccbce09caeee", 4611686018427387904L)) {
            return (JsCallbackHandler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "36fcb728c509f7bfcf59ccbce09caeee");
        }
        // Returns null for an activity that was never registered or whose entry has been
        // collected.
        return handlers.get(activity);
    }

    public static void setHandler(Activity activity, JsCallbackHandler jsCallbackHandler) {
        Object[] objArr = {activity, jsCallbackHandler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fafaf23ddd1500247b60892dd15302e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fafaf23ddd1500247b60892dd15302e5");
        } else if (activity != null) {
            handlers.put(activity, jsCallbackHandler);
        }
    }
}
