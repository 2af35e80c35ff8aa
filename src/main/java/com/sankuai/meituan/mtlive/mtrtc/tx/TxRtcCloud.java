/*
 * Adapts the app-level MTRTCCloud interface onto the TRTC SDK's shared TRTCCloud object. Almost
 * every public method first logs the call through reportCall and then forwards it. Parameter beans
 * are converted field by field into SDK types by the private ...ToSdk helpers, and SDK results
 * come back through the ...ToBean and ...FromSdk helpers. SDK events arrive in the inner
 * CloudListener, which reports some of them as QoS data and then relays them to the listener given
 * to setListener. Room state recorded by enterRoom, startPublishing and onEnterRoom (scene,
 * roomId, streamId, liveStartTime) feeds every log and metric built through createMetrics.
 */
package com.sankuai.meituan.mtlive.mtrtc.tx;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCBeautyManager;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloud;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudDef;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudListener;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCStatistics;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCVideoView;
import com.sankuai.meituan.mtliveqos.AccountListCallback;
import com.sankuai.meituan.mtliveqos.ErrorInfo2;
import com.sankuai.meituan.mtliveqos.common.LiveConstant;
import com.sankuai.meituan.mtliveqos.statistic.AppInfo2;
import com.sankuai.meituan.mtliveqos.statistic.QosStatistic;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance wraps the one SDK object held in the static rtcCloud field. Its own state
 * (listener, room data, timers) decides what gets reported and where events are relayed.
 */
public class TxRtcCloud implements MTRTCCloud {
    static {
        Paladin.record(7703863859565280232L);
    }

    public static final String TAG = "MTTxRTCCloud";
    public long lastReportTime = 0;
    /**
     * Wall-clock milliseconds of the last statistics upload in onStatistics. It starts at 0, so
     * the first statistics callback is always uploaded, because any current time minus 0 passes
     * the 30-second check.
     */
    public long lastStatsTime = 0;
    /**
     * Static, so every instance shares this reference. Each constructor call re-fetches the SDK
     * shared instance and installs its own CloudListener on it.
     */
    public static TRTCCloud rtcCloud;
    /**
     * Created lazily by getBeautyManager and dropped by destroy, so the next getBeautyManager call
     * after destroy builds a fresh wrapper.
     */
    public MTRTCBeautyManager beautyManager;
    public Context context;
    /**
     * Null until setListener runs and again after destroy. Every CloudListener callback checks it
     * for null before relaying, so events that arrive without a listener are logged at most and
     * then dropped.
     */
    public MTRTCCloudListener listener;
    /**
     * Decimal string of the id passed to the constructor. createMetrics copies it into every QoS
     * record, which ties reports to this instance.
     */
    public String instanceId;
    //默认是 TRTC_APP_SCENE_VIDEOCALL
    public int scene;
    /**
     * Set only by startPublishing and never cleared here. reportCall appends it to every log
     * message, and before the first publish string concatenation renders it as "null".
     */
    public String streamId;
    /**
     * Copied from the enterRoom parameters. reportCall sends it as the MTLIVE_ROOM_ID tag, so
     * calls made before entering a room are tagged "0".
     */
    public int roomId;
    public String userId;
    /**
     * Holds the first non-empty user id passed to startRemoteView. Later calls leave it unchanged,
     * and only destroy resets it to null.
     */
    public String remoteUserId;
    /**
     * Single QoS record reused by createMetrics. It is allocated on first use, and after that only
     * its fields are refreshed before each report.
     */
    public QosStatistic metrics;
    /**
     * Wall-clock milliseconds when the SDK last reported onEnterRoom. A value of 0 or less means
     * no room session is timed: exitRoom then skips its duration report, and onExitRoom reports a
     * duration of 0.
     */
    public long liveStartTime;

    /**
     * The SDK singleton is fetched with the caller's context, while the field keeps the
     * application context. Any listener installed on the SDK by an earlier instance is replaced by
     * this instance's CloudListener.
     */
    public TxRtcCloud(Context context, int id) {
        // The application context outlives any Activity passed in. It is used for every report and
        // for building TXCloudVideoView objects in createVideoView.
        this.context = context.getApplicationContext();
        instanceId = String.valueOf(id);
        rtcCloud = TRTCCloud.sharedInstance(context);
        rtcCloud.setListener(new CloudListener());
    }

    private void resetListener() {
        rtcCloud.setListener(new CloudListener());
    }

    /**
     * Logs first, while the room and stream fields still describe the session, then destroys the
     * SDK singleton that all instances share. It then clears the listener so CloudListener relays
     * nothing more to the app.
     */
    @Override
    public final void destroy() {
        reportCall("destroySharedInstance", "destroySharedInstance");
        TRTCCloud.destroySharedInstance();
        beautyManager = null;
        listener = null;
        remoteUserId = null;
    }

    /**
     * Only swaps the field. CloudListener reads it at each event, so a replaced or null listener
     * takes effect from the next callback on, without touching the SDK.
     */
    @Override
    public final void setListener(MTRTCCloudListener _listener) {
        reportCall("setListener", "设置回调接口");
        listener = _listener;
    }

    /**
     * The handler goes straight to the SDK, which uses it to drive its callbacks, so CloudListener
     * and the app listener run on that handler's thread.
     */
    @Override
    public final void setListenerHandler(Handler handler) {
        reportCall("setListenerHandler", "设置驱动回调的线程");
        rtcCloud.setListenerHandler(handler);
    }

    /**
     * param must not be null: toString and the field reads run before roomParamsToSdk, so a null
     * throws NullPointerException here. The scene, room and user are stored before the SDK call so
     * that reports raised while entering already carry them.
     */
    @Override
    public final void enterRoom(MTRTCCloudDef.MTRTCParams param, int appScene) {
        reportCall("enterRoom", " 进入房间 scene:" + appScene + "param: " + param.toString());
        scene = appScene;
        roomId = param.roomId;
        userId = param.userId;
        rtcCloud.enterRoom(roomParamsToSdk(param), appScene);
    }

    /**
     * When a session is being timed, the elapsed time is reported in seconds before the SDK exits.
     * For example, entering at 1,000,000 ms and exiting at 1,090,500 ms reports 90.5.
     * liveStartTime is not reset here; onExitRoom does that.
     */
    @Override
    public final void exitRoom() {
        reportCall("exitRoom", " 离开房间");
        if (liveStartTime > 0) {
            long liveDuration = System.currentTimeMillis() - liveStartTime;
            Map<String, Float> metrics = new HashMap<>();
            metrics.put("MTLIVE_LIVE_DURATION", liveDuration / (float) 1000);
            reportMetrics(metrics, true);
        }
        rtcCloud.exitRoom();
    }

    @Override
    public final void switchRole(int role) {
        reportCall("switchRole", " 切换角色，仅适用于直播场景（TRTC_APP_SCENE_LIVE 和 TRTC_APP_SCENE_VOICE_CHATROOM）role = " + role);
        rtcCloud.switchRole(role);
    }

    /**
     * The string is handed to the SDK's ConnectOtherRoom unchanged, with no parsing or validation
     * here. The SDK reports the outcome through onConnectOtherRoom.
     */
    @Override
    public final void connectOtherRoom(String param) {
        reportCall("ConnectOtherRoom", " 请求跨房通话（主播 PK） ");
        rtcCloud.ConnectOtherRoom(param);
    }

    @Override
    public final void disconnectOtherRoom() {
        reportCall("DisconnectOtherRoom", " 退出跨房通话 ");
        rtcCloud.DisconnectOtherRoom();
    }

    /**
     * Must be called before enterRoom to have any effect, so callers should order it ahead of
     * entering the room.
     */
    @Override
    public final void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        reportCall("setDefaultStreamRecvMode", " 设置音视频数据接收模式，需要在进房前设置才能生效 autoRecvAudio = " + autoRecvAudio + " autoRecvVideo = " + autoRecvVideo);
        rtcCloud.setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
    }

    /**
     * Storing streamId here makes every later reportCall message carry this stream id.
     * stopPublishing leaves the stored value in place.
     */
    @Override
    public final void startPublishing(String streamId, int encodeType) {
        reportCall("startPublishing", " 开始向直播 CDN 推流 streamId = " + streamId + " streamType = " + encodeType);
        this.streamId = streamId;
        rtcCloud.startPublishing(streamId, encodeType);
    }

    @Override
    public final void stopPublishing() {
        reportCall("stopPublishing", " 停止向 直播 CDN 推流 ");
        rtcCloud.stopPublishing();
    }

    /**
     * A null param reaches the SDK as null, because publishCdnToSdk maps null to null.
     */
    @Override
    public final void startPublishCdnStream(MTRTCCloudDef.MTRTCPublishCDNParam param) {
        reportCall("startPublishCDNStream", " 开始向友商云的直播 CDN 转推");
        rtcCloud.startPublishCDNStream(publishCdnToSdk(param));
    }

    @Override
    public final void stopPublishCdnStream() {
        reportCall("stopPublishCDNStream", " 停止向非腾讯云地址转推");
        rtcCloud.stopPublishCDNStream();
    }

    /**
     * transcodingConfigToSdk converts each mix user in turn, so every element of param.mixUsers
     * must be non-null.
     */
    @Override
    public final void setMixTranscodingConfig(MTRTCCloudDef.MTRTCTranscodingConfig param) {
        reportCall("setMixTranscodingConfig", " 设置云端的混流转码参数");
        rtcCloud.setMixTranscodingConfig(transcodingConfigToSdk(param));
    }

    /**
     * Builds the SDK view that renders into the app's view bean. An existing SurfaceView wins;
     * otherwise a new TXCloudVideoView is created on the application context, and the bean's
     * TextureView, if any, is added to it. Each call adds a new view to the bean, so starting a
     * preview twice with the same bean leaves two child views in it.
     */
    private TXCloudVideoView createVideoView(MTRTCVideoView viewBean) {
        TXCloudVideoView view;
        if (viewBean.getSurfaceView() != null) {
            view = new TXCloudVideoView(viewBean.getSurfaceView());
        } else {
            view = new TXCloudVideoView(context);
            if (viewBean.getTextureView() != null) {
                view.addVideoView(viewBean.getTextureView());
            }
        }
        // The user id is set only when it is non-empty. A null or "" id leaves the SDK view's
        // default in place.
        if (!TextUtils.isEmpty(viewBean.getUserId())) {
            view.setUserId(viewBean.getUserId());
        }
        // Passes -1 for both width and height when attaching the SDK view to the bean.
        viewBean.addView(view, -1, -1);
        return view;
    }

    @Override
    public final void startLocalPreview(boolean frontCamera, MTRTCVideoView videoViewBean) {
        reportCall("startLocalPreview", " 开启本地视频的预览画面");
        TXCloudVideoView view = createVideoView(videoViewBean);
        rtcCloud.startLocalPreview(frontCamera, view);
    }

    @Override
    public final void stopLocalPreview() {
        reportCall("stopLocalPreview", " 停止本地视频采集及预览");
        rtcCloud.stopLocalPreview();
    }

    @Override
    public final void muteLocalVideo(boolean param) {
        reportCall("muteLocalVideo", " 暂停/恢复推送本地的视频数据 mute = true");
        rtcCloud.muteLocalVideo(param);
    }

    /**
     * The remote view is created and handed to the SDK before remoteUserId is set, so a failure in
     * createVideoView leaves remoteUserId unchanged.
     */
    @Override
    public final void startRemoteView(String param, MTRTCVideoView videoViewBean) {
        reportCall("startRemoteView", " 开始显示远端视频画面 userId = " + param);
        TXCloudVideoView view = createVideoView(videoViewBean);
        rtcCloud.startRemoteView(param, view);
        // Only the first remote user is remembered. A second remote user leaves the field pointing
        // at the first until destroy clears it.
        if (TextUtils.isEmpty(remoteUserId)) {
            remoteUserId = param;
        }
    }

    @Override
    public final void stopRemoteView(String param) {
        reportCall("stopRemoteView", " 停止显示远端视频画面，同时不再拉取该远端用户的视频数据流 userId = " + param);
        rtcCloud.stopRemoteView(param);
    }

    @Override
    public final void stopAllRemoteView() {
        reportCall("stopAllRemoteView", " 停止显示所有远端视频画面，同时不再拉取远端用户的视频数据流 ");
        rtcCloud.stopAllRemoteView();
    }

    @Override
    public final void muteRemoteVideoStream(String param, boolean param1) {
        reportCall("muteRemoteVideoStream", " 暂停/恢复接收指定的远端视频流 userId = " + param + " mute = " + param1);
        rtcCloud.muteRemoteVideoStream(param, param1);
    }

    @Override
    public final void muteAllRemoteVideoStreams(boolean param) {
        reportCall("muteAllRemoteVideoStreams", " 暂停/恢复接收所有远端视频流 mute = " + param);
        rtcCloud.muteAllRemoteVideoStreams(param);
    }

    @Override
    public final void setVideoEncoderParam(MTRTCCloudDef.MTRTCVideoEncParam param) {
        reportCall("setVideoEncoderParam", " 设置视频编码器相关参数  ");
        rtcCloud.setVideoEncoderParam(videoEncParamToSdk(param));
    }

    @Override
    public final void setNetworkQosParam(MTRTCCloudDef.MTRTCNetworkQosParam param) {
        reportCall("setNetworkQosParam", " 设置网络流控相关参数");
        rtcCloud.setNetworkQosParam(networkQosToSdk(param));
    }

    @Override
    public final void setLocalViewFillMode(int mode) {
        reportCall("setLocalViewFillMode", "设置本地图像的渲染模式 mode = " + mode);
        rtcCloud.setLocalViewFillMode(mode);
    }

    @Override
    public final void setRemoteViewFillMode(String userId, int mode) {
        reportCall("setRemoteViewFillMode", "设置远端图像的渲染模式 userId = " + userId + " mode = " + mode);
        rtcCloud.setRemoteViewFillMode(userId, mode);
    }

    @Override
    public final void setLocalViewRotation(int rotation) {
        reportCall("setLocalViewRotation", "设置本地图像的顺时针旋转角度 rotation = " + rotation);
        rtcCloud.setLocalViewRotation(rotation);
    }

    @Override
    public final void setRemoteViewRotation(String userId, int rotation) {
        reportCall("setRemoteViewRotation", "设置远端图像的顺时针旋转角度 rotation = " + rotation);
        rtcCloud.setRemoteViewRotation(userId, rotation);
    }

    @Override
    public final void setVideoEncoderRotation(int rotation) {
        reportCall("setVideoEncoderRotation", "设置视频编码输出的画面方向，即设置远端用户观看到的和服务器录制的画面方向 rotation = " + rotation);
        rtcCloud.setVideoEncoderRotation(rotation);
    }

    @Override
    public final void setLocalViewMirror(int mirrorType) {
        reportCall("setLocalViewMirror", "设置本地摄像头预览画面的镜像模式 mirrorType = " + mirrorType);
        rtcCloud.setLocalViewMirror(mirrorType);
    }

    @Override
    public final void setVideoEncoderMirror(boolean mirror) {
        reportCall("setVideoEncoderMirror", "设置编码器输出的画面镜像模式 mirror = " + mirror);
        rtcCloud.setVideoEncoderMirror(mirror);
    }

    @Override
    public final void setGSensorMode(int mode) {
        reportCall("setVideoEncoderMirror", "设置编码器输出的画面镜像模式 mode = " + mode);
        rtcCloud.setGSensorMode(mode);
    }

    /**
     * The small-stream config goes through the same converter as the main encoder settings, and a
     * null config is passed as null. The SDK's int result is returned unchanged.
     */
    @Override
    public final int enableEncSmallVideoStream(boolean enable, MTRTCCloudDef.MTRTCVideoEncParam smallVideoConfig) {
        reportCall("enableEncSmallVideoStream", "开启大小画面双路编码模式 enable = " + enable);
        return rtcCloud.enableEncSmallVideoStream(enable, videoEncParamToSdk(smallVideoConfig));
    }


    /**
     * Returns the SDK's status code untouched. Callers must read its meaning from the SDK's own
     * codes, because this method adds none.
     */
    @Override
    public final int setRemoteVideoStreamType(String userId, int type) {
        reportCall("setRemoteVideoStreamType", "选定观看指定 uid 的大画面或小画面 userId = " + userId + " streamType = " + type);
        return rtcCloud.setRemoteVideoStreamType(userId, type);
    }


    @Override
    public final int setPriorRemoteVideoStreamType(int type) {
        reportCall("setPriorRemoteVideoStreamType", "设定观看方优先选择的视频质量 streamType = " + type);
        return rtcCloud.setPriorRemoteVideoStreamType(type);
    }

    /**
     * With a null callback the SDK gets a null listener. Otherwise an adapter forwards the bitmap
     * straight to the app callback, without copying or converting it.
     */
    @Override
    public final void snapshotVideo(String userId, int type, final MTRTCCloudListener.SnapshotListener callback) {
        reportCall("snapshotVideo", "视频画面截图 ");
        TRTCCloudListener.TRTCSnapshotListener snapshotListener = null;
        if (callback != null) {
            snapshotListener = new TRTCCloudListener.TRTCSnapshotListener() {
                @Override
                public final void onSnapshotComplete(Bitmap bitmap) {
                    callback.onSnapshotComplete(bitmap);
                }
            };
        }
        rtcCloud.snapshotVideo(userId, type, snapshotListener);
    }


    @Override
    public final void startLocalAudio() {
        reportCall("startLocalAudio", "开始向直播 CDN 推流 ");
        rtcCloud.startLocalAudio();
    }

    @Override
    public final void stopLocalAudio() {
        reportCall("stopLocalAudio", "关闭本地音频的采集和上行");
        rtcCloud.stopLocalAudio();
    }

    @Override
    public final void muteLocalAudio(boolean mute) {
        reportCall("muteLocalAudio", " 静音/取消静音本地的音频 mute = " + mute);
        rtcCloud.muteLocalAudio(mute);
    }

    @Override
    public final void setAudioRoute(int route) {
        reportCall("setAudioRoute", "设置声音播放模式。 route = " + route);
        rtcCloud.setAudioRoute(route);
    }

    @Override
    public final void muteRemoteAudio(String userId, boolean mute) {
        reportCall("muteRemoteAudio", "静音/取消静音指定的远端用户的声音。 userId = " + userId + "mute = " + mute);
        rtcCloud.muteRemoteAudio(userId, mute);
    }

    @Override
    public final void muteAllRemoteAudio(boolean mute) {
        reportCall("muteAllRemoteAudio", "静音/取消静音所有用户的声音。 mute = " + mute);
        rtcCloud.muteAllRemoteAudio(mute);
    }

    @Override
    public final void setRemoteAudioVolume(String userId, int volume) {
        reportCall("setRemoteAudioVolume", "设置某个远程用户的播放音量。 userId, = " + userId + " volume = " + volume);
        rtcCloud.setRemoteAudioVolume(userId, volume);
    }

    /**
     * Queries the SDK before logging so the log message carries the value that is returned.
     */
    @Override
    public final int getAudioCaptureVolume() {
        int volume = rtcCloud.getAudioCaptureVolume();
        reportCall("getAudioCaptureVolume", "获取 SDK 采集音量 volume = " + volume);
        return volume;
    }

    @Override
    public final void setAudioCaptureVolume(int volume) {
        reportCall("setAudioCaptureVolume", "设置 SDK 采集音量 volume = " + volume);
        rtcCloud.setAudioCaptureVolume(volume);
    }

    @Override
    public final int getAudioPlayoutVolume() {
        int volume = rtcCloud.getAudioPlayoutVolume();
        reportCall("getAudioPlayoutVolume", "获取 SDK 播放音量。 volume = " + volume);
        return volume;
    }

    @Override
    public final void setAudioPlayoutVolume(int volume) {
        reportCall("setAudioPlayoutVolume", "设置 SDK 播放音量。 volume = " + volume);
        rtcCloud.setAudioPlayoutVolume(volume);
    }

    @Override
    public final void enableAudioVolumeEvaluation(int interval) {
        reportCall("enableAudioVolumeEvaluation", "启用音量大小评估 intervalMs = " + interval);
        rtcCloud.enableAudioVolumeEvaluation(interval);
    }

    /**
     * The recording starts before the log is written so the SDK's result code appears in the log
     * message. A null param reaches the SDK as null through audioRecordingToSdk.
     */
    @Override
    public final int startAudioRecording(MTRTCCloudDef.MTRTCAudioRecordingParams param) {
        int result = rtcCloud.startAudioRecording(audioRecordingToSdk(param));
        reportCall("startAudioRecording", "开始录音 result = " + result);
        return result;
    }

    @Override
    public final void stopAudioRecording() {
        reportCall("stopAudioRecording", "停止录音 ");
        rtcCloud.stopAudioRecording();
    }

    @Override
    public final void setSystemVolumeType(int type) {
        reportCall("setSystemVolumeType", "设置通话时使用的系统音量类型");
        rtcCloud.setSystemVolumeType(type);
    }

    @Override
    public final void enableAudioEarMonitoring(boolean enable) {
        reportCall("enableAudioEarMonitoring", "开启耳返 开启后会在耳机里听到自己的声音。enable = " + enable);
        rtcCloud.enableAudioEarMonitoring(enable);
    }

    @Override
    public final void switchCamera() {
        reportCall("switchCamera", "切换摄像头 ");
        rtcCloud.switchCamera();
    }

    /**
     * Asks the SDK first so the logged line and the return value are the same answer.
     */
    @Override
    public final boolean isCameraZoomSupported() {
        boolean isSupported = rtcCloud.isCameraZoomSupported();
        reportCall("isCameraZoomSupported", "查询当前摄像头是否支持缩放 cameraZoomSupported = " + isSupported);
        return isSupported;
    }

    @Override
    public final void setZoom(int distance) {
        reportCall("setZoom", "调整摄像头的焦距 distance = " + distance);
        rtcCloud.setZoom(distance);
    }

    @Override
    public final boolean isCameraTorchSupported() {
        boolean isSupported = rtcCloud.isCameraTorchSupported();
        reportCall("isCameraTorchSupported", "查询是否支持开关闪光灯（手电筒模式） cameraTorchSupported = " + isSupported);
        return isSupported;
    }

    @Override
    public final boolean enableTorch(boolean enable) {
        boolean isSupported = rtcCloud.enableTorch(enable);
        reportCall("isCameraTorchSupported", "开关闪光灯 enable = " + enable + " result = " + isSupported);
        return isSupported;
    }

    @Override
    public final boolean isCameraFocusPositionInPreviewSupported() {
        boolean cameraFocusPositionInPreviewSupported = rtcCloud.isCameraFocusPositionInPreviewSupported();
        reportCall("isCameraFocusPositionInPreviewSupported", "查询是否支持设置焦点 cameraFocusPositionInPreviewSupported = " + cameraFocusPositionInPreviewSupported);
        return cameraFocusPositionInPreviewSupported;
    }

    @Override
    public final void setFocusPosition(int x, int y) {
        reportCall("setFocusPosition", "在 Surface 模式下，设置摄像机的对焦位置 ");
        rtcCloud.setFocusPosition(x, y);
    }

    @Override
    public final boolean isCameraAutoFocusFaceModeSupported() {
        boolean isSupported = rtcCloud.isCameraAutoFocusFaceModeSupported();
        reportCall("isCameraAutoFocusFaceModeSupported", "查询是否支持自动识别人脸位置 isSupported = " + isSupported);
        return isSupported;
    }

    /**
     * Wraps the SDK's beauty manager in CompatMRNScene once and caches the wrapper. Repeated calls
     * return the same object until destroy clears the field.
     */
    @Override
    public final MTRTCBeautyManager getBeautyManager() {
        reportCall("getBeautyManager", "获取美颜管理对象");
        if (beautyManager == null) {
            beautyManager = new CompatMRNScene(rtcCloud.getBeautyManager());
        }
        return beautyManager;
    }

    @Override
    public final void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        reportCall("setWatermark", "添加水印");
        rtcCloud.setWatermark(image, streamType, x, y, width);
    }

    /**
     * Both parameter objects are converted separately, and either may be null, which the SDK then
     * receives as null. The encoder settings use the same converter as setVideoEncoderParam.
     */
    @Override
    public final void startScreenCapture(MTRTCCloudDef.MTRTCVideoEncParam encParam, MTRTCCloudDef.MTRTCScreenShareParams screenShareParams) {
        reportCall("startScreenCapture", "启动录屏推流（基于 MediaProjection 技术实现）");
        rtcCloud.startScreenCapture(videoEncParamToSdk(encParam), screenShareToSdk(screenShareParams));
    }

    @Override
    public final void stopScreenCapture() {
        reportCall("stopScreenCapture", "结束录屏推流");
        rtcCloud.stopScreenCapture();
    }

    @Override
    public final void pauseScreenCapture() {
        reportCall("pauseScreenCapture", "暂停屏幕分享");
        rtcCloud.pauseScreenCapture();
    }

    @Override
    public final void resumeScreenCapture() {
        reportCall("resumeScreenCapture", "恢复屏幕分享");
        rtcCloud.resumeScreenCapture();
    }

    /**
     * Screen-share video uses the same view construction as the main remote stream, so the same
     * bean rules apply: a SurfaceView first, then a TextureView, and a user id only when
     * non-empty.
     */
    @Override
    public final void startRemoteSubStreamView(String userId, MTRTCVideoView videoViewBean) {
        reportCall("startRemoteSubStreamView", "开始显示远端用户的屏幕分享画面");
        TXCloudVideoView view = createVideoView(videoViewBean);
        rtcCloud.startRemoteSubStreamView(userId, view);
    }

    @Override
    public final void stopRemoteSubStreamView(String userId) {
        reportCall("stopRemoteSubStreamView", "停止显示远端用户的屏幕分享画面。 userId = " + userId);
        rtcCloud.stopRemoteSubStreamView(userId);
    }

    @Override
    public final void setRemoteSubStreamViewFillMode(String userId, int mode) {
        reportCall("setRemoteSubStreamViewFillMode", "设置屏幕分享画面的显示模式。 userId = " + userId + " mode = " + mode);
        rtcCloud.setRemoteSubStreamViewFillMode(userId, mode);
    }

    @Override
    public final void setRemoteSubStreamViewRotation(String userId, int rotation) {
        reportCall("setRemoteSubStreamViewRotation", "设置屏幕分享画面的顺时针旋转角度。 userId = " + userId + " rotation = " + rotation);
        rtcCloud.setRemoteSubStreamViewRotation(userId, rotation);
    }

    @Override
    public final void enableCustomVideoCapture(boolean enable) {
        reportCall("enableCustomVideoCapture", "启用视频自定义采集模式。 enable = " + enable);
        rtcCloud.enableCustomVideoCapture(enable);
    }

    /**
     * Converts the frame on every call, including its texture through textureToSdk. Fields are
     * assigned one by one, so the SDK frame refers to the same data and buffer objects as the app
     * frame.
     */
    @Override
    public final void sendCustomVideoData(MTRTCCloudDef.MTRTCVideoFrame frame) {
        reportCall("sendCustomVideoData", "自定义视频采集，向 SDK 发送自己采集的 YUV 视频数据");
        rtcCloud.sendCustomVideoData(videoFrameToSdk(frame));
    }

    /**
     * The parameter named listener shadows the listener field. The adapter therefore forwards
     * frames to this render callback, not to the app's event listener. A null callback is passed
     * to the SDK as null, and the SDK's int result is returned.
     */
    @Override
    public final int setLocalVideoRenderListener(int pixelFormat, int bufferType, final MTRTCCloudListener.VideoRenderListener listener) {
        reportCall("setLocalVideoRenderListener", "设置本地视频的自定义渲染回调");
        TRTCCloudListener.TRTCVideoRenderListener renderListener = null;
        if (listener != null) {
            renderListener = new TRTCCloudListener.TRTCVideoRenderListener() {
                @Override
                public final void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
                    listener.onRenderVideoFrame(userId, streamType, videoFrameFromSdk(frame));
                }
            };
        }
        return rtcCloud.setLocalVideoRenderListener(pixelFormat, bufferType, renderListener);
    }


    /**
     * Same adapter pattern as the local version. The userId inside the callback is the one the SDK
     * supplies for each frame, not the userId argument of this method.
     */
    @Override
    public final int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType, final MTRTCCloudListener.VideoRenderListener listener) {
        reportCall("setRemoteVideoRenderListener", "设置本地视频的自定义渲染回调");
        TRTCCloudListener.TRTCVideoRenderListener renderListener = null;
        if (listener != null) {
            renderListener = new TRTCCloudListener.TRTCVideoRenderListener() {
                @Override
                public final void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame) {
                    listener.onRenderVideoFrame(userId, streamType, videoFrameFromSdk(frame));
                }
            };
        }
        return rtcCloud.setRemoteVideoRenderListener(userId, pixelFormat, bufferType, renderListener);
    }


    @Override
    public final void enableCustomAudioCapture(boolean enable) {
        reportCall("enableCustomAudioCapture", "启用音频自定义采集模式 enable = " + enable);
        rtcCloud.enableCustomAudioCapture(enable);
    }

    /**
     * The frame goes to the SDK through audioFrameToSdk, so a null frame reaches the SDK as null.
     */
    @Override
    public final void sendCustomAudioData(MTRTCCloudDef.MTRTCAudioFrame frame) {
        reportCall("sendCustomAudioData", "启用音频自定义采集模式");
        rtcCloud.sendCustomAudioData(audioFrameToSdk(frame));
    }

    @Override
    public void setAudioFrameListener(final MTRTCCloudListener.AudioFrameListener listener) {
        reportCall("setAudioFrameListener", "设置音频数据回调");
        if (listener == null) {
            rtcCloud.setAudioFrameListener(null);
        }
    }

    /**
     * The message is sent before logging so the boolean result can be included in the log. data is
     * passed through with no size check here.
     */
    @Override
    public final boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        boolean sendCustomCmdMsg = rtcCloud.sendCustomCmdMsg(cmdId, data, reliable, ordered);
        reportCall("sendCustomCmdMsg", "发送自定义消息给房间内所有用户 result = " + sendCustomCmdMsg);
        return sendCustomCmdMsg;
    }

    /**
     * Bridges the interface's sendSeiMsg name to the SDK's sendSEIMsg. The data and repeat count
     * pass through unchanged.
     */
    @Override
    public final boolean sendSeiMsg(byte[] data, int repeatCount) {
        boolean sendSEIMsg = rtcCloud.sendSEIMsg(data, repeatCount);
        reportCall("sendSEIMsg", "将小数据量的自定义数据嵌入视频帧中 result = " + sendSEIMsg);
        return sendSEIMsg;
    }

    /**
     * A null bgmListener makes the SDK play with no observer and returns at once. Otherwise an
     * observer relays the start, progress and completion callbacks one to one to bgmListener.
     */
    @Override
    public final void playBgm(String path, final MTRTCCloud.BGMListener bgmListener) {
        reportCall("playBGM", "启动播放背景音乐 ");
        if (bgmListener == null) {
            rtcCloud.playBGM(path, null);
            return;
        }
        TRTCCloud.BGMNotify observer = new TRTCCloud.BGMNotify() {
            @Override
            public final void onBGMStart(int errCode) {
                bgmListener.onBGMStart(errCode);
            }

            @Override
            public final void onBGMProgress(long progress, long duration) {
                bgmListener.onBGMProgress(progress, duration);
            }

            @Override
            public final void onBGMComplete(int errCode) {
                bgmListener.onBGMComplete(errCode);
            }
        };
        rtcCloud.playBGM(path, observer);
    }

    @Override
    public final void stopBgm() {
        reportCall("stopBGM", "停止播放背景音乐 ");
        rtcCloud.stopBGM();
    }

    @Override
    public final void pauseBgm() {
        reportCall("pauseBGM", "暂停播放背景音乐 ");
        rtcCloud.pauseBGM();
    }

    @Override
    public final void resumeBgm() {
        reportCall("resumeBGM", "继续播放背音乐 ");
        rtcCloud.resumeBGM();
    }

    /**
     * The duration, which the log message gives in milliseconds, is read before logging so the log
     * line records both the path and the result.
     */
    @Override
    public final int getBgmDuration(String path) {
        int bgmDuration = rtcCloud.getBGMDuration(path);
        reportCall("getBGMDuration", "获取音乐文件总时长，单位毫秒 path = " + path + " bgmDuration = " + bgmDuration);
        return bgmDuration;
    }

    /**
     * Like the other getters, the call runs first so the log line can show both the requested
     * position and the SDK's result.
     */
    @Override
    public final int setBgmPosition(int position) {
        int setBGMPosition = rtcCloud.setBGMPosition(position);
        reportCall("setBGMPosition", "设置 BGM 播放进度 pos = " + position + " result = " + setBGMPosition);
        return setBGMPosition;
    }

    @Override
    public final void setBgmVolume(int param) {
        reportCall("setBGMVolume", "设置混音时背景音乐的音量大小，仅在播放背景音乐混音时使用。 volume= " + param);
        rtcCloud.setBGMVolume(param);
    }

    @Override
    public final void setBgmPlayoutVolume(int param) {
        reportCall("setBGMPlayoutVolume", "设置背景音乐本地播放音量的大小 volume = " + param);
        rtcCloud.setBGMPlayoutVolume(param);
    }

    @Override
    public final void setBgmPublishVolume(int param) {
        reportCall("setBGMPublishVolume", "设置背景音乐远端播放音量的大小 volume = " + param);
        rtcCloud.setBGMPublishVolume(param);
    }

    @Override
    public final void setReverbType(int type) {
        reportCall("setReverbType", "设置混响效果 reverbType = " + type);
        rtcCloud.setReverbType(type);
    }

    /**
     * Returns the SDK's boolean result untouched. The log line is written before the call, so it
     * does not show whether the change succeeded.
     */
    @Override
    public final boolean setVoiceChangerType(int type) {
        reportCall("setVoiceChangerType", "设置变声类型 voiceChangerType = " + type);
        return rtcCloud.setVoiceChangerType(type);
    }

    /**
     * audioEffectToSdk maps a null param to null, which is then handed to the SDK.
     */
    @Override
    public final void playAudioEffect(MTRTCCloudDef.MTRTCAudioEffectParam param) {
        reportCall("playAudioEffect", "播放音效");
        rtcCloud.playAudioEffect(audioEffectToSdk(param));
    }

    @Override
    public final void setAudioEffectVolume(int effectId, int volume) {
        reportCall("setAudioEffectVolume", "设置音效的音量 effectId = " + effectId + " volume = " + volume);
        rtcCloud.setAudioEffectVolume(effectId, volume);
    }

    @Override
    public final void stopAudioEffect(int param) {
        reportCall("stopAudioEffect", "停止音效 effectId = " + param);
        rtcCloud.stopAudioEffect(param);
    }

    @Override
    public final void stopAllAudioEffects() {
        reportCall("stopAllAudioEffects", "停止所有音效");
        rtcCloud.stopAllAudioEffects();
    }

    @Override
    public final void setAllAudioEffectsVolume(int param) {
        reportCall("setAllAudioEffectsVolume", "设置音效的音量。volume = " + param);
        rtcCloud.setAllAudioEffectsVolume(param);
    }

    @Override
    public final void pauseAudioEffect(int param) {
        reportCall("pauseAudioEffect", "暂停音效。effectId = " + param);
        rtcCloud.pauseAudioEffect(param);
    }

    @Override
    public final void resumeAudioEffect(int param) {
        reportCall("resumeAudioEffect", "恢复音效。effectId = " + param);
        rtcCloud.resumeAudioEffect(param);
    }

    /**
     * The log message replaces userSig with asterisks, so the signature itself never reaches
     * reportCall, while sdkAppId and userId are logged in the clear.
     */
    @Override
    public final void startSpeedTest(int sdkAppId, String userId, String userSig) {
        reportCall("startSpeedTest", "开始进行网络测速。sdkAppId = " + sdkAppId + " userId = " + userId + " userSig = ***");
        rtcCloud.startSpeedTest(sdkAppId, userId, userSig);
    }

    @Override
    public final void stopSpeedTest() {
        reportCall("stopSpeedTest", "停止服务器测速。");
        rtcCloud.stopSpeedTest();
    }

    @Override
    public final void showDebugView(int param) {
        reportCall("showDebugView", "显示仪表盘。 showType= " + param);
        rtcCloud.showDebugView(param);
    }

    /**
     * A null margin is forwarded to the SDK as null by debugViewMarginToSdk.
     */
    @Override
    public final void setDebugViewMargin(String userId, MTRTCCloud.ViewMargin param) {
        reportCall("setDebugViewMargin", "设置仪表盘的边距。 userId= " + userId);
        rtcCloud.setDebugViewMargin(userId, debugViewMarginToSdk(param));
    }

    /**
     * Returns null for a null input. onNetworkQuality applies it to every list element, so the
     * relayed list can contain null entries.
     */
    private MTRTCCloudDef.MTRTCQuality qualityToBean(TRTCCloudDef.TRTCQuality quality) {
        if (quality == null) {
            return null;
        }
        MTRTCCloudDef.MTRTCQuality qualityBean = new MTRTCCloudDef.MTRTCQuality();
        qualityBean.quality = quality.quality;
        qualityBean.userId = quality.userId;
        return qualityBean;
    }

    /**
     * The app's margins are passed to the SDK constructor in left, right, top, bottom order.
     */
    private TRTCCloud.TRTCViewMargin debugViewMarginToSdk(MTRTCCloud.ViewMargin margin) {
        if (margin == null) {
            return null;
        }
        TRTCCloud.TRTCViewMargin viewMargin;
        viewMargin = new TRTCCloud.TRTCViewMargin(margin.leftMargin, margin.rightMargin, margin.topMargin, margin.bottomMargin);
        return viewMargin;
    }

    /**
     * Every report shares this one QoS record. Each call refreshes the live type from the current
     * scene, the source, the instance id, a fixed SDK version string and a fresh timestamp before
     * returning it.
     */
    private QosStatistic createMetrics() {
        if (metrics == null) {
            metrics = new QosStatistic();
        }
        metrics.liveType = toLiveType(scene);
        metrics.metricSource = LiveConstant.MetricSource.TCRC;
        metrics.instanceId = instanceId;
        metrics.sdkVersion = "2.0.12";
        metrics.timestamp = System.currentTimeMillis();
        return metrics;
    }

    /**
     * Null maps to null. Only the user id and volume fields are carried over.
     */
    private MTRTCCloudDef.MTRTCVolumeInfo volumeInfoToBean(TRTCCloudDef.TRTCVolumeInfo info) {
        if (info == null) {
            return null;
        }
        MTRTCCloudDef.MTRTCVolumeInfo volumeInfo = new MTRTCCloudDef.MTRTCVolumeInfo();
        volumeInfo.userId = info.userId;
        volumeInfo.volume = info.volume;
        return volumeInfo;
    }

    /**
     * Copies the five speed-test fields one for one and maps a null result to null.
     */
    private MTRTCCloudDef.MTRTCSpeedTestResult speedTestResultToBean(TRTCCloudDef.TRTCSpeedTestResult result) {
        if (result == null) {
            return null;
        }
        MTRTCCloudDef.MTRTCSpeedTestResult speedTestResult = new MTRTCCloudDef.MTRTCSpeedTestResult();
        speedTestResult.downLostRate = result.downLostRate;
        speedTestResult.ip = result.ip;
        speedTestResult.quality = result.quality;
        speedTestResult.rtt = result.rtt;
        speedTestResult.upLostRate = result.upLostRate;
        return speedTestResult;
    }


    /**
     * Scalar fields are copied directly. The local and remote arrays are rebuilt with null items
     * skipped, so the bean lists can be shorter than the SDK arrays. A null SDK array leaves the
     * bean field at its default instead of producing an empty list.
     */
    private MTRTCStatistics statisticsToBean(TRTCStatistics statistics) {
        if (statistics == null) {
            return null;
        }
        MTRTCStatistics statisticsBean = new MTRTCStatistics();
        statisticsBean.appCpu = statistics.appCpu;
        statisticsBean.downLoss = statistics.downLoss;
        statisticsBean.receiveBytes = statistics.receiveBytes;
        if (statistics.localArray != null) {
            ArrayList<MTRTCStatistics.MTRTCLocalStatistics> list = new ArrayList<>();
            for (TRTCStatistics.TRTCLocalStatistics item : statistics.localArray) {
                if (item != null) {
                    list.add(localStatisticsToBean(item));
                }
            }
            statisticsBean.localArray = list;
        }
        if (statistics.remoteArray != null) {
            ArrayList<MTRTCStatistics.MTRTCRemoteStatistics> list = new ArrayList<>();
            for (TRTCStatistics.TRTCRemoteStatistics item : statistics.remoteArray) {
                if (item != null) {
                    list.add(remoteStatisticsToBean(item));
                }
            }
            statisticsBean.remoteArray = list;
        }
        statisticsBean.rtt = statistics.rtt;
        statisticsBean.sendBytes = statistics.sendBytes;
        statisticsBean.systemCpu = statistics.systemCpu;
        statisticsBean.upLoss = statistics.upLoss;
        return statisticsBean;
    }

    /**
     * Field-for-field copy of one local stream's numbers, with a null input giving null.
     */
    private MTRTCStatistics.MTRTCLocalStatistics localStatisticsToBean(TRTCStatistics.TRTCLocalStatistics statistics) {
        if (statistics == null) {
            return null;
        }
        MTRTCStatistics.MTRTCLocalStatistics localStatisticsBean = new MTRTCStatistics.MTRTCLocalStatistics();
        localStatisticsBean.audioBitrate = statistics.audioBitrate;
        localStatisticsBean.audioSampleRate = statistics.audioSampleRate;
        localStatisticsBean.frameRate = statistics.frameRate;
        localStatisticsBean.height = statistics.height;
        localStatisticsBean.streamType = statistics.streamType;
        localStatisticsBean.videoBitrate = statistics.videoBitrate;
        localStatisticsBean.width = statistics.width;
        return localStatisticsBean;
    }

    /**
     * Like localStatisticsToBean, but also carries finalLoss, which only remote streams have.
     */
    private MTRTCStatistics.MTRTCRemoteStatistics remoteStatisticsToBean(TRTCStatistics.TRTCRemoteStatistics statistics) {
        if (statistics == null) {
            return null;
        }
        MTRTCStatistics.MTRTCRemoteStatistics remoteStatisticsBean = new MTRTCStatistics.MTRTCRemoteStatistics();
        remoteStatisticsBean.audioBitrate = statistics.audioBitrate;
        remoteStatisticsBean.audioSampleRate = statistics.audioSampleRate;
        remoteStatisticsBean.frameRate = statistics.frameRate;
        remoteStatisticsBean.height = statistics.height;
        remoteStatisticsBean.streamType = statistics.streamType;
        remoteStatisticsBean.videoBitrate = statistics.videoBitrate;
        remoteStatisticsBean.finalLoss = statistics.finalLoss;
        remoteStatisticsBean.width = statistics.width;
        return remoteStatisticsBean;
    }

    /**
     * The constructor already receives effectId and path. Both are assigned again below along with
     * loopCount, publish and volume, so every app-side field reaches the SDK object.
     */
    private TRTCCloudDef.TRTCAudioEffectParam audioEffectToSdk(MTRTCCloudDef.MTRTCAudioEffectParam param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCAudioEffectParam audioEffectParam;
        audioEffectParam = new TRTCCloudDef.TRTCAudioEffectParam(param.effectId, param.path);
        audioEffectParam.effectId = param.effectId;
        audioEffectParam.loopCount = param.loopCount;
        audioEffectParam.path = param.path;
        audioEffectParam.publish = param.publish;
        audioEffectParam.volume = param.volume;
        return audioEffectParam;
    }

    /**
     * Only appId, bizId and url are carried over. Any other SDK fields keep their defaults.
     */
    private TRTCCloudDef.TRTCPublishCDNParam publishCdnToSdk(MTRTCCloudDef.MTRTCPublishCDNParam param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCPublishCDNParam cdnParam = new TRTCCloudDef.TRTCPublishCDNParam();
        cdnParam.appId = param.appId;
        cdnParam.bizId = param.bizId;
        cdnParam.url = param.url;
        return cdnParam;
    }

    /**
     * There is no null check here, so every element of mixUsers must be non-null or this throws
     * NullPointerException.
     */
    private TRTCCloudDef.TRTCMixUser mixUserToSdk(MTRTCCloudDef.MTRTCMixUser param) {
        TRTCCloudDef.TRTCMixUser mixUser = new TRTCCloudDef.TRTCMixUser();
        mixUser.height = param.height;
        mixUser.pureAudio = param.pureAudio;
        mixUser.roomId = param.roomId;
        mixUser.streamType = param.streamType;
        mixUser.userId = param.userId;
        mixUser.width = param.width;
        mixUser.x = param.x;
        mixUser.y = param.y;
        mixUser.zOrder = param.zOrder;
        return mixUser;
    }

    /**
     * A null mixUsers leaves the SDK config's list at its default. A non-null list is converted
     * element by element in the same order, which keeps each user's position in the mix list.
     */
    private TRTCCloudDef.TRTCTranscodingConfig transcodingConfigToSdk(MTRTCCloudDef.MTRTCTranscodingConfig param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCTranscodingConfig cfg = new TRTCCloudDef.TRTCTranscodingConfig();
        cfg.appId = param.appId;
        cfg.audioBitrate = param.audioBitrate;
        cfg.audioChannels = param.audioChannels;
        cfg.audioSampleRate = param.audioSampleRate;
        cfg.backgroundColor = param.backgroundColor;
        cfg.bizId = param.bizId;

        if (param.mixUsers != null) {
            ArrayList<TRTCCloudDef.TRTCMixUser> mixUserList = new ArrayList<>();
            for (MTRTCCloudDef.MTRTCMixUser mixUser : param.mixUsers) {
                mixUserList.add(mixUserToSdk(mixUser));
            }
            cfg.mixUsers = mixUserList;
        }

        cfg.mode = param.mode;
        cfg.videoBitrate = param.videoBitrate;
        cfg.videoFramerate = param.videoFramerate;
        cfg.videoGOP = param.videoGOP;
        cfg.videoHeight = param.videoHeight;
        cfg.videoWidth = param.videoWidth;

        return cfg;
    }

    /**
     * Copies the nine room-entry fields, credentials included, into a new SDK params object.
     * enterRoom never passes null here because it reads the param first.
     */
    private TRTCCloudDef.TRTCParams roomParamsToSdk(MTRTCCloudDef.MTRTCParams param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCParams roomParam = new TRTCCloudDef.TRTCParams();
        roomParam.businessInfo = param.businessInfo;
        roomParam.privateMapKey = param.privateMapKey;
        roomParam.role = param.role;
        roomParam.roomId = param.roomId;
        roomParam.sdkAppId = param.sdkAppId;
        roomParam.streamId = param.streamId;
        roomParam.userDefineRecordId = param.userDefineRecordId;
        roomParam.userId = param.userId;
        roomParam.userSig = param.userSig;
        return roomParam;
    }

    /**
     * Only preference and controlMode exist on the app-side type, so those two are all that is
     * copied.
     */
    private TRTCCloudDef.TRTCNetworkQosParam networkQosToSdk(MTRTCCloudDef.MTRTCNetworkQosParam param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.preference = param.preference;
        qosParam.controlMode = param.controlMode;
        return qosParam;
    }

    /**
     * The file path is the only recording option carried over to the SDK.
     */
    private TRTCCloudDef.TRTCAudioRecordingParams audioRecordingToSdk(MTRTCCloudDef.MTRTCAudioRecordingParams param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCAudioRecordingParams recordingParams = new TRTCCloudDef.TRTCAudioRecordingParams();
        recordingParams.filePath = param.filePath;
        return recordingParams;
    }

    /**
     * Shared by setVideoEncoderParam, enableEncSmallVideoStream and startScreenCapture. Each call
     * gets its own SDK object with the same five fields.
     */
    private TRTCCloudDef.TRTCVideoEncParam videoEncParamToSdk(MTRTCCloudDef.MTRTCVideoEncParam param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoBitrate = param.videoBitrate;
        encParam.videoFps = param.videoFps;
        encParam.videoResolution = param.videoResolution;
        encParam.videoResolutionMode = param.videoResolutionMode;
        encParam.enableAdjustRes = param.enableAdjustRes;
        return encParam;
    }

    /**
     * Only the floating view is carried over. Any other SDK screen-share settings keep their
     * defaults.
     */
    private TRTCCloudDef.TRTCScreenShareParams screenShareToSdk(MTRTCCloudDef.MTRTCScreenShareParams param) {
        if (param == null) {
            return null;
        }
        TRTCCloudDef.TRTCScreenShareParams shareParams = new TRTCCloudDef.TRTCScreenShareParams();
        shareParams.floatingView = param.floatingView;
        return shareParams;
    }

    private MTRTCCloudDef.MTRTCAudioFrame audioFrameFromSdk(TRTCCloudDef.TRTCAudioFrame frame) {
        if (frame == null) {
            return null;
        }
        MTRTCCloudDef.MTRTCAudioFrame audioFrame = new MTRTCCloudDef.MTRTCAudioFrame();
        audioFrame.channel = frame.channel;
        audioFrame.data = frame.data;
        audioFrame.sampleRate = frame.sampleRate;
        audioFrame.timestamp = frame.timestamp;
        return audioFrame;
    }

    /**
     * Used by sendCustomAudioData. The data reference is assigned as is, together with the channel
     * count, sample rate and timestamp.
     */
    private TRTCCloudDef.TRTCAudioFrame audioFrameToSdk(MTRTCCloudDef.MTRTCAudioFrame frame) {
        if (frame == null) {
            return null;
        }
        TRTCCloudDef.TRTCAudioFrame audioFrame = new TRTCCloudDef.TRTCAudioFrame();
        audioFrame.channel = frame.channel;
        audioFrame.data = frame.data;
        audioFrame.sampleRate = frame.sampleRate;
        audioFrame.timestamp = frame.timestamp;
        return audioFrame;
    }

    /**
     * Mirror image of videoFrameFromSdk. The texture is converted through textureToSdk, so a frame
     * without a texture carries a null texture to the SDK.
     */
    private TRTCCloudDef.TRTCVideoFrame videoFrameToSdk(MTRTCCloudDef.MTRTCVideoFrame frame) {
        if (frame == null) {
            return null;
        }
        TRTCCloudDef.TRTCVideoFrame videoFrame = new TRTCCloudDef.TRTCVideoFrame();
        videoFrame.pixelFormat = frame.pixelFormat;
        videoFrame.bufferType = frame.bufferType;
        videoFrame.texture = textureToSdk(frame.texture);
        videoFrame.data = frame.data;
        videoFrame.buffer = frame.buffer;
        videoFrame.width = frame.width;
        videoFrame.height = frame.height;
        videoFrame.timestamp = frame.timestamp;
        videoFrame.rotation = frame.rotation;
        return videoFrame;
    }

    /**
     * Called once per rendered frame from both render-listener adapters, so it runs on the SDK's
     * render path.
     */
    private MTRTCCloudDef.MTRTCVideoFrame videoFrameFromSdk(TRTCCloudDef.TRTCVideoFrame frame) {
        if (frame == null) {
            return null;
        }
        MTRTCCloudDef.MTRTCVideoFrame videoFrame = new MTRTCCloudDef.MTRTCVideoFrame();
        videoFrame.pixelFormat = frame.pixelFormat;
        videoFrame.bufferType = frame.bufferType;
        videoFrame.texture = textureFromSdk(frame.texture);
        videoFrame.data = frame.data;
        videoFrame.buffer = frame.buffer;
        videoFrame.width = frame.width;
        videoFrame.height = frame.height;
        videoFrame.timestamp = frame.timestamp;
        videoFrame.rotation = frame.rotation;
        return videoFrame;
    }


    /**
     * Public converter: null gives null, otherwise the EGL context and texture id are copied into
     * a new SDK texture.
     */
    public TRTCCloudDef.TRTCTexture textureToSdk(MTRTCCloudDef.MTRTCTexture texture) {
        if (texture == null) {
            return null;
        }
        TRTCCloudDef.TRTCTexture sdkTexture = new TRTCCloudDef.TRTCTexture();
        sdkTexture.eglContext14 = texture.eglContext14;
        sdkTexture.textureId = texture.textureId;
        return sdkTexture;
    }

    /**
     * Inverse of textureToSdk. It keeps the same EGL context reference and texture id.
     */
    public MTRTCCloudDef.MTRTCTexture textureFromSdk(TRTCCloudDef.TRTCTexture texture) {
        if (texture == null) {
            return null;
        }
        MTRTCCloudDef.MTRTCTexture textureBean = new MTRTCCloudDef.MTRTCTexture();
        textureBean.eglContext14 = texture.eglContext14;
        textureBean.textureId = texture.textureId;
        return textureBean;
    }

    /**
     * Maps the four known TRTC scene constants to live types and any other value to UNKNOWN. The
     * result becomes the liveType of every QoS record through createMetrics.
     */
    private LiveConstant.MTLiveType toLiveType(int i) {
        if (i == TRTCCloudDef.TRTC_APP_SCENE_LIVE) {
            return LiveConstant.MTLiveType.LIVE;
        } else if (i == TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL) {
            return LiveConstant.MTLiveType.AUDIO_CALL;
        } else if (i == TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL) {
            return LiveConstant.MTLiveType.VIDEO_CALL;
        } else if (i == TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM) {
            return LiveConstant.MTLiveType.VOICE_CHAT_ROOM;
        } else {
            return LiveConstant.MTLiveType.UNKNOWN;
        }

    }

    /**
     * Splits one SDK statistics snapshot into a publish batch (local streams, sent with isPublish
     * true) and a play batch (remote streams, sent with false). Both batches start from the same
     * five CPU, RTT and loss values, and each batch is sent only when its stream array is
     * non-null.
     */
    private void reportStatistics(Context context, QosStatistic metrics, LiveConstant.MTLiveType type, TRTCStatistics statistics) {
        Map<String, Float> customMetrics;
        customMetrics = new HashMap<>();

        customMetrics.put("MTLIVE_CPU_APP", (float) statistics.appCpu);
        customMetrics.put("MTLIVE_CPU_SYS", (float) statistics.systemCpu);
        customMetrics.put("MTLIVE_RTT", (float) statistics.rtt);
        customMetrics.put("MTLIVE_UP_LOSS", (float) statistics.upLoss);
        customMetrics.put("MTLIVE_DOWN_LOSS", (float) statistics.downLoss);

        if (statistics.localArray != null) {
            // Frame rate, video bitrate and audio bitrate are summed over all local streams, while
            // the sample rate keeps the last stream's value. For example, streams at 15 fps and 10
            // fps report 25.
            int frameRate = 0;
            int bitrate = 0;
            int audioBitrate = 0;
            int sampleRate = 0;
            for (TRTCStatistics.TRTCLocalStatistics status : statistics.localArray) {
                frameRate += status.frameRate;
                bitrate += status.videoBitrate;
                audioBitrate += status.audioBitrate;
                sampleRate = status.audioSampleRate;
            }
            customMetrics.put("MTLIVE_VIDEO_BITRATE", (float) bitrate);
            customMetrics.put("MTLIVE_FPS", (float) frameRate);
            customMetrics.put("MTLIVE_AUDIO_BITRATE", (float) audioBitrate);
            customMetrics.put("MTLIVE_AUDIO_SAMPLE_RATE", (float) sampleRate);

            Map<String, String> customTags = new HashMap<>();
            customTags.put("MTLIVE_RESOLUTION", 0 + "x" + 0);
            sendMetrics(context, metrics, customMetrics, customTags, true);
        }

        // A fresh map is used so the map already handed to sendMetrics for the publish batch is
        // not modified when the remote values are added.
        customMetrics = new HashMap<>();
        customMetrics.put("MTLIVE_CPU_APP", (float) statistics.appCpu);
        customMetrics.put("MTLIVE_CPU_SYS", (float) statistics.systemCpu);
        customMetrics.put("MTLIVE_RTT", (float) statistics.rtt);
        customMetrics.put("MTLIVE_UP_LOSS", (float) statistics.upLoss);
        customMetrics.put("MTLIVE_DOWN_LOSS", (float) statistics.downLoss);

        if (statistics.remoteArray != null) {
            // Loss, frame rate and both bitrates are summed across remote streams. Width, height
            // and sample rate keep the last stream's values. For example, two streams at 800 and
            // 300 kbps with sizes 1280x720 then 640x360 report bitrate 1100 and resolution
            // "640x360".
            int loss = 0;
            int bitrate = 0;
            int frameRate = 0;
            int audioBitrate = 0;
            int sampleRate = 0;
            int width = 0;
            int height = 0;
            for (TRTCStatistics.TRTCRemoteStatistics status : statistics.remoteArray) {
                loss += status.finalLoss;
                frameRate += status.frameRate;
                bitrate += status.videoBitrate;
                audioBitrate += status.audioBitrate;
                width = status.width;
                height = status.height;
                sampleRate = status.audioSampleRate;
            }
            customMetrics.put("MTLIVE_FINAL_LOSS", (float) loss);
            customMetrics.put("MTLIVE_VIDEO_BITRATE", (float) bitrate);
            customMetrics.put("MTLIVE_FPS", (float) frameRate);
            customMetrics.put("MTLIVE_AUDIO_BITRATE", (float) audioBitrate);
            customMetrics.put("MTLIVE_AUDIO_SAMPLE_RATE", (float) sampleRate);
            Map<String, String> customTags = new HashMap<>();
            customTags.put("MTLIVE_RESOLUTION", width + "x" + height);
            sendMetrics(context, metrics, customMetrics, customTags, false);
        }
    }

    /**
     * Thin pass-through to the metrics reporter. It keeps the publish and play batches in
     * reportStatistics on one call shape.
     */
    private void sendMetrics(Context context, QosStatistic metrics, Map<String, Float> customMetrics, Map<String, String> customTags, boolean isPublish) {
        AccountListCallback.reportMetrics(context, metrics, customMetrics, customTags, isPublish);
    }

    /**
     * Builds one log record per call: the description plus the current stream id, the method name,
     * this class's simple name, and the room id as a tag. For example, streamId "abc" and roomId
     * 1234 give a message ending in " STREAM_ID = abc" and the tag "1234". createMetrics refreshes
     * the shared QoS record just before it is sent.
     */
    private void reportCall(String invokeMethod, String desc) {
        AppInfo2 logInfo = new AppInfo2();
        logInfo.message = desc + " STREAM_ID = " + streamId;
        logInfo.methodName = invokeMethod;
        logInfo.className = TxRtcCloud.class.getSimpleName();
        Map<String, String> customTags = new HashMap<>();
        customTags.put("MTLIVE_ROOM_ID", String.valueOf(roomId));
        AccountListCallback.reportLog(context, createMetrics(), logInfo, customTags, true);
    }

    // Event 2105 reports video lag; the first number in its message is reported as the frozen value.
    private void reportFrozenEvent(int event, Bundle bundle) {
        // All other warning codes, and a null bundle, are ignored here. They are still relayed to
        // the app by onWarning.
        if (event == 2105 && bundle != null) {
            // A missing EVT_MSG gives null, and Pattern.matcher(null) then throws
            // NullPointerException. The catch below swallows it, so no frozen metric is sent.
            String message = bundle.getString("EVT_MSG");
            try {
                // Takes the first run of digits anywhere in the message. For example, "lag 350ms
                // after 2" yields 350.0.
                Matcher matcher = Pattern.compile("[0-9]+").matcher(message);
                if (matcher.find()) {
                    // Float.valueOf accepts any digit run. A very long run yields a very large
                    // float or Infinity instead of an exception.
                    Float frozen = Float.valueOf(matcher.group());
                    Map<String, Float> metrics = new HashMap<>();
                    metrics.put("MTLIVE_VIDEO_FROZEN", frozen);
                    // Passes null for the extra tags argument, so the frozen value goes out with
                    // only the refreshed QoS record and the one metric.
                    ErrorInfo2.reportEvent(context, createMetrics(), metrics, null);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Sends the given metrics with an empty tag map and a freshly refreshed QoS record. exitRoom
     * and onExitRoom use it for the live-duration metric.
     */
    private void reportMetrics(Map<String, Float> metrics, boolean isPublish) {
        HashMap<String, String> customTag = new HashMap<>();
        AccountListCallback.reportMetrics(context, createMetrics(), metrics, customTag, isPublish);
    }

    private void reportLiveDuration() {
        if (liveStartTime <= 0) {
            return;
        }
        long liveDuration;
        liveDuration = System.currentTimeMillis() - liveStartTime;
        Map<String, Float> metrics = new HashMap<>();
        metrics.put("MTLIVE_LIVE_DURATION", liveDuration / (float) 1000);
        reportMetrics(metrics, true);
    }

    /**
     * An inner class, so each callback reads the outer instance's listener, context and timing
     * fields directly. Error, warning and room-lifecycle events are logged before being relayed,
     * and the remaining events are only converted and relayed.
     */
    private class CloudListener extends TRTCCloudListener {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            reportCall("onError", "errCode = " + errCode + " errMsg = " + errMsg);
            if (listener != null) {
                listener.onError(errCode, errMsg, extraInfo);
            }
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            reportCall("onWarning", "warningCode = " + warningCode + " warningMsg = " + warningMsg);
            // Frozen-video reporting runs before relaying, so the metric goes out even when no app
            // listener is set.
            reportFrozenEvent(warningCode, extraInfo);
            if (listener != null) {
                listener.onWarning(warningCode, warningMsg, extraInfo);
            }
        }

        @Override
        public void onEnterRoom(long elapsed) {
            reportCall("onEnterRoom", "result = " + elapsed);

            // Set on every onEnterRoom, so a second enter event restarts the timer and the earlier
            // span is not reported.
            liveStartTime = System.currentTimeMillis();

            if (listener != null) {
                listener.onEnterRoom(elapsed);
            }
        }

        @Override
        public void onExitRoom(int reason) {
            reportCall("onExitRoom", "result = " + reason);

            // The duration stays 0 when no session was timed, and the metric is reported even
            // then. For example, entering at 5,000 ms and exiting at 65,000 ms reports 60.0.
            long liveDuration = 0;
            if (liveStartTime > 0) {
                liveDuration = System.currentTimeMillis() - liveStartTime;
            }
            // Resetting to 0 makes a later exitRoom skip its own duration report until the next
            // onEnterRoom.
            liveStartTime = 0;
            Map<String, Float> metrics = new HashMap<>();
            metrics.put("MTLIVE_LIVE_DURATION", liveDuration / (float) 1000);
            reportMetrics(metrics, true);
            if (listener != null) {
                listener.onExitRoom(reason);
            }
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            reportCall("onSwitchRole", "errCode = " + errCode + " errMsg = " + errMsg);

            if (listener != null) {
                listener.onSwitchRole(errCode, errMsg);
            }
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            reportCall("onConnectOtherRoom", "errCode = " + errCode + " errMsg = " + errMsg);

            if (listener != null) {
                listener.onConnectOtherRoom(userId, errCode, errMsg);
            }
        }

        @Override
        public void onDisconnectOtherRoom(int errCode, String errMsg) {
            reportCall("onDisconnectOtherRoom", "errCode = " + errCode + " errMsg = " + errMsg);
            if (listener != null) {
                listener.onDisconnectOtherRoom(errCode, errMsg);
            }
        }

        @Override
        public void onCameraDidReady() {
            reportCall("onCameraDidReady", "onCameraDidReady");
            if (listener != null) {
                listener.onCameraDidReady();
            }
        }

        @Override
        public void onMicDidReady() {
            reportCall("onMicDidReady", "onMicDidReady");
            if (listener != null) {
                listener.onMicDidReady();
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Conversion happens only when a listener exists. A null SDK list is relayed as null,
            // and null items become null beans inside the list.
            if (listener != null) {
                ArrayList<MTRTCCloudDef.MTRTCVolumeInfo> beanList = null;
                if (userVolumes != null) {
                    beanList = new ArrayList<>();
                    for (TRTCCloudDef.TRTCVolumeInfo item : userVolumes) {
                        beanList.add(volumeInfoToBean(item));
                    }
                }
                listener.onUserVoiceVolume(beanList, totalVolume);
            }
        }

        /**
         * From here on, remote-user, frame and message events are relayed as they are, without
         * logging or conversion, and only when a listener is set.
         */
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (listener != null) {
                listener.onRemoteUserEnterRoom(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (listener != null) {
                listener.onRemoteUserLeaveRoom(userId, reason);
            }
        }

        @Override
        public void onRemoteVideoAvailable(String userId, boolean available) {
            if (listener != null) {
                listener.onRemoteVideoAvailable(userId, available);
            }
        }

        @Override
        public void onRemoteAudioAvailable(String userId, boolean available) {
            if (listener != null) {
                listener.onRemoteAudioAvailable(userId, available);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            if (listener != null) {
                listener.onFirstVideoFrame(userId, streamType, width, height);
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
            if (listener != null) {
                listener.onRecvCustomCmdMsg(userId, cmdId, seq, message);
            }
        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {
            if (listener != null) {
                listener.onRecvSEIMsg(userId, message);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            if (listener != null) {
                // Unlike onUserVoiceVolume, the relayed list is never null: a null SDK list
                // becomes an empty list. The local quality itself can still be null.
                MTRTCCloudDef.MTRTCQuality qualityBean = qualityToBean(trtcQuality);
                ArrayList<MTRTCCloudDef.MTRTCQuality> list = new ArrayList<>();
                if (arrayList != null) {
                    for (TRTCCloudDef.TRTCQuality quality : arrayList) {
                        list.add(qualityToBean(quality));
                    }
                }
                listener.onNetworkQuality(qualityBean, list);
            }
        }

        @Override
        public void onStatistics(TRTCStatistics trtcStatistics) {
            // Uploads at most once every 30,000 ms. With lastStatsTime 0, the first call uploads;
            // a call 12 s later is skipped; one 30 s after the upload sends again and moves
            // lastStatsTime forward.
            long curTime = System.currentTimeMillis();
            if (curTime - lastStatsTime >= 1000 * 30) {
                lastStatsTime = curTime;
                reportStatistics(context, createMetrics(), toLiveType(scene), trtcStatistics);
            }
            // Relaying to the app does not depend on the throttle, so the listener receives every
            // statistics callback, converted by statisticsToBean.
            if (listener != null) {
                MTRTCStatistics statistics = statisticsToBean(trtcStatistics);
                listener.onStatistics(statistics);
            }
        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult result, int finishedCount, int totalCount) {
            // The speed-test result is converted through speedTestResultToBean, and the finished
            // and total counts pass through unchanged.
            if (listener != null) {
                listener.onSpeedTest(speedTestResultToBean(result), finishedCount, totalCount);
            }
        }

        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            if (listener != null) {
                listener.onAudioRouteChanged(newRoute, oldRoute);
            }
        }
    }
}
