/*
 * Holds shared constants and static helpers for template video composition: aspect and scale-mode
 * codes, audio encoding parameters, and frame-rate and bitrate weights. caculteScaleSize works out
 * the size a source is drawn at for a given canvas and scale mode, and createWaterMark turns a
 * mark bitmap into a sticker. Two converters map between sample counts summed over all channels
 * and microseconds. hasPermissionToRead walks every segment of a template model and stops at the
 * first media path that fails the check. Each public method first offers its arguments to
 * PatchProxy and returns the dispatched value when it applies, otherwise it runs its own body.
 */
package com.dianping.video.template.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.TemplateTrack;
import com.dianping.video.template.model.TemplateTrackSegment;
import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.model.tracksegment.EffectTrackSegment;
import com.dianping.video.template.model.tracksegment.StickerTrackSegment;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.util.BitmapUtil;
import com.dianping.video.util.VideoUtils;
import com.dianping.video.videofilter.sticker.StickerInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TemplateConstant {

    public static final int SQUARE_ASPECT = 1;  // 宽:高 = 1:1
    public static final int HORIZONTAL_ASPECT = 2;   // 宽:高 = 16:9
    public static final int VERTICAL_ASPECT = 3;   // 宽:高 = 9:16
    public static final int KEEP_DEFAULT_ASPECT = 0;   // 宽:高 = 原始视频或者gif图宽:高


    public static final int SCALE_FIT_XY = 0;       //填充整个画布
    public static final int SCALE_CENTER_CROP = 1;  //铺满整个画布
    public static final int SCALE_FIT_CENTER = 2;   //完整显示画面，四周可能有黑边
    public static final int SCALE_START_CROP = 3;   //顶部铺满，底部裁剪
    public static final int SCALE_END_CROP = 4;   //底部铺满，顶部裁剪
    public static final int SCALE_FIT_START = 5;   //尽量填充满画布，顶部对齐
    public static final int SCALE_FIT_END = 6;   //尽量填充满画布，底部对齐
    public static final int SCALE_FIT_WIDTH = 7;   //横向完整显示，纵向铺满，顶部对齐

    public static final long VIDEO_FORWARD_PROCESS_TIME = 1000000;//generate time forward
    public static final long IMAGE_FORWARD_PROCESS_TIME = 2000000; //generate time forward

    /**
     * Passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7966601777991205142L);
    }

    public static boolean previewForceSoftDecode = false;

    /**
     * Four x,y vertex positions spanning clip space from -1 to 1, ordered bottom-left,
     * bottom-right, top-left, top-right, the order a triangle strip needs to draw one full-screen
     * quad.
     */
    public static final float[] RENDER_CUBE = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Returns {width, height} in canvas units.
     */
    public static float[] caculteScaleSize(int srcWidth, int srcHeight, float dstWidth, float dstHeight, int scaleType) {
        if (PatchProxy.isSupport(new Object[]{srcWidth, srcHeight, dstWidth, dstHeight, scaleType}, null, changeQuickRedirect, true, "d777200a888aaceb0f094bbaf01a9232", 4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(new Object[]{srcWidth, srcHeight, dstWidth, dstHeight, scaleType}, null, changeQuickRedirect, true, "d777200a888aaceb0f094bbaf01a9232");
        }
        // The crop modes return the canvas size unchanged, so the source covers the whole canvas.
        if (scaleType == SCALE_CENTER_CROP || scaleType == SCALE_START_CROP || scaleType == SCALE_END_CROP) {
            return new float[]{dstWidth, dstHeight};
        } else {
            // Cross-multiplying compares the source and canvas aspect ratios without dividing.
            float widthChange = 1.0f * srcWidth * dstHeight;
            float heightChange = 1.0f * srcHeight * dstWidth;
            float[] scaleSize;
            // A relatively narrower source keeps the canvas height and gets a scaled width. For
            // example, 1080x1920 into 720x720 gives 777600 against 1382400, so the result is
            // {777600 / 1920 = 405, 720}; otherwise the canvas width is kept and the height is
            // derived.
            if (widthChange < heightChange) {
                scaleSize = new float[]{widthChange / srcHeight, dstHeight};
            } else {
                scaleSize = new float[]{dstWidth, heightChange / srcWidth};
            }
            return scaleSize;
        }
    }

    public static StickerInfo createWaterMark(Bitmap watermark, String waterMarkText, int expectWidth, int expectHeight) {
        if (PatchProxy.isSupport(new Object[]{watermark, waterMarkText, expectWidth, expectHeight}, null, changeQuickRedirect, true, "a383585070ba5d73c322d20b314fa881", 4611686018427387904L)) {
            return (StickerInfo) PatchProxy.accessDispatch(new Object[]{watermark, waterMarkText, expectWidth, expectHeight}, null, changeQuickRedirect, true, "a383585070ba5d73c322d20b314fa881");
        }
        // Builds the mark from the text, the given bitmap and a translucent white colour, then
        // passes it to a canvas-sized bitmap with offsets expectWidth - markWidth - 20 and 20. For
        // example, a 720-wide canvas and a 200-wide mark give an x offset of 500.
        Bitmap bitmap = BitmapUtil.createMarkBitmap(waterMarkText, 22, Color.parseColor("#A0FFFFFF"), watermark, 30);
        bitmap = BitmapUtil.createBitmap(expectWidth, expectHeight, expectWidth - bitmap.getWidth() - 20, 20, bitmap);
        StickerInfo sticker = new StickerInfo("waterMask");
        sticker.setBitmap(bitmap);
        // The sticker is given unit size at origin 0,0 and duration -1, while its bitmap already
        // has the expected canvas dimensions.
        sticker.width = 1;
        sticker.height = 1;
        sticker.startX = 0;
        sticker.startY = 0;
        sticker.duration = -1;
        return sticker;
    }

    public static final int TEMPLATE_FRAME_RATE = 30;
    public static final double VIDEO_WEIGHT = 0.99;   // 纯视频类型的比重
    public static final double VIDEO_BIT_RATE_WEIGHT = 0.15;  // 视频变帧保证视频码率的比重系数
    public static final int VIDEO_ENCODE_MAX_RESOLUTION = 720;  //在开启模板高清策略后，最大输出720p


    public static final int AUDIO_BIT_RATE = 128 * 1000;
    public static final int AUDIO_SAMPLE_RATE = 44100;
    public static final int AUDIO_BIT_WIDTH = 16;
    public static final int AUDIO_CHANNEL_COUNT = 2;
    public static final int AUDIO_BUFFER_SIZE = 2048;


    public static final int AUDIO_MODE_NO_ORIGIN = 1;  //不使用原音
    public static final int AUDIO_MODE_ADD_ORIGIN = 2; //原音和模板音乐一起
    public static final int AUDIO_MODE_ONLY_ORIGIN = 3; //仅使用原音
    public static final int AUDIO_MODE_EMPTY_TRACK = 4; //没有带载声音轨道或者仅使用原音但是没有声音

    public static long sampleCountToDurationUs(long sampleCount, long sampleRatio, int channelCount) {
        if (PatchProxy.isSupport(new Object[]{sampleCount, sampleRatio, channelCount}, null, changeQuickRedirect, true, "b240cdf423c990ebe33531dcf042d556", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{sampleCount, sampleRatio, channelCount}, null, changeQuickRedirect, true, "b240cdf423c990ebe33531dcf042d556");
        }
        // sampleCount counts samples across all channels. For example, 88200 samples at 44100 Hz
        // in stereo gives 88200 * 1000000 / 44100 / 2 = 1000000 us. Multiplying before dividing
        // keeps precision, and a zero rate or channel count throws ArithmeticException.
        return sampleCount * 1000000L / sampleRatio / channelCount;
    }

    public static int durationUsToSampleCount(long durationUs, long sampleRatio, int channelCount) {
        if (PatchProxy.isSupport(new Object[]{durationUs, sampleRatio, new Integer(channelCount)}, null, changeQuickRedirect, true, "7ac0e257ca0cfaf46549a4cb62f57020", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{durationUs, sampleRatio, new Integer(channelCount)}, null, changeQuickRedirect, true, "7ac0e257ca0cfaf46549a4cb62f57020");
        }
        // The inverse of sampleCountToDurationUs, truncated toward zero. For example, 1000000 us
        // at 44100 Hz in stereo gives 88200. The product is formed in long before the division,
        // and the int cast wraps if the count exceeds Integer.MAX_VALUE.
        return (int) (durationUs * sampleRatio * channelCount / 1000000L);
    }

    public static boolean hasPermissionToRead(Context context, TemplateModel dpTemplateModel, String reportCaller) {
        if (PatchProxy.isSupport(new Object[]{context, dpTemplateModel, reportCaller}, null, changeQuickRedirect, true, "cd676893a588b80842bb5fc76edf7c27", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context, dpTemplateModel, reportCaller}, null, changeQuickRedirect, true, "cd676893a588b80842bb5fc76edf7c27");
        }
        // The model and its track list must be non-null, since both are dereferenced without
        // checks.
        List<TemplateTrack> tracks = dpTemplateModel.getTracks();
        for (TemplateTrack track : tracks) {
            if (track == null) {
                continue;
            }
            for (int i = 0; i < track.getSegmentSize(); i++) {
                TemplateTrackSegment segment = track.getSegmentAtIndex(i);
                // result restarts at true for each segment, so segment types not listed below
                // count as readable.
                boolean result = true;
                if (segment instanceof VideoTrackSegment) {
                    VideoTrackSegment videoTrackSegment = (VideoTrackSegment) segment;
                    result &= VideoUtils.hasPermissionToRead(context, videoTrackSegment.getVideoPath(), reportCaller);
                } else if (segment instanceof AudioTrackSegment) {
                    AudioTrackSegment audioTrackSegment = (AudioTrackSegment) segment;
                    result &= VideoUtils.hasPermissionToRead(context, audioTrackSegment.getPath(), reportCaller);
                } else if (segment instanceof EffectTrackSegment) {
                    EffectTrackSegment effectSegment = (EffectTrackSegment) segment;
                    result &= VideoUtils.hasPermissionToRead(context, effectSegment.getEffectVideoPath(), reportCaller);
                } else if (segment instanceof StickerTrackSegment) {
                    StickerTrackSegment stickerSegment = (StickerTrackSegment) segment;
                    // getStickerInfo() must not return null here.
                    result &= VideoUtils.hasPermissionToRead(context, stickerSegment.getStickerInfo().path, reportCaller);
                }
                // Returns on the first segment whose path fails the check. The method returns true
                // when every checked path passes or when there are no segments.
                if (!result) {
                    return false;
                }
            }
        }
        return true;
    }

}
