/*
 * Process-wide registry that maps an event type string to an ordered list of listeners and
 * delivers string payloads to them. One instance is created lazily through the holder class and
 * reached with getInstance. addListener, both remove methods and dispatchEvent are synchronized on
 * that instance, so registration and delivery never interleave. Listeners run on the caller's
 * thread, in the order they were added, before dispatchEvent returns.
 */
package com.meituan.android.recce.common.bridge.eventCenter;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventCenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * INSTANCE is built when this nested class is first initialized, on the first getInstance
     * call, and JVM class initialization constructs it exactly once even with concurrent callers.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final EventCenter INSTANCE = new EventCenter();

        public static EventCenter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A listener of one event type; receives the event data given to dispatchEvent.
     */
    public interface EventListener {
        void onEvent(String data);
    }

    // 存储所有事件监听
    public final Map<String, List<EventListener>> listeners = new HashMap<>();

    static {
        Paladin.record(6003801129938216433L);
    }

    public static EventCenter getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "45f60c5b5b48fea9c31614f25667ce82", 4611686018427387904L)) {
            return (EventCenter) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45f60c5b5b48fea9c31614f25667ce82");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * 添加事件监听。
     */
    private synchronized void addListener(String type, EventListener listener) {
        if (PatchProxy.isSupport(new Object[]{type, listener}, this, changeQuickRedirect, false, "7916f733c9b467bca9e71a22b7b4270e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, listener}, this, changeQuickRedirect, false, "7916f733c9b467bca9e71a22b7b4270e");
            return;
        }
        // Validate parameters.
        if (TextUtils.isEmpty(type) || listener == null) {
            return;
        }
        // For an unseen type getListeners hands back a new list without storing it, so the put
        // below is what registers a type's first listener; for a known type it stores the same
        // list again.
        List<EventListener> list =  getListeners(type);
        list.add(listener);
        listeners.put(type, list);
    }

    /**
     * 获取事件监听列表
     */
    private List<EventListener> getListeners(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "6514c386f7a87993c4fbf599cd22bbc1", 4611686018427387904L)) {
            return (List<EventListener>) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "6514c386f7a87993c4fbf599cd22bbc1");
        }
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<EventListener>();
        }
        return list;
    }

    /**
     * 通过名字移除某类监听。
     *
     * @param type the name of the listener to remove.
     */
    private synchronized void removeListeners(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "1900da44f7994bea05d0343838b36145", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "1900da44f7994bea05d0343838b36145");
            return;
        }
        // An empty or null type is ignored; otherwise all listeners of that type are dropped at
        // once.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        listeners.remove(type);
    }

    private synchronized void removeListener(EventListener listener) {

        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ff7e53160c251621a770e14ef053bc78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ff7e53160c251621a770e14ef053bc78");
            return;
        }
        if (listener == null) {
            return;
        }
        // 遍历每一类
        for (String type : listeners.keySet()) {
            // List.remove drops only the first match, so a listener added twice to one type stays
            // once; emptied lists remain in the map. Putting an existing key back does not change
            // the map's structure, so the key-set loop carries on.
            List<EventListener> list =  listeners.get(type);
            if (list != null) {
                list.remove(listener);
                listeners.put(type, list);
            }
        }
    }


    public final synchronized void dispatchEvent(String type, String data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, "d393504d2f43e9779986a71422a98326", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, "d393504d2f43e9779986a71422a98326");
            return;
        }
        // Empty types and types with no entry are ignored; data, null included, reaches each
        // listener unchanged.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        List<EventListener> list = listeners.get(type);
        if (list == null) {
            return;
        }

        // Listeners run while this instance's lock is held, so a slow listener blocks registration
        // and other dispatches until it returns.
        for (EventListener listener : list) {
            listener.onEvent(data);
        }
    }

}
