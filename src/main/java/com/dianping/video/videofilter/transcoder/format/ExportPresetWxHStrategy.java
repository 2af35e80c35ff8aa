/*
 * Builds the video encoder output format from MediaFormatPresets.getExportPresetWxH. It passes the
 * display-oriented source size together with the longer side and bitrate fixed at construction.
 * The orientation of the requested width and height is dropped, so 720x1280 and 1280x720 configure
 * the same strategy. The audio output format is left to the superclass.
 */
package com.dianping.video.videofilter.transcoder.format;

import android.media.MediaFormat;
import android.util.Log;

import com.dianping.video.util.MediaUtils;
import com.meituan.android.paladin.Paladin;

public class ExportPresetWxHStrategy extends MediaFormatStrategy {
    static {
        Paladin.record(6494516510321868027L);
    }

    public static final String TAG = "ExportPreset";
    /**
     * Max of the constructor width and height; the shorter requested side is not kept.
     */
    public int longerLength;
    public int bitrate;

    /**
     * 根据传入的长宽中较长者输出视频。
     * @param width
     * @param height
     */
    public ExportPresetWxHStrategy(int width, int height, int bitrate) {
        longerLength = Math.max(width, height);
        this.bitrate = bitrate;
    }

    public ExportPresetWxHStrategy(int width, int height, int bitrate, boolean setMediaFormatBitrate) {
        longerLength = Math.max(width, height);
        this.bitrate = bitrate;
        // Hands the boolean straight to the superclass setAudioPass; this class reads it nowhere
        // else.
        setAudioPass(setMediaFormatBitrate);
    }

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat, int rotation) {
        int inputWidth, inputHeight;
        int[] videoSize = MediaUtils.getVideoSize(inputFormat);
        inputWidth = videoSize[0];
        inputHeight = videoSize[1];
        // A quarter-turn rotation swaps axes, e.g. 1920x1080 at 270 becomes 1080x1920; other
        // values keep the stored size.
        if (rotation == 90 || rotation == 270) {
            int temp = inputWidth;
            inputWidth = inputHeight;
            inputHeight = temp;
        }
        MediaFormat format = MediaFormatPresets.getExportPresetWxH(inputWidth, inputHeight, longerLength, bitrate);
        int outputWidth = format.getInteger(MediaFormat.KEY_WIDTH);
        int outputHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
        Log.d(TAG, String.format("input: %dx%d => output: %dx%d", inputWidth, inputHeight, outputWidth, outputHeight));
        return format;
    }

    @Override
    public MediaFormat createVideoOutputFormat(int inputWidth, int inputHeight, int rotation) {
        if (rotation == 90 || rotation == 270) {
            int temp = inputWidth;
            inputWidth = inputHeight;
            inputHeight = temp;
        }

        MediaFormat format = MediaFormatPresets.getExportPresetWxH(inputWidth, inputHeight, longerLength, bitrate);
        int outputWidth = format.getInteger(MediaFormat.KEY_WIDTH);
        int outputHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
        Log.d(TAG, String.format("input: %dx%d => output: %dx%d", inputWidth, inputHeight, outputWidth, outputHeight));
        return format;
    }

    @Override
    public MediaFormat createAudioOutputFormat(MediaFormat inputFormat) {
        return super.createAudioOutputFormat(inputFormat);
    }
}
