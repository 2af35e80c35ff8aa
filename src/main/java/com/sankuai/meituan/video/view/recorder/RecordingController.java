/*
 * Declares what a video recorder view offers: camera and recording state queries, pause and resume
 * hooks, an output path setter, stopping, a progress listener, and the cropped video file
 * delivered asynchronously as an Observable.
 */
package com.sankuai.meituan.video.view.recorder;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.io.File;

import rx.Observable;

@SuppressLint({"InlinedApi"})
public interface RecordingController {

    public interface InfoListener {
        public static final int MAX_PROGRESS = 100;

        void onProgress(int i);
    }

    Observable<File> getCroppedVideoFile();

    boolean isFocusLocked();

    boolean isPrepared();

    boolean isRecording();

    boolean isTorchOn();

    void onPause();

    void onResume();

    void setInfoListener(@NonNull InfoListener infoListener);

    void setPaused(boolean z);

    void setVideoPath(String str);

    void stopRecording();
}
