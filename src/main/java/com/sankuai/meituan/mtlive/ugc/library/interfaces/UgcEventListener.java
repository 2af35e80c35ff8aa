/*
 * Declares the listener that UgcEventForwarder wraps: event and error codes with text, lifecycle
 * calls, item counting, segment, volume and config updates, and the two nested callbacks.
 */
package com.sankuai.meituan.mtlive.ugc.library.interfaces;

import com.sankuai.meituan.mtlive.ugc.library.UgcLibraryConstants;

import java.util.List;

public interface UgcEventListener {
    /**
     * Reports progress as a float, then a ResponseStatus result.
     */
    interface ProgressCallback {
        void onProgress(float progress);
        void onResult(UgcLibraryConstants.ResponseStatus status);
    }

    /**
     * Reports state changes as int codes, plus a separate ready signal.
     */
    interface StateCallback {
        void onState(int state);
        void onReady();
    }

    void onEvent(int eventId, String message);
    void onError(int code, String desc);
    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onRelease();
    int  countItems(List<String> keys);
    void applySegments(List<UgcLibraryConstants.Region2> segments, int width, int height);
    void setVolumes(List<Float> volumes);
    void setConfig(UgcLibraryConstants.PreviewHolder config);
    void setStateCallback(StateCallback callback);
    void setProgressCallback(ProgressCallback callback);
}
