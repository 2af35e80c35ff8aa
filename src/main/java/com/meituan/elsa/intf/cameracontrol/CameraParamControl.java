/*
 * Holds two camera tuning calls: a zoom factor and an exposure level.
 */
package com.meituan.elsa.intf.cameracontrol;

public interface CameraParamControl {
    void setZoom(float zoom);
    void setExposure(float level); // 曝光 EV
}
