package com.meituan.mmp.lib.trace;

import android.content.Context;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports events of one mini program: each report goes to the Babel log under the name the caller
 * gives, with the caller's values.
 */
public class TraceReporter {

    public final Context context;
    public final String appId;

    public TraceReporter(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void report(String name, Map<String, Object> params) {
        Map<String, Object> values = new HashMap<>();
        if (params != null) {
            values.putAll(params);
        }
        try {
            Babel.log(new Log.Builder("").tag(name).optional(values).build());
        } catch (Throwable t) {
            TraceLogger.logError("TraceReporter", t);
        }
    }
}
