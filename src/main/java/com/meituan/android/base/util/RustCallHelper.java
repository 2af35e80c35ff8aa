package com.meituan.android.base.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws codes (barcodes, QR codes) as bitmaps.
 */
public final class RustCallHelper {

    private RustCallHelper() {
    }

    /**
     * Encodes contents in the given format as a width-by-height bitmap, set modules black and the
     * rest white; withMargin keeps the format's quiet zone around the code. Returns null for empty
     * contents or when the contents cannot be encoded.
     */
    public static Bitmap createCodeBitmap(String contents, BarcodeFormat format, int width, int height, boolean withMargin) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            if (!withMargin) {
                hints.put(EncodeHintType.MARGIN, 0);
            }
            BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[y * matrixWidth + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
