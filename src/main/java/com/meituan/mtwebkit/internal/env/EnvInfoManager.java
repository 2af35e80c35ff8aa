package com.meituan.mtwebkit.internal.env;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.mtwebkit.internal.reporter.ReportItem;

/**
 * The web view's environment; its reporter hands metrics to Babel.
 */
public final class EnvInfoManager {

    private static final EnvInfoManager INSTANCE = new EnvInfoManager();

    private final Reporter reporter = new Reporter();

    public static EnvInfoManager getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public static final class Reporter {

        public void report(ReportItem item) {
            Log.Builder builder = new Log.Builder(null);
            builder.tag(item.tag);
            builder.value(item.value);
            builder.optional(item.tags);
            Babel.log(builder.build());
        }
    }
}
