// Stand-in for the Tencent live SDK's TXUGCRecord (not the original)
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Short-video recorder without camera or encoder: it keeps the settings and listeners it is given,
 * previews and records nothing; start calls answer START_RECORD_ERR_NOT_INIT, boolean calls false.
 */
public class TXUGCRecord {

    /** Result of a start call when no recorder engine is present. */
    public static final int START_RECORD_ERR_NOT_INIT = -4;

    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestroyed();
    }

    private static TXUGCRecord instance;

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXUGCPartsManager partsManager = new TXUGCPartsManager();
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private TXRecordCommon.ITXBGMNotify bgmNotify;
    private VideoCustomProcessListener processListener;

    protected TXUGCRecord(Context context) {
    }

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) {
            instance = new TXUGCRecord(context);
        }
        return instance;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXUGCPartsManager getPartsManager() {
        return partsManager;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.recordListener = listener;
    }

    public void setBGMNofify(TXRecordCommon.ITXBGMNotify notify) {
        this.bgmNotify = notify;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        this.processListener = listener;
    }

    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView videoView) {
        return START_RECORD_ERR_NOT_INIT;
    }

    public int startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView videoView) {
        return START_RECORD_ERR_NOT_INIT;
    }

    public void stopCameraPreview() {
    }

    public int startRecord() {
        return START_RECORD_ERR_NOT_INIT;
    }

    public int startRecord(String videoFilePath, String coverPath) {
        return START_RECORD_ERR_NOT_INIT;
    }

    public int startRecord(String videoFilePath, String videoPartFolder, String coverPath) {
        return START_RECORD_ERR_NOT_INIT;
    }

    public int resumeRecord() {
        return START_RECORD_ERR_NOT_INIT;
    }

    public int pauseRecord() {
        return START_RECORD_ERR_NOT_INIT;
    }

    public int stopRecord() {
        return START_RECORD_ERR_NOT_INIT;
    }

    public void setAspectRatio(int ratio) {
    }

    public void setFilter(Bitmap leftFilter, float leftIntensity, Bitmap rightFilter, float rightIntensity, float leftRatio) {
    }

    public void setWatermark(Bitmap watermark, TXVideoEditConstants.TXRect rect) {
    }

    public boolean setMicVolume(float volume) {
        return false;
    }

    public void setVideoResolution(int resolution) {
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void setRecordSpeed(int speed) {
    }

    public void setVoiceChangerType(int type) {
    }

    public void setReverb(int type) {
    }

    public int setBGM(String path) {
        return 0;
    }

    public int getMusicDuration(String path) {
        return 0;
    }

    public boolean playBGMFromTime(int startMs, int endMs) {
        return false;
    }

    public boolean stopBGM() {
        return false;
    }

    public boolean pauseBGM() {
        return false;
    }

    public boolean resumeBGM() {
        return false;
    }

    public boolean seekBGM(int startMs, int endMs) {
        return false;
    }

    public boolean setBGMVolume(float volume) {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public boolean setZoom(int value) {
        return false;
    }

    public boolean toggleTorch(boolean enable) {
        return false;
    }

    public boolean switchCamera(boolean isFront) {
        return false;
    }

    public void setMute(boolean mute) {
    }

    public void setFocusPosition(float x, float y) {
    }

    public void setVideoRenderMode(int mode) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void snapshot(TXRecordCommon.ITXSnapshotListener listener) {
    }

    public void release() {
        recordListener = null;
        bgmNotify = null;
        processListener = null;
    }
}
