/*
 * Wraps another media pipeline and passes each interface call straight through to it, holding no
 * state besides that one reference. Most methods first pack their arguments into an Object array
 * and ask the static patch hook whether a patch covers the method. If one does, the patch's
 * dispatch runs instead of forwarding. Otherwise the same arguments go to the delegate in the same
 * order. The remaining methods forward with no hook. This class checks no argument and imposes no
 * call order, so return values, listener callbacks and any order the pipeline needs all come from
 * the delegate.
 */
package com.sankuai.meituan.mtlive.ugc.library;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.MediaPipeline;

import java.util.List;

/**
 * 视频编辑服务的托管类
 */
public final class DelegatingUgcProcessor implements MediaPipeline {
    /**
     * Patch hook shared by all instances. When it is null, or holds no patch for a method,
     * isSupport returns false and the call is forwarded to the delegate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target of every call. It is public and non-final, so it can be swapped after construction,
     * and later calls then go to the new object. A null value makes every forwarding path throw
     * NullPointerException.
     */
    public MediaPipeline delegate;

    static {
        // Runs once when the class is initialised, before any instance or method call.
        Paladin.record(-3161579705288910065L);
    }

    /**
     * Private, so instances can be created only from within this class or by reflection.
     */
    private DelegatingUgcProcessor(final MediaPipeline delegate) {
        Object[] objArr = {delegate};
        // The static field is read once into a local, so the support check and the dispatch see
        // the same hook value even if the field changes in between.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa75198c6e8cdc63c7c76eb847f42d39", 6917529027641081856L)) {
            // When a patch covers the constructor, it runs instead of the assignment below,
            // leaving the delegate null unless the patch sets it.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa75198c6e8cdc63c7c76eb847f42d39");
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public final int addSource(final String str) {
        // The array keeps the parameter order, because a patch receives exactly this array in
        // place of the named arguments.
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The patched path unboxes the dispatch result with intValue, so a patch here must return
        // a non-null Integer or the call throws. The unpatched path returns the delegate's int
        // unchanged.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "57bc155d916f030d9a006d5191b60a20", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "57bc155d916f030d9a006d5191b60a20")).intValue() : this.delegate.addSource(str);
    }

    @Override
    public final void setProgressListener(final TimedSampler timedSampler) {
        // The listener is handed over as is; this class keeps no copy, so only the delegate ever
        // holds or calls it. A null listener is not rejected here.
        Object[] objArr = {timedSampler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e810b64c9db31218a57710279a1cdeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e810b64c9db31218a57710279a1cdeb");
        } else {
            this.delegate.setProgressListener(timedSampler);
        }
    }

    @Override
    public final void setSpeed(final float f) {
        // The float is boxed only so it fits the Object array. The delegate still receives the
        // original primitive value.
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15c623f20eca4de9fec514a67f81f774", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "15c623f20eca4de9fec514a67f81f774");
        } else {
            this.delegate.setSpeed(f);
        }
    }

    @Override
    public final void addFrame(final Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d5b5160af4d70f233cf4457d943a3d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d5b5160af4d70f233cf4457d943a3d7");
        } else {
            this.delegate.addFrame(bitmap);
        }
    }

    @Override
    public final void overlayFrames(final Bitmap bitmap, final float f, final Bitmap bitmap2, final float f2, final float f3) {
        // Forwards with no patch hook, so a patch cannot replace this call. The five arguments
        // pass through in order: a bitmap and its float, a second bitmap and its float, then the
        // last float.
        this.delegate.overlayFrames(bitmap, f, bitmap2, f2, f3);
    }

    @Override
    public final void setSize(final int i, int i2) {
        // Both ints are boxed in parameter order; setSize(720, 1280) hands a patch the array {720,
        // 1280}.
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3c5784620ece94eec6768ec89808631d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3c5784620ece94eec6768ec89808631d");
        } else {
            this.delegate.setSize(i, i2);
        }
    }

    @Override
    public final int addFrames(final List<Bitmap> list, final int i) {
        // The list goes into the array by reference, not as a copy, so later changes the caller
        // makes to it are visible to whichever side keeps it.
        Object[] objArr = {list, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in addSource, the patched path needs a non-null Integer from the dispatch, or the
        // unboxing throws.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6cc9b90286eeea725c3691b79b508679", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6cc9b90286eeea725c3691b79b508679")).intValue() : this.delegate.addFrames(list, i);
    }

    @Override
    public final long getTimestamp(final int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On the patched path the result is cast to Long, so a patch that returned another boxed
        // type would throw ClassCastException. The unpatched path returns the delegate's long
        // unchanged.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5b403850344ae2eaeab1e28cf969610", 4611686018427387904L) ? ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e5b403850344ae2eaeab1e28cf969610")).longValue() : this.delegate.getTimestamp(i);
    }

    @Override
    public final int findTrack(final String str) {
        // Unlike addSource, this lookup has no hook, so it always reaches the delegate.
        return this.delegate.findTrack(str);
    }

    @Override
    public final void setMuted(final boolean z) {
        // A boolean is stored as a Byte, 1 for true and 0 for false, so setMuted(true) gives {1}.
        // The delegate still receives the boolean itself.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf982770a6ca3905498a5b65ac117803", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf982770a6ca3905498a5b65ac117803");
        } else {
            this.delegate.setMuted(z);
        }
    }

    @Override
    public final void seekTo(final long j) {
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aa9607d94ee48b87ed12b4d21a9920fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aa9607d94ee48b87ed12b4d21a9920fc");
        } else {
            this.delegate.seekTo(j);
        }
    }

    @Override
    public final void setRange(final long j, final long j2) {
        // Both longs keep their order. Neither value is compared or range-checked here, so a first
        // value larger than the second reaches the delegate unchanged.
        Object[] objArr = {new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4887967c400abb86130bc1342ac24dbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4887967c400abb86130bc1342ac24dbf");
        } else {
            this.delegate.setRange(j, j2);
        }
    }

    @Override
    public final void setVolume(final float f) {
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c80adef3dcf1f9ccf9fadf5282d54689", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c80adef3dcf1f9ccf9fadf5282d54689");
        } else {
            this.delegate.setVolume(f);
        }
    }

    @Override
    public final void setCrop(final long j, final long j2) {
        // Same two-long array shape as setRange, setTrim and clipRange. None of the four checks
        // its values.
        Object[] objArr = {new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27758815c86b4281935e3bccc67a3a6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27758815c86b4281935e3bccc67a3a6d");
        } else {
            this.delegate.setCrop(j, j2);
        }
    }

    @Override
    public final void setOverlay(final Bitmap bitmap, final UgcLibraryConstants.Vec3 vec3) {
        // The bitmap and the Vec3 reach the patch or the delegate as the very same objects, with
        // no null check.
        Object[] objArr = {bitmap, vec3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e2ddb4a2c0d28d6abb0f31d0ab5456f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e2ddb4a2c0d28d6abb0f31d0ab5456f");
        } else {
            this.delegate.setOverlay(bitmap, vec3);
        }
    }

    @Override
    public final void setOverlayWithLayer(final Bitmap bitmap, final UgcLibraryConstants.Vec3 vec3, final int i) {
        // Same as setOverlay, with the int boxed as the third array element: {bitmap, vec3, i}.
        Object[] objArr = {bitmap, vec3, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7145817469d5b4a4eb07b925b1b5650f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7145817469d5b4a4eb07b925b1b5650f");
        } else {
            this.delegate.setOverlayWithLayer(bitmap, vec3, i);
        }
    }

    @Override
    public final void setTracks(final List<UgcLibraryConstants.ImageFrame> list) {
        // The lists passed to setTracks, setEffects, setFilters, setAudioTracks and setTransitions
        // are forwarded by reference. An empty or null list goes through like any other.
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ad030a25fce29dd301349a09d426484", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ad030a25fce29dd301349a09d426484");
        } else {
            this.delegate.setTracks(list);
        }
    }

    @Override
    public final void setEffects(final List<UgcLibraryConstants.TextOverlay> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43ad8ab5f763f09a45ebee9d987f5b08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43ad8ab5f763f09a45ebee9d987f5b08");
        } else {
            this.delegate.setEffects(list);
        }
    }

    @Override
    public final void setFilters(final List<UgcLibraryConstants.ThumbnailFrame> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b4ed38bca0513a23ce7b2d609e4edba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b4ed38bca0513a23ce7b2d609e4edba");
        } else {
            this.delegate.setFilters(list);
        }
    }

    @Override
    public final void setFps(final int i) {
        // Forwarded with no hook and no range check on the int.
        this.delegate.setFps(i);
    }

    @Override
    public final void setAudioTracks(final List<UgcLibraryConstants.TimeRange> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f59b281c3ad678083bcd8337182a1a24", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f59b281c3ad678083bcd8337182a1a24");
        } else {
            this.delegate.setAudioTracks(list);
        }
    }

    @Override
    public final void setTransitions(final List<UgcLibraryConstants.SpanInfo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b4f8017e53bce8db5916810454d451aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b4f8017e53bce8db5916810454d451aa");
        } else {
            this.delegate.setTransitions(list);
        }
    }

    @Override
    public final void setLooping(final boolean z) {
        // No hook; the boolean goes straight to the delegate without the Byte packing used in
        // setMuted.
        this.delegate.setLooping(z);
    }

    @Override
    public final void setMarker(final int i, final long j) {
        // The int and long are boxed to Integer and Long in order, so setMarker(2, 500L) gives {2,
        // 500L}. updateMarker below builds the same array shape.
        Object[] objArr = {new Integer(i), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3de88d880c890e6b173c55b001eb0866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3de88d880c890e6b173c55b001eb0866");
        } else {
            this.delegate.setMarker(i, j);
        }
    }

    @Override
    public final void updateMarker(final int i, final long j) {
        Object[] objArr = {new Integer(i), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd14a75f17ee2ee75f942888bdda6a95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd14a75f17ee2ee75f942888bdda6a95");
        } else {
            this.delegate.updateMarker(i, j);
        }
    }

    @Override
    public final void prepare() {
        // A method without parameters still hands the hook an empty array rather than null; finish
        // and cancel do the same.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c75d290c3992e0bf1bb79891cc64472f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c75d290c3992e0bf1bb79891cc64472f");
        } else {
            this.delegate.prepare();
        }
    }

    @Override
    public final void finish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0c55110840359826fccd96569337228", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0c55110840359826fccd96569337228");
        } else {
            this.delegate.finish();
        }
    }

    @Override
    public final void setImportListener(final ImportProgressListener importProgressListener) {
        // Like the other listener setters, the object is passed through once and not kept here.
        // Replacing or clearing it is up to the delegate.
        Object[] objArr = {importProgressListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a21458a3108c1da9322b721479073a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a21458a3108c1da9322b721479073a7");
        } else {
            this.delegate.setImportListener(importProgressListener);
        }
    }

    @Override
    public final void renderTimes(final List<Long> list, final int i, final int i2, final boolean z, final FrameSink frameSink) {
        // The five arguments enter the array in parameter order, with the boolean as a Byte. For
        // example, renderTimes(times, 2, 3, true, sink) gives {times, 2, 3, 1, sink}. Any calls on
        // the sink come from the delegate, not from this class.
        Object[] objArr = {list, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0), frameSink};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00d07002c66d3e2201d9b0329d3fdd0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00d07002c66d3e2201d9b0329d3fdd0a");
        } else {
            this.delegate.renderTimes(list, i, i2, z, frameSink);
        }
    }

    @Override
    public final void renderSegment(final int i, final int i2, final int i3, final boolean z, final FrameSink frameSink) {
        // Same shape as renderTimes, with three boxed ints in place of the list.
        Object[] objArr = {new Integer(i), new Integer(i2), new Integer(i3), new Byte(z ? (byte) 1 : (byte) 0), frameSink};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1af33e8a025e9379da64c0e68a8dac94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1af33e8a025e9379da64c0e68a8dac94");
        } else {
            this.delegate.renderSegment(i, i2, i3, z, frameSink);
        }
    }

    @Override
    public final void setOutput(final UgcLibraryConstants.SizeInfo sizeInfo) {
        // The size object is forwarded by reference; its fields are neither read nor copied here.
        Object[] objArr = {sizeInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "559a6b8b1cc4da91fc033bd5c6c588fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "559a6b8b1cc4da91fc033bd5c6c588fc");
        } else {
            this.delegate.setOutput(sizeInfo);
        }
    }

    @Override
    public final void setSegmentListener(final FrameSink frameSink) {
        Object[] objArr = {frameSink};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b8a3555619fe06995b2a88ad876188b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b8a3555619fe06995b2a88ad876188b");
        } else {
            this.delegate.setSegmentListener(frameSink);
        }
    }

    @Override
    public final void pause() {
        // pause and resume have no hook and forward at once.
        this.delegate.pause();
    }

    @Override
    public final void resume() {
        this.delegate.resume();
    }

    @Override
    public final void setStatusListener(final StatusListener statusListener) {
        Object[] objArr = {statusListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b0bcad45b56cac2c9bb5d5a334d5ead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b0bcad45b56cac2c9bb5d5a334d5ead");
        } else {
            this.delegate.setStatusListener(statusListener);
        }
    }

    @Override
    public final void setConfig(final UgcLibraryConstants.PreviewHolder previewHolder) {
        // No hook; the holder object is passed through unchanged.
        this.delegate.setConfig(previewHolder);
    }

    @Override
    public final void setTrim(final long j, final long j2) {
        Object[] objArr = {new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d0d409c28f6c3711f163489b5039dbc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d0d409c28f6c3711f163489b5039dbc5");
        } else {
            this.delegate.setTrim(j, j2);
        }
    }

    @Override
    public final void release() {
        // release, flush and start forward with no hook. This class holds nothing to free, so all
        // cleanup in release is the delegate's.
        this.delegate.release();
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void setDuration(final long j) {
        // The long is boxed for the hook; setDuration(3000L) gives {3000L}. No check rejects zero
        // or negative values.
        Object[] objArr = {new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dc975a6218f8afcb04e16d140a73802", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dc975a6218f8afcb04e16d140a73802");
        } else {
            this.delegate.setDuration(j);
        }
    }

    @Override
    public final void setExportListener(final ExportProgressListener exportProgressListener) {
        Object[] objArr = {exportProgressListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5df927f15875e3617622e6f5a73e1d5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5df927f15875e3617622e6f5a73e1d5d");
        } else {
            this.delegate.setExportListener(exportProgressListener);
        }
    }

    @Override
    public final void clipRange(final long j, final long j2) {
        Object[] objArr = {new Long(j), new Long(j2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb97b70dfc3fee3f9b11f9b1a1235173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb97b70dfc3fee3f9b11f9b1a1235173");
        } else {
            this.delegate.clipRange(j, j2);
        }
    }

    @Override
    public final void setQuality(final int i) {
        // No hook here, while setBitrate just below has one.
        this.delegate.setQuality(i);
    }

    @Override
    public final void setBitrate(final int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "04edc723b2866cbc9f2f9749f4711591", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "04edc723b2866cbc9f2f9749f4711591");
        } else {
            this.delegate.setBitrate(i);
        }
    }

    @Override
    public final void setLabel(final int i, final String str) {
        // The int is boxed before the string, matching the parameter order the patch expects.
        Object[] objArr = {new Integer(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ddc9f987c4f769441a7be73d5bf4fa05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ddc9f987c4f769441a7be73d5bf4fa05");
        } else {
            this.delegate.setLabel(i, str);
        }
    }

    @Override
    public final void stop() {
        // stop forwards with no hook, while cancel below goes through the hook first.
        this.delegate.stop();
    }

    @Override
    public final void cancel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88d6b991db6868a184483e722bdea30e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88d6b991db6868a184483e722bdea30e");
        } else {
            this.delegate.cancel();
        }
    }

    @Override
    public final void setZoom(final float f) {
        // The float is boxed as in setSpeed and setVolume; no clamping is applied before
        // forwarding.
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de9d7bfb9b7cd06f986c64fb1167c87e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de9d7bfb9b7cd06f986c64fb1167c87e");
        } else {
            this.delegate.setZoom(f);
        }
    }
}
