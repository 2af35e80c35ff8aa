/*
 * Adapts a RecordSurfaceSink to the RecorderControl interface by pairing one sink, chosen in the
 * constructor from the RecorderType, with a RecordConfig2 builder. Surface, EGL, listener, texture
 * and lifecycle calls go to the sink at once. Output file, rotation, size, speed, frame rate,
 * profile type and the audio flag are only written into the builder. None of those builder values
 * reach the sink until finishRecording builds the config and passes it through setEglConfig, so
 * those setters must run before that call. Most methods first ask PatchProxy.isSupport whether a
 * patch applies and, if so, hand the call to PatchProxy.accessDispatch instead of running their
 * own body.
 */
package com.meituan.android.elsa.clipper.encoder.impl;

import android.opengl.EGLContext;
import android.view.Surface;

import com.meituan.android.elsa.clipper.encoder.avs.AvsMediaRecorder;
import com.meituan.android.elsa.clipper.encoder.avs.ElsaRenderRecorder;
import com.meituan.android.elsa.clipper.encoder.avs.RecorderType;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.record.RecordConfig2;
import com.meituan.elsa.intf.recorder.RecordSurfaceSink;
import com.meituan.elsa.intf.recorder.RecorderControl;
import com.meituan.elsa.intf.recorder.RecorderListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class EncoderRecorder implements RecorderControl {
    /**
     * Read by each PatchProxy.isSupport check in this class; when that check returns false, the
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sink chosen once in the constructor and not reassigned in this class; every forwarding
     * method calls it directly, so it must be non-null.
     */
    public RecordSurfaceSink encoder;
    /**
     * Collects settings between calls and is read only by finishRecording, so nothing written here
     * reaches the sink before then.
     */
    public RecordConfig2.RecordConfigBuilder params;

    static {
        Paladin.record(-1518636882969507670L);
    }


    public EncoderRecorder(RecorderType recorderType) {
        Object[] objArr = {recorderType};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        // When a patch applies, the dispatched call replaces this constructor and neither field is
        // assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b8fbd54b2639146d5097938b95338662", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b8fbd54b2639146d5097938b95338662");
        } else {
            // The sink is created before the builder, and both stay the same for the life of this
            // object.
            encoder = createEncoder(recorderType);
            params = new RecordConfig2.RecordConfigBuilder();
        }
    }

    private RecordSurfaceSink createEncoder(RecorderType recorderType) {
        Object[] objArr = {recorderType};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1e65fb7cae3b45bf08218369f3fbe5dd", 4611686018427387904L)) {
            return (RecordSurfaceSink) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1e65fb7cae3b45bf08218369f3fbe5dd");
        }
        // Only GL_RECORDER selects ElsaRenderRecorder; any other value, null included, falls
        // through to AvsMediaRecorder.
        RecordSurfaceSink encoder;
        if (recorderType == RecorderType.GL_RECORDER) {
            encoder = new ElsaRenderRecorder();
        } else {
            encoder = new AvsMediaRecorder();
        }
        return encoder;
    }

    @Override
    public final void setOutputPath(final String outputPath) {
        Object[] objArr = {outputPath};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "77a8dc8278ad094b3b7d57b4f28083d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "77a8dc8278ad094b3b7d57b4f28083d5");
        } else {
            // Shares params.outputFile with setOutputFile, so whichever of the two runs last
            // decides the output.
            params.outputFile = new File(outputPath);
        }
    }

    @Override
    public final void setOutputFile(final File outputFile) {
        // Unlike setOutputPath, this stores the File as given and has no patch check.
        params.outputFile = outputFile;
    }

    /**
     * The value is stored as the config's rotation.
     */
    @Override
    public final void setOrientation(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "15558f6fcbd1a4a83f9b392d3b9315bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15558f6fcbd1a4a83f9b392d3b9315bc");
        } else {
            params.rotation = i;
        }
    }

    @Override
    public final void setEglConfig(final RecordConfig2 recordConfig2) {
        Object[] objArr = {recordConfig2};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a1a67e8f339e4d0e64267e9562ef407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a1a67e8f339e4d0e64267e9562ef407");
        } else {
            // Goes straight to the sink and bypasses params; finishRecording reaches the sink
            // through this same call.
            this.encoder.setEglConfig(recordConfig2);
        }
    }

    @Override
    public final void startRecord() {
        // startRecord, pause, resume and release forward to the sink without a patch check and
        // keep no state of their own.
        this.encoder.startRecord();
    }

    @Override
    public final void pause() {
        this.encoder.pause();
    }

    @Override
    public final void resume() {
        this.encoder.resume();
    }

    @Override
    public final void setSurface(final Surface surface) {
        Object[] objArr = {surface};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20c13f5647a41464394d85ef4459ffed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20c13f5647a41464394d85ef4459ffed");
        } else {
            // This object stores nothing; getSurface also asks the sink rather than returning the
            // surface set here.
            this.encoder.setSurface(surface);
        }
    }

    @Override
    public void setSurfaceListener(final RecorderListener recorderListener) {
        Object[] objArr = {recorderListener};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a539c1625e07aacd1a6f3211f7404884", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a539c1625e07aacd1a6f3211f7404884");
        } else {
            this.encoder.setSurfaceListener(recorderListener);
        }
    }

    @Override
    public final Surface getSurface() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "88ed3f13c036f3d2570fc18d87d48abb", 4611686018427387904L)) {
            return (Surface) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "88ed3f13c036f3d2570fc18d87d48abb");
        }
        return this.encoder.getSurface();
    }

    @Override
    public final void setSize(final int i, final int i2) {
        // The first argument is stored as height and the second as width, so setSize(1280, 720)
        // gives height 1280 and width 720.
        params.height = i;
        params.width = i2;
    }

    @Override
    public final void setSpeed(final float f) {
        // Only recorded in the builder; it reaches the sink with the built config.
        params.speed = f;
    }

    @Override
    public final void setFrameRate(final int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "53bcd9e5f1191c969a4a4bf00bb55482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "53bcd9e5f1191c969a4a4bf00bb55482");
        } else {
            // Kept for the built config, unlike onFrameRate, which forwards its value to the sink
            // immediately.
            params.frameRate = i;
        }
    }

    /**
     * The quality level is stored as the config's profileType.
     */
    @Override
    public final void setBitrate(final int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "77b7b9a1124a041a1c26c9a25e0d3944", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "77b7b9a1124a041a1c26c9a25e0d3944");
        } else {
            params.profileType = i;
        }
    }

    @Override
    public final void setMute(final boolean z) {
        // The boolean is boxed as a Byte for the patch argument array, 1 for true and 0 for false.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b464cddbf327b93ce6adea836f9b48e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b464cddbf327b93ce6adea836f9b48e5");
        } else {
            // The flag is inverted: setMute(true) stores audioEnabled = false, and setMute(false)
            // stores true.
            params.audioEnabled = !z;
        }
    }

    @Override
    public final void setEglContext(final EGLContext eglContext) {
        Object[] objArr = {eglContext};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "faed64fec5244c0eb19ca7850d7323e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "faed64fec5244c0eb19ca7850d7323e0");
        } else {
            // Forwarded at once; the sink holds the context and params never sees it.
            this.encoder.setEglContext(eglContext);
        }
    }

    @Override
    public final void release() {
        this.encoder.release();
    }

    @Override
    public final void onFrameRate(final int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "40fecbfdc9201a1e13f3858609fbcd36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "40fecbfdc9201a1e13f3858609fbcd36");
        } else {
            this.encoder.onFrameRate(i);
        }
    }

    @Override
    public final void onRecordEnd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EncoderRecorder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c46e6499c7237aea2ed077003f6759ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c46e6499c7237aea2ed077003f6759ab");
        } else {
            // Forwarded to the sink as is; it neither builds nor passes params, which only
            // finishRecording does.
            this.encoder.onRecordEnd();
        }
    }

    /**
     * Passed straight to the sink: the texture the next frames are encoded from.
     */
    @Override
    public final void setTextureId(final int id) {
        this.encoder.setTextureId(id);
    }

    /**
     * Builds the config from every setter called so far and hands it to setEglConfig(RecordConfig2).
     * Setter calls after this one do not affect the config already passed.
     */
    @Override
    public final void finishRecording() {
        // Because this goes through setEglConfig, a patch on that method also intercepts the
        // config built here.
        setEglConfig(params.build());
    }
}
