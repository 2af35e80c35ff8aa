package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 底图上被点中的一个 POI。
 */
public final class MapPoi {
    private final String id;
    private final String parentID;
    private final String name;
    private final LatLng position;
    private final String extraData;

    public MapPoi(String id, String parentID, String name, LatLng position, String extraData) {
        this.id = id;
        this.parentID = parentID;
        this.name = name;
        this.position = position;
        this.extraData = extraData;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getExtraData() {
        return extraData;
    }
}
