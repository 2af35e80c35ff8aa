// Stand-in for the MTRTC SDK's room engine interface (not the original).
package com.sankuai.meituan.mtlive.mtrtc.library;

import com.sankuai.meituan.mtlive.mtrtc.library.model.VideoEncodeParam;

/** One RTC room session: enter/leave, audio capture and remote video rendering. */
public interface MTRTCCloud {

    void setListener(MTRTCCloudListener listener);

    void enterRoom(MTRTCDef.RoomParams params, int scene);

    void exitRoom();

    void startLocalAudio();

    void stopLocalAudio();

    void setAudioParams(MTRTCDef.AudioParams params);

    void setVideoEncoderParams(VideoEncodeParam params);

    void setRemoteViewMode(String userId, int mode);

    void startRemoteView(String userId, MTRTCVideoView view);

    void stopAllRemoteView();

    void destroy();

    /** Starts sharing the screen; the listener hears onScreenCaptureStarted once it runs. */
    default void startScreenCapture(VideoEncodeParam encParams, MTRTCDef.ScreenShareParams shareParams) {
    }

    default void stopScreenCapture() {
    }

    default void pauseScreenCapture() {
    }

    default void resumeScreenCapture() {
    }

    /** Network quality-of-service preference for the upstream video. */
    default void setNetworkQosParam(MTRTCDef.NetworkQosParam param) {
    }
}
