/*
 * Holds the attribute key strings for embedded views and an event name. It also has small helpers
 * that read those attributes from a JSON object or a Map.
 */
package com.meituan.msc.modules.page.embeddedwidget;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

import org.json.JSONObject;

public final class EmbedViewConstants {
    public static final String KEY_SAME_LAYER_CODE = "sameLayerCode";

    public static final String KEY_PREFER_EMBED = "preferEmbed";

    public static final String KEY_APP_ID = "mpView_appId";

    public static final String KEY_PAGE_ID = "mpView_pageId";

    public static final String KEY_VIEW_NAME = "mpView_name";

    public static final String KEY_VIEW_ID = "mpView_viewId";

    public static final String KEY_EMBED_RENDER = "mpView_embed_render";

    public static final String EMBED_RENDER_BIND_EVENT = "msc.embed.render.bind";

    static {
        Paladin.record(-6362403629536545736L);
    }

    /**
     * Only checks that the key is present. A present key with any value, even an empty one,
     * counts.
     */
    private static boolean hasSameLayerCode(JSONObject attrs) {
        return attrs != null && attrs.has(KEY_SAME_LAYER_CODE);
    }

    // attribute keys are stored lower-cased
    public static String getValueIgnoreCase(Map attrs, String key) {
        // A missing key gives the string "null", not a null reference, because String.valueOf
        // turns the null map result into text.
        return String.valueOf(attrs.get(key.toLowerCase()));
    }
}
