// Stand-in for the Weaver (first-screen paint) SDK's ContainerEvent (outside SDK absent from the tree; not the original): only the members the app uses.
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.WeaverEvent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * First-screen event of a container page (MSC, MRN, fragment...): the container it comes from,
 * the page id, the activity it is shown in and the values reported with it. Container names a
 * measured page can be reported under are the CONTAINER_NAME_* constants.
 */
public class ContainerEvent implements WeaverEvent {
    public static final String CONTAINER_NAME_FRAGMENT = "fragment";
    public static final String CONTAINER_NAME_MSC = "msc";
    /** Extra key carrying the time the page was created. */
    public static final String EXTRA_CREATE_MS = "createMs";

    public String type;
    public long createMs;
    public String containerName;
    public String containerId;
    public String pageId;
    public String activity;
    public boolean end;
    /** Set once the event has been used by a measurement. */
    public boolean isConsumed;
    private final Map<String, Object> map = new HashMap<>();

    public String getContainerName() {
        return containerName;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getPageId() {
        return pageId;
    }

    /** The activity the page is shown in, as a string key. */
    public String activity() {
        return activity;
    }

    public boolean isEnd() {
        return end;
    }

    /** Values reported with the event. */
    public Map<String, Object> getMap() {
        return map;
    }

    public ContainerEvent addInfo(String key, Object value) {
        map.put(key, value);
        return this;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public long createMs() {
        return createMs;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject(map);
        try {
            json.put("containerName", containerName);
            json.put("containerId", containerId);
            json.put("pageId", pageId);
            json.put("activity", activity);
            json.put("isEnd", end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void fromJson(@NonNull String type, @NonNull JSONObject jsonEvent, long createMs) {
        this.type = type;
        this.createMs = createMs;
        containerName = jsonEvent.optString("containerName", null);
        containerId = jsonEvent.optString("containerId", null);
        pageId = jsonEvent.optString("pageId", null);
        activity = jsonEvent.optString("activity", null);
        end = jsonEvent.optBoolean("isEnd");
        for (Iterator<String> keys = jsonEvent.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, jsonEvent.opt(key));
        }
    }
}
