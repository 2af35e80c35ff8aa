/*
 * Holds reporting data for one map: string key constants, the map it belongs to, and a collector
 * id that is fetched once at construction.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapfoundation.datacollector.DataCollector;

public final class MapPageInfo {
    public static final String SOURCE_TAG = "c_ditu_fibdledl";
    public static final String PAGE_MESSAGE_KEY = "page_message";
    public static final String PROVIDER_KEY = "mapsdk_provider";
    public static final String PRODUCT_KEY = "mapsdk_product_key";
    public static final String PROVIDER_DITU = "ditu";
    public static final String PLATFORM_KEY = "mapsdk_platform";

    public static final String VIEW_TIME_KEY = "viewtime";
    public MapImpl map;
    public String collectorId;

    static {
        Paladin.record(9073315996075400803L);
    }
    public MapPageInfo(MapImpl map) {
        this.map = map;
        // The map and its mapView must be non-null here, because the collector id is looked up
        // through the map view's context.
        collectorId = DataCollector.getCollectorId(map.mapView.getContext());
    }

    private void reportViewTime(long viewTime) {
    }
}
