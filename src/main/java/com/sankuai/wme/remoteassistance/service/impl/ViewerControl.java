/*
 * Runs the viewer side of a remote assistance call. An incoming call request triggers an
 * asynchronous room-info fetch, and the result is stored only if the state has not fallen back to
 * IDLE. Accepting sends an acknowledgement first and runs the shared accept logic half a second
 * later. When state is cleared, a comment popup may be shown; it is gated by remote config, by an
 * available Activity and by a per-device show limit. The stored room info is read by the avatar,
 * token and RTC calls; each of these except startRtcChannel falls back to an empty string when it
 * is missing.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sankuai.wme.remoteassistance.activity.RoomViewerActivity;
import com.sankuai.wme.remoteassistance.bean.CommentModuleDataVO;
import com.sankuai.wme.remoteassistance.bean.CommentTaskRequest;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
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
import com.sankuai.wme.remoteassistance.util.Utils;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

public final class ViewerControl extends AbstractRemoteAssistanceService {

    public static final String logTag = "[RA]ViewerControl";

    /**
     * The viewer's target is the anchor, so this returns the anchor id.
     */
    @Override
    public final long getTargetUid() {
        return getAnchorId();
    }

    /**
     * Session start and stop are no-ops on the viewer side.
     */
    @Override
    public final void startSession() {
    }

    @Override
    public final void stopSession() {
    }

    @Override
    public final void startRtcChannel() {
        rtcHelper.onRoomEvent(roomInfo.anchorInfo.avatarUrl, roomInfo.anchorInfo.name);
    }

    /**
     * The viewer does not track call duration and always reports zero.
     */
    @Override
    public final long getSessionDuration() {
        return 0L;
    }

    /**
     * Builds the room request from the manager's user id and device uuid plus the caller's anchor
     * id. The result arrives later, on the callback, not before this method returns.
     */
    @Override
    public final void onCallRequestHook(SignalMessage callMessage) {

        RemoteAssistanceLogger.logInfo(logTag, "--- 观众端 handleReceiveCallRequest ，获取远程协助房间参数");

        RemoteAssistRequest requestParam = new RemoteAssistRequest();
        requestParam.sceneCode = 2001;
        requestParam.bdUid = RemoteAssistanceManager.getInstance().bdUid;
        requestParam.anchorId = callMessage.buInfo.anchorId;
        requestParam.deviceId = RemoteAssistanceManager.getInstance().uuid;

        RemoteAssistanceNetwork.getRoomInfo(requestParam, new RemoteAssistanceNetwork.NetworkCallback<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo info) {

                // The call may have been cancelled while the request was in flight. In that case
                // the result is dropped without being stored and without reporting an error.
                if (state == State.IDLE) {
                    RemoteAssistanceLogger.logInfo(logTag, "--- 观众端获取远程协助房间参数 idle状态，对方可能已经取消");
                    return;
                }

                // Invalid room info is handled like a network failure: the error is reported and
                // the state goes back to IDLE.
                if (isRoomInfoInvalid(info)) {
                    reportError(Error.POOR_NETWORK);
                    // 返回IDLE状态
                    changeState(State.IDLE);
                    return;
                }

                // This must run before the next log line, which reads the stored roomInfo field
                // rather than the local info.
                setRoomInfo(info);

                RemoteAssistanceLogger.logInfo(logTag, "----- 获取远程协助房间参数成功，打开来电弹窗：" + roomInfo);
                RemoteAssistanceLogger.logInfo(logTag, "----- 打开来电弹窗，当前app处于前台：" + AppUtil2.isAppForeground(RemoteAssistanceManager.getInstance().appContext));

                logRtcEvent(info.anchorInfo.avatarUrl, info.anchorInfo.name, "");
            }

            // A failed fetch takes the same path as invalid room info, so the caller is never left
            // waiting in a non-idle state.
            @Override
            public void onFailure() {
                RemoteAssistanceLogger.logInfo(logTag, "----- 获取远程协助房间参数失败：");

                reportError(Error.POOR_NETWORK);

                // 返回IDLE状态
                changeState(State.IDLE);
            }
        });
    }

    @Override
    public final void handleAcceptCallRequest(final int callType) {
        // The CALL_ACK is sent at once, while the inherited accept handling runs only after a 500
        // ms delay. This keeps the ack ahead of whatever the superclass sends.
        RemoteAssistanceLogger.logInfo(logTag, "----- 观众端 点击接通， 回复主播端 ack和接通：" + roomInfo);

        sendCommand(Command.CALL_ACK);
        Utils.runDelayed(new Runnable() {
            @Override
            public void run() {
                // The qualified super call is needed because a plain super here would refer to
                // Runnable's supertype. It is also why callType is declared final.
                ViewerControl.super.handleAcceptCallRequest(callType);
            }
        }, 500L);
    }

    @Override
    public final int getCallType() {
        return 2001;
    }

    @Override
    public final String getToken() {
        // Returns an empty string when the room info or its anchor info is null, so callers never
        // receive null.
        return roomInfo != null && roomInfo.anchorInfo != null ? roomInfo.anchorInfo.name : "";
    }

    @Override
    public final void pauseSession() {
        // Pausing is only meaningful during an active call. In any other state nothing is
        // dispatched.
        if (state != State.CONNECTED) {
            return;
        }
        // Both container types are dispatched in this fixed order.
        RemoteAssistanceManager.getInstance().dispatchContainerType(100013);
        RemoteAssistanceManager.getInstance().dispatchContainerType(10010);
    }

    @Override
    public final String getAvatarUrl() {
        return roomInfo != null && roomInfo.anchorInfo != null ? roomInfo.anchorInfo.avatarUrl : "";
    }

    // 满足条件时请求评价数据并显示评价弹窗
    @Override
    public final void clearState() {
        if (!RemoteAssistanceHornManager.getInstance().canShowComment(
                Role.VIEWER)) {
            return;
        }
        
        // 获取主播端的弹窗限制配置
        int maxShowCount = RemoteAssistanceHornManager.getInstance().getMaxShowCount(Role.ANCHOR);
        
        // 获取适当的上下文（需要是Activity类型）
        Activity context = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
        if (context == null) {
            RemoteAssistanceLogger.logWarn(logTag, "Unable to get valid context for comment popup");
            return;
        }
        
        // 使用主播端配置创建PopupLimiter实例，限制是否显示弹窗
        PopupLimiter popupLimiter = new PopupLimiter(context, maxShowCount, "comment_popup");
        
        // 检查是否已超过弹窗限制
        if (!popupLimiter.canShowPopup()) {
            return;
        }
        
        // 请求评价数据并显示评论
        CommentTaskRequest param = new CommentTaskRequest();
        // The comment is requested for lastRoomId, so it refers to the room that just ended.
        param.roomId = lastRoomId;
        RemoteAssistanceNetwork.initAndGetComment(param, new RemoteAssistanceNetwork.NetworkCallback<CommentModuleDataVO>() {
            @Override
            public void onSuccess(CommentModuleDataVO result) {
                if (result != null && result.commentModule != null) {
                    // 记录弹窗显示
                    popupLimiter.recordPopupShown();
                    
                    // 显示评论
                    rtcHelper.addComment(result.commentModule, lastRoomId);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public final void enterRoomPage() {
        RemoteAssistanceLogger.logInfo(logTag, "打开观看控制页面");
        // The current Activity is used as the launch context, so the viewer page opens in the
        // existing task without a new-task flag.
        Context context = RemoteAssistanceManager.getInstance().service.getCurrentActivity();
        if (context == null) {
            RemoteAssistanceLogger.logWarn(logTag, "Unable to get valid context for room page");
            return;
        }
        Intent intent = new Intent(context, RoomViewerActivity.class);
        context.startActivity(intent);
    }
}
