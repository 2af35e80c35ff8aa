/*
 * Keeps two static registries of RequestCallback objects: lists of listeners grouped by tag, and a
 * cache holding one resolved callback per tag. getListeners builds a fresh list on each call,
 * first from the listeners stored under its second argument, then from the cached or newly
 * looked-up callback for its first argument. The looked-up callback is cached, so later calls for
 * the same tag reuse it. Every method here is static synchronized, so they all lock the class
 * monitor.
 */
package com.sankuai.mtnetwork;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CallbackRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one callback per tag, filled by getListeners the first time a lookup for that tag
     * yields a result.
     */
    public static Map<String, RequestCallback> callbackCache;
    /**
     * Holds the listeners per tag; addListener keeps each listener at most once per list.
     */
    public static Map<String, List<RequestCallback>> listenersByTag;

    static {
        Paladin.record(4254235850749350287L);
        callbackCache = new HashMap();
        listenersByTag = new HashMap();
    }

    private static synchronized void addListener(String tag, RequestCallback listener) {
        List<RequestCallback> listeners;
        Object[] objArr = {tag, listener};
        ChangeQuickRedirect changeQuickRedirect = CallbackRegistry.changeQuickRedirect;
        // When a Robust patch is installed for this method, the call is routed to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "315e85db597a041a0b8fc196c6172cfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "315e85db597a041a0b8fc196c6172cfc");
            return;
        }
        // An empty or null tag or a null listener is ignored without error.
        if (!TextUtils.isEmpty(tag) && listener != null) {
            if (!listenersByTag.containsKey(tag)) {
                listeners = new ArrayList<>();
                listenersByTag.put(tag, listeners);
            } else {
                listeners = listenersByTag.get(tag);
            }
            // contains uses equals, so adding the same listener twice for one tag leaves that list
            // with one entry.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private static synchronized void removeListener(String tag, RequestCallback listener) {
        List<RequestCallback> listeners;
        Object[] objArr = {tag, listener};
        ChangeQuickRedirect changeQuickRedirect = CallbackRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bb1b6183674ec2f87a8cefb36e3c896f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bb1b6183674ec2f87a8cefb36e3c896f");
        } else if (!TextUtils.isEmpty(tag) && listener != null && (listeners = listenersByTag.get(tag)) != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Drops the whole list for the tag at once; an empty or null tag is ignored.
     */
    private static synchronized void removeListeners(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        listenersByTag.remove(tag);
    }

    /**
     * Tag listeners come first, then the single callback, e.g. tag2 "a" holding [L1, L2] and tag
     * "b" cached as C give [L1, L2, C]; either part is skipped when its tag is empty.
     */
    public static synchronized List<RequestCallback> getListeners(String tag, String tag2) {
        RequestCallback listener;
        Object[] objArr = {tag, tag2};
        ChangeQuickRedirect changeQuickRedirect = CallbackRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "046c82ddd002e193ec7048c69728ad36", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "046c82ddd002e193ec7048c69728ad36");
        }
        List<RequestCallback> list = new ArrayList<>();
        if (!TextUtils.isEmpty(tag2)) {
            // Map keys are unique, so this scan matches at most one entry.
            for (Map.Entry<String, List<RequestCallback>> entry : listenersByTag.entrySet()) {
                if (tag2.equals(entry.getKey())) {
                    if (entry.getValue() != null) {
                        list.addAll(entry.getValue());
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(tag)) {
            if (callbackCache.containsKey(tag)) {
                list.add(callbackCache.get(tag));
            } else if (com.sankuai.meituan.serviceloader.d.a()) {
                List mFlutterCallbackService = com.sankuai.meituan.serviceloader.d.a(RequestCallback.class, tag, new Object[0]);
                if (mFlutterCallbackService != null && mFlutterCallbackService.size() > 0) {
                    listener = (RequestCallback) mFlutterCallbackService.get(0);
                    callbackCache.put(tag, listener);
                    list.add(listener);
                }
            }
        }
        return list;
    }
}
