package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of CameraContext.hasTorch.
 */
@MsiSupport
public class HasTorchResp {
    public boolean hasTorch;
}
