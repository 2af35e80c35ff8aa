package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameters of CameraContext.setZoom: the zoom level, from 1 to the camera's maximum.
 */
@MsiSupport
public class SetZoomParam {
    public float zoom;
}
