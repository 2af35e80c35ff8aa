package com.meituan.android.elsa.clipper.encoder.avs;

/**
 * Keeps audio and video of one recording on one clock. Time runs from start() and is divided by
 * the recording speed, so a 2x recording gets timestamps half as far apart. Video asks for
 * nanoseconds (EGL presentation time), audio for microseconds (codec input time).
 */
public final class ElsaAvsManager {
    public float speed = 1f;
    public int sampleRate;
    public int channelCount;
    public int audioBufferSize;
    private long startNanos = -1;
    private long stopNanos = -1;

    public void updateSpeed(float speed) {
        this.speed = speed > 0 ? speed : 1f;
    }

    public void configureAudio(int sampleRate, int channelCount, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.audioBufferSize = bufferSize;
    }

    public synchronized void configure() {
        startNanos = -1;
        stopNanos = -1;
    }

    public synchronized void start() {
        startNanos = System.nanoTime();
        stopNanos = -1;
    }

    public synchronized void stop() {
        if (startNanos >= 0 && stopNanos < 0) {
            stopNanos = System.nanoTime();
        }
    }

    public synchronized void release() {
        startNanos = -1;
        stopNanos = -1;
    }

    /** Recording time so far in nanoseconds, scaled by the speed; 0 before start(). */
    public synchronized long updateElapsedTime() {
        if (startNanos < 0) {
            return 0L;
        }
        long now = stopNanos >= 0 ? stopNanos : System.nanoTime();
        return (long) ((now - startNanos) / speed);
    }

    /** Timestamp for the audio frame read now, in microseconds. */
    public long getAudioFrameNano() {
        return updateElapsedTime() / 1000L;
    }
}
