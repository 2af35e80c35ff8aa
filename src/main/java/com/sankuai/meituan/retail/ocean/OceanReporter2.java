/*
 * Forwards analytics events to the Flutter side. report puts cid, bid and the params map,
 * serialized to a JSON string, into a new map and passes that map to
 * RetailProductNativeToFlutterPlugin.recordCreateProductOceanInfo. A single shared instance is
 * reached through getInstance.
 */
package com.sankuai.meituan.retail.ocean;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.flutter.RetailProductNativeToFlutterPlugin;

import java.util.HashMap;
import java.util.Map;

public final class OceanReporter2 {

    /**
     * Public and true by default. Setting it to false makes every later report return before
     * anything is built or sent.
     */
    public boolean enabled = true;

    private OceanReporter2() {

    }

    public static OceanReporter2 getInstance() {
        return OceanReporterHolder.getInstance();
    }

    public final void report(String cid, String bid, Map<String, Object> params) {
        if (!enabled) {
            return;
        }

        Map<String, Object> newParams = new HashMap<>();
        newParams.put("cid", cid);
        newParams.put("bid", bid);
        // Gson flattens the whole params map into one string value, so the receiver sees params as
        // JSON text and not as a nested map. A null params map is serialized as the text null.
        newParams.put("params", new Gson().toJson(params));

        RetailProductNativeToFlutterPlugin.recordCreateProductOceanInfo(newParams);
    }

    static final class OceanReporterHolder {
        public static OceanReporter2 INSTANCE = new OceanReporter2();

        public static OceanReporter2 getInstance() {
            return INSTANCE;
        }

    }

}
