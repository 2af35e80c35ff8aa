/*
 * Lifecycle controls for an encoder: start, stop, pause, resume, release and seek.
 */
package com.meituan.android.elsa.clipper.encoder.intf;

public interface EncoderControl {
    void start();

    void stop();

    void pause();

    void resume();

    void release();

    void seek(final long j);
}
