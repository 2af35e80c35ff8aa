/*
 * Reads the text of a barcode or 2D code from an image file, returning null when nothing is found.
 * decodeFromPath loads the file downscaled by a sample factor derived from its height, then copies
 * its pixels into a luminance source. A multi-format reader decodes that source with the shared
 * HINTS map using the hybrid binarizer. On any failure the same source is retried once with the
 * global histogram binarizer, and both failures give null.
 */
package com.sankuai.meituan.retail.settle_in.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeDecoder {
    /**
     * Filled once in the static block and passed to both decode attempts in decodeBitmap.
     */
    public static final Map<DecodeHintType, Object> HINTS;

    static {
        HINTS = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        // Restricts the reader to the seventeen formats added above.
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    public static String decodeFromPath(final String realImgPath) {
        // If loading fails the bitmap is null, getWidth throws before a luminance source exists,
        // and decodeBitmap returns null without retrying.
        final Bitmap bitmap = decodeSampledBitmap(realImgPath);
        return decodeBitmap(bitmap);
    }

    private static String decodeBitmap(Bitmap bitmap) {
        RGBLuminanceSource rgbLuminanceSource = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One packed colour int per pixel, so a 400x600 bitmap needs 240,000 entries.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            rgbLuminanceSource = new RGBLuminanceSource(width, height, pixels);
            Reader reader = new MultiFormatReader();
            return reader.decode(new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource)), HINTS).getText();
        } catch (Exception e) {
            e.printStackTrace();
            // retry with the global histogram binarizer
            if (rgbLuminanceSource != null) {
                try {
                    return new MultiFormatReader().
                            decode(new BinaryBitmap(new GlobalHistogramBinarizer(rgbLuminanceSource)), HINTS).getText();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }
    }

    private static Bitmap decodeSampledBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image dimensions into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // For example, a 1700-pixel-tall image gives 1700 / 400 = 4 and decodes at a quarter
            // of each dimension, while images under 400 pixels tall give 0, which becomes 1 for
            // full size.
            final int sampleSize = options.outHeight / 400;
            options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }
}
