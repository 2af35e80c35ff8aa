// Stand-in for MSI's KNB event bridge (outside SDK absent from the tree; not the original).
package com.meituan.android.msi.knb.event;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.msi.event.EventListener;
import com.sankuai.titans.protocol.utils.PublishCenter;

import org.json.JSONObject;

/**
 * Carries events between KNB (Titans) web pages and MSI containers. The host registers the
 * bridge's PublishCallback once with both PublishCenter and EventCenter.
 */
public final class KnbEventBridge {
    /** Scope under which actions coming from KNB are published into MSI. */
    public static final String SCOPE_KNB = "knb";

    private static final KnbEventBridge INSTANCE = new KnbEventBridge();

    public boolean registered;
    public PublishCallback publishCallback;

    private KnbEventBridge() {
    }

    public static KnbEventBridge getInstance() {
        return INSTANCE;
    }

    /**
     * A KNB action is published into MSI under SCOPE_KNB; an MSI event from any other scope is
     * published to KNB. Neither side gets its own events echoed back.
     */
    public final class PublishCallback implements PublishCenter.ReceivedActionCallback, EventListener {
        /** Set while this callback itself publishes to KNB (PublishCenter calls back on the same thread). */
        private final ThreadLocal<Boolean> forwardingToKnb = new ThreadLocal<>();

        @Override
        public void onReceivedAction(String action, JSONObject data) {
            if (Boolean.TRUE.equals(forwardingToKnb.get())) {
                return;
            }
            JsonObject json = data == null ? new JsonObject() : new JsonParser().parse(data.toString()).getAsJsonObject();
            com.meituan.msi.event.EventCenter.getInstance().publish(action, SCOPE_KNB, json, false);
        }

        @Override
        public void onEvent(String event, String scope, JsonObject data, String extra) {
            if (SCOPE_KNB.equals(scope)) {
                return;
            }
            JSONObject json;
            try {
                json = data == null ? new JSONObject() : new JSONObject(data.toString());
            } catch (Exception e) {
                json = new JSONObject();
            }
            forwardingToKnb.set(Boolean.TRUE);
            try {
                PublishCenter.getInstance().publish(event, json);
            } finally {
                forwardingToKnb.remove();
            }
        }
    }
}
