package com.dianping.video.videofilter.transcoder.format;

import android.media.MediaFormat;
import android.util.Log;

import com.dianping.video.util.MediaUtils;

/**
 * Outputs exactly mWidth x mHeight (turned to the input's orientation), with the given bitrate or
 * the preset default when it is not positive.
 */
public class ExportPresetXxYStrategy extends MediaFormatStrategy {
    public static final String TAG = "ExportPreset";
    public int mWidth;
    public int mHeight;
    public int mVideoBitrate;

    public ExportPresetXxYStrategy(int width, int height) {
        this(width, height, 0);
    }

    public ExportPresetXxYStrategy(int width, int height, int videoBitrate) {
        mWidth = width;
        mHeight = height;
        mVideoBitrate = videoBitrate;
    }

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat, int rotation) {
        int[] videoSize = MediaUtils.getVideoSize(inputFormat);
        return createVideoOutputFormat(videoSize[0], videoSize[1], rotation);
    }

    @Override
    public MediaFormat createVideoOutputFormat(int inputWidth, int inputHeight, int rotation) {
        if (rotation == 90 || rotation == 270) {
            int temp = inputWidth;
            inputWidth = inputHeight;
            inputHeight = temp;
        }
        int outputWidth = mWidth;
        int outputHeight = mHeight;
        // 输出方向与输入一致
        if ((inputWidth >= inputHeight) != (outputWidth >= outputHeight)) {
            outputWidth = mHeight;
            outputHeight = mWidth;
        }
        MediaFormat format = MediaFormatPresets.getExportPresetXxY(outputWidth, outputHeight, mVideoBitrate);
        Log.d(TAG, String.format("input: %dx%d => output: %dx%d", inputWidth, inputHeight, outputWidth, outputHeight));
        return format;
    }
}
