package com.sankuai.meituan.video.transcoder;

import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.videofilter.transcoder.MediaTranscoder;
import com.sankuai.meituan.video.model.VideoEditConfig;

import java.io.IOException;

/**
 * Transcodes one VideoEditConfig on the calling thread, through the shared MediaTranscoder engine:
 * config.name is read, config.path written, with config.format, config.filter and the rotation in
 * config.trackIndex (-1 reads it from the source). startTime/endTime (µs) clip when endTime is set.
 */
public final class VideoTranscoder {
    private static volatile VideoTranscoder sInstance;

    /**
     * Results of a transcode, called on the transcoding thread.
     */
    public interface TranscodeCallback {
        /** Called on the transcoding thread before the job starts. */
        default void onStart() {
        }

        /**
         * @param progress in [0, 1], negative when unknown
         */
        void onProgress(double progress);

        void onComplete();

        void onCancel();

        void onError(Exception e);
    }

    private VideoTranscoder() {
    }

    public static VideoTranscoder getInstance() {
        if (sInstance == null) {
            synchronized (VideoTranscoder.class) {
                if (sInstance == null) {
                    sInstance = new VideoTranscoder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Blocks until done and returns whether the output was written. A failure to open the input is
     * reported through onError too; other runtime failures are reported and then rethrown.
     */
    public boolean transcode(VideoEditConfig config, final TranscodeCallback callback) {
        TranscodeVideoModel model = new TranscodeVideoModel();
        model.originVideoPath = config.name;
        model.targetVideoPath = config.path;
        model.formatStrategy = config.format;
        model.gpuImageFilterGroup = config.filter != null ? config.filter.group : null;
        model.rotationDegree = config.trackIndex;
        model.clipVideoStart = config.startTime;
        model.clipVideoEnd = config.endTime;
        model.targetVideoCoverPath = config.title;
        // isSelected asks for a sync frame after every encoded frame.
        model.isInsertIFrame = config.isSelected;
        model.iFrameInternal = 0;
        callback.onStart();
        try {
            return MediaTranscoder.getInstance().transcodeVideo(model, new MediaTranscoder.OnTranscodeListener() {
                @Override
                public void onTranscodeProgress(double progress) {
                    callback.onProgress(progress);
                }

                @Override
                public void onTranscodeCompleted() {
                    callback.onComplete();
                }

                @Override
                public void onTranscodeCanceled() {
                    callback.onCancel();
                }

                @Override
                public void onTranscodeFailed(Exception exception) {
                    callback.onError(exception);
                }
            });
        } catch (IOException e) {
            callback.onError(e);
            return false;
        }
    }
}
