package com.sankuai.meituan.mapsdk.maps;

import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

/**
 * 相机变化监听，比 MTMap.OnCameraChangeListener 多给出是否由手势引起及手势类型。
 * 设给地图后，地图只调用这里的三参数方法。
 */
public abstract class OnCameraChangeExtraListener2 implements MTMap.OnCameraChangeListener {

    public abstract void onCameraChange(CameraPosition cameraPosition, boolean byGesture, CameraMapGestureType gestureType);

    public abstract void onCameraChangeFinish(CameraPosition cameraPosition, boolean byGesture, CameraMapGestureType gestureType);

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }
}
