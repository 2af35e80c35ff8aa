/*
 * Turns a captured screen Image into a Bitmap and tries to read a QR code from it with ZXing,
 * returning null instead of throwing on any failure. The display metrics used for sizing are
 * looked up from the app context once and then kept in a static field.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.DisplayMetrics;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meituan.android.paladin.Paladin;

import java.nio.ByteBuffer;

public final class ScreenCaptureUtils2 {

    static {
        Paladin.record(-8990462648711222205L);
    }

    public static DisplayMetrics displayMetrics;

    private static DisplayMetrics getDisplayMetrics() {
        if (displayMetrics != null) {
            return displayMetrics;
        }
        displayMetrics = ActivityUtils2.getAppContext().getResources().getDisplayMetrics();
        return displayMetrics;
    }

    public static Bitmap getBitmapFromImage(Image image) {
        Bitmap bitmap = null;
        if (image == null) {
            return null;
        }
        try {
            DisplayMetrics displayMetrics = getDisplayMetrics();
            // The bitmap size comes from the display metrics, not from the Image, so the first
            // plane is expected to hold a display-sized frame of 4-byte pixels.
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();
            int rowPadding = rowStride - pixelStride * width;
            // Each buffer row carries rowPadding extra bytes, so the bitmap is widened to make its
            // row size equal rowStride for copyPixelsFromBuffer. For example, width 1080,
            // pixelStride 4 and rowStride 4352 give a padding of 32 and a width of 1088, and those
            // extra columns stay in the result.
            bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
        } catch (Throwable throwable) {
            LogUtils2.error("ScreenCapture", "getBitmapFromImage e = " + throwable.getMessage());
            return null;
        }
        return bitmap;
    }

    public static Result decodeQrFromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            // ZXing reads the packed ARGB ints directly. A bitmap with no readable QR code makes
            // decode throw, and the method then logs and returns null.
            int[] pix = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pix, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pix);
            HybridBinarizer hybridBinarizer = new HybridBinarizer(source);
            BinaryBitmap binaryBitmap = new BinaryBitmap(hybridBinarizer);
            QRCodeReader reader = new QRCodeReader();
            return reader.decode(binaryBitmap);
        } catch (Throwable throwable) {
            LogUtils2.error("ScreenCapture", "getQrStringFromBitmap e = " + throwable.getMessage());
        }
        return null;
    }
}
