package com.meituan.android.privacy.interfaces;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

/**
 * A MediaRecorder for one business token. The microphone is taken as a source only while its
 * permission is granted, so a recording without it has no sound source and prepare fails for a
 * profile with audio.
 */
public class RecorderWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final MediaRecorder recorder;

    public final String token;

    public RecorderWrapper(String token) {
        this.recorder = new MediaRecorder();
        this.token = token;
    }

    @SuppressWarnings("deprecation")
    public void setCamera(PrivacyCamera camera) {
        recorder.setCamera(camera.camera);
    }

    public void setOnErrorListener(MediaRecorder.OnErrorListener listener) {
        recorder.setOnErrorListener(listener);
    }

    public void setAudioSource(int audioSource) {
        if (Privacy.isGranted(android.Manifest.permission.RECORD_AUDIO)) {
            recorder.setAudioSource(audioSource);
        }
    }

    public void setVideoSource(int videoSource) {
        recorder.setVideoSource(videoSource);
    }

    public void setProfile(CamcorderProfile profile) {
        recorder.setProfile(profile);
    }

    public void setVideoFrameRate(int rate) {
        recorder.setVideoFrameRate(rate);
    }

    public void setMaxDuration(int maxDurationMs) {
        recorder.setMaxDuration(maxDurationMs);
    }

    public void setOrientationHint(int degrees) {
        recorder.setOrientationHint(degrees);
    }

    public void setOutputFile(String path) {
        recorder.setOutputFile(path);
    }

    public void prepare() throws IOException {
        recorder.prepare();
    }
}
