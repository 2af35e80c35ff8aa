/*
 * Shares one MPEG-4 MediaMuxer among the encoders of a recording. Each encoder registers its
 * output format through addTrack and then calls startIfReady. The muxer starts on the
 * trackCount-th of those calls and sets started. Encoders read started to decide whether to write
 * samples or to keep waiting, and setOrientationHint is ignored once it is set. releaseMuxer stops
 * the muxer only if it started, then releases it.
 */
package com.meituan.android.elsa.clipper.encoder.avs;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Wraps a MediaMuxer and starts it once the expected number of tracks has been added.
 */
public final class MuxerWrapper {
    public static final String logTag = "MuxerWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MediaMuxer muxer;

    /**
     * 1 or 2 as passed by EncoderPipeline, one per encoder that will call startIfReady.
     */
    public final int trackCount;

    /**
     * Counts calls to startIfReady, not calls to addTrack.
     */
    public int startedTracks;

    /**
     * Volatile because VideoEncoder2 spins on this flag outside the lock; the write in
     * startIfReady becomes visible to those readers.
     */
    public volatile boolean started;

    static {
        Paladin.record(6454146323292937410L);
    }

    public MuxerWrapper(String outputFile, int trackCount) throws IOException {
        this.trackCount = trackCount;
        // MediaMuxer throws IOException when the output path cannot be opened, so no wrapper is
        // built.
        this.muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public synchronized int addTrack(MediaFormat mediaFormat) {
        Object[] objArr = {mediaFormat};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "f36c11bc941a004c7196b33318c5642c", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "f36c11bc941a004c7196b33318c5642c")).intValue();
        }
        ClipperLogger.logInfo(logTag, "addTrack, format:" + mediaFormat);
        // Synchronized so concurrent encoders register tracks one at a time; the returned index is
        // what the caller passes to writeSampleData.
        return this.muxer.addTrack(mediaFormat);
    }

    public synchronized void startIfReady() {
        // A call after start is logged and not counted.
        if (this.started) {
            ClipperLogger.logError(logTag, "muxer already started!");
            return;
        }
        this.startedTracks++;
        // With trackCount 2, the first call raises startedTracks to 1 and returns; the second
        // raises it to 2 and starts the muxer.
        if (this.startedTracks < this.trackCount) {
            return;
        }
        this.muxer.start();
        this.started = true;
        ClipperLogger.logInfo(logTag, "muxer started");
    }

    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        Object[] objArr = {new Integer(trackIndex), byteBuf, bufferInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cc51dacd3f4ba934ac4464dbdcac10a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cc51dacd3f4ba934ac4464dbdcac10a7");
            return;
        }
        // Not synchronized; callers check started before writing.
        this.muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    }

    private boolean isStarted() {
        return this.started;
    }

    void releaseMuxer() {
        // Stop runs only on a started muxer; a failed stop is logged and the release below is
        // still attempted.
        if (this.started) {
            try {
                this.muxer.stop();
            } catch (IllegalStateException e) {
                ClipperLogger.logWithFlag(logTag, "muxer stop error", true);
            }
            this.started = false;
        }
        try {
            // Release errors are logged and swallowed, so pipeline release always goes on.
            this.muxer.release();
        } catch (IllegalStateException e) {
            ClipperLogger.logWithFlag(logTag, "muxer release error", true);
        }
        ClipperLogger.logInfo(logTag, "muxer released");
    }

    private void stopMuxer() {
        if (this.started) {
            try {
                this.muxer.stop();
            } catch (IllegalStateException e) {
                ClipperLogger.logWithFlag(logTag, "muxer stop error", true);
            }
            this.started = false;
        }
    }

    public synchronized void setOrientationHint(int rotation) {
        // Once the muxer has started, the hint is ignored without any log.
        if (this.started) {
            return;
        }
        this.muxer.setOrientationHint(rotation);
    }
}
