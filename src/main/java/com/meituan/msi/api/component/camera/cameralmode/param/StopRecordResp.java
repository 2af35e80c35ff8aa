package com.meituan.msi.api.component.camera.cameralmode.param;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of CameraContext.stopRecord: the video and its thumbnail as page paths, and the file uri.
 */
@MsiSupport
public class StopRecordResp {
    public String tempThumbPath;
    public String tempVideoPath;
    public String uri;
}
