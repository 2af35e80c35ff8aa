package com.meituan.msi.dispather;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.meituan.msi.bean.BroadcastEvent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON form of an event for {@link EventDispatcher}. Data given as org.json objects is carried
 * over as the JSON it holds.
 */
final class EventJson {

    private static final Gson GSON = new Gson();

    private EventJson() {
    }

    static String toJson(BroadcastEvent event) {
        Object data = event.data;
        if (data instanceof JSONObject || data instanceof JSONArray) {
            BroadcastEvent copy = new BroadcastEvent(event.name, event.scope, new JsonParser().parse(data.toString()));
            copy.uiData = event.uiData;
            copy.innerData = event.innerData;
            copy.eventType = event.eventType;
            event = copy;
        }
        return GSON.toJson(event);
    }
}
