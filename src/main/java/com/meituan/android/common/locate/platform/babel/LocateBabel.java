package com.meituan.android.common.locate.platform.babel;

import java.util.Map;

/** Babel reporting of the locate SDK's components. */
public class LocateBabel {

    public static void report(String type, Map<?, ?> tags) {
        BabelReporter.report(type, tags);
    }
}
