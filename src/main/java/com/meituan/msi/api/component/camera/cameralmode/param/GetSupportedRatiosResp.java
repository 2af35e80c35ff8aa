package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Answer of CameraContext.getSupportedRatios: each ratio as text, e.g. "4:3".
 */
@MsiSupport
public class GetSupportedRatiosResp {
    public List<String> supportedRatios;
}
