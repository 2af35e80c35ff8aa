/*
 * Owns the muxer and encoders of one recording and passes each lifecycle call to every encoder in
 * list order, video first and then audio. configure builds a MuxerWrapper that waits for two
 * tracks when audio is on and one track otherwise. It picks VariantVideoEncoder or VideoEncoder2
 * from videoEnabled, sets the muxer's orientation and starts the encoders. release frees the
 * encoders, then the muxer, and clears all three fields, so every lifecycle method does nothing
 * until configure runs again. Surface calls reach only the video encoder.
 */
package com.meituan.android.elsa.clipper.encoder.avs;

import android.media.MediaCodec;
import android.view.Surface;

import com.meituan.android.elsa.clipper.encoder.intf.EncoderControl;
import com.meituan.android.elsa.clipper.encoder.intf.SurfaceTarget;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EncoderPipeline implements EncoderControl {
    public static final String logTag = "ElsaEncoder";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null before configure and after release; each lifecycle method checks this null as its sign
     * that no encoders exist.
     */
    public List<EncoderControl> encoders;

    /**
     * Shared by every encoder; each one adds its own track and writes its samples here.
     */
    public MuxerWrapper muxer;

    /**
     * Also the first entry of encoders; it is kept apart so that surface calls can reach it
     * without searching the list.
     */
    public SurfaceTarget videoEncoder;

    static {
        Paladin.record(-3455240522342841348L);
    }

    public EncoderPipeline() {
    }

    /**
     * Creates the muxer and the video encoder, plus the audio encoder when audio is enabled,
     * then starts all of them.
     */
    void configure(RecordConfig2 recordConfig, ElsaAvsManager avsManager) throws IOException, MediaCodec.CryptoException, IllegalStateException {
        Object[] objArr = {recordConfig, avsManager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patch redirect replaces the whole configure step, including start().
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d4327a9e5eb60e00649c1e6844a9fe95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d4327a9e5eb60e00649c1e6844a9fe95");
            return;
        }
        // A new list on each call replaces any previous one.
        this.encoders = new ArrayList<>();
        // Track count example: audioEnabled true gives 2, so the muxer starts only after both the
        // video and the audio encoder report their formats; false gives 1.
        muxer = new MuxerWrapper(recordConfig.outputFile.getAbsolutePath(), recordConfig.audioEnabled ? 2 : 1);
        VideoEncoder2 videoEncoder;
        // With videoEnabled true the VariantVideoEncoder is used, and AvsMediaRecorder then skips
        // seeking the encoders.
        if (recordConfig.videoEnabled) {
            videoEncoder = new VariantVideoEncoder(this.muxer, recordConfig);
        } else {
            videoEncoder = new VideoEncoder2(this.muxer, recordConfig);
        }
        this.videoEncoder = videoEncoder;
        // Added first, so every loop below handles video before audio.
        this.encoders.add(videoEncoder);
        if (recordConfig.audioEnabled) {
            AudioEncoder2 audioEncoder = new AudioEncoder2(this.muxer, avsManager, recordConfig);
            this.encoders.add(audioEncoder);
        }
        // Must come before start(): MuxerWrapper ignores the hint once the muxer has started, and
        // that happens only after the encoders report their output formats.
        this.muxer.setOrientationHint(recordConfig.rotation);
        // A configure that returns normally leaves every encoder started.
        start();
    }

    @Override
    public final void start() {
        if (this.encoders == null) {
            return;
        }
        for (EncoderControl encoder : this.encoders) {
            encoder.start();
        }
    }

    @Override
    public final void seek(long resumeTime) {
        Object[] objArr = {new Long(resumeTime)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4a2067b54e5c4c30bff1e485343734e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4a2067b54e5c4c30bff1e485343734e6");
        } else if (this.encoders == null) {
        } else {
            for (EncoderControl encoder : this.encoders) {
                encoder.seek(resumeTime);
            }
        }
    }

    @Override
    public final void stop() {
        if (this.encoders == null) {
            return;
        }
        for (EncoderControl encoder : this.encoders) {
            encoder.stop();
        }
    }

    @Override
    public final void pause() {
        if (this.encoders == null) {
            return;
        }
        for (EncoderControl encoder : this.encoders) {
            encoder.pause();
        }
    }

    @Override
    public final void resume() {
        if (this.encoders == null) {
            return;
        }
        for (EncoderControl encoder : this.encoders) {
            encoder.resume();
        }
    }

    @Override
    public final void release() {
        // With encoders null, release has already run or configure never did, so a repeated call
        // does nothing.
        if (this.encoders != null) {
            ClipperLogger.logInfo(logTag, "release video encoder delegate ");
            for (EncoderControl encoder : this.encoders) {
                // Every encoder is released before the muxer is stopped and released.
                encoder.release();
            }
            this.encoders.clear();
            if (this.muxer != null) {
                this.muxer.releaseMuxer();
            }
            this.videoEncoder = null;
            // Clearing all three fields makes getSurface return null and every lifecycle call
            // return early.
            this.encoders = null;
            this.muxer = null;
        }
    }

    Surface getSurface() {
        if (this.videoEncoder == null) {
            // No video encoder exists before configure or after release.
            return null;
        }
        return this.videoEncoder.getSurface();
    }

    void setSurface(Surface surface) {
        Object[] objArr = {surface};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e62001b6e767dd67df69cdb6cd6b4636", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e62001b6e767dd67df69cdb6cd6b4636");
        } else if (this.videoEncoder != null) {
            this.videoEncoder.setSurface(surface);
        }
    }
}
