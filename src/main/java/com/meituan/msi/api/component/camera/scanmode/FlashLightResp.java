package com.meituan.msi.api.component.camera.scanmode;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of CameraContext.flashLight: whether the torch is on after the switch.
 */
@MsiSupport
public class FlashLightResp {
    public boolean isTorchOpen;
}
