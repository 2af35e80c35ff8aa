/*
 * Decides whether a template's audio and video need a processing pass. It compares the template
 * model's track segments, volume, canvas size and durations against what MediaUtils and
 * MediaExtractor report for the source files. needProcessAudio and needProcessVideo return true at
 * once for layered or multi-segment content, and only probe media files when there is a single
 * segment. videoProcessItems builds a label string of the video reasons. Every file probe goes
 * through TemplateRenderUtils.mContext, and setPath is shared with the other utilities to open
 * either content URIs or plain paths on a MediaExtractor.
 */
package com.dianping.video.template.utils;

import android.media.MediaExtractor;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.material.core.VideoMaterial;
import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.videofilter.transcoder.utils.MediaExtractorUtils;

public class CompositeUtils {

    /**
     * 只音频数据变更，需要处理
     */
    public static boolean needProcessAudio(TemplateModel templateModel) {
        // Any overlay audio, more than one audio segment or more than one video segment forces
        // processing without probing any file.
        if (templateModel.getAudioOverlayTrackSegments().size() > 0
                || templateModel.getAudioTrackSegments().size() > 1
                || templateModel.getVideoTrackSegments().size() > 1) {
            //画外音或多段音频
            return true;
        }
        // With exactly one audio segment, processing is needed if its file has no audio track, its
        // volume is not 1, or the file's duration differs from source start plus target duration
        // by more than 1.
        if (templateModel.getAudioTrackSegments().size() == 1) {
            AudioTrackSegment audioTrackSegment = templateModel.getAudioTrackSegments().get(0);
            final String videoPath = audioTrackSegment.getPath();
            // A probe failure inside isEmptyAudio yields false, so a failed read alone does not
            // force processing.
            boolean isNeedProcessAudio = isEmptyAudio(videoPath);
            return isNeedProcessAudio || isAudioVolumeChange(templateModel) || needClipVideoDuration(audioTrackSegment.getPath(),
                    audioTrackSegment.getSourceTimeStart() + audioTrackSegment.getTargetTimeDuration());
        }
        // Having no audio segment at all also counts as needing processing.
        return true;
    }

    /**
     * Reads segment 0, so it must only be called when at least one audio segment exists, as
     * needProcessAudio checks first.
     */
    private static boolean isAudioVolumeChange(TemplateModel templateModel) {
        AudioTrackSegment audioTrackSegment = templateModel.getAudioTrackSegments().get(0);
        // Float.compare is exact, so a volume of 0.999f already counts as a change.
        return Float.compare(audioTrackSegment.getVolume(), 1f) != 0;
    }

    public static boolean needProcessVideo(TemplateModel templateModel) {
        if (templateModel.getTextureEffectTrackSegment().size() > 0 ||
                templateModel.getEffectTrackSegments().size() > 0 || templateModel.getStickerTrackSegments().size()
                        > 0) {
            //特效、动态、贴纸
            return true;
        }
        // The conditions short-circuit left to right, so the list checks run before
        // needClipVideoSize and needClipVideoDuration open the file.
        if (templateModel.getVideoTrackSegments().size() == 1) {
            //单素材，需要判断素材起始时间，素材时长不相等或者裁切了宽高的，都需要过一下解码和编码
            VideoTrackSegment videoTrackSegment = templateModel.getVideoTrackSegments().get(0);
            VideoMaterial videoMaterial = videoTrackSegment.getRelatedMaterial();
            boolean hasLUT = videoTrackSegment.getExtraMaterialList() != null && videoTrackSegment.getExtraMaterialList()
                    .size() > 0;//lut绘制
            // The start time comes from the related material rather than the segment, and the
            // duration check compares the file against the target duration alone.
            return hasLUT || videoTrackSegment.getStickerList().size() > 0 || needClipVideoSize(videoTrackSegment.getVideoPath(), templateModel.getCanvasWidth(), templateModel.getCanvasHeight()) || videoMaterial.getSourceTimeStart() != 0
                    || needClipVideoDuration(videoTrackSegment.getVideoPath(), videoTrackSegment.getTargetTimeDuration());
        }
        // Zero or several video segments always need processing.
        return true;
    }

    /**
     * Concatenates labels without separators; for example, effects plus stickers gives 特效贴纸, and
     * an empty string means none of these reasons apply. LUT, size and duration are judged from
     * the first video segment only.
     */
    public static String videoProcessItems(TemplateModel templateModel) {
        String result = "";
        if (templateModel.getTextureEffectTrackSegment().size() > 0) {
            //特效
            result = result + "特效";
        }
        if (templateModel.getEffectTrackSegments().size() > 0) {
            //动态
            result = result + "动态滤镜";
        }
        if (templateModel.getStickerTrackSegments().size() > 0) {
            //贴纸
            result = result + "贴纸";
        }
        if (templateModel.getVideoTrackSegments().size() > 0) {
            VideoTrackSegment videoTrackSegment = templateModel.getVideoTrackSegments().get(0);
            VideoMaterial videoMaterial = videoTrackSegment.getRelatedMaterial();
            boolean hasLUT = videoTrackSegment.getExtraMaterialList() != null && videoTrackSegment.getExtraMaterialList()
                    .size() > 0;//lut绘制
            if (hasLUT) {
                //lut
                result = result + "LUT";
            }
            if (needClipVideoSize(videoTrackSegment.getVideoPath(), templateModel.getCanvasWidth(), templateModel.getCanvasHeight())) {
                //尺寸
                result = result + "尺寸";
            }
            if (videoMaterial.getSourceTimeStart() != 0
                    || needClipVideoDuration(videoTrackSegment.getVideoPath(), videoTrackSegment.getTargetTimeDuration())) {
                //时长
                result = result + "时长";
            }
            // 多素材 is appended after the first segment's checks whenever more than one video
            // segment exists.
            if (templateModel.getVideoTrackSegments().size() > 1) {
                result = result + "多素材";
            }
        }
        return result;
    }

    /**
     * Tolerance of 1 unit in the units of MediaUtils.getVideoDuration: with target 5000, an actual
     * duration of 5001 matches while 5002 needs clipping.
     */
    private static boolean needClipVideoDuration(String videoPath, int targetDuration) {
        return Math.abs(targetDuration - MediaUtils.getVideoDuration(TemplateRenderUtils.mContext, videoPath)) > 1;
    }

    /**
     * 尺寸是否不匹配
     */
    private static boolean needClipVideoSize(String videoPath, int targetWidth, int targetHeight) {
        int[] videoSize = MediaUtils.getVideoSize(TemplateRenderUtils.mContext, videoPath);
        int rotate = MediaUtils.getVideoRotation(TemplateRenderUtils.mContext, videoPath);
        // For 90 or 270 degree rotation the stored frame is sideways, so the dimensions are
        // compared swapped: a stored 1920x1080 clip rotated 90 matches a 1080x1920 canvas.
        boolean rotate90_270 = rotate == 90 || rotate == 270;
        if (rotate90_270) {
            return videoSize[0] != targetHeight || videoSize[1] != targetWidth;
        }
        return videoSize[0] != targetWidth || videoSize[1] != targetHeight;
    }

    /**
     * Returns true for an empty path or a file with no audio track; any exception is logged and
     * reported as false.
     */
    private static boolean isEmptyAudio(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return true;
        }
        MediaExtractor extractor = null;
        try {
            extractor = new MediaExtractor();
            setPath(extractor, videoPath);
            return MediaExtractorUtils.getFirstVideoAndAudioTrack(extractor).mAudioTrackIndex < 0;
        } catch (Exception e) {
            CodeLogProxy.getInstance().e(CompositeUtils.class, CommonUtil.throwable2string(e));
        } finally {
            if (extractor != null) {
                // Released in finally, so the extractor is freed on every path, including the
                // return inside the try.
                extractor.release();
            }
        }
        return false;
    }

    /**
     * Content URIs are opened through TemplateRenderUtils.mContext; any other string is passed
     * straight to setDataSource as a path. An empty path returns without setting any data source,
     * leaving the extractor unconfigured for the caller.
     */
    public static void setPath(MediaExtractor extractor, String initPath) throws Exception {
        if (TextUtils.isEmpty(initPath))
            return;

        if (URLUtil.isContentUrl(initPath)) {
            extractor.setDataSource(TemplateRenderUtils.mContext, Uri.parse(initPath), null);
        } else {
            extractor.setDataSource(initPath);
        }
    }
}
