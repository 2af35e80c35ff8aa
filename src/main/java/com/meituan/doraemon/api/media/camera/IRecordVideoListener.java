package com.meituan.doraemon.api.media.camera;

/**
 * Told when a recording ends, with the reason or video path and the recorded file's path.
 */
public interface IRecordVideoListener {

    void onRecordVideoStopped(String videoPath, String photoPath);
}
