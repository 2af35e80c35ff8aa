package com.meituan.msi.api.image;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of the watermark API: the URL of the written image.
 */
@MsiSupport
public class WaterMaskResponse {
    public String tempFilePath;
}
