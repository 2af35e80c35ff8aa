/*
 * Transcode callback that ends the Observable from VideoRecordView$6: success renames the
 * temporary output onto the target and emits it, while cancel, error or a failed rename delete the
 * temporary file and signal onError.
 */
package com.sankuai.meituan.video.view.recorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.video.transcoder.VideoTranscoder;

import java.io.File;

import rx.Subscriber;

public final class VideoRecordView$6$1 implements VideoTranscoder.TranscodeCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoRecordView$6 outer;
    public final File tempFile;
    public final Subscriber subscriber;

    public VideoRecordView$6$1(VideoRecordView$6 videoRecordView$6, File file, Subscriber subscriber) {
        this.outer = videoRecordView$6;
        this.tempFile = file;
        this.subscriber = subscriber;
    }

    /**
     * Progress is not forwarded; the subscriber sees only the final file or an error.
     */
    @Override 
    public final void onProgress(double progress) {
    }

    @Override 
    public final void onComplete() {
        // renameTo returns false instead of throwing, for example across file systems, so this
        // branch is the only sign of a failed move.
        if (this.tempFile.renameTo(this.outer.file)) {
            this.subscriber.onNext(this.outer.file);
            this.subscriber.onCompleted();
            return;
        }
        this.tempFile.delete();
        this.subscriber.onError(new RuntimeException("mv file failed"));
    }

    @Override 
    public final void onCancel() {
        this.tempFile.delete();
        this.subscriber.onError(new RuntimeException("cancel"));
    }

    @Override 
    public final void onError(Exception e) {
        this.tempFile.delete();
        this.subscriber.onError(e);
    }
}
