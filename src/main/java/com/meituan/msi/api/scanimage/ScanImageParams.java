package com.meituan.msi.api.scanimage;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Arguments of scanCodeWithImage: the image to read a code from.
 */
@MsiSupport
public class ScanImageParams {
    public String imageUrl;
}
