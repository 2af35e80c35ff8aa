/*
 * Represents one timing step of page loading, tagged by layer, that can be serialized to and from
 * JSON and merged into a page report. Events are built through create or by the parser registered
 * in the static block, which claims every type beginning with TYPE_PREFIX. addPageStep writes the
 * event's name and its numeric steps into the layer's sub-object of a report as offsets from the
 * page-view time. It then marks the event consumed, so the event contributes at most once.
 */
package com.meituan.android.common.weaver.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.common.weaver.interfaces.WeaverParser;
import com.meituan.android.common.weaver.interfaces.diagnose.PageStepLayer;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.common.weaver.interfaces.ffp.WithActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PageStepEvent implements WeaverEvent, WithActivity {

    static {
        // Registration runs when the class is initialized. The parser returns null for types
        // without the prefix.
        WeaverParser.register(new WeaverParser() {
            @Override
            public final WeaverEvent fromJson(@NonNull String type, JSONObject jsonObject, long createMs) throws JSONException {
                if (type.startsWith(TYPE_PREFIX)) {
                    PageStepEvent pageStepEvent = new PageStepEvent();
                    pageStepEvent.fromJson(type, jsonObject, createMs);
                    return pageStepEvent;
                }
                return null;
            }
        });
    }

    /**
     * All type strings share TYPE_PREFIX, so the registered parser recognizes each of them.
     */
    public static final String TYPE_FFP = "ps:ffp";
    public static final String TYPE_BIZ = "ps:biz";
    public static final String TYPE_CONTAINER = "ps:container";
    public static final String TYPE_ROUTER = "ps:router";

    public static final String TYPE_PREFIX = "ps:";

    public String type;
    public long millis;
    public String name;
    public String pagePath;
    public String activity;
    /**
     * Maps a step name to a timestamp; addPageStep uses only Number values.
     */
    public Map<String, Object> steps;

    private PageStepEvent() {

    }

    /**
     * Only ROUTER, FFP, BIZ and CONTAINER set a type in this overload. Any other layer leaves type null.
     */
    public static PageStepEvent create(@NonNull PageStepLayer layer, @NonNull String name, long ms) {
        PageStepEvent pageStepEvent = new PageStepEvent();
        switch (layer) {
            case ROUTER:
                pageStepEvent.type = TYPE_ROUTER;
                break;
            case FFP:
                pageStepEvent.type = TYPE_FFP;
                break;
            case BIZ:
                pageStepEvent.type = TYPE_BIZ;
                break;
            case CONTAINER:
                pageStepEvent.type = TYPE_CONTAINER;
                break;
            default:
                break;
        }
        pageStepEvent.name = name;
        pageStepEvent.millis = ms;
        return pageStepEvent;
    }

    public static PageStepEvent create(@NonNull PageStepLayer layer,
                                       @Nullable String pagePath,
                                       String activity,
                                       long ms,
                                       @NonNull Map<String, Object> steps) {
        PageStepEvent pageStepEvent = new PageStepEvent();
        // No default branch: layers other than the four listed leave type null, as in the other
        // overload.
        switch (layer) {
            case ROUTER:
                pageStepEvent.type = TYPE_ROUTER;
                break;
            case FFP:
                pageStepEvent.type = TYPE_FFP;
                break;
            case BIZ:
                pageStepEvent.type = TYPE_BIZ;
                break;
            case CONTAINER:
                pageStepEvent.type = TYPE_CONTAINER;
                break;
        }
        pageStepEvent.pagePath = pagePath;
        pageStepEvent.activity = activity;
        pageStepEvent.millis = ms;
        // Copies the mappings, so later changes to the caller's map do not alter this event.
        pageStepEvent.steps = new HashMap<>(steps);
        return pageStepEvent;
    }

    @Override
    public void fromJson(@NonNull String type, @NonNull JSONObject object, long createMs) {
        this.type = type;
        this.millis = createMs;
        this.name = object.optString("n");
        this.pagePath = object.optString("p");
        this.activity = object.optString("a");
        this.steps = FFPUtil.json2Map(object.optJSONObject("s"));
    }

    @NonNull
    @Override
    public JSONObject toJson() {
        // Type and time are not written here, because fromJson receives them separately. A failure
        // partway through keeps the keys already put and returns the partial object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("n", name);
            jsonObject.put("p", pagePath);
            jsonObject.put("a", activity);
            if (steps != null && !steps.isEmpty()) {
                jsonObject.put("s", FFPUtil.map2Json(steps));
            }
        } catch (Throwable ignored) {
        }
        return jsonObject;
    }

    @Override
    @NonNull
    public String getType() {
        return type;
    }

    @Override
    public long createMs() {
        return millis;
    }

    public String getName() {
        return name;
    }

    /**
     * Merges this event into the report for page view pv, which ended at st. Example: pv at 1000,
     * millis 1350 and name load give load: 350 in the layer's object, and a step value of 1200
     * gives 200. Keys already present are never overwritten.
     */
    public void addPageStep(@NonNull WeaverEvent pv, @NonNull WeaverEvent st, @NonNull JSONObject jsonObject, @NonNull Map<String, Object> pv_features) {
        try {
            if (consumed) return;
            // Events outside the window from pv to st, ends included, are ignored.
            if (millis < pv.createMs() || millis > st.createMs()) return;

            JSONObject object = null;

            if (TYPE_BIZ.equals(type)) {
                object = jsonObject.optJSONObject("ffp_biz_step");
            } else if (TYPE_CONTAINER.equals(type)) {
                object = jsonObject.optJSONObject("ffp_container_step");
            } else if (TYPE_FFP.equals(type)) {
                object = jsonObject.optJSONObject("ffp_sdk_step");
            } else if (TYPE_ROUTER.equals(type)) {
                object = jsonObject.optJSONObject("ffp_router_step");
            }

            // An unknown type or a missing layer object ends the merge here.
            if (object == null) return;

            if (!TextUtils.isEmpty(name) && !object.has(name)) {
                object.put(name, millis - pv.createMs());
            }

            // The name offset is written before the activity and pagePath checks, so it is kept
            // even when those checks reject the steps.
            if (steps == null || steps.isEmpty()) return;

            if (!TextUtils.isEmpty(activity)) {
                // The activity check applies only when st implements WithActivity; otherwise the
                // steps pass.
                if (st instanceof WithActivity) {
                    if (!TextUtils.equals(activity, ((WithActivity) st).activity())) {
                        return;
                    }
                }
            }

            if (!TextUtils.isEmpty(pagePath)) {
                if (!pagePath.equals(pv_features.get("pagePath"))) {
                    return;
                }
            }

            for (String key : steps.keySet()) {
                if (TextUtils.isEmpty(key) || object.has(key)) continue;

                Object value = steps.get(key);
                // Non-numeric values are skipped.
                if (!(value instanceof Number)) continue;

                object.put(key, ((Number) value).longValue() - pv.createMs());
            }

        } catch (Throwable tr) {
            Logger.getLogger().d("!!!", "PageStepEvent.addPageStep");
        } finally {
            // Set in finally, so any call, even one that returns early or throws, marks the event
            // consumed.
            consumed = true;
        }
    }

    @Override
    @NonNull
    public String activity() {
        return activity;
    }

    /**
     * Set by addPageStep and read through isConsumed.
     */
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
