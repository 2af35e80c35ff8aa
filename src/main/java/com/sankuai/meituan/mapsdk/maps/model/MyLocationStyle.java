package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 我的位置图层的样式。
 */
public final class MyLocationStyle {
    private int myLocationType;

    /**
     * 定位图层的类型，决定定位点与地图视野如何联动。
     */
    public MyLocationStyle myLocationType(int myLocationType) {
        this.myLocationType = myLocationType;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
