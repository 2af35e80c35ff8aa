package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Parameters of CameraContext.stopRecord.
 */
@MsiSupport
public class StopRecordParam {
    /** Compress the recorded video before answering. */
    public boolean compressed;
}
