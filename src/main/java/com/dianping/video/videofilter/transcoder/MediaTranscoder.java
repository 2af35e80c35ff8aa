package com.dianping.video.videofilter.transcoder;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.URLUtil;

import com.dianping.video.log.CodeLogProxy;
import com.dianping.video.model.TranscodeVideoModel;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.videofilter.transcoder.engine.MediaTranscoderEngine;
import com.dianping.video.videofilter.transcoder.format.MediaFormatStrategyPresets;
import com.meituan.android.privacy.interfaces.Privacy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Transcodes a video with MediaTranscoderEngine on the calling thread. Each method reports through
 * the listener (progress, then completed, canceled or failed) and returns whether the output was
 * written. IOException counts as failure; other runtime exceptions are reported as failure and then
 * rethrown so callers can tell them apart by message.
 */
public class MediaTranscoder {
    public static final String TAG = "MediaTranscoder";
    public static volatile MediaTranscoder sMediaTranscoder;

    private MediaTranscoder() {
    }

    public static MediaTranscoder getInstance() {
        if (sMediaTranscoder == null) {
            synchronized (MediaTranscoder.class) {
                if (sMediaTranscoder == null) {
                    sMediaTranscoder = new MediaTranscoder();
                }
            }
        }
        return sMediaTranscoder;
    }

    /**
     * Opens videoModel.originVideoPath as a file.
     */
    public boolean transcodeVideo(TranscodeVideoModel videoModel, OnTranscodeListener listener) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(videoModel.originVideoPath);
            return transcodeVideoSync(fileInputStream.getFD(), videoModel, listener);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    CodeLogProxy.getInstance().e(MediaTranscoder.class, TAG, "Can't close input stream: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Opens videoModel.originVideoPath as a file, or through the privacy content resolver when it
     * is a content URI.
     */
    public boolean transcodeVideo(Context context, TranscodeVideoModel videoModel, String privacyToken, OnTranscodeListener listener) throws IOException {
        if (!URLUtil.isContentUrl(videoModel.originVideoPath)) {
            return transcodeVideo(videoModel, listener);
        }
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = Privacy.createContentResolver(context, privacyToken)
                    .openFileDescriptor(Uri.parse(videoModel.originVideoPath), "r");
            return transcodeVideoSync(parcelFileDescriptor.getFileDescriptor(), videoModel, listener);
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    CodeLogProxy.getInstance().e(MediaTranscoder.class, TAG, "Can't close file descriptor: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Transcodes the source to videoModel.targetVideoPath with videoModel.formatStrategy (960x540
     * when none is set). Blocks until done.
     */
    public boolean transcodeVideoSync(FileDescriptor inFileDescriptor, TranscodeVideoModel videoModel, final OnTranscodeListener listener) {
        if (videoModel.formatStrategy == null) {
            videoModel.formatStrategy = MediaFormatStrategyPresets.createExportPreset960x540Strategy();
        }
        MediaTranscoderEngine engine = new MediaTranscoderEngine();
        engine.setProgressCallback(new MediaTranscoderEngine.ProgressCallback() {
            @Override
            public void onProgress(double progress) {
                if (listener != null) {
                    listener.onTranscodeProgress(progress);
                }
            }
        });
        engine.setDataSource(inFileDescriptor);
        try {
            engine.transcodeVideo(videoModel);
        } catch (InterruptedException e) {
            CodeLogProxy.getInstance().i(MediaTranscoder.class, TAG, "Cancel transcode video file.");
            if (listener != null) {
                listener.onTranscodeCanceled();
            }
            return false;
        } catch (IOException e) {
            CodeLogProxy.getInstance().e(MediaTranscoder.class, TAG, "Transcode failed: input file could not be opened or output could not be written. " + CommonUtil.throwable2string(e));
            if (listener != null) {
                listener.onTranscodeFailed(e);
            }
            return false;
        } catch (RuntimeException e) {
            CodeLogProxy.getInstance().e(MediaTranscoder.class, TAG, "Fatal error while transcoding. " + CommonUtil.throwable2string(e));
            if (listener != null) {
                listener.onTranscodeFailed(e);
            }
            throw e;
        }
        if (listener != null) {
            listener.onTranscodeCompleted();
        }
        return true;
    }

    public interface OnTranscodeListener {
        /**
         * Called to notify progress.
         *
         * @param progress Progress in [0.0, 1.0] range, or negative value if progress is unknown.
         */
        void onTranscodeProgress(double progress);

        /**
         * Called when transcode completed.
         */
        void onTranscodeCompleted();

        /**
         * Called when transcode canceled.
         */
        void onTranscodeCanceled();

        /**
         * Called when transcode failed.
         *
         * @param exception Exception thrown from {@link MediaTranscoderEngine#transcodeVideo(TranscodeVideoModel)}.
         *                  Note that it IS NOT {@link java.lang.Throwable}. This means {@link java.lang.Error} won't be caught.
         */
        void onTranscodeFailed(Exception exception);
    }
}
