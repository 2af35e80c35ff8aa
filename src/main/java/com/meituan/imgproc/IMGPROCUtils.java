// Stand-in for the imgproc native image library's Java face (outside code no registry serves; not the original): the native library is absent, so every operation throws UnsupportedOperationException, which the callers' try blocks treat as a failed match or preprocessing.
package com.meituan.imgproc;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class IMGPROCUtils {
    private static volatile IMGPROCUtils instance;

    private IMGPROCUtils() {
    }

    public static IMGPROCUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (IMGPROCUtils.class) {
                if (instance == null) {
                    instance = new IMGPROCUtils();
                }
            }
        }
        return instance;
    }

    private static UnsupportedOperationException unavailable() {
        return new UnsupportedOperationException("imgproc native library not available");
    }

    public ByteBuffer RGBAToRGB(ByteBuffer data, int width, int height) {
        throw unavailable();
    }

    public ByteBuffer RGBAToBGR(ByteBuffer data, int width, int height) {
        throw unavailable();
    }

    public ByteBuffer RGBAToGray(ByteBuffer data, int width, int height) {
        throw unavailable();
    }

    public ByteBuffer rotateBuffer(ByteBuffer data, int srcWidth, int srcHeight, int dstWidth, int dstHeight, int chn,
                                   int rotCode, int arg1, int arg2) {
        throw unavailable();
    }

    public ByteBuffer resizeBuffer(ByteBuffer data, int srcWidth, int srcHeight, int dstWidth, int dstHeight, int chn,
                                   int interpolation, int a1, int a2, int a3, int a4, int a5, int a6,
                                   int b1, int b2, int b3, int b4) {
        throw unavailable();
    }

    public ByteBuffer copyMakeBorderBuffer(ByteBuffer data, int width, int height, int chn, int top, int bottom,
                                           int left, int right, byte borderValue) {
        throw unavailable();
    }

    public FloatBuffer subMeanMulScale(ByteBuffer data, int width, int height, int chn, float[] means, float[] std,
                                       int swapChannels) {
        throw unavailable();
    }

    public FloatBuffer geneGridAnchors(IntBuffer gridSize, int offset, FloatBuffer anchorSize, FloatBuffer variances,
                                       int stepX, int stepY) {
        throw unavailable();
    }

    public FloatBuffer detectionOutputToBBox(FloatBuffer anchors, FloatBuffer deltas, FloatBuffer minSizes,
                                             FloatBuffer maxSizes, IntBuffer clsIds, float confidenceThreshold,
                                             boolean softmax) {
        throw unavailable();
    }

    public FloatBuffer singleClassDetectionNMS(FloatBuffer boxes, FloatBuffer scores, int classIndex,
                                               float nmsThreshold, float scoreThreshold) {
        throw unavailable();
    }

    public ByteBuffer bitmapToRGB(Bitmap bitmap) {
        throw unavailable();
    }

    public ByteBuffer RGBToGrayBuffer(ByteBuffer data, int width, int height) {
        throw unavailable();
    }

    public IntBuffer matchImageGrayBuffer(ByteBuffer image1, int width1, int height1, ByteBuffer image2, int width2,
                                          int height2, int param1, float param2, int param3, float param4,
                                          float param5, float param6, int param7) {
        throw unavailable();
    }
}
