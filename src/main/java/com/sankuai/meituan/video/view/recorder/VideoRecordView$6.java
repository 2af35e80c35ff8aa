/*
 * Rx OnSubscribe that re-encodes the recorded video into a target file for each subscriber. call
 * builds a VideoEditConfig from the record view's video size, bit rate, rotation, input path and,
 * when known, preview size, then starts the shared VideoTranscoder with a callback that later
 * moves the output into place and completes or fails the subscriber. Output goes to a temporary
 * file first, so the target is only written by a rename after a finished transcode.
 */
package com.sankuai.meituan.video.view.recorder;

import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.model.VideoEditConfig;
import com.sankuai.meituan.video.transcoder.VideoTranscoder;
import com.sankuai.meituan.video.transcoder.format.FormatStrategies;
import com.sankuai.meituan.video.transcoder.format.FormatStrategy;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public final class VideoRecordView$6 implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final destination; the callback renames the transcoded temp file onto it.
     */
    public final File file;
    public final VideoRecordView recordView;

    public VideoRecordView$6(VideoRecordView videoRecordView, File file) {
        this.recordView = videoRecordView;
        this.file = file;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        if (!PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "ad5f94824cfd89073f70040cf273c6e0", 4611686018427387904L)) {
            try {
                // The same int width and height set both the output size and the format choice
                // below.
                int height = (int) VideoRecordView.getVideoHeight(this.recordView);
                int width = (int) VideoRecordView.getVideoWidth(this.recordView);
                // The temp name is the target's name, a random part and .mp4.tmp, e.g. clip.mp4
                // gives something like clip.mp41234.mp4.tmp; a name under three characters makes
                // createTempFile throw, and a null directory from getExternalFilesDir makes it use
                // the system temp directory.
                File tempFile = File.createTempFile(this.file.getName(), ".mp4.tmp", this.recordView.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES));
                // The format strategy depends on width, height and the recorder's bit rate.
                FormatStrategy qualitySupportedFormat = FormatStrategies.forSize(width, height, (int) VideoRecordView.getVideoBitRate(this.recordView));
                VideoEditConfig pipeConfig = new VideoEditConfig();
                pipeConfig.fromRecorder = true;
                pipeConfig.muted = false;
                pipeConfig.inputPath = VideoRecordView.getVideoPath(this.recordView);
                pipeConfig.rotation = VideoRecordView.getRotation(this.recordView).asInt();
                pipeConfig.startTime = 0L;
                pipeConfig.endTime = 0L;
                pipeConfig.outputPath = tempFile.getAbsolutePath();
                pipeConfig.outputHeight = height;
                pipeConfig.outputWidth = width;
                pipeConfig.formatStrategy = qualitySupportedFormat;
                pipeConfig.cropEnabled = true;
                // Without a preview size the preview fields keep their VideoEditConfig defaults.
                if (VideoRecordView.getPreviewSize(this.recordView) != null) {
                    pipeConfig.previewHeight = VideoRecordView.getPreviewSize(this.recordView).height;
                    pipeConfig.previewWidth = VideoRecordView.getPreviewSize(this.recordView).width;
                }
                // The outcome reaches the subscriber only through this callback, which also
                // deletes tempFile on every failure path.
                VideoTranscoder.getInstance().transcode(pipeConfig, new VideoRecordView$6$1(this, tempFile, subscriber));
            } catch (Exception e) {
                // Failures while preparing, including temp file creation, are logged and passed to
                // the subscriber as onError, and no transcode is started.
                AppLogger.logExceptionTagged("VideoRecordView", e);
                subscriber.onError(e);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "ad5f94824cfd89073f70040cf273c6e0");
        }
    }

    private void transcodeToFile(Subscriber<? super File> subscriber) {
        if (!PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "ad5f94824cfd89073f70040cf273c6e0", 4611686018427387904L)) {
            try {
                int height = (int) VideoRecordView.getVideoHeight(this.recordView);
                int width = (int) VideoRecordView.getVideoWidth(this.recordView);
                File tempFile = File.createTempFile(this.file.getName(), ".mp4.tmp", this.recordView.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES));
                FormatStrategy qualitySupportedFormat = FormatStrategies.forSize(width, height, (int) VideoRecordView.getVideoBitRate(this.recordView));
                VideoEditConfig pipeConfig = new VideoEditConfig();
                pipeConfig.fromRecorder = true;
                pipeConfig.muted = false;
                pipeConfig.inputPath = VideoRecordView.getVideoPath(this.recordView);
                pipeConfig.rotation = VideoRecordView.getRotation(this.recordView).asInt();
                pipeConfig.startTime = 0L;
                pipeConfig.endTime = 0L;
                pipeConfig.outputPath = tempFile.getAbsolutePath();
                pipeConfig.outputHeight = height;
                pipeConfig.outputWidth = width;
                pipeConfig.formatStrategy = qualitySupportedFormat;
                pipeConfig.cropEnabled = true;
                if (VideoRecordView.getPreviewSize(this.recordView) != null) {
                    pipeConfig.previewHeight = VideoRecordView.getPreviewSize(this.recordView).height;
                    pipeConfig.previewWidth = VideoRecordView.getPreviewSize(this.recordView).width;
                }
                VideoTranscoder.getInstance().transcode(pipeConfig, new VideoRecordView$6$1(this, tempFile, subscriber));
            } catch (Exception e) {
                AppLogger.logExceptionTagged("VideoRecordView", e);
                subscriber.onError(e);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "ad5f94824cfd89073f70040cf273c6e0");
        }
    }
}
