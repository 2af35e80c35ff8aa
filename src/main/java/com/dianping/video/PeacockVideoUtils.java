/*
 * Two static entry points. Each builds a CompositeVideoModel from a source video and runs it
 * through a new VideoProducer on the calling thread, then returns the resulting TaskState.
 * clipVideo passes start and end times to createComposeModel, and compressVideo passes a
 * compression ratio. Both size the output canvas from the template model and enable async encoding
 * and the async processor, so VideoProducer picks AsyncCompositeProcessor.
 */
package com.dianping.video;

import android.content.Context;

import com.dianping.video.model.CompositeVideoModel;
import com.dianping.video.model.VideoConfigInfo;
import com.dianping.video.monitor.TaskState;
import com.dianping.video.template.model.TemplateModel;
import com.dianping.video.util.SimpleTemplateUtils;
import com.meituan.android.paladin.Paladin;

import java.io.IOException;

public class PeacockVideoUtils {
    static {
        Paladin.record(1600209341241320963L);
    }

    public static TaskState clipVideo(Context context, String videoPath, int startTimeMS, int endTimeMS, String targetVideoPath, String privacyToken) throws IOException {
        TaskState taskState;
        TemplateModel templateModel = SimpleTemplateUtils.createComposeModel(context, videoPath, startTimeMS, endTimeMS, 10000);
        CompositeVideoModel videoModel = new CompositeVideoModel();
        videoModel.templateModel = templateModel;
        videoModel.targetVideoPath = targetVideoPath;
        // The template model has to be assigned before this step, because the canvas width and
        // height are read from it.
        videoModel.videoConfigInfo = new VideoConfigInfo(videoModel.templateModel.getCanvasWidth(), videoModel.templateModel.getCanvasHeight());
        videoModel.videoConfigInfo.isEncoderAsync = true;
        videoModel.videoConfigInfo.enableAsyncProcessor = true;
        // Only clipVideo sets enableNoProcessVideo; compressVideo leaves it at its default.
        videoModel.videoConfigInfo.enableNoProcessVideo = true;

        //设置除硬编以外的参数
        videoModel.audioConfigInfo.enableNoProcessAudio = true;
        // audioConfigInfo is never assigned here, so this depends on CompositeVideoModel creating
        // it itself.
        videoModel.audioConfigInfo.enableAsyncEncode = true;
        VideoProducer videoProducer = new VideoProducer(context, videoModel);
        // Permission denial and processing errors come back as TaskState values, not as
        // exceptions.
        taskState = videoProducer.processVideo(privacyToken);

        return taskState;
    }

    /**
     * Builds the same pipeline as clipVideo, except the model comes from a compression ratio and
     * enableNoProcessVideo stays unset.
     */
    public static TaskState compressVideo(Context context, String videoPath, String targetVideoPath, int compressRatio, String privacyToken) throws IOException {
        TaskState taskState;

        TemplateModel templateModel = SimpleTemplateUtils.createComposeModel(context, videoPath, compressRatio);
        CompositeVideoModel videoModel = new CompositeVideoModel();
        videoModel.templateModel = templateModel;
        videoModel.targetVideoPath = targetVideoPath;
        videoModel.videoConfigInfo = new VideoConfigInfo(videoModel.templateModel.getCanvasWidth(), videoModel.templateModel.getCanvasHeight());
        videoModel.videoConfigInfo.isEncoderAsync = true;
        videoModel.videoConfigInfo.enableAsyncProcessor = true;

        //设置除硬编以外的参数
        videoModel.audioConfigInfo.enableNoProcessAudio = true;
        videoModel.audioConfigInfo.enableAsyncEncode = true;
        VideoProducer videoProducer = new VideoProducer(context, videoModel);
        taskState = videoProducer.processVideo(privacyToken);

        return taskState;
    }
}
