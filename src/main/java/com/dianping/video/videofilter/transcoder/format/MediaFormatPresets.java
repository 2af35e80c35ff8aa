/*
 * Builds H.264 (AVC) video output formats for an encoder. The fixed-cap presets and
 * getExportPresetWxH scale the longer side down to a cap while keeping aspect ratio and
 * orientation, round the short side down to even, and never enlarge. getExportPresetXxY and
 * getExportUpreset use the given dimensions as they are. Every builder ends with
 * initMediaFormatParams, which writes shared defaults; builders that take a bitrate override it
 * only after that call.
 */
package com.dianping.video.videofilter.transcoder.format;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.meituan.android.paladin.Paladin;

public class MediaFormatPresets {

    /**
     * Default video bitrate in bits per second. initMediaFormatParams writes it, and it is the
     * fallback when a caller passes a bitrate of zero or less.
     */
    public static final int VIDEO_BIRATE = 3584000;
    /**
     * Caps on the longer side of each preset. The short side follows by ratio, so landscape and
     * portrait sources are capped the same way.
     */
    public static final int LONGER_LENGTH_1280x720 = 1280;
    public static final int LONGER_LENGTH_960x540 = 960;
    public static final int LONGER_LENGTH_640x360 = 640;
    /**
     * Passed as KEY_I_FRAME_INTERVAL, which MediaFormat reads in seconds, so a sync frame is
     * requested every second.
     */
    public static final int I_FRAME_INTERVAL = 1;
    static {
        Paladin.record(-7008179881759964453L);
    }

    /**
     * Example: 1920x1080 gives 1080*1280/1920 = 720, so 1280x720. A 1080x1920 source gives
     * 720x1280. Sources whose long side is 1280 or less keep their size, odd values included.
     */
    public static MediaFormat getExportPress1280x720(int originWidth, int originHeight) {
        // Resolution can only be reduced from original.
        int longSide = Math.max(originWidth, originHeight);
        int shortSide = Math.min(originWidth, originHeight);
        if (longSide > LONGER_LENGTH_1280x720) {
            // Multiplying before dividing keeps precision, because integer division truncates only
            // once.
            shortSide = shortSide * LONGER_LENGTH_1280x720 / longSide;
            // Example: 1279x721 at the 960 cap gives 721*960/1279 = 541, which becomes 540.
            if (shortSide % 2 != 0) {
                shortSide -= 1;
            }
            longSide = LONGER_LENGTH_1280x720;
        }
        MediaFormat format;
        // A square source takes this branch. Its sides are equal, so the result stays square.
        if (originWidth >= originHeight) {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, longSide, shortSide);
        } else {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, shortSide, longSide);
        }
        initMediaFormatParams(format);
        return format;
    }


    /**
     * Same as the 1280 preset with a 960 cap. Example: 1280x720 gives 720*960/1280 = 540, so
     * 960x540.
     */
    public static MediaFormat getExportPreset960x540(int originWidth, int originHeight) {
        // Resolution can only be reduced from original.
        int longSide = Math.max(originWidth, originHeight);
        int shortSide = Math.min(originWidth, originHeight);
        if (longSide > LONGER_LENGTH_960x540) {
            shortSide = shortSide * LONGER_LENGTH_960x540 / longSide;
            if (shortSide % 2 != 0) {  // "even" number is preferable for video encoding?
                shortSide -= 1;
            }
            longSide = LONGER_LENGTH_960x540;
        }
        MediaFormat format;
        if (originWidth >= originHeight) {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, longSide, shortSide);
        } else {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, shortSide, longSide);
        }
        initMediaFormatParams(format);
        return format;
    }

    /**
     * Same scaling with a 640 cap. Example: 1280x720 gives 720*640/1280 = 360, so 640x360.
     */
    public static MediaFormat getExportPreset640x360(int originWidth, int originHeight) {
        int longSide = Math.max(originWidth, originHeight);
        int shortSide = Math.min(originWidth, originHeight);
        if (longSide > LONGER_LENGTH_640x360) {
            shortSide = shortSide * LONGER_LENGTH_640x360 / longSide;
            if (shortSide % 2 != 0) {
                shortSide -= 1;
            }
            longSide = LONGER_LENGTH_640x360;
        }
        MediaFormat format;
        if (originWidth >= originHeight) {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, longSide, shortSide);
        } else {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, shortSide, longSide);
        }
        initMediaFormatParams(format);
        return format;
    }

    /**
     * Dimensions are used without scaling or even rounding. A bitrate of zero or less falls back
     * to VIDEO_BIRATE.
     */
    public static MediaFormat getExportPresetXxY(int width, int height, int videoBitrate) {
        MediaFormat retFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        initMediaFormatParams(retFormat);
        // This must follow initMediaFormatParams, which would otherwise overwrite the bitrate with
        // the default.
        retFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate <= 0 ? VIDEO_BIRATE : videoBitrate);
        return retFormat;
    }


    /**
     * Uses the given size unchanged with the default bitrate.
     */
    public static MediaFormat getExportUpreset(int width, int height) {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        initMediaFormatParams(format);
        return format;
    }

    /**
     * General form of the presets with a caller-chosen cap. Example: 1080x1920 with size 960 gives
     * 1080*960/1920 = 540, so 540x960.
     */
    public static MediaFormat getExportPresetWxH(int width, int height, int size, int videoBitrate) {
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);

        if (videoBitrate <= 0) {
            videoBitrate = VIDEO_BIRATE;
        }
        if (longSide > size) {
            shortSide = shortSide * size / longSide;
            if (shortSide % 2 != 0) {
                shortSide -= 1;
            }
            longSide = size;
        }
        MediaFormat format;
        if (width >= height) {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, longSide, shortSide);
        } else {
            format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, shortSide, longSide);
        }
        initMediaFormatParams(format);
        // Set after initMediaFormatParams so the default bitrate does not replace the caller's
        // value.
        format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
        return format;
    }

    /**
     * Mutates the caller's format and overwrites any bitrate already in it, so callers set a
     * custom bitrate afterwards.
     */
    public static void initMediaFormatParams(MediaFormat format) {
        format.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIRATE);
        // Surface color format: the encoder takes frames from an input Surface rather than from
        // byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
    }



}
