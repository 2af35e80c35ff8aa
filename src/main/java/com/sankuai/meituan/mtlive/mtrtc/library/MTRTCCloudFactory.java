// Stand-in for the MTRTC SDK's engine factory (not the original); no RTC engine is bundled here.
package com.sankuai.meituan.mtlive.mtrtc.library;

import android.content.Context;

import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.mtrtc.library.model.VideoEncodeParam;

/**
 * Loads the RTC engine for a project and creates room sessions. Without a bundled engine, loading
 * always reports failure and created sessions do nothing.
 */
public final class MTRTCCloudFactory {

    private MTRTCCloudFactory() {
    }

    /** Whether the engine for this project has been loaded. */
    public static boolean isInitialized(int projectId) {
        return false;
    }

    /** Loads the engine for this project and tells the listener the outcome. */
    public static void init(int projectId, LiveCoreHolder.InitListener listener) {
        if (listener != null) {
            listener.onInitialFailed();
        }
    }

    /** Creates a room session for this project. */
    public static MTRTCCloud create(Context context, int projectId) {
        return new MTRTCCloud() {
            @Override
            public void setListener(MTRTCCloudListener listener) {
            }

            @Override
            public void enterRoom(MTRTCDef.RoomParams params, int scene) {
            }

            @Override
            public void exitRoom() {
            }

            @Override
            public void startLocalAudio() {
            }

            @Override
            public void stopLocalAudio() {
            }

            @Override
            public void setAudioParams(MTRTCDef.AudioParams params) {
            }

            @Override
            public void setVideoEncoderParams(VideoEncodeParam params) {
            }

            @Override
            public void setRemoteViewMode(String userId, int mode) {
            }

            @Override
            public void startRemoteView(String userId, MTRTCVideoView view) {
            }

            @Override
            public void stopAllRemoteView() {
            }

            @Override
            public void destroy() {
            }
        };
    }
}
