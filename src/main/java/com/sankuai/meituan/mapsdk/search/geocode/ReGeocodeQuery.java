// Stand-in for the map SDK's search ReGeocodeQuery: a reverse-geocode request, sent as URL parameters key, location ("lng,lat") and radius (not the original).
package com.sankuai.meituan.mapsdk.search.geocode;

import android.support.annotation.NonNull;

import com.sankuai.meituan.mapsdk.internal.GeoStringUtils;
import com.sankuai.meituan.mapsdk.search.core.BaseQuery;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;

public final class ReGeocodeQuery extends BaseQuery {

    public String key;
    public String location;
    public Integer radius;

    public ReGeocodeQuery(@NonNull String key, @NonNull LatLngPoint point) {
        this.key = key;
        this.location = GeoStringUtils.formatPoint(point);
        this.biz = "";
    }

    public String getKey() {
        return key;
    }

    public ReGeocodeQuery setRadius(int radius) {
        this.radius = radius;
        return this;
    }
}
