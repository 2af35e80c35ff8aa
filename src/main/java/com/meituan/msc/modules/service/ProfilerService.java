package com.meituan.msc.modules.service;

/**
 * The CPU profiler of the service layer's JS engine: whether a recording runs, and where it goes.
 * Stand-in side: no JS engine is bundled, so a recording only has its state and directory.
 */
public class ProfilerService {

    /** Told when a recording starts or stops. */
    public interface ProfilerStateListener {
        void onRecordingStarted(ProfilerService service);

        void onRecordingStopped(ProfilerService service);
    }

    public volatile ProfilerStateListener stateListener;
    private volatile boolean recording;
    private volatile String outputDir;

    public boolean isRecording() {
        return recording;
    }

    /** The directory the current or last recording was written to, or null. */
    public String getOutputDir() {
        return outputDir;
    }

    public void startRecording(String outputDir) {
        this.outputDir = outputDir;
        recording = true;
        ProfilerStateListener listener = stateListener;
        if (listener != null) {
            listener.onRecordingStarted(this);
        }
    }

    public void stopRecording() {
        recording = false;
        ProfilerStateListener listener = stateListener;
        if (listener != null) {
            listener.onRecordingStopped(this);
        }
    }
}
