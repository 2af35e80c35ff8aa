package com.sankuai.meituan.android.knb.util;

import com.meituan.android.common.babel.Babel;

import java.util.Map;

/**
 * Sends KNB's statistics events.
 */
public class Reporter {

    /**
     * Logs the event type with its tags.
     */
    public static void report(String type, Map<String, Object> tags) {
        Babel.log(type, "", tags);
    }
}
