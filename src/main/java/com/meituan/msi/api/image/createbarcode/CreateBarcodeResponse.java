package com.meituan.msi.api.image.createbarcode;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Answer of createBarcode: the path of the temp file the code image was saved to.
 */
@MsiSupport
public class CreateBarcodeResponse {
    public String tempFilePath;
}
