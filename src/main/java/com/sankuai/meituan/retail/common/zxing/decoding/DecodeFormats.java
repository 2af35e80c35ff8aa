package com.sankuai.meituan.retail.common.zxing.decoding;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

/**
 * The groups of barcode formats the retail scanners look for: product codes (UPC/EAN), the other
 * one-dimensional codes, QR codes and Data Matrix.
 */
public final class DecodeFormats {

    public static final Vector<BarcodeFormat> PRODUCT_FORMATS = new Vector<>(5);
    public static final Vector<BarcodeFormat> ONE_D_FORMATS;
    public static final Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<>(1);
    public static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<>(1);

    static {
        PRODUCT_FORMATS.add(BarcodeFormat.UPC_A);
        PRODUCT_FORMATS.add(BarcodeFormat.UPC_E);
        PRODUCT_FORMATS.add(BarcodeFormat.EAN_13);
        PRODUCT_FORMATS.add(BarcodeFormat.EAN_8);
        PRODUCT_FORMATS.add(BarcodeFormat.RSS_14);
        ONE_D_FORMATS = new Vector<>(PRODUCT_FORMATS.size() + 4);
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_39);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_93);
        ONE_D_FORMATS.add(BarcodeFormat.CODE_128);
        ONE_D_FORMATS.add(BarcodeFormat.ITF);
        QR_CODE_FORMATS.add(BarcodeFormat.QR_CODE);
        DATA_MATRIX_FORMATS.add(BarcodeFormat.DATA_MATRIX);
    }

    private DecodeFormats() {
    }
}
