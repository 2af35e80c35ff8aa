/*
 * Extends the polygon overlay contract with heat-map settings: opacity, heat-map type, a colour
 * map from float keys to int colours, and the list of weighted points that supplies the heat data,
 * each with a matching getter.
 */
package com.sankuai.meituan.mapsdk.core.interfaces;

import com.sankuai.meituan.mapsdk.maps.interfaces.IHeatOverlay;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.WeightedLatLng;

import java.util.List;
import java.util.Map;

public interface HeatOverlay2 extends PolygonOverlay, IHeatOverlay {

    void setOpacity(float opacity);

    void setHeatMapType(HeatOverlayOptions.HeatMapType heatMapType);

    void setColorMap(Map<Float, Integer> colorMap);

    void setData(List<WeightedLatLng> data);

    List<WeightedLatLng> getData();

    Map<Float, Integer> getColorMap();

    HeatOverlayOptions.HeatMapType getHeatMapType();

    float getOpacity();
}
