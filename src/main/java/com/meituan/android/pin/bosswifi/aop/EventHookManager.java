/*
 * Forwards statistics events to the EventDispatcher singleton instead of their usual output. Both
 * static methods follow one pattern. They first ask PatchProxy whether a replacement is registered
 * for the method, and if so they dispatch to it and return. Otherwise they fetch EventDispatcher,
 * call track with the event name, the tag map and the value JSON, and catch any Throwable, so a
 * tracking failure is only logged and never reaches the caller.
 */
package com.meituan.android.pin.bosswifi.aop;

import com.meituan.android.common.statistics.dispatcher.EventManager;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.spi.proxy.EventDispatcher;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * desc: 将MC输出替换为 EventDispatcher 的输出
 */
public final class EventHookManager {
    /**
     * Shared patch redirect that each method passes to PatchProxy.isSupport before doing its own
     * work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-241925022493747240L);
    }

    /**
     * desc: 将事件转发给 EventDispatcher 输出
     *
     * @param eventManager EventManager实例
     * @param eventName    输出event name
     * @param tags         输出tag fieldMap
     * @param values       输出value dataMap
     */

    public static void dispatchEvent(EventManager eventManager, final String eventName, Map<String, String> tags,
                                     JSONObject values) {
        ChangeQuickRedirect changeQuickRedirect = EventHookManager.changeQuickRedirect;
        // When PatchProxy reports support for this signature, the arguments go to accessDispatch
        // and the forwarding below is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{eventManager, eventName, tags, values}, null, changeQuickRedirect, true,
                "57cb1fe3e3810db52c69f2fcb2076706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventManager, eventName, tags, values}, null, changeQuickRedirect,
                    true, "57cb1fe3e3810db52c69f2fcb2076706");
            return;
        }
        // Throwable rather than Exception is caught, so errors raised while obtaining the
        // dispatcher or tracking the event are also absorbed and logged.
        try {
            EventDispatcher instance = EventDispatcher.getInstance();
            instance.track(eventName, tags, values);
        } catch (Throwable th) {
            // The "error2" label tells failures on this path apart from the "error1" label used by
            // the level-aware variant.
            LogUtils2.info("EventHookManager", "hookDispatchData error2 = ", th.getMessage());
        }
    }

    /**
     * desc: 将事件转发给 EventDispatcher 输出
     *
     * @param eventManager EventManager实例
     * @param eventName    输出event name
     * @param eventLevel   输出EventLevel
     * @param tags         输出tag fieldMap
     * @param values       输出value dataMap
     */

    private static void dispatchEventWithLevel(EventManager eventManager, final String eventName,
                                               EventLevel eventLevel, Map<String, String> tags, JSONObject values) {
        ChangeQuickRedirect changeQuickRedirect = EventHookManager.changeQuickRedirect;
        // Same redirect check as in dispatchEvent, but under its own signature key and with the
        // level included in the argument array.
        if (PatchProxy.isSupport(new Object[]{eventManager, eventName, eventLevel, tags, values}, null,
                changeQuickRedirect, true, "f7e93fc57b86233d4cf9652a6622d2e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventManager, eventName, eventLevel, tags, values}, null,
                    changeQuickRedirect, true, "f7e93fc57b86233d4cf9652a6622d2e4");
            return;
        }
        try {
            EventDispatcher instance = EventDispatcher.getInstance();
            instance.track(eventName, tags, values);
        } catch (Throwable th) {
            // The "error1" label marks failures in this variant.
            LogUtils2.info("EventHookManager", "hookDispatchData error1 = ", th.getMessage());
        }
    }
}
