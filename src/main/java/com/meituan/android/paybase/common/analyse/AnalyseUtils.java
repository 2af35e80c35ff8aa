// Stand-in for the pay base library's analytics helper (outside code no registry serves; not the original): only ParamsBuilder and reportException, the members its callers here use.
package com.meituan.android.paybase.common.analyse;

import java.util.HashMap;
import java.util.Map;

/**
 * Pay analytics helpers.
 */
public final class AnalyseUtils {

    private AnalyseUtils() {
    }

    /**
     * Logs a caught exception with the place it was caught and optional extra values.
     */
    public static void reportException(Throwable e, String tag, Map<String, Object> extra) {
        android.util.Log.e("AnalyseUtils", tag + (extra == null ? "" : " " + extra), e);
    }

    /**
     * Collects event params; put and add both store the value under the key and return this.
     */
    public static class ParamsBuilder {
        public final HashMap<String, Object> params = new HashMap<>();

        public ParamsBuilder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public ParamsBuilder add(String key, Object value) {
            params.put(key, value);
            return this;
        }
    }
}
