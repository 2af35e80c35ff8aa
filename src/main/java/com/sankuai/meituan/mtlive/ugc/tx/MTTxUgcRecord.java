/*
 * Adapts the Tencent TXUGCRecord camera recorder to the UgcEditor interface, so callers drive
 * preview, recording, background music, audio effects and camera controls through one object.
 * Nearly every interface method forwards straight to a single recorder call; the rest convert
 * between the interface's parameter and result types and the recorder's config, result and rect
 * types. Two fields hold state across calls: stopped picks whether the next getHeight starts or
 * resumes a recording, and videoRenderMode is reapplied whenever a preview view is attached.
 * Listeners and filters are wrapped in anonymous adapters that forward each recorder callback to
 * the caller's object.
 */
package com.sankuai.meituan.mtlive.ugc.tx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.MTUgcView;
import com.sankuai.meituan.mtlive.ugc.library.UgcCallbacks;
import com.sankuai.meituan.mtlive.ugc.library.UgcLibraryConstants;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.EditorController;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.EffectCallback;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXVideoEditConstants;

/**
 * Implements UgcEditor by delegating to one TXUGCRecord obtained in the constructor, plus two
 * helper objects built on the recorder's beauty and parts managers.
 */
public class MTTxUgcRecord implements UgcEditor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so attachPlayer and attachRecorder can build a new TXCloudVideoView for each
     * preview.
     */
    public Context context;
    /**
     * Every recording, preview and music call in this class goes through this recorder, so it must
     * not be replaced after the helpers in the constructor are built from it.
     */
    public TXUGCRecord ugcRecord;
    /**
     * Wraps the recorder's parts manager; returned as-is by getController.
     */
    public EditorController partsManager;
    /**
     * Wraps the recorder's beauty manager; returned as-is by getRenderer.
     */
    public BeautyController beauty;
    /**
     * Last mode passed to setFps, starting at 0; the attach methods reapply it because each attach
     * builds a fresh view.
     */
    public int videoRenderMode = 0;
    // Set after stopRecord so that the next resume starts a fresh recording
    public boolean stopped;

    static {
        // Runs once when the class is initialized, before any instance exists.
        Paladin.record(6304016900436181504L);
    }

    /**
     * Static converter used by the record listener, which passes the enclosing instance in as the
     * first argument. A null result gives null; otherwise cover path, return code, message and
     * video path are copied field by field into a new RecordResult.
     */
    public static UgcCallbacks.RecordResult toUgcResult(MTTxUgcRecord MTTxUgcRecord, TXRecordCommon.TXRecordResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patched result is returned and the
        // conversion below is skipped.
        if (PatchProxy.isSupport(objArr, MTTxUgcRecord, changeQuickRedirect2, false, "cdd8afd37a0cc9addc27cb21c0c396f3", 4611686018427387904L)) {
            return (UgcCallbacks.RecordResult) PatchProxy.accessDispatch(objArr, MTTxUgcRecord, changeQuickRedirect2, false, "cdd8afd37a0cc9addc27cb21c0c396f3");
        } else if (result == null) {
            return null;
        } else {
            UgcCallbacks.RecordResult recordResult = new UgcCallbacks.RecordResult();
            recordResult.coverPath = result.coverPath;
            recordResult.retCode = result.retCode;
            recordResult.descMsg = result.descMsg;
            recordResult.videoPath = result.videoPath;
            return recordResult;
        }
    }

    /**
     * The recorder is fetched first because both helpers are built from managers it exposes;
     * reordering these lines would hand null managers to them.
     */
    public MTTxUgcRecord(Context context2) {
        this.context = context2;
        this.ugcRecord = TXUGCRecord.getInstance(context2);
        this.beauty = new BeautyController(this.ugcRecord.getBeautyManager());
        this.partsManager = new MTTxUgcPartsManager(this.ugcRecord.getPartsManager());
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final EffectCallback getRenderer() {
        return this.beauty;
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final EditorController getController() {
        return this.partsManager;
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setStateListener(final UgcCallbacks.StateListener listener) {
        // A null listener unregisters any earlier adapter instead of wrapping null.
        if (listener == null) {
            this.ugcRecord.setVideoRecordListener(null);
        } else {
            // Event codes, bundles and elapsed progress pass through unchanged; only the
            // completion result is converted into the interface's type.
            this.ugcRecord.setVideoRecordListener(new TXRecordCommon.ITXVideoRecordListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.tencent.ugc.TXRecordCommon.ITXVideoRecordListener
                public final void onRecordEvent(int event, Bundle params) {
                    listener.onEvent(event, params);
                }

                @Override // com.tencent.ugc.TXRecordCommon.ITXVideoRecordListener
                public final void onRecordProgress(long telaped) {
                    listener.onProgress(telaped);
                }

                @Override // com.tencent.ugc.TXRecordCommon.ITXVideoRecordListener
                public final void onRecordComplete(TXRecordCommon.TXRecordResult result) {
                    // Uses the static converter, so a null recorder result reaches onComplete as
                    // null.
                    listener.onComplete(MTTxUgcRecord.toUgcResult(MTTxUgcRecord.this, result));
                }
            });
        }
    }

    /**
     * Instance form of the same conversion: null in gives null out, otherwise the four result
     * fields are copied into a new RecordResult.
     */
    private UgcCallbacks.RecordResult toUgcResult(TXRecordCommon.TXRecordResult result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cdd8afd37a0cc9addc27cb21c0c396f3", 4611686018427387904L)) {
            return (UgcCallbacks.RecordResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cdd8afd37a0cc9addc27cb21c0c396f3");
        } else if (result == null) {
            return null;
        } else {
            UgcCallbacks.RecordResult recordResult = new UgcCallbacks.RecordResult();
            recordResult.coverPath = result.coverPath;
            recordResult.retCode = result.retCode;
            recordResult.descMsg = result.descMsg;
            recordResult.videoPath = result.videoPath;
            return recordResult;
        }
    }

    /**
     * Empty body; there is no work for texture creation.
     */
    private void onTextureAvailable(SurfaceTexture surfaceTexture) {
    }

    /**
     * Empty body; there is no work for texture teardown.
     */
    private void onTextureDestroyed(SurfaceTexture surfaceTexture) {
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int attachPlayer(UgcCallbacks.FilterParam param, MTUgcView view) {
        // A new view is built on every call, so attaching twice adds a second view to the same
        // container.
        TXCloudVideoView cloudView = new TXCloudVideoView(this.context);
        // -1 in both dimensions is MATCH_PARENT, so the preview fills the container.
        view.addView(cloudView, new FrameLayout.LayoutParams(-1, -1));
        // Applied before preview starts so the new view uses the mode last set through setFps, or
        // 0 if setFps was never called.
        this.ugcRecord.setVideoRenderMode(this.videoRenderMode);
        // Returns the recorder's result code for starting the simple preview, built from the nine
        // FilterParam fields.
        return this.ugcRecord.startCameraSimplePreview(buildSimpleConfig(param), cloudView);
    }

    /**
     * Maps FilterParam fields a through i, in order, onto quality, watermark and its position,
     * front camera, touch focus, min and max duration and the edit flag. A null param yields a
     * null config.
     */
    private TXRecordCommon.TXUGCSimpleConfig buildSimpleConfig(UgcCallbacks.FilterParam param) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17366911df00c4ce29a26c6b1bc7cbf6", 4611686018427387904L)) {
            return (TXRecordCommon.TXUGCSimpleConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "17366911df00c4ce29a26c6b1bc7cbf6");
        }
        TXRecordCommon.TXUGCSimpleConfig cfg = null;
        if (param != null) {
            cfg = new TXRecordCommon.TXUGCSimpleConfig();
            cfg.videoQuality = param.a;
            cfg.watermark = param.b;
            cfg.watermarkX = param.c;
            cfg.watermarkY = param.d;
            cfg.isFront = param.e;
            cfg.touchFocus = param.f;
            cfg.minDuration = param.g;
            cfg.maxDuration = param.h;
            cfg.needEdit = param.i;
        }
        return cfg;
    }

    /**
     * Same flow as attachPlayer, but starts the custom preview, whose config carries explicit
     * resolution, fps, bitrate and GOP.
     */
    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int attachRecorder(UgcCallbacks.ViewParam param, MTUgcView view) {
        TXCloudVideoView cloudView = new TXCloudVideoView(this.context);
        view.addView(cloudView, new FrameLayout.LayoutParams(-1, -1));
        this.ugcRecord.setVideoRenderMode(this.videoRenderMode);
        return this.ugcRecord.startCameraCustomPreview(buildCustomConfig(param), cloudView);
    }

    /**
     * Maps ViewParam fields a through m, in order, onto resolution, fps, bitrate, GOP, watermark
     * and position, front camera, touch focus, min and max duration, audio sample rate and edit
     * flag. A null param yields a null config.
     */
    private TXRecordCommon.TXUGCCustomConfig buildCustomConfig(UgcCallbacks.ViewParam param) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9f56f5d1a41c4e01357c63a0cebb15c1", 4611686018427387904L)) {
            return (TXRecordCommon.TXUGCCustomConfig) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "9f56f5d1a41c4e01357c63a0cebb15c1");
        }
        TXRecordCommon.TXUGCCustomConfig cfg = null;
        if (param != null) {
            cfg = new TXRecordCommon.TXUGCCustomConfig();
            cfg.videoResolution = param.a;
            cfg.videoFps = param.b;
            cfg.videoBitrate = param.c;
            cfg.videoGop = param.d;
            cfg.watermark = param.e;
            cfg.watermarkX = param.f;
            cfg.watermarkY = param.g;
            cfg.isFront = param.h;
            cfg.touchFocus = param.i;
            cfg.minDuration = param.j;
            cfg.maxDuration = param.k;
            cfg.audioSampleRate = param.l;
            cfg.needEdit = param.m;
        }
        return cfg;
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setVolume(int volume) {
        // The value is passed through to setAspectRatio.
        this.ugcRecord.setAspectRatio(volume);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getHeight() {
        // With stopped set by getPosition, a new recording is started and the flag cleared. For
        // example getPosition, then getHeight runs startRecord, and a second getHeight after
        // getWidth runs resumeRecord.
        if (this.stopped) {
            this.stopped = false;
            return this.ugcRecord.startRecord();
        }
        // The flag starts false, so a getHeight before any stop goes to resumeRecord rather than
        // startRecord.
        return this.ugcRecord.resumeRecord();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getWidth() {
        // Pauses the current recording without touching stopped, so the next getHeight resumes it.
        return this.ugcRecord.pauseRecord();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void overlayImages(Bitmap alpha, float gamma, Bitmap normalGamma, float darkAlphaThreshold, float darkAlphaFactor) {
        // The five arguments go to setFilter in the same order.
        this.ugcRecord.setFilter(alpha, gamma, normalGamma, darkAlphaThreshold, darkAlphaFactor);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setWatermark(Bitmap watermark, UgcLibraryConstants.Vec3 rect) {
        this.ugcRecord.setWatermark(watermark, toTxRect(rect));
    }

    /**
     * A null rect gives null; otherwise Vec3 x and y copy to the TXRect position and z becomes its
     * width. Only these three fields are assigned.
     */
    private TXVideoEditConstants.TXRect toTxRect(UgcLibraryConstants.Vec3 rect) {
        Object[] objArr = {rect};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3879a6ebede68088b5da07d0d3bede2d", 4611686018427387904L)) {
            return (TXVideoEditConstants.TXRect) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3879a6ebede68088b5da07d0d3bede2d");
        } else if (rect == null) {
            return null;
        } else {
            TXVideoEditConstants.TXRect txRect = new TXVideoEditConstants.TXRect();
            txRect.x = rect.x;
            txRect.y = rect.y;
            txRect.width = rect.z;
            return txRect;
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean seekAllowed(float aacGain) {
        // The float is passed to setMicVolume and its boolean result returned.
        return this.ugcRecord.setMicVolume(aacGain);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setRotation(int rotation) {
        // The int is passed to setVideoResolution.
        this.ugcRecord.setVideoResolution(rotation);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean isRecording() {
        // Stops background music and returns the recorder's boolean result.
        return this.ugcRecord.stopBGM();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int addTrack(String localPath) {
        // Sets the background music file and returns the recorder's result code.
        return this.ugcRecord.setBGM(localPath);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int addTrackWithLabel(String localPath, String trackName) {
        // Clears stopped before starting with the given two paths, so a later getHeight resumes
        // this recording instead of starting another.
        this.stopped = false;
        return this.ugcRecord.startRecord(localPath, trackName);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int addTrackWithMeta(String localPath, String trackName, String bitsPerSecond) {
        // Same as the two-argument start, with a third string forwarded to startRecord.
        this.stopped = false;
        return this.ugcRecord.startRecord(localPath, trackName, bitsPerSecond);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getTrackIndex(String localPath) {
        // Returns the music duration the recorder reports for the file.
        return this.ugcRecord.getMusicDuration(localPath);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getPosition() {
        // The flag is set before stopping so that the next getHeight calls startRecord.
        this.stopped = true;
        return this.ugcRecord.stopRecord();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setPosition(int speedLevel) {
        // The level is forwarded to setRecordSpeed.
        this.ugcRecord.setRecordSpeed(speedLevel);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean isPlaying() {
        // Pauses background music and returns the recorder's boolean result.
        return this.ugcRecord.pauseBGM();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean isMuted() {
        // Resumes background music and returns the recorder's boolean result.
        return this.ugcRecord.resumeBGM();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean setCrop(int startMs, int endMs) {
        // Both millisecond values go to seekBGM in the same order.
        return this.ugcRecord.seekBGM(startMs, endMs);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getFrameCount() {
        // Starts a recording directly. The stopped flag is cleared so a later resume continues it.
        this.stopped = false;
        return this.ugcRecord.startRecord();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setVoiceChangerType(int voiceChangerType) {
        this.ugcRecord.setVoiceChangerType(voiceChangerType);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setReverb(int reverbType) {
        this.ugcRecord.setReverb(reverbType);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean applySpeed(float volume) {
        return this.ugcRecord.setBGMVolume(volume);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final int getDurationMs() {
        // Returns the recorder's maximum zoom value.
        return this.ugcRecord.getMaxZoom();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setCallback(final UgcCallbacks.Callback2 callback) {
        // A null callback unregisters music notifications; otherwise start, progress and
        // completion are forwarded unchanged.
        if (callback == null) {
            this.ugcRecord.setBGMNofify(null);
        } else {
            this.ugcRecord.setBGMNofify(new TXRecordCommon.ITXBGMNotify() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.tencent.ugc.TXRecordCommon.ITXBGMNotify
                public final void onBGMStart() {
                    callback.onStart();
                }

                @Override // com.tencent.ugc.TXRecordCommon.ITXBGMNotify
                public final void onBGMProgress(long progress, long duration) {
                    callback.onProgress(progress, duration);
                }

                @Override // com.tencent.ugc.TXRecordCommon.ITXBGMNotify
                public final void onBGMComplete(int retCode) {
                    callback.onComplete(retCode);
                }
            });
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean trySetRange(int startMs, int endMs) {
        // Plays background music between the two millisecond values and returns the recorder's
        // result.
        return this.ugcRecord.playBGMFromTime(startMs, endMs);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setDuration(int duration) {
        // The int is passed to setVideoBitrate.
        this.ugcRecord.setVideoBitrate(duration);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean toggleFlash(boolean torch) {
        // Returns whether the recorder accepted the torch state.
        return this.ugcRecord.toggleTorch(torch);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setMuted(boolean mute) {
        this.ugcRecord.setMute(mute);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean trySetHeight(int zoom) {
        // The int is passed to setZoom and its result returned.
        return this.ugcRecord.setZoom(zoom);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setScale(float x, float y) {
        // The two floats become the focus point given to setFocusPosition.
        this.ugcRecord.setFocusPosition(x, y);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final boolean setLooping(boolean front) {
        // The flag is passed to switchCamera and its result returned.
        return this.ugcRecord.switchCamera(front);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setEditorFilter(final UgcEditor.EditorFilter filter) {
        // A null filter removes the process listener, so frames are no longer routed to any
        // filter.
        if (filter == null) {
            this.ugcRecord.setVideoProcessListener(null);
        } else {
            this.ugcRecord.setVideoProcessListener(new TXUGCRecord.VideoCustomProcessListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.tencent.ugc.TXUGCRecord.VideoCustomProcessListener
                public final int onTextureCustomProcess(int textureId, int textureWidth, int textureHeight) {
                    // Whatever texture id computeFilter returns goes back to the recorder as the
                    // result for that frame.
                    return filter.computeFilter(textureId, textureWidth, textureHeight);
                }

                @Override // com.tencent.ugc.TXUGCRecord.VideoCustomProcessListener
                public final void onDetectFacePoints(float[] srcPoints) {
                    Object[] objArr = {srcPoints};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    // If PatchProxy has a patch here it handles the points and applyMatrix is not
                    // called.
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "80f8cd70c8a2f3c77d08f800982959c0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "80f8cd70c8a2f3c77d08f800982959c0");
                    } else {
                        filter.applyMatrix(srcPoints);
                    }
                }

                @Override // com.tencent.ugc.TXUGCRecord.VideoCustomProcessListener
                public final void onTextureDestroyed() {
                    // Gives the filter a chance to free its state when the recorder's texture is
                    // destroyed.
                    filter.clearFilter();
                }
            });
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setErrorCallback(final UgcCallbacks.ErrorCallback callback) {
        // A null callback calls snapshot with no listener; otherwise the bitmap the recorder
        // delivers is forwarded to onSnapshot.
        if (callback == null) {
            this.ugcRecord.snapshot(null);
        } else {
            this.ugcRecord.snapshot(new TXRecordCommon.ITXSnapshotListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.tencent.ugc.TXRecordCommon.ITXSnapshotListener
                public final void onSnapshot(Bitmap bmp) {
                    callback.onSnapshot(bmp);
                }
            });
        }
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void release() {
        // Releases the recorder; the beauty and parts helpers were built from it.
        this.ugcRecord.release();
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setFps(int fillMode) {
        // Stored as well as applied, so later attach calls reapply the same mode to their new
        // view.
        this.videoRenderMode = fillMode;
        this.ugcRecord.setVideoRenderMode(fillMode);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setBitrate(int orientation) {
        // The int is passed to setHomeOrientation.
        this.ugcRecord.setHomeOrientation(orientation);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void setAudioGain(int rotation) {
        // The int is passed to setRenderRotation.
        this.ugcRecord.setRenderRotation(rotation);
    }

    @Override // com.sankuai.meituan.mtlive.ugc.library.interfaces.UgcEditor
    public final void reset() {
        // Stops the camera preview only; the recorder itself is not released.
        this.ugcRecord.stopCameraPreview();
    }
}
