package com.meituan.msi.api.scanimage;

import com.google.zxing.BarcodeFormat;
import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Answer of scanCodeWithImage: the codes read from the image.
 */
@MsiSupport
public class ScanImageResponse {
    public List<Item> result;

    @MsiSupport
    public static class Item {
        /** The text of the code. */
        public String result;
        /** The kind of code (QR_CODE, CODE_128, ...). */
        public BarcodeFormat scanType;
    }
}
