package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Answer of CameraContext.getCameraIds: the cameras of the device.
 */
@MsiSupport
public class GetCameraIdsResponse {
    public List<CameraIdInfo> devices;

    @MsiSupport
    public static class CameraIdInfo {
        public String id;
        /** Which way the camera faces, as the camera device reports it. */
        public int type;
    }
}
