package com.sankuai.xm.video;

/**
 * The end of a video recording started by {@link VideoAgent#recordVideo}: the recorded video, a
 * failure with its code, or the user's cancel.
 */
public interface RecordCallback {

    void onSuccess(VideoInfo videoInfo);

    void onFailure(int code, String message);

    void onCancel();
}
