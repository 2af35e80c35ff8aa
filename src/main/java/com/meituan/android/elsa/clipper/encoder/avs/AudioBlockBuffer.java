package com.meituan.android.elsa.clipper.encoder.avs;

/**
 * FIFO of 16-bit PCM that changes the audio speed on the way through: at speed 2 every other frame
 * is dropped, at speed 0.5 every frame is given twice. A frame is one sample for each channel.
 */
public final class AudioBlockBuffer {
    public float speed = 1f;
    private final int frameSize;
    private byte[] data = new byte[0];
    private int size;
    /** Source position in frames (fractional) of the next frame to read out. */
    private double position;

    public AudioBlockBuffer(int sampleRate, int channelCount) {
        this.frameSize = 2 * Math.max(1, channelCount);
    }

    public synchronized void write(byte[] pcm, int length) {
        if (length <= 0) {
            return;
        }
        if (size + length > data.length) {
            byte[] bigger = new byte[Math.max(data.length * 2, size + length)];
            System.arraycopy(data, 0, bigger, 0, size);
            data = bigger;
        }
        System.arraycopy(pcm, 0, data, size, length);
        size += length;
    }

    /** Copies up to max bytes of speed-changed PCM into out and returns how many; 0 when empty. */
    public synchronized int read(byte[] out, int max) {
        float step = speed > 0 ? speed : 1f;
        int frames = size / frameSize;
        int written = 0;
        while (written + frameSize <= max && (int) position < frames) {
            System.arraycopy(data, (int) position * frameSize, out, written, frameSize);
            written += frameSize;
            position += step;
        }
        int consumed = Math.min((int) position, frames);
        if (consumed > 0) {
            int bytes = consumed * frameSize;
            System.arraycopy(data, bytes, data, 0, size - bytes);
            size -= bytes;
            position -= consumed;
        }
        return written;
    }
}
