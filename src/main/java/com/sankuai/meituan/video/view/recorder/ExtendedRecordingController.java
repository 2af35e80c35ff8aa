/*
 * Extends RecordingController with the recorded segment paths, completion and transcoding flags,
 * and an Observable of recorded paths.
 */
package com.sankuai.meituan.video.view.recorder;

import java.util.ArrayList;

import rx.Observable;

public interface ExtendedRecordingController extends RecordingController {
    ArrayList<String> getSegmentPaths();

    boolean isCompleted();

    boolean isTranscoding();

    Observable<String> getRecordedPathsObservable();
}
