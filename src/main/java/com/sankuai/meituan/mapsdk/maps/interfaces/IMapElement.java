package com.sankuai.meituan.mapsdk.maps.interfaces;

/**
 * 地图上的一个要素（覆盖物），集合按 id 登记并可统一移除。
 */
public interface IMapElement {

    String getId();

    void remove();
}
