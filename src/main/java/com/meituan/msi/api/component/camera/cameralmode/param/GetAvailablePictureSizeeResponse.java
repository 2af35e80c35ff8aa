package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Answer of CameraContext.getAvailablePictureSizes: each size as text, e.g. "1920x1080".
 */
@MsiSupport
public class GetAvailablePictureSizeeResponse {
    public List<String> pictureSizes;
}
