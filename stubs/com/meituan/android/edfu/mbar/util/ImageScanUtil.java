// Stand-in for com.meituan.android.edfu.mbar.util.ImageScanUtil of the edfu mbar scan library (not the original): decodes the code in an image file with ZXing.
package com.meituan.android.edfu.mbar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public final class ImageScanUtil {

    private ImageScanUtil() {
    }

    /** Receives the code found in the image; null when the image holds none or cannot be read. */
    public interface ScanCallback {
        void onScanResult(ScanResult result);
    }

    /** Scans the image file at path and tells callback what it found. */
    public static void scanImage(String path, ScanCallback callback, Context context) {
        ScanResult scanResult = null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                Result result = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                scanResult = new ScanResult(result.getText());
                scanResult.format = result.getBarcodeFormat();
            } catch (NotFoundException e) {
                scanResult = null;
            }
        }
        callback.onScanResult(scanResult);
    }
}
