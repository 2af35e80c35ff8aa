/*
 * Carries one custom-link mark: a link name, the link's start time, extra key/values and its own
 * creation time. It is written to JSON under the keys ln, fcl and e, and rebuilt by the parser
 * registered in the static block below for any type beginning with TYPE_BASE. patchCustomTag later
 * copies the name and extras into an FFP event's custom tag at most once. It does so only when the
 * start times agree and this event was created between the link start and the FFP event.
 */
package com.meituan.android.common.weaver.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.common.weaver.interfaces.WeaverEvent;
import com.meituan.android.common.weaver.interfaces.WeaverParser;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomLinkEvent implements WeaverEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8369472593183515783L);
    }

    /**
     * Parsing matches this value as a prefix, so any type string starting with it becomes a
     * CustomLinkEvent; getType always returns the bare value.
     */
    public static String TYPE_BASE = "cl:e";

    public Map<String, Object> extras;
    public String linkName;
    public long ffpCustomLinkStartTime;
    public long createMs;

    /**
     * Set by patchCustomTag and never cleared here; toJson does not write it, so a rebuilt event
     * starts unconsumed.
     */
    public boolean consumed;

    /**
     * Used by the parser; extras stays null until fromJson fills it, so withExtra must not be
     * called before that.
     */
    public CustomLinkEvent() {
    }

    public CustomLinkEvent(@Nullable String linkName, long ffpCustomLinkStartTime) {
        this.linkName = linkName;
        this.ffpCustomLinkStartTime = ffpCustomLinkStartTime;
        // Creation time is what patchCustomTag compares against the link start and the FFP event
        // time.
        this.createMs = FFPUtil.currentTimeMillis();
        this.extras = new HashMap<>();
    }

    public CustomLinkEvent withExtra(@NonNull Map<String, Object> extras) {
        Object[] objArr = {extras};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b30aa1cbaabcd71d139997126557e2a", 4611686018427387904L)) {
            return (CustomLinkEvent) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b30aa1cbaabcd71d139997126557e2a");
        } else {
            // Keys already present are overwritten by the new values; returning this allows
            // chained calls.
            this.extras.putAll(extras);
            return this;
        }
    }

    // 自定义事件注册解析器
    static {
        // Registration happens when this class is initialised, so the parser exists only after
        // something has loaded CustomLinkEvent.
        WeaverParser.register(new WeaverParser() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final WeaverEvent fromJson(@NonNull String type, JSONObject jsonObject, long createMs) throws JSONException {
                if (type.startsWith(TYPE_BASE)) {
                    CustomLinkEvent event = new CustomLinkEvent();
                    event.fromJson(type, jsonObject, createMs);
                    return event;
                }
                return null;
            }
        });
    }

    @Override
    public void fromJson(@NonNull String type, @NonNull JSONObject jsonEvent, long createMs) {
        // Taken from the caller because toJson never writes a creation time.
        this.createMs = createMs;
        // A missing link name is read as null. Other keys are read in order; a missing or
        // mistyped one stops reading, so later fields keep their previous values, and missing
        // extras become an empty map.
        try {
            this.linkName = jsonEvent.optString("ln", null);
            this.ffpCustomLinkStartTime = jsonEvent.getLong("fcl");
            this.extras = FFPUtil.json2Map(jsonEvent.getJSONObject("e"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }
    }

    @NonNull
    @Override
    public JSONObject toJson() {
        try {
            JSONObject jsonEvent = new JSONObject();
            // On Android a null value passed to put removes the key, so a null linkName leaves ln
            // out, and fromJson reads it back as null.
            jsonEvent.put("ln", linkName);
            jsonEvent.put("fcl", ffpCustomLinkStartTime);
            jsonEvent.put("e", FFPUtil.map2Json(extras));
            return jsonEvent;
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers get an empty object rather than an exception when serialising fails.
            return new JSONObject();
        }
    }

    @NonNull
    @Override
    public String getType() {
        return TYPE_BASE;
    }

    // 事件生成时间
    @Override
    public long createMs() {
        return createMs;
    }

    /**
     * 在 customLink 开始之后、ffp 事件创建之前生成的 customLinkEvent，把 link_name 和 extras 补充进 customTag，每个事件只消耗一次
     */
    public void patchCustomTag(@NonNull WeaverEvent ffpEvent, @NonNull Map<String, Object> customTag, @NonNull Map<String, Object> pageTag) {
        Object[] objArr = {ffpEvent, customTag, pageTag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2f58164db28df34f63d229c27c956701", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2f58164db28df34f63d229c27c956701");
            return;
        }
        // pageTag 中的 customLink start time 须与本事件的一致，缺失时不做校验
        if (pageTag.containsKey(CustomLinkMonitor.FFP_CUSTOM_LINK_START_TIME)) {
            Object ffpCustomLinkStartTime = pageTag.get(CustomLinkMonitor.FFP_CUSTOM_LINK_START_TIME);
            // The stored value is unboxed as a Long; a value of any other boxed type makes this
            // cast throw.
            if (ffpCustomLinkStartTime != null && (long) ffpCustomLinkStartTime != this.ffpCustomLinkStartTime) {
                return;
            }
        }

        // Example: link start 1000, this event created at 1500 and the FFP event at 2000 gives a
        // match; creation at 2500 or 900 skips the patch and leaves consumed false.
        if (!consumed && this.createMs >= ffpCustomLinkStartTime && this.createMs <= ffpEvent.createMs()) {
            consumed = true;
            // link_name overwrites any existing entry, while extras below only fill keys the tag
            // does not already hold.
            customTag.put("link_name", this.linkName);
            for (String key : this.extras.keySet()) {
                if (customTag.containsKey(key)) {
                    continue;
                }
                customTag.put(key, extras.get(key));
            }
        }
    }

    public boolean isConsumed() {
        return consumed;
    }
}
