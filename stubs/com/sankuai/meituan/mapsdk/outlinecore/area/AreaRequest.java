// Stand-in for the map SDK's outline-core AreaRequest: a point to check against the mainland China area (not the original).
package com.sankuai.meituan.mapsdk.outlinecore.area;

import android.content.Context;

import com.sankuai.meituan.mapsdk.outlinecore.util.Coordinate;

public class AreaRequest {

    public final double latitude;
    public final double longitude;
    public final Context context;
    public final String key;
    public int coordinateType = Coordinate.COORDINATE_TYPE_WGS84;
    public boolean useLocateService = true;
    public boolean strictCheck = true;

    public AreaRequest(double latitude, double longitude, Context context, String key) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
        this.key = key;
    }
}
