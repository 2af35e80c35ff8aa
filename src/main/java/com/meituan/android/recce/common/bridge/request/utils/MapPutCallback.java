/*
 * Adapts UrlUtils2.QueryCallback to a map. It forwards each parsed pair to UrlUtils2.putQuery,
 * with the map and flag fixed at construction.
 */
package com.meituan.android.recce.common.bridge.request.utils;

import java.util.Map;

public final class MapPutCallback implements UrlUtils2.QueryCallback {
    public final Map map;
    public final boolean flag;

    public MapPutCallback(Map map, boolean flag) {
        this.map = map;
        this.flag = flag;
    }

    private static UrlUtils2.QueryCallback create(Map map, boolean flag) {
        return new MapPutCallback(map, flag);
    }

    @Override
    public void accept(String key, String value) {
        // flag becomes putQuery's nullInvalid, so when it is true a value of "null" is dropped;
        // existing keys are never overwritten.
        UrlUtils2.putQuery(map, flag, key, value);
    }
}
