/*
 * Holds only a log tag constant and declares no behavior.
 */
package com.dianping.video.recorder.manager;

public class VideoRecorderUnit {
    public static final String TAG = "VideoRecorderUnit";

}
