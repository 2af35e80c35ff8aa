package com.sankuai.meituan.mapsdk.maps.model;

import java.util.List;

/**
 * 底图上被点中的一个 AOI（面状区域），带轮廓坐标。
 */
public final class MapAoi {
    private final String id;
    private final String name;
    private final List<LatLng> coordinates;
    private final String extraData;

    public MapAoi(String id, String name, List<LatLng> coordinates, String extraData) {
        this.id = id;
        this.name = name;
        this.coordinates = coordinates;
        this.extraData = extraData;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LatLng> getCoordinates() {
        return coordinates;
    }

    public String getExtraData() {
        return extraData;
    }
}
