/*
 * Holds one WXS event for a view tag. eventType names the event, params carries its JSON payload,
 * and cancelable, bubbles, composed, ownerViewId and order hold its flags. toWritableMap turns
 * params into an MSCWritableMap. The fields are public and the chained setters are private.
 */
package com.meituan.msc.uimanager.wxs;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCWritableMap;
import com.meituan.msc.jse.bridge.WritableMap;
import com.meituan.msc.uimanager.events.Event;
import com.meituan.msc.uimanager.events.RCTEventEmitter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 将 WXS 派发到 native 实体上的事件，已经封装成 wxs 事件
 */
public final class WxsScriptEvent extends Event {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean cancelable;
    public boolean bubbles;
    /** Whether the event climbs past the component boundary it starts in. */
    public boolean composed;
    /** Tag of the component that fired the event. */
    public int ownerViewId;
    /**
     * Starts at -1 until setOrder or a direct write changes it.
     */
    public int order = -1;
    public JSONObject params;
    /**
     * getEventType returns this as is, so it is null until set.
     */
    public String eventType;

    static {
        Paladin.record(2510412851700930415L);
    }

    public WxsScriptEvent(int viewTag) {
        super(viewTag);
    }

    private WxsScriptEvent setOrder(int order) {
        this.order = order;
        return this;
    }

    private WxsScriptEvent setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    private WxsScriptEvent setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    private WxsScriptEvent setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    private WxsScriptEvent setBubbles(boolean bubbles) {
        this.bubbles = bubbles;
        return this;
    }

    private boolean isCancelable() {
        return cancelable;
    }

    private boolean isBubbles() {
        return bubbles;
    }

    private int getOrder() {
        return order;
    }

    @Override
    public final String getEventType() {
        return eventType;
    }

    @Override
    public final WritableMap toWritableMap() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5de40599d8cbfc16f027f4639b8a5dce",
                4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5de40599d8cbfc16f027f4639b8a5dce");
        }
        // The empty object is stored back into params, so later calls and direct readers of the
        // field see the same instance.
        if (params == null) params = new JSONObject();
        return new MSCWritableMap(params);
    }

    /**
     * The body is empty, so handing this event to an RCTEventEmitter sends nothing; its data
     * reaches consumers only through toWritableMap.
     */
    @Override
    public final void dispatch(RCTEventEmitter rctEventEmitter) {
    }

}
