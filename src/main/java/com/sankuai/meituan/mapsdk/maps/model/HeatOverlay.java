package com.sankuai.meituan.mapsdk.maps.model;

import com.sankuai.meituan.mapsdk.maps.MTMap;

/**
 * 地图上的热力图层，状态保存在它的 HeatOverlayOptions 里。
 */
public final class HeatOverlay {
    private final MTMap map;
    private final String id;
    private final HeatOverlayOptions options;

    public HeatOverlay(MTMap map, String id, HeatOverlayOptions options) {
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public HeatOverlayOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
