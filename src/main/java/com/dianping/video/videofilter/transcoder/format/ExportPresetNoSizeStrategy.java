/*
 * Turns the source frame size into display orientation and lets
 * MediaFormatPresets.getExportUpreset build the video encoder output format. The size that format
 * carries is logged before the format is returned. Both overloads share this path and differ only
 * in whether width and height come from the input MediaFormat or from arguments.
 */
package com.dianping.video.videofilter.transcoder.format;

import android.media.MediaFormat;
import android.util.Log;

import com.dianping.video.util.MediaUtils;
import com.meituan.android.paladin.Paladin;

public class ExportPresetNoSizeStrategy extends MediaFormatStrategy {
    static {
        Paladin.record(528569042864498189L);
    }

    /**
     * Shared with the other export preset strategies.
     */
    public static final String TAG = "ExportPreset";

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat, int rotation) {
        int inputWidth, inputHeight;
        int[] videoSize = MediaUtils.getVideoSize(inputFormat);
        inputWidth = videoSize[0];
        inputHeight = videoSize[1];
        // Only 90 and 270 swap axes: a 1080x1920 stored frame at 90 is passed on as 1920x1080.
        if (rotation == 90 || rotation == 270) {
            int temp = inputWidth;
            inputWidth = inputHeight;
            inputHeight = temp;
        }
        MediaFormat format = MediaFormatPresets.getExportUpreset(inputWidth, inputHeight);
        // Width and height are read back solely for the log line.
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
        MediaFormat format = MediaFormatPresets.getExportUpreset(inputWidth, inputHeight);
        int outputWidth = format.getInteger(MediaFormat.KEY_WIDTH);
        int outputHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
        Log.d(TAG, String.format("input: %dx%d => output: %dx%d", inputWidth, inputHeight, outputWidth, outputHeight));
        return format;
    }
}
