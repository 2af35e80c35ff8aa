/*
 * Arc overlay defined by three points (start, middle and end) that are set together in one call
 * and read back one at a time.
 */
package com.sankuai.meituan.mapsdk.core.interfaces;

import com.sankuai.meituan.mapsdk.maps.interfaces.IArc;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public interface ArcOverlay extends IArc {

    void setArcPoints(LatLng start, LatLng middle, LatLng end);

    LatLng getStartPoint();

    LatLng getMiddlePoint();

    LatLng getEndPoint();
}
