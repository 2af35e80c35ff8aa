package com.sankuai.wme.camera.util;

import android.annotation.TargetApi;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

/**
 * Image helpers shared by the camera and crop screens.
 */
public final class ImageHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** A handler on the main thread, for posting view work from image callbacks. */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Copies a YUV_420_888 frame into one NV21 array (full Y plane, then V and U interleaved),
     * honouring each plane's row and pixel strides.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static byte[] imageToNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        // Y
        int pos = 0;
        ByteBuffer yBuffer = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[pos++] = yBuffer.get(row * yRowStride + col * yPixelStride);
            }
        }
        // V then U for each chroma sample
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int index = row * uvRowStride + col * uvPixelStride;
                nv21[pos++] = vBuffer.get(index);
                nv21[pos++] = uBuffer.get(index);
            }
        }
        return nv21;
    }
}
