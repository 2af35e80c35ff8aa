// Stand-in for the MTRTC SDK's event listener (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library;

import android.os.Bundle;

import java.util.ArrayList;

/** Receives RTC room events; every callback does nothing unless overridden. */
public abstract class MTRTCCloudListener {

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }

    public void onEnterRoom(long result) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onStatistics(MTRTCStatistics statistics) {
    }

    public void onNetworkQuality(MTRTCDef.Quality localQuality, ArrayList<MTRTCDef.Quality> remoteQuality) {
    }

    public void onFirstVideoFrame(String userId, int width, int height, int streamType) {
    }

    public void onFirstAudioFrame(String userId) {
    }

    public void onSendFirstLocalAudioFrame() {
    }

    public void onSendFirstLocalVideoFrame(int streamType) {
    }

    public void onScreenCaptureStarted() {
    }

    public void onScreenCapturePaused() {
    }

    public void onScreenCaptureResumed() {
    }

    public void onScreenCaptureStopped(int reason) {
    }
}
