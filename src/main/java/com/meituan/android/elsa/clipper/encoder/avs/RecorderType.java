package com.meituan.android.elsa.clipper.encoder.avs;

/**
 * Which recorder encodes the video: GL_RECORDER records the rendered GL frames (ElsaRenderRecorder),
 * CAMERA_RECORDER records through the media recorder (AvsMediaRecorder).
 */
public enum RecorderType {
    CAMERA_RECORDER, GL_RECORDER
}
