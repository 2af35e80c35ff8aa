/*
 * Computes an H.264 encoder output format whose size is worked out here from the display-oriented
 * source size, a cap on the shorter side and an optional square mode. Both overloads swap axes for
 * 90 and 270 rotation and then go through createFormat. createFormat gets the dimensions from
 * getOutputSize and sets the bitrate, color format, frame rate and key frame interval. isSquare
 * and maxResolution are read on every call, so setter changes apply to later formats.
 */
package com.dianping.video.videofilter.transcoder.format;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.dianping.video.util.MediaUtils;
import com.meituan.android.paladin.Paladin;

//todo 可优化代码，减少try catch
public class ExportPresetConfigStrategy extends MediaFormatStrategy {
    static {
        Paladin.record(416059517146902287L);
    }

    public static final int DEFAULT_FPS = 30;
    public static final int DEFAULT_MAX_RESOLUTION = 1080;
    public static final int DEFAULT_BITRATE = 6144000;
    public boolean isSquare;
    public int maxResolution;

    /**
     * 是否为方形，默认值非方形
     * @param state
     */
    public void setSquare(boolean state) {
        isSquare = state;
    }

    public ExportPresetConfigStrategy() {
        maxResolution = DEFAULT_MAX_RESOLUTION;
    }

    /**
     * 设置输出视频分辨率的较短边最大值，默认1080
     * @param resolution
     */
    public void setMaxResolution(int resolution) {
        // Zero or negative values are ignored and the previous cap stays.
        if (resolution > 0) {
            this.maxResolution = resolution;
        }
    }

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat, int rotation) {
        int inputWidth, inputHeight;
        int frameRateDefault = DEFAULT_FPS;
        int[] videoSize = MediaUtils.getVideoSize(inputFormat);
        inputWidth = videoSize[0];
        inputHeight = videoSize[1];
        // getInteger throws when the input format has no frame rate entry or stores it as another
        // type; the output then falls back to 30 fps.
        try {
            frameRateDefault = inputFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rotation == 90 || rotation == 270) {
            int temp = inputWidth;
            inputWidth = inputHeight;
            inputHeight = temp;
        }
        MediaFormat format = createFormat(inputWidth, inputHeight, frameRateDefault);
        return format;
    }

    @Override
    public MediaFormat createVideoOutputFormat(int inputWidth, int inputHeight, int rotation) {
        if (rotation == 90 || rotation == 270) {
            int temp = inputWidth;
            inputWidth = inputHeight;
            inputHeight = temp;
        }
        // There is no input format to read a rate from, so this path always encodes at 30 fps.
        int frameRateDefault = DEFAULT_FPS;
        MediaFormat format = createFormat(inputWidth, inputHeight, frameRateDefault);
        return format;
    }


    private MediaFormat createFormat(int inputWidth, int inputHeight, int frameRate) {
        int[] outputSize = getOutputSize(inputWidth, inputHeight);
        int outputWidth = outputSize[0];
        int outputHeight = outputSize[1];

        MediaFormat format = MediaFormat.createVideoFormat("video/avc", outputWidth, outputHeight);
        format.setInteger(MediaFormat.KEY_BIT_RATE, DEFAULT_BITRATE);
        // Surface color format means the encoder takes its frames from an input Surface rather
        // than byte buffers; the key frame interval of 1 is in seconds.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        return format;
    }

    public int[] getOutputSize(int inputWidth, int inputHeight) {
        int[] outputSize = new int[2];
        int outLength, outWidth;
        int biggerSize, smallerSize;
        int outHeight;
        biggerSize = Math.max(inputWidth, inputHeight);
        smallerSize = Math.min(inputWidth, inputHeight);
        // Square mode: 1920x1080 with a cap of 720 gives 720x720, and 640x480 gives 480x480.
        if (isSquare) {//方形
            outHeight = outWidth = Math.min(maxResolution, smallerSize);
        } else {//保持输入比例
            if (smallerSize <= maxResolution) {//小边不大于最大值
                outWidth = inputWidth;
                outHeight = inputHeight;
            } else {//小边大于最大值
                // The longer side is scaled by cap/shorter using integer division. 3840x2160 at
                // cap 1080 gives 1080*3840/2160 = 1920, so the output is 1920x1080. 1000x1333 at
                // cap 720 gives 959, which is trimmed to 958 below.
                outLength = maxResolution * biggerSize / smallerSize;
                if (outLength % 2 != 0) {//保持偶数
                    outLength--;
                }
                // The cap goes to the side that was shorter and the scaled length to the longer
                // one, so landscape or portrait orientation is kept.
                if (inputWidth >= inputHeight) {
                    outWidth = outLength;
                    outHeight = maxResolution;
                } else {
                    outHeight = outLength;
                    outWidth = maxResolution;
                }
            }
        }
        outputSize[0] = outWidth;
        outputSize[1] = outHeight;
        return outputSize;
    }
}
