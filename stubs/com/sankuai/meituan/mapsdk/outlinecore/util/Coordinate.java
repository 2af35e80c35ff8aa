// Stand-in for the map SDK's outline-core Coordinate: only the coordinate type codes callers use (not the original).
package com.sankuai.meituan.mapsdk.outlinecore.util;

public class Coordinate {

    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
}
