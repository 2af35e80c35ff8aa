package com.sankuai.meituan.mapsdk.core.interfaces;

import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

/**
 * 处理相机移动的接口，作为{@link MTMap}的相机变化回调。
 */
public interface CameraChangeHandler extends MTMap.OnCameraChangeListener {

    /**
     * 当相机移动时候的回调
     *
     * @param position 相机移动的当前状态。
     */
    void onCameraMove(CameraPosition position);
}
