// Stand-in for the pay base library's analytics helper (outside code no registry serves; not the original): only ParamsBuilder, the member its callers here use.
package com.meituan.android.paybase.common.analyse;

import java.util.HashMap;

/**
 * Pay analytics helpers.
 */
public final class AnalyseUtils {

    private AnalyseUtils() {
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
