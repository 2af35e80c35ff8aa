/*
 * Runs the sharing side of a remote-assistance session on an RTC engine: startRoom creates the
 * engine and enters the room, and the AnchorRoomListener callbacks decide what happens next. A
 * successful entry moves the room to CREATED and calls prepareRoom. That method requests screen
 * capture and arms a timer whose CaptureTimerTask keeps calling prepareRoom while capture has not
 * begun. Once capture starts, the room becomes ASSISTING and a permission chain runs: microphone
 * through MicPermissionCallback, then overlay through OverlayPermissionCallback, ending in
 * releaseRoom, which sends device and container packets. Status texts and batched statistics go
 * out through signalService, while screenCapturing, the retry counters and captureTimer are shared
 * with the helper classes.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloud;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudFactory;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudListener;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCDef;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCStatistics;
import com.sankuai.meituan.mtlive.mtrtc.library.model.VideoEncodeParam;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.constant.AuthorizeConstants;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.constant.RTCSDKCode;
import com.sankuai.wme.remoteassistance.constant.RoomError;
import com.sankuai.wme.remoteassistance.constant.RoomParam;
import com.sankuai.wme.remoteassistance.constant.ViewerTextType;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.service.BadNetToastManager;
import com.sankuai.wme.remoteassistance.service.MediaService;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;
import com.sankuai.wme.remoteassistance.util.AppUtil2;
import com.sankuai.wme.remoteassistance.util.PermissionUtils;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.Utils;
import com.sankuai.wme.remoteassistance.util.ViewEventReporter;
import com.sankuai.wme.remoteassistance.view.CommonAlertDialog;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public final class AnchorService extends RoomService {

    public static final String TAG = "[RA]AnchorService";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int TEST_RTC_APP_ID = 0;
    private static final int RTC_APP_ID = 0;
    /**
     * Replaced on every startRoom call and set to null by exitRoom.
     */
    public MTRTCCloud rtcEngine;
    public Context context;
    /**
     * Set true only by onScreenCaptureStarted and resumeScreenCapture, and false by
     * stopScreenCapture and pauseScreenCapture; prepareRoom and CaptureTimerTask read it to skip a
     * capture request while one is already running.
     */
    public boolean screenCapturing;
    /**
     * Read once in the constructor, so the manager's taskService must exist before an
     * AnchorService is created.
     */
    public RemoteAssistService signalService;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one timer is kept: startCaptureTimer cancels the previous one before replacing it,
     * and CaptureTimerTask and exitRoom cancel it and clear the field.
     */
    public Timer captureTimer;
    public CommonAlertDialog floatingDialog;
    /**
     * Counts re-entries made by the onEnterRoom failure path; it is compared with 3 before being
     * incremented.
     */
    public int enterRetryCount = 0;
    /**
     * Incremented only by CaptureTimerTask, which stops retrying once it reaches 6.
     */
    public int captureRetryCount = 0;
    /**
     * Holds the latest encode settings from prepareRoom, and every statistics report carries them;
     * the keys are overwritten on each call.
     */
    public HashMap<String, Object> videoParams = new HashMap<>();
    /**
     * Both timestamps come from SystemClock.elapsedRealtime, so they are only comparable with that
     * clock and not with wall time.
     */
    public long enterRoomTime;
    public long firstVideoSendTime;

    static {
        Paladin.record(-6902074855320566159L);
    }

    public AnchorService() {
        super();
        signalService = RemoteAssistanceManager.getInstance().taskService;
    }

    /**
     * Returns without touching state when signalService has no room info; otherwise it marks the
     * room CREATING and builds a fresh engine, and the entry result arrives later in
     * AnchorRoomListener.onEnterRoom.
     */
    public void startRoom(Context appContext) {
        RoomInfo info = signalService.getRoomInfo();
        if (info == null) {
            return;
        }

        RemoteAssistanceLogger.logInfo(TAG, "远程协助服务Anchor开始创建房间");
        setRoomState(RoomState.ROOM_STATUS_CREATING);
        context = appContext;
        // A leftover engine from an earlier attempt is detached from its listener before exit and
        // destroy, so callbacks from the engine being discarded do not reach this service.
        if (rtcEngine != null) {
            rtcEngine.setListener(null);
            rtcEngine.exitRoom();
            rtcEngine.destroy();
        }
        rtcEngine = MTRTCCloudFactory.create(context, 0);
        rtcEngine.setListener(new AnchorRoomListener());

        MTRTCDef.RoomParams params = new MTRTCDef.RoomParams();

        // Debug builds take the app id from AppUtil2 and fall back to the test constant when it
        // reports 0; release builds always use RTC_APP_ID.
        if (RemoteAssistanceManager.getInstance().debuggable) {
            int appId = AppUtil2.getAppId();
            if (appId == 0) {
                appId = TEST_RTC_APP_ID;
            }
            ToastUtil2.showToast("远程协助设置的appId：" + appId);
            params.sdkAppId = appId;
        } else {
            params.sdkAppId = RTC_APP_ID;
        }

        params.userId = String.valueOf(info.anchorId);
        // roomId must be a decimal integer string; otherwise parseInt throws NumberFormatException
        // out of startRoom after the state is already CREATING and the new engine exists.
        params.roomId = Integer.parseInt(info.roomId);
        params.userSig = info.userSig;
        params.role = 20;
        rtcEngine.enterRoom(params, 0);
        RemoteAssistanceTracker.reportNode(MotionCode.ENTER_ROOM.getValue(), NodeType.MOTION.getValue());
        // Local audio is started right after the entry request, without waiting for onEnterRoom.
        rtcEngine.startLocalAudio();
    }

    public void prepareRoom() {
        // Does nothing until entry has succeeded, which is judged by comparing state values, or
        // while capture is already running; because of this, extra calls from CaptureTimerTask are
        // harmless.
        if (roomState.getValue() < RoomState.ROOM_STATUS_CREATED.getValue()) {
            return;
        }

        if (screenCapturing) {
            return;
        }

        ToastUtil2.showToastWithDelay("请点击\"立即开始\"共享屏幕，以便业务经理进行协助", 0L);

        VideoEncodeParam level = RemoteAssistanceHornManager.getInstance().getScreenCaptureThirdPartConfig();

        // The QoS preference set here is also written into videoParams together with the encode
        // level, so later statistics reports state the settings they were measured under.
        MTRTCDef.NetworkQosParam encodeConfig = new MTRTCDef.NetworkQosParam();
        encodeConfig.preference = 1;
        rtcEngine.setNetworkQosParam(encodeConfig);
        putVideoParams(level.videoResolution, level.videoFps, level.videoBitrate, encodeConfig.preference);

        MTRTCDef.ScreenShareParams audioParams = new MTRTCDef.ScreenShareParams();
        if (rtcEngine == null) {
            ToastUtil2.showToast("请退出重试!");
            return;
        }
        context.startService(new Intent(context, MediaService.class));
        // The outcome comes back asynchronously, either in onScreenCaptureStarted or in onError
        // with a screen-capture error code.
        rtcEngine.startScreenCapture(level, audioParams);
        sendAuthorizeStatus(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.START_VIDEO_AUTHORIZATION));

        RemoteAssistanceTracker.reportNode(MotionCode.START_SCREEN_CAPTURE.getValue(), NodeType.MOTION.getValue());
        RemoteAssistanceLogger.logInfo(TAG, "---->>startScreenCapture 远程协助调用投屏");
        // Each CaptureTimerTask run that calls prepareRoom comes back here and arms the next
        // 10-second check, so the retries follow one another one timer at a time.
        startCaptureTimer();
    }

    /**
     * 启动定时器监控是否投屏
     */
    private void startCaptureTimer() {
        // Cancelling first keeps a single pending check; when this runs from inside
        // CaptureTimerTask, the task already executing is not affected.
        if (captureTimer != null) {
            captureTimer.cancel();
        }
        captureTimer = new Timer("startCaptureTimer");
        //10秒后触发
        captureTimer.schedule(new CaptureTimerTask(this), 10 * 1000L);
    }

    /**
     * No-op when capture is not running; unlike pause, it also marks the signal session inactive.
     */
    private void stopScreenCapture() {
        if (!screenCapturing) {
            return;
        }
        rtcEngine.stopScreenCapture();
        screenCapturing = false;
        signalService.setActive(screenCapturing);
    }

    /**
     * Sends ANCHOR_PAUSE_SCREEN_CAPTURE to the viewer but, unlike stopScreenCapture, does not call
     * setActive.
     */
    private void pauseScreenCapture() {
        if (!screenCapturing) {
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "---->>pauseScreenCapture 远程协助调用停止投屏");
        rtcEngine.pauseScreenCapture();
        screenCapturing = false;
        signalService.sendCommand(Command.ANCHOR_PAUSE_SCREEN_CAPTURE);
    }

    private void resumeScreenCapture() {
        // Resumes only from a paused state while the room is ASSISTING.
        if (roomState != RoomState.ROOM_STATUS_ASSISTING || screenCapturing) {
            return;
        }
        rtcEngine.resumeScreenCapture();
        screenCapturing = true;
    }

    /**
     * Teardown order: stop audio, leave the room, destroy the engine, end the signal session,
     * reset the state to NONE, then cancel the capture timer; a pending enter retry then sees a
     * state other than CREATING and returns.
     */
    private void exitRoom() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.stopLocalAudio();
        rtcEngine.exitRoom();
        if (rtcEngine != null) {
            rtcEngine.setListener(null);
            rtcEngine.destroy();
        }
        rtcEngine = null;
        signalService.stopSession();
        setRoomState(RoomState.ROOM_STATUS_NONE);
        if (captureTimer != null) {
            captureTimer.cancel();
        }
        captureTimer = null;
        if (SystemClock.elapsedRealtime() - firstVideoSendTime > 0) {
            signalService.clearState();
        }
    }

    private void sendScreenSize(int width, int height) {
        // When changeQuickRedirect holds a replacement for this method, PatchProxy runs it and the
        // body below is skipped; the same guard opens every other method here that has one.
        if (PatchProxy.isSupport(new Object[]{width, height}, this, changeQuickRedirect, false, "15e504251882126ec728add7f35f68f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{width, height}, this, changeQuickRedirect, false, "15e504251882126ec728add7f35f68f6");
            return;
        }

        boolean fixGesture = RemoteAssistanceHornManager.getInstance().isFixGesture();
        try {
            TouchMessage packet = new TouchMessage();
            // scale is fixed at 1, so the width and height are raw pixels exactly as releaseRoom
            // reads them from DisplayMetrics; fixGesture comes from remote config and travels with
            // them.
            packet.action = "DeviceInfo";
            packet.screenHeight = height;
            packet.screenWidth = width;
            packet.platform = "android";
            packet.scale = 1;
            packet.fixGesture = fixGesture;
            RemoteAssistanceLogger.logInfo(TAG, "发送屏幕尺寸:" + packet);
            signalService.handleSignalPacket(packet);
        } catch (Exception e) {
            // The failure is logged and swallowed, so releaseRoom still goes on to send the
            // container packet.
            RemoteAssistanceLogger.logErrorThrowable(TAG, "发送主播屏幕尺寸异常！", e);
        }
    }

    private void sendPermissionState(String state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "e31f2c488684aac9841a3b10cc53f40c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "e31f2c488684aac9841a3b10cc53f40c");
            return;
        }
        // Shared path for every status text sent to the viewer: sendAuthorizeStatus and
        // reportNetworkAndVersionStatus both end here, and the text goes in authorizeStr of a
        // "WhiteScreen" packet.
        Utils.a(() -> {
            try {
                TouchMessage packet = new TouchMessage();
                packet.action = "WhiteScreen";
                packet.authorizeStr = state;
                packet.platform = "android";
                RemoteAssistanceLogger.logInfo(TAG, "发送权限状态" + packet);
                signalService.handleSignalPacket(packet);
            } catch (Exception e) {
                // Unlike the other senders, this one logs without the throwable, so the cause is
                // not recorded.
                RemoteAssistanceLogger.logError(TAG, "发送权限请求状态异常");
            }
        }, 200);
    }

    /**
     * 发送当前容器类型信息
     */
    private void sendInitialContainerInfo() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fc2a4e00fbffdd34dafd988add9ed5a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fc2a4e00fbffdd34dafd988add9ed5a0");
            return;
        }
        // Uses whichever container type the manager reports as topmost at the moment releaseRoom
        // runs.
        sendContainerInfo(RemoteAssistanceManager.getInstance().obtainTopContainerType());
    }


    public void sendContainerInfo(int containerType) {

        if (PatchProxy.isSupport(new Object[]{containerType}, this, changeQuickRedirect, false, "1d8c1a05539b3b19284300945fe4915a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{containerType}, this, changeQuickRedirect, false, "1d8c1a05539b3b19284300945fe4915a");
            return;
        }
        try {
            // Builds a "ContainerInfo" packet with the given type; an exception is logged and not
            // rethrown.
            TouchMessage packet = new TouchMessage();
            packet.action = "ContainerInfo";
            packet.platform = "android";
            packet.containerType = containerType;
            RemoteAssistanceLogger.logInfo(TAG, "发送容器信息:" + packet);
            signalService.handleSignalPacket(packet);
        } catch (Exception e) {
            RemoteAssistanceLogger.logErrorThrowable(TAG, "sendContainerInfo error！", e);
        }

    }

    public boolean closeRoom() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d9f5fb3d93e4e64b16ecad28f650179b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d9f5fb3d93e4e64b16ecad28f650179b");
        }
        // Closes nothing; it returns true only while the overlay-permission dialog exists and is
        // on screen, and false before any dialog has been built.
        return floatingDialog != null && floatingDialog.isShowing();
    }

    public void dismissFloatingDialog() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "fc21672e0897ad9791d8ecb55fcf9517", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "fc21672e0897ad9791d8ecb55fcf9517");
            return;
        }
        // The dialog is built only when overlay permission was missing and an activity was
        // available, so on other paths there is nothing to dismiss.
        if (floatingDialog == null) {
            return;
        }
        floatingDialog.dismiss();
    }

    private void putVideoParams(int resolution, int fps, int bitrate, int pref) {
        videoParams.put("videoResolution", resolution);
        videoParams.put("videoFps", fps);
        videoParams.put("videoBitrate", bitrate);
        videoParams.put("preference", pref);
    }

    private void requestMicPermission() {
        RemoteAssistanceLogger.logInfo(TAG, "开始申请麦克风权限");
        // From API 23 on, a missing microphone permission is requested and the flow continues in
        // MicPermissionCallback, which calls requestFloatingPermission on either answer; in all
        // other cases the flow skips straight to the overlay step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermission("android.permission-group.MICROPHONE")) {
                PermissionUtils utils = PermissionUtils.createPermissionRequest("android.permission-group.MICROPHONE");
                utils.callback = new MicPermissionCallback(this);
                utils.request();
                // The viewer is told that voice authorization has started while the system prompt
                // is showing.
                sendAuthorizeStatus(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.START_VOICE_AUTHORIZATION));
                RemoteAssistanceTracker.reportNode(MotionCode.GET_AUDIO_PERMISSION.getValue(), NodeType.MOTION.getValue());
            } else {
                requestFloatingPermission();
            }
        } else {
            requestFloatingPermission();
        }
    }

    public void requestFloatingPermission() {
        // Dropped when the room has not reached CREATED.
        if (roomState.getValue() < RoomState.ROOM_STATUS_CREATED.getValue()) {
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "尝试获取悬浮窗权限");
        // The check runs 1500 ms later on the main looper, and the room state is not checked again
        // inside the delayed block.
        mainHandler.postDelayed(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.isOverlayGranted()) {
                    RemoteAssistanceLogger.logInfo(TAG, "没有悬浮窗权限");
                    Activity activity = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
                    // With no current activity the block returns without a dialog and without
                    // releaseRoom, so the chain stops here.
                    if (activity == null) {
                        return;
                    }
                    floatingDialog = new CommonAlertDialog.Builder(activity)
                            .setTitle(R.string.floating_permission_dialog_title)
                            .setMessage(R.string.floating_permission_dialog_message)
                            .setNegativeButton(R.string.dialog_cancel,
                                    (dialog, which) -> RemoteAssistanceLogger.logInfo(TAG, "取消跳转到授权页面"))
                            .setPositiveButton(R.string.floating_permission_dialog_positive, (dialog, which) -> {
                                RemoteAssistanceLogger.logInfo(TAG, "跳转到授权页面");
                                openFloatingPermissionSettings();
                            })
                            .create();
                    floatingDialog.setCancelable(true);
                    floatingDialog.show();
                    RemoteAssistanceTracker.reportNode(MotionCode.FLOATING_PERMISSION_INTRO.getValue(), NodeType.MOTION.getValue());
                } else {
                    // Overlay is already granted, so the chain ends at once.
                    releaseRoom();
                }
            } else {
                // Below API 23 there is no runtime overlay grant to ask for.
                releaseRoom();
            }
        }, 1500);
    }

    /**
     * Last step of the permission chain that follows capture start: overlays may be drawn now, so
     * the floating ball is shown and the viewer is sent the screen size and the container on top.
     */
    public void releaseRoom() {
        // Dismissing first matters when this runs from OverlayPermissionCallback while the dialog
        // may still be on screen.
        dismissFloatingDialog();
        enableFloatingBall();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        sendScreenSize(metrics.widthPixels, metrics.heightPixels);
        sendInitialContainerInfo();
    }

    @RequiresApi(api = 23)
    private void openFloatingPermissionSettings() {
        // The result is delivered to OverlayPermissionCallback, which either calls releaseRoom or
        // records the denial.
        PermissionUtils.requestPermission(new OverlayPermissionCallback(this));
        RemoteAssistanceTracker.reportNode(MotionCode.GET_FLOATING_PERMISSION.getValue(), NodeType.MOTION.getValue());
    }

    // 拼接成逗号分隔的字符串，并清空列表
    private String joinIntegerList(ArrayList<Integer> list) {
        StringBuilder builder = new StringBuilder();
        for (Integer value : list) {
            builder.append(value);
            builder.append(",");
        }
        // Drops the trailing comma: [120, 80, 95] becomes "120,80,95", and an empty list gives "".
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        // Clearing the list starts the next window, so each report covers five new samples and
        // windows never overlap.
        list.clear();
        return builder.toString();
    }

    /**
     * The sample lists belong to this instance, and startRoom creates a new listener, so every new
     * engine starts with empty windows.
     */
    private final class AnchorRoomListener extends MTRTCCloudListener {

        private ArrayList<Integer> rttValues = new ArrayList<>();
        private ArrayList<Integer> upLossValues = new ArrayList<>();
        private ArrayList<Integer> downLossValues = new ArrayList<>();
        private ArrayList<Integer> appCpuValues = new ArrayList<>();
        private ArrayList<Integer> frameRateValues = new ArrayList<>();
        private ArrayList<Integer> videoBitrateValues = new ArrayList<>();
        private ArrayList<Integer> networkQualityValues = new ArrayList<>();

        @Override
        public void onEnterRoom(long costTime) {
            super.onEnterRoom(costTime);
            // A positive costTime means entry succeeded; any other value is logged as an entry
            // error code.
            if (costTime > 0) {
                enterRoomTime = SystemClock.elapsedRealtime();
                signalService.reconnect();
                // Must come before prepareRoom, which returns while the state is below CREATED.
                setRoomState(RoomState.ROOM_STATUS_CREATED);
                ToastUtil2.showToast(R.string.get_through);
                prepareRoom();
                Utils.a(() -> signalService.sendCommand(Command.HELP_BEGIN), 300);
                RemoteAssistanceLogger.logInfo(TAG, "---->>onEnterRoom Anchor进入房间花费时间：" + costTime + " ms");
                reportNetworkAndVersionStatus();
            } else {
                // After 3000 ms, and only if the room is still CREATING, entry is tried again; the
                // counter goes through 0, 1 and 2, so three re-entries happen, and the next
                // failure releases the signal service and marks the room FAILED.
                mainHandler.postDelayed(() -> {
                    if (roomState != RoomState.ROOM_STATUS_CREATING) {
                        return;
                    }
                    if (enterRetryCount < 3) {
                        startRoom(context);
                        enterRetryCount++;
                    } else {
                        signalService.release();
                        setRoomState(RoomState.ROOM_STATUS_FAILED);
                    }
                }, 3000);
                RemoteAssistanceLogger.logError(TAG, "---->>onEnterRoom Anchor进入房间失败，进房错误码：" + costTime);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            super.onError(errorCode, errorMsg, extraInfo);
            RemoteAssistanceLogger.logError(TAG, "---->>HIH_Error_Code_Msg 远程协助服务onError: " + errorMsg + "[" + errorCode + "]");
            // Missing-microphone errors are silent, capture errors get specific toasts, and a
            // start failure is also sent to the viewer; every error, including ones that fall to
            // the default case, is reported to the tracker.
            switch (RTCSDKCode.valueOf(errorCode)) {
                case ERR_NO_MICRO_PERMISSION:
                    break;
                case ERR_SCREEN_CAPTURE_START_FAIL:
                    ToastUtil2.showToast(R.string.screen_start_failed);
                    sendAuthorizeStatus(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.VIDEO_AUTHORIZATION_FAIL));
                    break;
                case ERR_SCREEN_CAPTURE_UNSURPORT:
                    ToastUtil2.showToast(R.string.screen_capture_unsupport);
                    break;

                case ERR_SCREEN_CAPTURE_STOPPED:
                    ToastUtil2.showToast(R.string.screen_capture_stopped);
                    break;
                default:
                    ToastUtil2.showToast("远程协助出现错误onError: " + errorMsg + "[" + errorCode + "]");
                    break;
            }
            RemoteAssistanceTracker.reportRoomError(RoomError.ERROR.getValue(), errorCode, errorMsg);

        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            super.onWarning(warningCode, warningMsg, extraInfo);
            RemoteAssistanceLogger.logWarn(TAG, "---->>HIH_Warning_Code_Msg 远程协助服务onWarning, code=" + warningCode + ", msg=" + warningMsg + "[" + extraInfo + "]");
            // Only memory and encoder-switch warnings show a toast, but every warning is reported.
            switch (RTCSDKCode.valueOf(warningCode)) {
                case WARNING_OUT_OF_MEMORY:
                    ToastUtil2.showToast(R.string.out_of_memory);
                    break;
                case WARNING_VIDEO_ENCODER_SW_TO_HW:
                    ToastUtil2.showToast(R.string.out_of_cpu);
                    break;
            }
            RemoteAssistanceTracker.reportRoomError(RoomError.WARNING.getValue(), warningCode, warningMsg);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onRemoteUserEnterRoom: " + userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onRemoteUserLeaveRoom: " + userId + ", 原因：" + reason);
            // A remote user leaving drops the state back to CREATED; screenCapturing and the
            // engine are left as they are.
            setRoomState(RoomState.ROOM_STATUS_CREATED);
            RemoteAssistanceManager.getInstance().dispatchContainerType(-1004);
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            super.onFirstAudioFrame(userId);
            RemoteAssistanceTracker.reportNode(MotionCode.FIRST_AUDIO_RECEIVE.getValue(), NodeType.MOTION.getValue());
        }

        @Override
        public void onScreenCaptureStarted() {

            super.onScreenCaptureStarted();
            // Confirms that the user allowed capture: the room becomes ASSISTING and active, the
            // viewer is told, and the microphone-then-overlay permission chain starts.
            setRoomState(RoomState.ROOM_STATUS_ASSISTING);
            screenCapturing = true;
            signalService.setActive(screenCapturing);
            RemoteAssistanceTracker.reportNode(MotionCode.SCREEN_CAPTURE_SUCCESS.getValue(), NodeType.MOTION.getValue());
            sendAuthorizeStatus(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.VIDEO_AUTHORIZATION_SUCCESS));
            ViewEventReporter.writeModelClick(this, "b_waimai_e_9bxco1ca_mc", "c_waimai_e_bpqta2za");
            requestMicPermission();
            RemoteAssistanceLogger.logInfo(TAG, "---->>onScreenCaptureStarted 远程协助收到投屏回调，用户已同意");
        }

        @Override
        public void onScreenCapturePaused() {
            super.onScreenCapturePaused();
            RemoteAssistanceLogger.logInfo(TAG, "---->>onScreenCapturePaused 远程协助收到投屏暂停回调");
        }

        @Override
        public void onScreenCaptureResumed() {
            super.onScreenCaptureResumed();
            RemoteAssistanceLogger.logInfo(TAG, "---->>onScreenCaptureResumed 远程协助收到投屏恢复回调");
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            super.onScreenCaptureStopped(reason);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onScreenCaptureStopped 远程协助收到投屏停止回调");
        }

        @Override
        public void onNetworkQuality(MTRTCDef.Quality localQuality,
                ArrayList<MTRTCDef.Quality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            networkQualityValues.add(localQuality.quality);
            // Reports every fifth sample as one comma-separated window; each sample is also passed
            // to BadNetToastManager as it arrives.
            if (networkQualityValues.size() == 5) {
                String roomParamValue = joinIntegerList(networkQualityValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.NETWORK_QUALITY.getValue(), roomParamValue, videoParams);
            }
            BadNetToastManager.getInstance().onLatencySample(localQuality.quality);
        }

        @Override
        public void onStatistics(MTRTCStatistics statics) {
            super.onStatistics(statics);

            appCpuValues.add(statics.appCpu);
            rttValues.add(statics.rtt);
            upLossValues.add(statics.upLoss);
            downLossValues.add(statics.downLoss);
            // Frame rate and bitrate come from the first local stream, and only when one is
            // present, so these two windows can fill later than the CPU, RTT and loss windows.
            if (!statics.localStatistics.isEmpty()) {
                frameRateValues.add(statics.localStatistics.get(0).frameRate);
                videoBitrateValues.add(statics.localStatistics.get(0).videoBitrate);
            }

            // Each metric is reported on its own when its list reaches five, and joinIntegerList
            // empties that list for the next window.
            if (appCpuValues.size() == 5) {
                String roomParamValue = joinIntegerList(appCpuValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.APP_CPU.getValue(), roomParamValue, videoParams);
            }

            if (rttValues.size() == 5) {
                String roomParamValue = joinIntegerList(rttValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.RTT.getValue(), roomParamValue, videoParams);
            }

            if (upLossValues.size() == 5) {
                String roomParamValue = joinIntegerList(upLossValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.UP_LOSS.getValue(), roomParamValue, videoParams);
            }

            if (downLossValues.size() == 5) {
                String roomParamValue = joinIntegerList(downLossValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.DOWN_LOSS.getValue(), roomParamValue, videoParams);
            }

            if (frameRateValues.size() == 5) {
                String roomParamValue = joinIntegerList(frameRateValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.FRAME_RATE.getValue(), roomParamValue, videoParams);
            }

            if (videoBitrateValues.size() == 5) {
                String roomParamValue = joinIntegerList(videoBitrateValues);
                RemoteAssistanceTracker.reportRoomParams(RoomParam.VIDEO_BITRATE.getValue(), roomParamValue, videoParams);
            }
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onSendFirstLocalVideoFrame 远程协助投屏发出第一帧");
            // Records when the first video frame was sent; exitRoom reads this value.
            firstVideoSendTime = SystemClock.elapsedRealtime();
            RemoteAssistanceTracker.reportNode(MotionCode.FIRST_VIDEO_SEND.getValue(), NodeType.MOTION.getValue());
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
            RemoteAssistanceTracker.reportNode(MotionCode.FIRST_AUDIO_SEND.getValue(), NodeType.MOTION.getValue());
        }
    }

    private boolean isRtcEngineNull() {
        if (rtcEngine == null) {
            return true;
        }
        return false;
    }


    public void sendAuthorizeStatus(String status) {
        if (PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, "31216c2bb424ca337cbc680d5b0791f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{status}, this, changeQuickRedirect, false, "31216c2bb424ca337cbc680d5b0791f8");
            return;
        }
        // Sent only when remote config enables the authorize-status text type; otherwise the
        // status is dropped silently.
        if (RemoteAssistanceHornManager.getInstance().isViewerTextEnabled(ViewerTextType.INFO_AUTHORIZE_STATUS)) {
            sendPermissionState(status);
        }
    }

    /**
     * 发送网络状态，宿主版本是否最新
     */
    private void reportNetworkAndVersionStatus() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "71da7ccce8400bd86aed7af8b5ccfed5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "71da7ccce8400bd86aed7af8b5ccfed5");
            return;
        }

        // Each text is gated by its own config flag: the network text is sent only for BAD or
        // OFFLINE status, and the version text only when the configured version is newer than the
        // app's own.
        if (RemoteAssistanceHornManager.getInstance().isViewerTextEnabled(ViewerTextType.INFO_BAD_NETWORK)) {
            NetMonitorStatus status = RemoteAssistanceHornManager.getInstance().getNetStatus();
            if (status == NetMonitorStatus.BAD || status == NetMonitorStatus.OFFLINE) {
                sendPermissionState(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.NET_INFO_STATUS));
            }
        }
        if (RemoteAssistanceHornManager.getInstance().isViewerTextEnabled(ViewerTextType.INFO_VERSION)) {
            if (isVersionNewer(RemoteAssistanceHornManager.getInstance().getVersionInfo(), RemoteAssistanceManager.getInstance().appVersion)) {
                sendPermissionState(RemoteAssistanceHornManager.getInstance().getAuthorizeText(AuthorizeConstants.VERSION_INFO_STATUS));
            }
        }

    }

    /**
     * 比较两个版本号，判断 version1 是否比 version2 更新
     *
     * @param version1 版本号1
     * @param version2 版本号2
     * @return 如果 version1 比 version2 更新则返回 true，否则返回 false
     */
    private boolean isVersionNewer(String version1, String version2) {
        if (PatchProxy.isSupport(new Object[]{version1, version2}, this, changeQuickRedirect, false, "c6de2787cd35d4468bc4e53a3aab402d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{version1, version2}, this, changeQuickRedirect, false, "c6de2787cd35d4468bc4e53a3aab402d");
        }
        // A null or empty version on either side counts as not newer.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return false;
        }

        // 将版本号以点号分割成数组
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // 遍历数组，逐个比较
        int minLength = Math.min(parts1.length, parts2.length);
        // Segments are compared as numbers, so "1.10.2" against "1.9.8" goes 1 = 1, then 10 > 9,
        // and returns true, where comparing the strings would have put "10" before "9".
        for (int i = 0; i < minLength; i++) {
            try {
                int v1 = Integer.parseInt(parts1[i]);
                int v2 = Integer.parseInt(parts2[i]);

                if (v1 > v2) {
                    return true;
                } else if (v1 < v2) {
                    return false;
                }
            } catch (NumberFormatException e) {
                // 如果版本号包含非数字字符，进行字符串比较
                int result = parts1[i].compareTo(parts2[i]);
                if (result > 0) {
                    return true;
                } else if (result < 0) {
                    return false;
                }
            }
        }

        // When all shared segments are equal, the version with more segments wins: "1.2.0" against
        // "1.2" gives true, and equal lengths give false.
        return parts1.length > parts2.length;
    }
}
