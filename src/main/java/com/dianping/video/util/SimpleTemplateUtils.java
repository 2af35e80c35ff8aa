/*
 * Builds TemplateModel instances from plain media inputs. createTemplate turns a list of clips
 * into one video track with a segment per usable clip, and sets the model duration to the sum of
 * their source durations. addAudioTrack and relateExtraMaterial then add to such a model, so they
 * must run after it exists; addAudioTrack must also run after the duration is set.
 * createComposeModel instead reads one file's metadata, fits its display size under a limit, and
 * builds a matching video and audio track from that file.
 */
package com.dianping.video.util;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.video.model.MediaDataInfo;
import com.dianping.video.model.RelateExtraMaterialInfo;
import com.dianping.video.template.model.TemplateExtraMaterial;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.template.model.TemplateTrack;
import com.dianping.video.template.model.material.core.AudioMaterial;
import com.dianping.video.template.model.material.core.VideoMaterial;
import com.dianping.video.template.model.tracksegment.AudioTrackSegment;
import com.dianping.video.template.model.tracksegment.VideoTrackSegment;
import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SimpleTemplateUtils {

    static {
        Paladin.record(2379357138101269967L);
    }

    /*视频分段模式*/
    public static TemplateModel createTemplate(List<MediaDataInfo> mediaDataInfoList) {
        // Uses a 720 by 1280 canvas when the caller gives no size.
        return createTemplate(mediaDataInfoList, 720, 1280);
    }

    /**
     * The canvas size is set as given, with no check against the clips' own dimensions. The model
     * duration is the sum of the kept segments' source durations, so clips of 3000 and 5000 give
     * 8000.
     */
    public static TemplateModel createTemplate(List<MediaDataInfo> mediaDataInfoList, int videoWidth, int videoHeight) {
        TemplateModel templateModel = new TemplateModel();
        TemplateTrack videoTemplateTrack = new TemplateTrack("video", "video");
        List<VideoTrackSegment> segmentList = createTemplateSegment(mediaDataInfoList);
        int videoDuration = 0;
        for (VideoTrackSegment segment : segmentList) {
            videoTemplateTrack.addSegment(segment);
            videoDuration += segment.getSourceTimeDuration();
        }
        templateModel.setCanvasSize(videoWidth, videoHeight);
        templateModel.addTrack(videoTemplateTrack);
        templateModel.setDuration(videoDuration);
        return templateModel;
    }

    /**
     * Null entries and entries with an empty path are skipped. The returned list can then be
     * shorter than the input, and its positions no longer match input indices. A null list throws
     * NullPointerException at size().
     */
    private static List<VideoTrackSegment> createTemplateSegment(List<MediaDataInfo> mediaDataInfoList) {
        List<VideoTrackSegment> segmentList = new ArrayList<>();
        for (int i = 0; i < mediaDataInfoList.size(); ++i) {
            MediaDataInfo dataInfo = mediaDataInfoList.get(i);
            if (dataInfo == null || TextUtils.isEmpty(dataInfo.path)) {
                continue;
            }
            // The id passed in is the path with the input index appended, so "/a.mp4" at index 2
            // gives "/a.mp42". The same path used twice still gets distinct ids.
            VideoMaterial videoMaterial = new VideoMaterial(dataInfo.path + i);
            videoMaterial.setPath(dataInfo.path, dataInfo.isPhoto);
            videoMaterial.setSourceTimeRange(dataInfo.start, dataInfo.duration);
            VideoTrackSegment segment = new VideoTrackSegment(videoMaterial.getMaterialId() + i, videoMaterial);
            segment.setTargetTimeRange(dataInfo.start, dataInfo.duration);
            segmentList.add(segment);
        }
        return segmentList;
    }

    /**
     * A null or empty path leaves the model unchanged. Both the source and target audio ranges run
     * from 0 to the model's current duration, so call this only after that duration is set.
     */
    public static void addAudioTrack(TemplateModel templateModel, String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        TemplateTrack audioTemplateTrack = new TemplateTrack("audio", "audio");
        AudioMaterial audioMaterial = new AudioMaterial(audioPath);
        audioMaterial.setMaterialPath(audioPath);
        audioMaterial.setSourceTimeRange(0, templateModel.getDuration());

        AudioTrackSegment audioTrackSegment = new AudioTrackSegment(audioMaterial.getMaterialId(), audioMaterial);
        audioTrackSegment.setTargetTimeRange(0, templateModel.getDuration());
        audioTrackSegment.setVolume(1f);

        audioTemplateTrack.addSegment(audioTrackSegment);
        templateModel.addTrack(audioTemplateTrack);
    }

    /**
     * 如有贴纸等其他素材，通过这个关联进模板
     */
    public static void relateExtraMaterial(TemplateModel templateModel, List<RelateExtraMaterialInfo> relateExtraMaterialInfoList) {
        // A null or empty list does nothing. Each info's index picks a segment by position in
        // getVideoTrackSegments(), and an index outside that list throws from get(). Materials are
        // added in list order.
        if (relateExtraMaterialInfoList == null || relateExtraMaterialInfoList.size() == 0) {
            return;
        }
        List<VideoTrackSegment> segmentList = templateModel.getVideoTrackSegments();
        for (RelateExtraMaterialInfo relateExtraMaterialInfo : relateExtraMaterialInfoList) {
            VideoTrackSegment segment = segmentList.get(relateExtraMaterialInfo.index);
            for (TemplateExtraMaterial templateExtraMaterial : relateExtraMaterialInfo.templateExtraMaterial) {
                segment.addExtraMaterial(templateExtraMaterial);
            }
        }
    }

    /*视频单段模式*/
    public static TemplateModel createComposeModel(Context context, String srcVideoPath, int defaultSize) throws IOException {
        // A start of 0 and a duration of -1 select the whole file.
        return createComposeModel(context, srcVideoPath, 0, -1, defaultSize);
    }

    public static TemplateModel createComposeModel(Context context, String srcVideoPath,
                                                   int startTime, int duration, int defaultSize) throws IOException {
        TemplateModel model = new TemplateModel();
        MediaUtils.MediaMetaInfo videoMetaInfo = MediaUtils.getVideoMetaInfo(context, srcVideoPath);
        // A negative duration is replaced by the file's full length from its metadata. A negative
        // start is clamped to 0.
        if (duration < 0) {
            duration = videoMetaInfo.getDuration();
        }
        startTime = Math.max(0, startTime);
        model.setDuration(duration);
        int videoWidth = videoMetaInfo.getDisplayWidth();
        int videoHeight = videoMetaInfo.getDisplayHeight();
        int maxSide = Math.max(videoWidth, videoHeight);
        int minSide = Math.min(videoWidth, videoHeight);
        // This only scales down. When the shorter side exceeds defaultSize, that side becomes
        // defaultSize and the longer side scales by the same ratio. For example, 1920x1080 with
        // defaultSize 720 gives 1920*720/1080 = 1280, so the canvas is 1280x720.
        if (minSide > defaultSize) {
            int afterScaleLength = maxSide * defaultSize / minSide;
            // An odd long side is rounded down to even: 1010x600 with defaultSize 300 gives 505,
            // which is stored as 504.
            if (afterScaleLength % 2 != 0) {
                afterScaleLength--;
            }
            // Orientation is kept: a landscape or square source keeps the long side as width, and
            // a portrait source keeps it as height.
            if (videoWidth >= videoHeight) {
                videoWidth = afterScaleLength;
                videoHeight = defaultSize;
            } else {
                videoWidth = defaultSize;
                videoHeight = afterScaleLength;
            }
        }
        model.setCanvasSize(videoWidth, videoHeight);
        TemplateTrack videoTemplateTrack = new TemplateTrack("video", "video");
        TemplateTrack audioTemplateTrack = new TemplateTrack("audio", "audio");

        VideoMaterial videoMaterial = new VideoMaterial(srcVideoPath);
        videoMaterial.setPath(srcVideoPath, false);
        // Video and audio read the same source window starting at startTime. Both are placed at
        // target time 0, so the output begins at the trimmed point with the sound in step.
        videoMaterial.setSourceTimeRange(startTime, duration);
        VideoTrackSegment segment = new VideoTrackSegment(videoMaterial.getMaterialId(), videoMaterial);
        segment.setTargetTimeRange(0, duration);
        videoTemplateTrack.addSegment(segment);
        model.addTrack(videoTemplateTrack);

        AudioMaterial audioMaterial = new AudioMaterial(srcVideoPath);
        audioMaterial.setMaterialPath(srcVideoPath);
        audioMaterial.setSourceTimeRange(startTime, duration);
        AudioTrackSegment audioTrackSegment = new AudioTrackSegment(audioMaterial.getMaterialId(), audioMaterial);
        audioTrackSegment.setTargetTimeRange(0, duration);
        audioTrackSegment.setVolume(1f);
        audioTemplateTrack.addSegment(audioTrackSegment);
        model.addTrack(audioTemplateTrack);
        return model;
    }
}
