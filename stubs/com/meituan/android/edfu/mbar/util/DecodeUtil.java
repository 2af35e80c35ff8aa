// Stand-in for com.meituan.android.edfu.mbar.util.DecodeUtil of the edfu mbar scan library (not the original): decodes a QR code in a bitmap with ZXing off the main thread and hands the result (null when none is found) to a callback on the main thread; stopDecode drops the pending result.
package com.meituan.android.edfu.mbar.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class DecodeUtil {

    public interface DecodeCallback {
        void onDecodeResult(ScanResult result);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile int generation;

    public static void decodeBitmap(final Bitmap bitmap, final DecodeCallback callback) {
        final int current = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ScanResult scanResult = null;
                try {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int[] pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    Result result = new QRCodeReader().decode(
                            new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                    scanResult = new ScanResult(result.getText());
                    scanResult.format = result.getBarcodeFormat();
                } catch (Exception ignored) {
                }
                final ScanResult decoded = scanResult;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current == generation && callback != null) {
                            callback.onDecodeResult(decoded);
                        }
                    }
                });
            }
        }, "mbar-album-decode").start();
    }

    public static void stopDecode() {
        generation++;
    }
}
