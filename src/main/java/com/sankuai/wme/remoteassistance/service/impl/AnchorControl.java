/*
 * Runs the anchor side of a remote-assistance call. An incoming call request triggers a lookup of
 * the viewer's data. Accepting fetches room info, sends CALL_ACK and, 500 ms later, hands off to
 * the base class's accept handling. The time spent on both requests is summed in a static counter
 * that getSessionDuration returns. Network callbacks drop their results if the state has gone back
 * to IDLE. When state is cleared, a comment popup may be requested, gated by Horn settings, a top
 * activity and a frequency limiter.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.activity.RoomAnchorActivity;
import com.sankuai.wme.remoteassistance.bean.CommentModuleDataVO;
import com.sankuai.wme.remoteassistance.bean.CommentTaskRequest;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.bean.TitleContent;
import com.sankuai.wme.remoteassistance.bean.ViewerData;
import com.sankuai.wme.remoteassistance.constant.BadNetReportStatus;
import com.sankuai.wme.remoteassistance.constant.BadNetReportType;
import com.sankuai.wme.remoteassistance.constant.RuntimeConfig;
import com.sankuai.wme.remoteassistance.event.Error;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceNetwork;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.signal.SignalMessage;
import com.sankuai.wme.remoteassistance.util.AppUtil2;
import com.sankuai.wme.remoteassistance.util.PopupLimiter;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.Utils;

public final class AnchorControl extends AbstractRemoteAssistanceService {

    public static final String TAG = "[RA]AnchorControl";
    /**
     * Static, so it is shared by every AnchorControl instance. It is reset when a call request
     * arrives and grows with the duration of the viewer-data request and the room-info request.
     */
    public static long totalWaitTime = 0;

    @Override
    public void onCallRequestHook(final SignalMessage message) {

        RemoteAssistanceLogger.logInfo(TAG, "--- 主播端 handleReceiveCallRequest ，查询观众端用户信息");
        TitleContent titleContent = new TitleContent();
        titleContent.title = message.buInfo.roomId;
        titleContent.content = RemoteAssistanceManager.getInstance().uuid;
        // The start time and both counters are reset before the request is sent, so this call's
        // timing never mixes with an earlier call's.
        final long startTime = SystemClock.elapsedRealtime();
        RuntimeConfig.counter = 0;
        totalWaitTime = 0;
        RemoteAssistanceNetwork.getViewData(titleContent, new RemoteAssistanceNetwork.NetworkCallback<ViewerData>() {
            @Override
            public void onSuccess(ViewerData data) {
                // If the state is already IDLE, the call ended while the request was in flight.
                // The late result is dropped and its time is not counted.
                if (state == State.IDLE) {
                    RemoteAssistanceLogger.logInfo(TAG, "--- 主播端查询观众端用户信息 idle状态，对方可能已经取消");
                    return;
                }
                long duration = SystemClock.elapsedRealtime() - startTime;
                totalWaitTime += duration;

                RemoteAssistanceLogger.logInfo(TAG, "--- 主播端查询观众端用户信息 耗时=" + duration);
                // Strictly more than 600 ms sets the counter to 1: a 750 ms response gives 1, and
                // a 400 ms or exactly 600 ms response gives 0.
                if (duration > 600) {
                    RuntimeConfig.counter = 1;
                } else {
                    RuntimeConfig.counter = 0;
                }
                logRtcEvent(data.avatarUrl, data.viewerTitleAndName, data.desc);
            }

            @Override
            public void onFailure() {
                // If the viewer lookup fails, the attempt is reported as a poor-network error and
                // the state returns to IDLE.
                RemoteAssistanceLogger.logInfo(TAG, "----- 查询观众端用户信息失败");
                reportError(Error.POOR_NETWORK);
                changeState(State.IDLE);
            }
        });
    }

    public AnchorControl() {
    }

    @Override
    public void startSession() {

    }

    @Override
    public long getSessionDuration() {
        // Returns the summed request wait time, not elapsed connection time.
        return totalWaitTime;
    }

    @Override
    public void clearState() {

        //控制horn出弹窗
        if (!RemoteAssistanceHornManager.getInstance().canShowComment(Role.ANCHOR)) {
            RemoteAssistanceLogger.logInfo(TAG, "horn有问题");
            return;
        } else {
            RemoteAssistanceLogger.logInfo(TAG, "horn没问题");
        }


        int maxNum = RemoteAssistanceHornManager.getInstance().getMaxShowCount(Role.ANCHOR);

        RemoteAssistanceLogger.logInfo(TAG, "maxNum" + maxNum);

        final Activity context = RemoteAssistanceManager.getInstance().service.getTopActivity();


        if (context == null) {
            RemoteAssistanceLogger.logWarn(TAG, "Unable to get valid context for comment popup");
            return;
        }

        // The limiter is keyed by "comment_popup" with the Horn maximum. It is checked before the
        // HTTP request so that a blocked popup costs no network call.
        final PopupLimiter popupLimiter =
            new PopupLimiter(context, maxNum, "comment_popup");

        //初始的频率控制，保证不会进入http接口弹窗
        if (!popupLimiter.canShowPopup()) {
            RemoteAssistanceLogger.logInfo(TAG, "popupLimitManager 禁止弹出 弹窗");
            return;
        }


        /**通过http拿到评价模块数据*/
        CommentTaskRequest request = new CommentTaskRequest();
        // lastRoomId comes from the base class and identifies the room whose session just ended.
        request.roomId = lastRoomId;

        RemoteAssistanceLogger.logInfo(TAG, "调initAndGetComment接口前就绪");
        RemoteAssistanceNetwork.initAndGetComment(request, new RemoteAssistanceNetwork.NetworkCallback<CommentModuleDataVO>() {
            @Override
            public void onSuccess(CommentModuleDataVO data) {
                // A null response or a missing comment module shows nothing and is not counted
                // against the limit.
                if (data == null || data.commentModule == null) {
                    return;
                }
                //频繁控制累计器加1
                popupLimiter.recordPopupShown();
                rtcHelper.addComment(data.commentModule, lastRoomId);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void stopSession() {
        AppUtil2.cancelNotification();
        // The notification is always cancelled, but code 100015 is dispatched only while
        // connected.
        if (state == State.CONNECTED) {
            RemoteAssistanceManager.getInstance().dispatchContainerType(100015);
        }
    }


    @Override
    public void pauseSession() {
        if (state == State.CONNECTED) {
            // All three codes are dispatched in this order, and only while connected.
            RemoteAssistanceManager.getInstance().dispatchContainerType(100014);
            RemoteAssistanceManager.getInstance().dispatchContainerType(100013);
            RemoteAssistanceManager.getInstance().dispatchContainerType(10010);
        }
    }


    @Override
    public void startRtcChannel() {
        // Expects roomInfo and its viewerInfo to be present. The label is the bd_for_poi string, a
        // space, and the viewer's name, the same format getToken builds.
        StringBuilder token = new StringBuilder(RemoteAssistanceManager.getInstance().appContext.getResources().getString(R.string.bd_for_poi) + " ")
            .append(roomInfo.viewerInfo.name);
        rtcHelper.reportStatus(roomInfo.viewerInfo.avatarUrl, token.toString(), "");
    }

    @Override
    public int getCallType() {
        // Matches the sceneCode 1003 sent in the room-info request.
        return 1003;
    }

    @Override
    public long getTargetUid() {
        // On the anchor side, the remote party is the viewer, so the viewer's id is the target.
        return getViewerId();
    }


    @Override
    public void enterRoomPage() {
        RemoteAssistanceLogger.logInfo(TAG, "打开屏幕分享页面");
        Activity host = RemoteAssistanceManager.getInstance().service.getTopActivity();
        // With no foreground activity, the page is started from the application context. That
        // requires FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
        if (host == null) {
            Intent intent = new Intent(RemoteAssistanceManager.getInstance().appContext, RoomAnchorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RemoteAssistanceManager.getInstance().appContext.startActivity(intent);
            return;
        }
        host.startActivity(new Intent(host, RoomAnchorActivity.class));
    }


    @Override
    public void handleAcceptCallRequest(final int requestType) {
        RemoteAssistanceLogger.logInfo(TAG, "--- 主播端 handleAcceptCallRequest ，获取房间信息");
        //rtc需要的params过来了，初始化rtc,发接通信令，通知观众端房间信息已就绪,可发送屏幕快照信令
        //发过来后，必须要到某个固定的页面，不在那个页面就不能执行监听音量和截屏等等。
        RemoteAssistRequest request = new RemoteAssistRequest();
        request.sceneCode = 1003;
        request.anchorId = getAnchorId();
        request.deviceId = RemoteAssistanceManager.getInstance().uuid;
        // The same uuid fills both device fields.
        request.deviceUUID = request.deviceId;
        final long startTime = SystemClock.elapsedRealtime();
        RemoteAssistanceNetwork.getRoomInfo(request, new RemoteAssistanceNetwork.NetworkCallback<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo info) {
                if (state == State.IDLE) {
                    RemoteAssistanceLogger.logInfo(TAG, "--- idle状态，对方可能已经取消");
                    return;
                }
                // Room info that fails validation is handled like a network failure: an error is
                // reported and the state goes to IDLE.
                if (isRoomInfoInvalid(info)) {
                    reportError(Error.POOR_NETWORK);
                    changeState(State.IDLE);
                    return;
                }
                // This adds to the viewer-lookup time already in totalWaitTime. For example, a 300
                // ms lookup plus an 800 ms room request reports 1100.
                long duration = SystemClock.elapsedRealtime() - startTime;
                totalWaitTime += duration;
                RemoteAssistanceTracker.reportBadNet(BadNetReportType.TIME.getValue(), BadNetReportStatus.SHOW.getValue(), totalWaitTime);
                setRoomInfo(info);
                RemoteAssistanceLogger.logInfo(TAG, "----- 主播端 获取远程协助房间参数成功， 回复观众端 ack和接通：" + roomInfo);
                // CALL_ACK goes out first. The base accept handling runs 500 ms later with the
                // captured requestType, after the room info has been stored.
                sendCommand(Command.CALL_ACK);
                Utils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnchorControl.super.handleAcceptCallRequest(requestType);
                    }
                }, 500L);
            }

            @Override
            public void onFailure() {
                RemoteAssistanceLogger.logInfo(TAG, "----- 获取远程协助房间参数失败：");
                reportError(Error.POOR_NETWORK);
                changeState(State.IDLE);
            }
        });
    }

    @Override
    public void onDisconnect() {
        RemoteAssistanceLogger.logInfo(TAG, "----- 主播方 rejectCallRequestWithParam, 发送挂断请求，current state=" + state);
        final TitleContent titleContent = new TitleContent();
        titleContent.title = getRoomId();
        titleContent.content = RemoteAssistanceManager.getInstance().uuid;
        // The refuse request is sent without waiting for it; both callbacks only log. The base
        // disconnect runs immediately below, regardless of the request's outcome.
        RemoteAssistanceNetwork.refuse(titleContent, new RemoteAssistanceNetwork.NetworkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                RemoteAssistanceLogger.logInfo(TAG, "----- 主播方 rejectCallRequestWithParam, 拒绝请求成功，current state=" + state);
            }

            @Override
            public void onFailure() {
                RemoteAssistanceLogger.logInfo(TAG, "----- 主播方 rejectCallRequestWithParam, 拒绝请求失败，current state=" + state);
            }
        });
        super.onDisconnect();
    }

    @Override
    public String getAvatarUrl() {
        // Returns an empty string rather than null while room or viewer info is missing.
        if (roomInfo != null && roomInfo.viewerInfo != null) {
            return roomInfo.viewerInfo.avatarUrl;
        }
        return "";
    }

    @Override
    public String getToken() {

        // Before room or viewer info exists this returns an empty string. Otherwise it builds the
        // same label as startRtcChannel.
        if (roomInfo == null || roomInfo.viewerInfo == null) {
            return "";
        }

        final StringBuilder token = new StringBuilder(RemoteAssistanceManager.getInstance().appContext.getResources().getString(R.string.bd_for_poi) + " ")
            .append(roomInfo.viewerInfo.name);

        return token.toString();

    }
}
