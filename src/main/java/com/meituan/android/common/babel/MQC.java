package com.meituan.android.common.babel;

import com.meituan.android.common.kitefly.Log;

import org.json.JSONObject;

import java.util.Map;

/**
 * Quality metrics reported through Babel: the category is the log's tag, the type its body, the
 * tags its optional fields and the details map, as JSON, its details. report queues the entry;
 * quickReport sends it on the realtime queue.
 */
public class MQC {

    public static void report(String category, String token, String type, Double value,
                              Map<String, Object> details, String raw, Map<String, Object> tags) {
        Babel.log(build(category, token, type, value, details, raw, tags));
    }

    public static void quickReport(String category, String token, String type, Double value,
                                   Map<String, Object> details, String raw, Map<String, Object> tags) {
        Babel.logRT(build(category, token, type, value, details, raw, tags));
    }

    private static Log build(String category, String token, String type, Double value,
                             Map<String, Object> details, String raw, Map<String, Object> tags) {
        Log.Builder builder = new Log.Builder(type).tag(category).token(token).raw(raw).optional(tags);
        if (value != null) {
            builder.value(value);
        }
        if (details != null) {
            builder.details(new JSONObject(details).toString());
        }
        return builder.build();
    }
}
