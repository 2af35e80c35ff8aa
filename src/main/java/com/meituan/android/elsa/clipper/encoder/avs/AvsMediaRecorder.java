/*
 * Runs one recording through a status machine kept in recordStatus. setEglConfig stores the config
 * and builds a fresh ElsaAvsManager and EncoderPipeline while idle. startRecord configures and
 * starts both and moves to 3, pause stops both and moves to 4, and resume or release frees both
 * and returns to 0. Lifecycle calls must come in the order setEglConfig, startRecord, pause, then
 * resume or release; a call made in any other state logs the status and returns. Surface calls
 * pass through to the pipeline's video encoder.
 */
package com.meituan.android.elsa.clipper.encoder.avs;

import android.view.Surface;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.elsa.intf.recorder.RecordSurfaceSink;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public final class AvsMediaRecorder implements RecordSurfaceSink {
    public static final String logTag = "ElsaMediaRecorder";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setEglConfig runs; each setEglConfig made in state 0 replaces this field and
     * avsManager with new instances, so startRecord, setSurface and getSurface need setEglConfig
     * first.
     */
    public EncoderPipeline encoderPipeline;
    public ElsaAvsManager avsManager;
    public RecordConfig2 recordConfig;
    // 0 = idle, 3 = recording, 4 = stopped
    public volatile int recordStatus = 0;

    static {
        Paladin.record(-2395361406083484879L);
    }

    public AvsMediaRecorder() {
    }

    @Override
    public final void setEglConfig(RecordConfig2 recordConfig2) {
        // Only state 0 is accepted. Encoders are not created here; startRecord() creates them.
        if (this.recordStatus != 0) {
            ClipperLogger.logInfo(logTag, "prepare return record status wrong " + this.recordStatus);
            return;
        }
        this.recordConfig = recordConfig2;
        ClipperLogger.logInfo(logTag, "prepare " + recordConfig2.speed);
        this.avsManager = new ElsaAvsManager();
        // The speed goes to the manager at once, before any encoder exists.
        this.avsManager.updateSpeed(recordConfig2.speed);
        this.encoderPipeline = new EncoderPipeline();
        this.recordStatus = 0;
    }

    @Override
    public final void startRecord() {
        if (this.recordStatus != 0) {
            ClipperLogger.logInfo(logTag, "start return record status wrong " + this.recordStatus);
            return;
        }
        ClipperLogger.logInfo(logTag, "start");
        // An IOException from creating the muxer or codecs is rethrown unchecked. The state stays
        // 0, so startRecord() can be called again.
        try {
            // Creates the muxer and encoders and also starts the encoders, so they are running
            // before the AV manager is configured.
            this.encoderPipeline.configure(this.recordConfig, this.avsManager);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Reached only when configure did not throw, so the manager never starts without encoders
        // behind it.
        this.avsManager.configure();
        this.avsManager.start();
        // Set last, so any exception above leaves the state at 0.
        this.recordStatus = 3;
    }

    @Override
    public final void pause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below is skipped; the same pattern guards the other patched methods here.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "596800e666b32a7ec5d8d638ab2c1822", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "596800e666b32a7ec5d8d638ab2c1822");
            return;
        }
        // Only a recording in state 3 can move to 4.
        if (recordStatus != 3) {
            ClipperLogger.logInfo(logTag, "stop return record status wrong " + recordStatus);
            return;
        }
        ClipperLogger.logInfo(logTag, "stop");
        // Stops the encoders through the pipeline, then the manager; both stay allocated until
        // resume or release frees them.
        encoderPipeline.stop();
        avsManager.stop();
        recordStatus = 4;
    }

    @Override
    public final void resume() {
        // Only state 4 is released, so from 0 or 3 nothing is freed and this only logs.
        if (recordStatus != 4) {
            ClipperLogger.logInfo(logTag, "release return record status wrong " + recordStatus);
            return;
        }
        ClipperLogger.logInfo(logTag, "release");
        // Frees the encoders and the muxer, then the manager; state 0 lets setEglConfig build new
        // objects for the next recording.
        encoderPipeline.release();
        avsManager.release();
        recordStatus = 0;
    }

    @Override
    public final void release() {
        ClipperLogger.logInfo(logTag, "reset");
        // Delegates to resume, so release has an effect only in state 4.
        resume();
    }

    @Override
    public final void setSurface(Surface surface) {
        Object[] objArr = {surface};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "e1556d4ed8c43c5e4210b77fe91cec9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "e1556d4ed8c43c5e4210b77fe91cec9a");
        } else {
            // Before startRecord the pipeline has no video encoder, so the surface is dropped.
            encoderPipeline.setSurface(surface);
        }
    }

    @Override
    public final Surface getSurface() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "46d828d326431471903d3825d4bd575d", 4611686018427387904L)) {
            return (Surface) PatchProxy.accessDispatch(objArr, this, redirect, false, "46d828d326431471903d3825d4bd575d");
        } else {
            // Null until startRecord configures the pipeline, and null again after release.
            return encoderPipeline.getSurface();
        }
    }

    /**
     * Seeks the encoders when {@code videoEnabled} is off and returns the elapsed time
     * reported by the AV sync manager.
     */
    long updateElapsedTime(long timeMs) {
        Object[] objArr = {new Long(timeMs)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "57b2235e9f3c611b0262dbebb33eb2fc", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, redirect, false, "57b2235e9f3c611b0262dbebb33eb2fc")).longValue();
        }
        // Only with video disabled does the seek reach the encoders; for a plain VideoEncoder2 it
        // drains ready output without ending the stream.
        if (!recordConfig.videoEnabled) {
            this.encoderPipeline.seek(timeMs);
        }
        return avsManager.updateElapsedTime();
    }
}
