/*
 * Carries one editor notification from a native view to script as a pooled event object. obtain
 * takes an instance from EVENT_POOL or builds a new one, then overwrites its view, tag, type and
 * payload so values from an earlier use do not carry over. The type picks both the event name sent
 * to script and which payload fields getEventData writes. dispatch hands tag, name, data and view
 * to the emitter under the emitter's current page id.
 */
package com.meituan.msc.mmpviews.editor;

import android.support.v4.util.Pools;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCReadableMap;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.msc.uimanager.events.ViewEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

import org.json.JSONObject;

public final class EditorEvent extends ViewEvent<EditorEvent> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Event type codes; eventTypeName maps each to its script event name and rejects any other
     * value with IllegalStateException, which getEventName and dispatch would then propagate.
     */
    public static final int TYPE_READY = 1;
    public static final int TYPE_FOCUS = 2;
    public static final int TYPE_BLUR = 3;
    public static final int TYPE_INPUT = 4;
    public static final int TYPE_STATUS_CHANGE = 5;
    public static final int TYPE_SUCCESS = 6;
    public static final int TYPE_FAIL = 7;


    /**
     * Shared through a synchronized pool that holds at most three idle events; when it is empty,
     * obtain allocates a new one.
     */
    public static final Pools.SynchronizedPool<EditorEvent> EVENT_POOL = new Pools.SynchronizedPool<>(3);

    static {
        Paladin.record(-5984689593039227947L);
    }

    /**
     * Selects the event name and payload shape; set by obtain on every use.
     */
    public int eventType;
    /**
     * Sent to script only for focus, blur and input events, together with html and text; other
     * types leave these fields unused.
     */
    public JSONObject delta;
    @Nullable
    public String html;
    public String text;

    public static EditorEvent obtain(
            int viewTag,
            int eventType,
            @Nullable String html,
            @Nullable JSONObject delta,
            @Nullable String text,
            View target) {
        Object[] objArr = {Integer.valueOf(viewTag), Integer.valueOf(eventType), html, delta, text, target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8d953f1bfb747f93923470cd1e679cd3", 4611686018427387904L)) {
            return (EditorEvent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8d953f1bfb747f93923470cd1e679cd3");
        }
        // acquire returns null on an empty pool, the only case that reaches the constructor; a
        // reused event only needs its target view replaced here.
        EditorEvent event = EVENT_POOL.acquire();
        if (event == null) {
            event = new EditorEvent(viewTag, eventType, target, html, delta, text);
        } else {
            event.setView(target);
        }
        // Run for new and reused events alike, then all four payload fields are assigned, so both
        // paths leave the instance in the same state.
        event.init(viewTag);
        event.eventType = eventType;
        event.delta = delta;
        event.html = html;
        event.text = text;
        return event;
    }


    /**
     * Private, so within this class instances are created only by obtain.
     */
    private EditorEvent(int viewTag, int eventType, View target, @Nullable String html, @Nullable JSONObject delta, @Nullable String text) {
        super(viewTag, target);
        Object[] objArr = {Integer.valueOf(viewTag), Integer.valueOf(eventType), target, html, delta, text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2852b1b82741cc7caef54c2d718d6dbf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2852b1b82741cc7caef54c2d718d6dbf");
            return;
        }
        this.eventType = eventType;
        this.delta = delta;
        this.html = html;
        this.text = text;
    }

    private static String eventTypeName(int eventType) {
        Object[] objArr = {Integer.valueOf(eventType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6328f932eeb705a3b7b55a59e1a58dfa", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6328f932eeb705a3b7b55a59e1a58dfa");
        }
        switch (eventType) {
            case TYPE_READY:
                return "onReady";
            case TYPE_FOCUS:
                return "onFocus";
            case TYPE_BLUR:
                return "onBlur";
            case TYPE_INPUT:
                return "onInput";
            case TYPE_STATUS_CHANGE:
                return "onStatusChange";
            case TYPE_SUCCESS:
                return "onSuccess";
            case TYPE_FAIL:
                return "onFail";
            default:
                throw new IllegalStateException(
                        "Invalid image event: " + Integer.toString(eventType));
        }
    }

    @Override
    public String getEventName() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0070a77e2142c784d9ac7d6a122aed9d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0070a77e2142c784d9ac7d6a122aed9d");
        }
        return eventTypeName(eventType);
    }

    @Override
    public short getCoalescingKey() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99669e97fde9fa2744295b500d84ac8f", 4611686018427387904L)) {
            return ((Short) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99669e97fde9fa2744295b500d84ac8f")).shortValue();
        }
        // Type plus the inherited unique id, narrowed to short; e.g. type 4 (input) with id 10
        // gives 14, and sums above 32767 wrap to negative values.
        return (short) (eventType + getUniqueId());
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        Object[] objArr = {rctEventEmitter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "14dd00f04900854f2749154e55eed163", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "14dd00f04900854f2749154e55eed163");
            return;
        }

        // The page id is read from the emitter at dispatch time, not stored on the event; tag,
        // name, data and view come from this instance.
        rctEventEmitter.receiveEvent(
                rctEventEmitter.getPageId(),
                viewTag,
                getEventName(),
                getEventData(),
                getView());
    }

    @Override
    public WritableMap getEventData() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f21864e995ec1e8829ddec95a543b67", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f21864e995ec1e8829ddec95a543b67");
        }
        MSCWritableMap eventData = new MSCWritableMap(new JSONObject());
        // Focus, blur and input send delta, html and text; success and fail send only errMsg as
        // "ok" or "fail"; ready and status change send an empty map.
        if (isTextEvent(this.eventType)) {
            eventData.putMap("delta", new MSCReadableMap(delta));
            eventData.putString("html", html);
            eventData.putString("text", text);
        } else if (eventType == TYPE_SUCCESS || eventType == TYPE_FAIL) {
            eventData.putString("errMsg", eventType == TYPE_SUCCESS ? "ok" : "fail");
        }
        return eventData;
    }

    /**
     * Used by getEventData to decide whether the content fields are written for a type.
     */
    public static boolean isTextEvent(int eventType) {
        Object[] objArr = {Integer.valueOf(eventType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "973c75bc68aef418fe69fe0fc57675c5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "973c75bc68aef418fe69fe0fc57675c5")).booleanValue();
        }
        return eventType == TYPE_FOCUS
                || eventType == TYPE_BLUR
                || eventType == TYPE_INPUT;
    }
}
