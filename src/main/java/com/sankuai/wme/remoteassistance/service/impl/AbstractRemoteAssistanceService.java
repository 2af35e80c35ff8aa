/*
 * Runs a two-party remote assistance call as a state machine, from either the caller or the callee
 * side. Incoming IM data messages reach signalListener, are parsed into SignalMessage objects, and
 * go through dispatchSignal to one handler per Command, or per TouchMessage action for control
 * traffic. Outgoing commands go through sendCommand and sendRoleCommand to IMSender, with a BuInfo
 * header built from the current room, anchor and viewer ids. Three java.util.Timer fields bound
 * the waits for ringing, answering and the connect ack, and each timeout handler tears down RTC
 * and returns to IDLE. Each changeState call broadcasts the new state through
 * RemoteAssistanceManager, and entering IDLE first wipes all per-session fields through
 * resetState.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudFactory;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.CallRole;
import com.sankuai.wme.remoteassistance.bean.HandleCall;
import com.sankuai.wme.remoteassistance.bean.LabelCount;
import com.sankuai.wme.remoteassistance.bean.PushRecordInfo;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.event.Error;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceNetwork;
import com.sankuai.wme.remoteassistance.service.AccessService;
import com.sankuai.wme.remoteassistance.service.AssistantCallback;
import com.sankuai.wme.remoteassistance.service.RAKeyboardHandler;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.signal.BuInfo;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.CommandType;
import com.sankuai.wme.remoteassistance.signal.IMSender;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.signal.SignalEventListener;
import com.sankuai.wme.remoteassistance.signal.SignalMessage;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;
import com.sankuai.wme.remoteassistance.util.AppUtil2;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.Utils;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Description: 远程协助服务基类
 */
public abstract class AbstractRemoteAssistanceService implements RemoteAssistService {

    public static final String TAG = "[RA]Service";
    /**
     * 远程协助服务当前状态
     */
    public volatile State state = State.IDLE;
    /**
     * 远程协助起床信令消息
     */
    public SignalMessage backgroundCall;
    /**
     * 房间信息
     */
    public RoomInfo roomInfo;
    /**
     * 房间ID
     */
    public String roomId = "";
    /**
     * Written only by resetState, which copies roomId here just before blanking roomId; it stays
     * empty until the first session that had a room id is reset.
     */
    public String lastRoomId = "";
    /**
     * 主播方ID
     */
    public long anchorId = 0L;
    /**
     * 监看方ID
     */
    public long viewerId = 0L;
    /**
     * 通话角色：主叫方或被叫方
     */
    public CallRole mCallRole;
    /*
     * 被叫方点击了接听
     * */
    public boolean acceptClicked = false;
    /**
     * 等待被叫方接听计时
     */
    public Timer callRequestTimer;
    /**
     * 等待被叫方点击接听计时
     */
    public Timer acceptWaitingTimer;
    /**
     * 等待对方确认是否成功进入房间计时
     */
    public Timer connectAckTimer;
    /**
     * 主播端屏幕实时高度
     */
    public int anchorScreenHeight = 0;
    /**
     * 主播端屏幕实时宽度
     */
    public int anchorScreenWidth = 0;
    /**
     * 手势事件版本
     */
    public int gestureVersion = 0;
    /**
     * Starts at -1 and is overwritten with the containerType of each incoming DeviceInfo control
     * message; resetState does not set it back.
     */
    public int anchorScreenRotation = -1;
    /**
     * Copied from the fixGesture flag of each incoming DeviceInfo control message; resetState
     * leaves it unchanged.
     */
    public boolean anchorMirrored = false;
    /**
     * This class only reads it, through getSessionId; its initial value is the empty string.
     */
    public String extraInfo = "";
    /**
     * 远程协助Session是否已被捕获
     */
    public boolean captured = false;
    /**
     * Passed to each PatchProxy.isSupport check in this class; when a check succeeds,
     * PatchProxy.accessDispatch runs in place of the method body, and for methods with a result
     * its return value is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Code of the call that is now ringing, stored by onMotion; while in CALL_RING, a new call for
     * another room whose code value is lower than this one is dropped.
     */
    public MotionCode motionCode;
    /**
     * Handlers looked up once in the constructor; only the first entry is used, to play the ring
     * prompt in onMotion and to hide the keyboard in stopKeyboardHandlers.
     */
    public List<RAKeyboardHandler> keyboardHandlers;

    /**
     * Read once from the manager's service at construction, so a service set on the manager later
     * is not seen here; the RTC start, stop, clear and status helpers all forward to it.
     */
    public AssistantCallback rtcHelper;

    /**
     * Field initializers run before this body, so signalListener already exists when it is
     * registered with IMSender at the end.
     */
    public AbstractRemoteAssistanceService() {
        // The lookup result is stored as is; the empty and null cases are handled where it is
        // used, through isCollectionEmpty.
        this.keyboardHandlers = com.sankuai.meituan.serviceloader.d.b(RAKeyboardHandler.class, "hand_in_hand");
        rtcHelper = RemoteAssistanceManager.getInstance().service;
        // 注册指令监听回调
        IMSender.getInstance().addListener(signalListener);
    }

    /**
     * 信令接收监听
     */
    public SignalEventListener signalListener = new SignalEventListener("") {
        // Receives a batch of IM data messages; offline marks a batch of missed messages, which
        // follows a different path from live ones. The whole loop is handed to Utils.execute as
        // one Runnable.
        @Override
        public final void onReceiveMessage(final List<DataMessage> list, final boolean offline) {
            Utils.execute(new Runnable() {
                @Override
                public final void run() {
                    // Messages are handled in order and one at a time; a parse or handling failure
                    // in one is caught inside the loop, and the loop moves on to the next.
                    for (int i = 0; i < list.size(); i++) {
                        DataMessage dataMsg = list.get(i);
                        // The raw bytes are decoded with the platform default charset, which is
                        // UTF-8 on Android.
                        String dataMsgString = new String(dataMsg.getData());
                        RemoteAssistanceLogger.logInfo(TAG, "---> 接收到的消息数据内容:"+dataMsgString);
                        try {
                            JSONObject originMessage = new JSONObject(dataMsgString);
                            // The signal sits under the "data" key of the outer JSON;
                            // optJSONObject returns null when that key is missing or is not an
                            // object.
                            final SignalMessage signalMsg = SignalMessage.fromJson(originMessage.optJSONObject("data"));
                            // For an offline batch, every message except the last is parsed and
                            // then skipped. With three missed signals, only the third can raise a
                            // call, and only if its command is CALL; a message without a command
                            // throws here and is caught below.
                            if (offline) {
                                if (i == list.size() - 1) {
                                    // 只处理批量离线信令的最后一条，作为离线呼叫的处理依据
                                    if (signalMsg.command.equals(Command.CALL)) {
                                        // A missed CALL does not ring at once: it waits for the
                                        // horn manager's HandleCall decision, and this listener
                                        // holds on to this signalMsg. Only a result with imOffLine
                                        // set goes further.
                                        RemoteAssistanceHornManager.getInstance().registerHandleCallListener(new RemoteAssistanceHornManager.HandleCallListener() {

                                            @Override
                                            public final void onHandleCall(final HandleCall handleCall) {
                                                if (handleCall.imOffLine) {
                                                    // The push-record query is keyed by the call's room
                                                    // id as label and its buType as count.
                                                    final LabelCount labelCount = new LabelCount();
                                                    labelCount.label = signalMsg.buInfo.roomId;
                                                    labelCount.count = signalMsg.buType;
                                                    // The missed call is raised as IM_OFF_LINE_CALL only
                                                    // when this query succeeds. The PushRecordInfo it
                                                    // returns is not inspected, and a failed query only
                                                    // logs, so the call is dropped.
                                                    RemoteAssistanceNetwork.getPushRecordInfo(labelCount, new RemoteAssistanceNetwork.NetworkCallback<PushRecordInfo>() {
                                                        @Override
                                                        public final void onSuccess(PushRecordInfo pushRecordInfo) {
                                                            onMotion(signalMsg, MotionCode.IM_OFF_LINE_CALL);
                                                        }

                                                        @Override
                                                        public final void onFailure() {
                                                            RemoteAssistanceLogger.logError(TAG, "----- 查询push记录信息失败");
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // Live messages go straight to dispatchSignal one by one, so
                                // several live signals in one batch are handled in arrival order.
                                RemoteAssistanceLogger.logWarn(TAG, "---> 开始处理信令消息，signalMsg=" + signalMsg);
                                dispatchSignal(signalMsg);
                            }

                        } catch (Throwable e1) {
                            // Catching Throwable keeps one bad message from ending the loop; this
                            // covers errors thrown by any handler that dispatchSignal calls.
                            RemoteAssistanceLogger.logErrorThrowable(TAG, "---> 处理信令消息异常", e1);
                        }
                    }
                }
            });
        }
    };

    /**
     * The local video role, anchor or viewer, is held by RemoteAssistanceManager. It is separate
     * from mCallRole, which records caller versus callee.
     */
    private Role getRole() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "320f667d743c731ba72e892d91d562f6", 4611686018427387904L)) {
            return (Role) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "320f667d743c731ba72e892d91d562f6");
        } else {
            return RemoteAssistanceManager.getInstance().role;
        }
    }

    /**
     * The single point for moving the session state. It logs the transition, stores the new state,
     * wipes per-session data when the target is IDLE, and then broadcasts. No transition is
     * refused here, so callers make their own state checks first. Because resetState runs before
     * dispatchState, listeners told about IDLE already see a null roomInfo and empty ids.
     */
    public final void changeState(State newState) {
        if (PatchProxy.isSupport(new Object[]{newState}, this, changeQuickRedirect, false, "304e36d7eb3d9f3521368929b11c615c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newState}, this, changeQuickRedirect, false, "304e36d7eb3d9f3521368929b11c615c");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "远程协助服务状态切换: " + state + " -> " + newState);
        // state is volatile, so timer threads and the signal-processing path see the new value
        // without locking.
        state = newState;
        if (newState == State.IDLE) {
            resetState();
        }
        RemoteAssistanceManager.getInstance().dispatchState(state);
    }

    @Override
    public final State getState() {
        return state;
    }

    /**
     * Logs the error and forwards it to the manager without touching state. Callers pair it with
     * changeState(IDLE) themselves, and the order differs by path: a refusal goes IDLE first,
     * while the connect-ack timeouts report first.
     */
    public final void reportError(Error e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "42a5f8d520b76aab09d202dde8ac9d21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "42a5f8d520b76aab09d202dde8ac9d21");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "远程协助服务异常: " + e);
        RemoteAssistanceManager.getInstance().dispatchError(e);
    }

    @Override
    public final RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Logs on every read. buildSignalHeader calls this getter for each outgoing signal, so every
     * send adds such a log line.
     */
    @Override
    public final String getRoomId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff43042db5dda49b3af2f9136cea3170", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff43042db5dda49b3af2f9136cea3170");
        } else {
            RemoteAssistanceLogger.logInfo(TAG, " <----- 获取 roomId=" + roomId);
            return roomId;
        }
    }

    /**
     * Returns the id last stored by setAnchorId; outside a session it is 0, because resetState
     * sets it back.
     */
    public final long getAnchorId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "550b3ddf01c8bbee15a836fb4ee1945d", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "550b3ddf01c8bbee15a836fb4ee1945d");
        } else {
            RemoteAssistanceLogger.logInfo(TAG, " <----- 获取 anchorId=" + anchorId);
            return anchorId;
        }
    }

    /**
     * Same pattern as getAnchorId: it logs and returns the stored viewer id, which is 0 after a
     * reset.
     */
    public final long getViewerId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80cf99fe35c20dfb838481b3b72d4995", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80cf99fe35c20dfb838481b3b72d4995");
        } else {
            RemoteAssistanceLogger.logInfo(TAG, " <----- 获取 viewerId=" + viewerId);
            return viewerId;
        }
    }

    /**
     * Returns an empty string when there is no room info, so a missing room yields "" rather than
     * a null pointer.
     */
    private String getUserSig() {
        return roomInfo == null ? "" : roomInfo.userSig;
    }

    /**
     * The callers in this class are setRoomInfo, onMotion, buildSignal and resetState; each write
     * is logged with the new value.
     */
    private void setAnchorId(long anchorId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(anchorId)}, this, changeQuickRedirect, false, "47aa608b8134b748a27091a1cfd96bb5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(anchorId)}, this, changeQuickRedirect, false, "47aa608b8134b748a27091a1cfd96bb5");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, " -----> 更新 anchorId=" + anchorId);
        this.anchorId = anchorId;
    }

    private void setViewerId(long viewerId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(viewerId)}, this, changeQuickRedirect, false, "4b1556a3b31ed5b06b428d38382f417e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(viewerId)}, this, changeQuickRedirect, false, "4b1556a3b31ed5b06b428d38382f417e");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, " -----> 更新 viewId=" + viewerId);
        this.viewerId = viewerId;
    }

    private void setRoomId(String roomId) {
        if (PatchProxy.isSupport(new Object[]{roomId}, this, changeQuickRedirect, false, "e6885ee3191538957db6795a763f8e84", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{roomId}, this, changeQuickRedirect, false, "e6885ee3191538957db6795a763f8e84");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, " -----> 更新 roomId=" + roomId);
        this.roomId = roomId;
    }

    public abstract int getCallType();

    /**
     * Stores the room descriptor and copies its room, anchor and viewer ids into the fields used
     * for signal headers. roomInfo must be non-null, since it is dereferenced at once;
     * onAssistInfo calls this only after isRoomInfoInvalid has passed.
     */
    public final void setRoomInfo(RoomInfo roomInfo) {
        if (PatchProxy.isSupport(new Object[]{roomInfo}, this, changeQuickRedirect, false, "78abf4d717693c531f5ca2f32e414766", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{roomInfo}, this, changeQuickRedirect, false, "78abf4d717693c531f5ca2f32e414766");
            return;
        }
        this.roomInfo = roomInfo;
        setRoomId(roomInfo.roomId);
        setRoomId(roomInfo.roomId);
        setAnchorId(roomInfo.anchorId);
        setViewerId(roomInfo.viewerId);
    }

    @Override
    public final int getVideoWidth() {
        return anchorScreenHeight;
    }

    @Override
    public final int getVideoHeight() {
        return anchorScreenWidth;
    }

    /**
     * Overridable; the base value 0 is copied into targetUid of every signal built by
     * handleSignalPacket, sendRoleCommand and buildSignal.
     */
    public long getTargetUid() {
        return 0L;
    }

    @Override
    public final String getSessionId() {
        return extraInfo;
    }

    @Override
    public final boolean isMuted() {
        return anchorMirrored;
    }

    @Override
    public final int getFrameRate() {
        return gestureVersion;
    }

    /**
     * Stores the capture flag that isConnected reports. That flag is separate from the state
     * machine, and resetState clears it to false.
     */
    @Override
    public final void setActive(boolean isActive) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99084553db07758646dff0b8864f75c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "99084553db07758646dff0b8864f75c2");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, " -----> 更新 isCaptured=" + isActive);
        captured = isActive;
    }

    @Override
    public final boolean isConnected() {
        return captured;
    }

    /**
     * Replaces any earlier backgroundCall with the given signal, and getLastSignal hands it back.
     * onMotion writes the same field when it runs outside the Flutter container and the horn
     * manager allows an app switch.
     */
    @Override
    public final void retrySignal(SignalMessage signalMsg) {
        if (PatchProxy.isSupport(new Object[]{signalMsg}, this, changeQuickRedirect, false, "c8e17f222e5072fc5bf1483763013f2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{signalMsg}, this, changeQuickRedirect, false, "c8e17f222e5072fc5bf1483763013f2e");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, " -----> 更新 callForBackground=" + signalMsg);
        backgroundCall = signalMsg;
    }

    @Override
    public final SignalMessage getLastSignal() {
        return backgroundCall;
    }

    /**
     * Called only from changeState when entering IDLE. It clears the room, ids, call role, accept
     * flag, screen size, gesture version and capture flag, then turns AccessService off. Timers
     * and the RTC channel are not touched here.
     */
    private void resetState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aba6d51923e71067bed9c021cf558209", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aba6d51923e71067bed9c021cf558209");
            return;
        }
        //重置数据：
        roomInfo = null;
        // getRoomId reads the roomId field, not roomInfo, so nulling roomInfo first does not
        // lose the value. lastRoomId is kept only when the current id is non-empty, which means an
        // idle-to-idle reset preserves the previous room.
        if (!TextUtils.isEmpty(getRoomId())) {
            lastRoomId = getRoomId();
        }
        setRoomId("");
        setAnchorId(0);
        setViewerId(0);
        acceptClicked = false;
        mCallRole = CallRole.DEFAULT;
        anchorScreenHeight = 0;
        anchorScreenWidth = 0;
        gestureVersion = 0;
        captured = false;
        // Runs on every transition to IDLE, including one from IDLE to IDLE.
        AccessService.disableService();
    }

    /**
     * Any pass through IDLE nulls roomInfo, so the handlers below use this check to refuse signals
     * that arrive after a reset.
     */
    private boolean hasRoomInfo() {
        return roomInfo != null;
    }

    /**
     * Rejects a descriptor that is null, lacks either party's info, or has an empty room id or
     * user signature; TextUtils.isEmpty treats null and "" alike.
     */
    public final boolean isRoomInfoInvalid(RoomInfo roomInfo) {
        if (PatchProxy.isSupport(new Object[]{roomInfo}, this, changeQuickRedirect, false, "b16fc54b88b24f738c9dfbed0d3262ef", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{roomInfo}, this, changeQuickRedirect, false, "b16fc54b88b24f738c9dfbed0d3262ef");
        } else {
            return roomInfo == null || roomInfo.anchorInfo == null || roomInfo.viewerInfo == null
                    || TextUtils.isEmpty(roomInfo.roomId) || TextUtils.isEmpty(roomInfo.userSig);
        }
    }

    /**
     * The caller side of starting a call. Only a state whose value is below CALL_WATING may start
     * one; otherwise LINE_BUSY is dispatched and nothing changes. Which states count as busy
     * therefore depends on the values that State assigns.
     */
    @Override
    public final void onAssistInfo(final RemoteAssistRequest param) {
        if (PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "eb8646f9aa6038386726e4b2bc4d7635", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "eb8646f9aa6038386726e4b2bc4d7635");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- callWithParam 主叫方，发起呼叫, current state=" + state + ", param=" + param);
        // For example, from IDLE the call proceeds; a second call while this one is in CALL_WATING
        // compares equal, and is refused as busy.
        if (state.getValue() >= State.CALL_WATING.getValue()) {
            RemoteAssistanceManager.getInstance().dispatchError(Error.LINE_BUSY);
            return;
        }
        // The role and CALL_WATING are set before the network request, so a second request that
        // arrives while the first is still in flight is refused as busy.
        mCallRole = CallRole.CALLER;
        changeState(State.CALL_WATING);
        // 请求房间信息
        RemoteAssistanceNetwork.getRoomInfo(param, new RemoteAssistanceNetwork.NetworkCallback<RoomInfo>() {
            @Override
            public final void onSuccess(RoomInfo roomInfo) {
                // A descriptor that fails isRoomInfoInvalid is handled like a failed request:
                // POOR_NETWORK is reported and the state returns to IDLE.
                if (isRoomInfoInvalid(roomInfo)) {
                    RemoteAssistanceLogger.logInfo(TAG, "----- 呼叫前，获取远程协间参数信息为空");
                    reportError(Error.POOR_NETWORK);
                    changeState(State.IDLE);
                } else {
                    setRoomInfo(roomInfo);
                    RemoteAssistanceLogger.logInfo(TAG, "----- 呼叫前，获取远程协助房间参数成功：" + roomInfo);
                    // RTC is started before CALL goes out, and the 60-second timer starts only
                    // after sending, so the wait counts from the CALL signal.
                    startRtcChannel();
                    sendCommand(Command.CALL);
                    // 启动主叫方等待被叫方接听计时
                    startCallRequestTimer();
                }
            }

            @Override
            public final void onFailure() {
                RemoteAssistanceLogger.logInfo(TAG, "----- 呼叫前，获取远程协助房间参数失败");
                reportError(Error.POOR_NETWORK);
                changeState(State.IDLE);
            }
        });
    }

    /**
     * The callee side of an incoming call. It is reached from live CALL signals as FOREGROUND_CALL
     * and from missed ones as IM_OFF_LINE_CALL. It first plays the configured ring prompt. Outside
     * the Flutter container it only stores the call for later; inside it, it runs the busy and
     * replacement rules and then rings.
     */
    @Override
    public final void onMotion(final SignalMessage signalMsg, MotionCode motionCode) {
        if (PatchProxy.isSupport(new Object[]{signalMsg, motionCode}, this, changeQuickRedirect, false, "b138573349388f0e05e73a173a403442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{signalMsg, motionCode}, this, changeQuickRedirect, false, "b138573349388f0e05e73a173a403442");
            return;
        }
        boolean isFlutter = AppUtil2.isFlutterContainer(RemoteAssistanceManager.getInstance().service.getCurrentActivity());
        // The ring prompt is played whenever the horn config enables it, and this happens before
        // any busy check, so a call refused below as LINE_BUSY has still played it.
        if (RemoteAssistanceHornManager.getInstance().isVoiceEnable()) {
            //振铃提示配置开启
            String ringText = RemoteAssistanceHornManager.getInstance().getVoiceContent();
            int playCount = RemoteAssistanceHornManager.getInstance().getPlayCount();
            if (com.sankuai.common.utils.CollectionUtils2.isCollectionEmpty(keyboardHandlers)) {
                RemoteAssistanceLogger.logError(TAG, "未实现RAKeyboardHandler");
            } else {
                try {
                    // Only the first handler gets the ring text and play count; an exception from
                    // it is logged, and call handling continues.
                    keyboardHandlers.get(0).injectInput(0,playCount, false, ringText, null, null);
                } catch (Exception e) {
                    RemoteAssistanceLogger.logError(TAG, e.getMessage());
                }
            }
        }
        // Outside the Flutter container, the state machine is left alone. The listener stores the
        // signal as backgroundCall only when the HandleCall result is non-null with appSwitch set,
        // and this method returns without ringing.
        if (!isFlutter) {
            RemoteAssistanceHornManager.getInstance().registerHandleCallListener(new RemoteAssistanceHornManager.HandleCallListener() {
                @Override
                public final void onHandleCall(HandleCall handleCall) {
                    if (handleCall != null && handleCall.appSwitch) {
                        backgroundCall = signalMsg;
                    }
                }
            });
            return;
        }

        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveCallRequest 被叫方，收到呼叫请求, current state=" + state);
        // While busy, a new call may replace the current one only if the state is CALL_RING and
        // the new call is for a different room. Any other busy state, or a repeat for the same
        // room, dispatches LINE_BUSY. For example, ringing for room A and then receiving CALL for
        // room B goes on to the code comparison, while a second CALL for room A is refused.
        if (state != State.IDLE) {
            if (state != State.CALL_RING || signalMsg.buInfo.roomId.equals(roomId)) {
                RemoteAssistanceManager.getInstance().dispatchError(Error.LINE_BUSY);
                return;
            }
            // A replacing call needs a code value at least equal to the ringing one: an equal
            // value replaces it, and a lower one is dropped without any error.
            if (motionCode.getValue() < this.motionCode.getValue()) {
                return;
            }
            // 重置远程协助服务状态
            clearRtcState();
            // Passing through IDLE wipes the old call's ids, role and room before the new call's
            // values are written below.
            changeState(State.IDLE);
        }
        this.motionCode = motionCode;
        RemoteAssistanceTracker.reportNode(motionCode.getValue(), NodeType.MOTION.getValue());
        mCallRole = CallRole.CALLEE;
        // CALL_RING is broadcast before the ids are set, so state listeners for a fresh call see
        // CALL_RING while roomId is still empty.
        changeState(State.CALL_RING);
        setAnchorId(signalMsg.buInfo.anchorId);
        setViewerId(signalMsg.buInfo.viewerId);
        setRoomId(signalMsg.buInfo.roomId);
        onCallRequestHook(signalMsg);
    }

    /**
     * Empty by default. It is called last in onMotion, after the state is CALL_RING and the ids
     * have been taken from the signal.
     */
    public void onCallRequestHook(SignalMessage signalMsg) {
    }

    /**
     * The callee tells the caller it is ringing by sending ACK, then gives the user 60 seconds to
     * answer; no state check is made here.
     */
    @Override
    public final void onConnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c581677bec6bbf92c1941227d68e5d74", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c581677bec6bbf92c1941227d68e5d74");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- ackCallRequestWithParam, 被叫方： 通知主叫方已经响铃， current state=" + state);
        sendCommand(Command.ACK);
        // 开始等待被叫方点击接听
        startWaitingAcceptTimer();
    }

    /**
     * The caller's handling of ACK. The 60-second call timer is stopped even when the check below
     * fails, and only CALL_WATING moves on to ACCEPT_WAITING.
     */
    @Override
    public final void onSignalReceived(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "040028b71d365805abfa287d5ca824e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "040028b71d365805abfa287d5ca824e1");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveAckCallRequest, 主叫方：收到被叫方已经响铃的回调， current state=" + state);
        // 停掉呼叫计时
        stopCallRequestTimer();
        if (state == State.CALL_WATING) {
            RemoteAssistanceLogger.logInfo(TAG, "-----  开始等待被叫方接听");
            changeState(State.ACCEPT_WAITING);
        } else {
            RemoteAssistanceLogger.logInfo(TAG, "-----  状态校验不通过，不做处理");
        }
    }

    /**
     * The caller cancels from any state. The timer is stopped first, so it cannot later fire
     * ACCEPT_TIMEOUT on a call that was cancelled; then RTC is closed, CANCEL is sent and the
     * state goes IDLE.
     */
    @Override
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd103f285c28b04a5e478fb976fbabd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd103f285c28b04a5e478fb976fbabd2");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- cancelCallRequestWithParam, 主叫方：取消呼叫， current state=" + state);
        // 主叫方取消
        // 主叫方取消超时计时
        stopCallRequestTimer();
        // 关闭RTC
        stopRtcChannel();
        // 向被叫方发送取消呼叫指令
        sendCommand(Command.CANCEL);
        changeState(State.IDLE);
    }

    /**
     * A CANCEL from the peer. A caller treats it as a refusal through onSignalSent, which also
     * reports REFUSED. A callee tears down both timers, the keyboard and RTC, but keeps its state
     * when already CONNECTED.
     */
    @Override
    public final void onSignalAdded(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "a65bd873a57ee396e2d3cfcc8b512e1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "a65bd873a57ee396e2d3cfcc8b512e1b");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveCancelCallRequest, 收到对方取消或拒绝呼叫，current state=" + state + ", mCallRole=" + mCallRole);
        if (mCallRole == CallRole.CALLER) {
            onSignalSent(msgToRemote);
        } else {
            // 停掉被叫方接听计时
            stopWatingAcceptTimer();
            // 停掉主叫方在线ack的计时
            stopConnectAckTimer();
            // 停止软键盘监听
            stopKeyboardHandlers();
            // 关闭RTC
            clearRtcState();
            // Only a connected callee keeps its state; every other callee state ends in IDLE.
            if (state == State.CONNECTED) {
                RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveCancelCallRequest, 接通状态下先收到对方的取消指令，暂时不切IDLE");
            } else {
                changeState(State.IDLE);
            }
        }
    }

    /**
     * Callee hang-up: it stops both callee timers, hides the keyboard, clears RTC and goes IDLE
     * from any state. It is not final, so a subclass can override it.
     */
    @Override
    public void onDisconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fbe7e6f259d69891c813c404364930f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fbe7e6f259d69891c813c404364930f");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- rejectCallRequestWithParam, 被叫方：挂断，current state=" + state);
        // 被叫方挂断
        // 停掉等待接听计时
        stopWatingAcceptTimer();
        // 停掉主叫方在线ack的计时
        stopConnectAckTimer();
        // 停止软键盘监听
        stopKeyboardHandlers();
        // 关闭RTC
        clearRtcState();
        // 切状态
        changeState(State.IDLE);
    }

    /**
     * The caller receives the callee's refusal; onSignalAdded also calls this for a caller. The
     * state goes IDLE before REFUSED is reported, so error listeners see a session that has
     * already been reset.
     */
    @Override
    public final void onSignalSent(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "94ba8f8c483aedb0d546e8630125741b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "94ba8f8c483aedb0d546e8630125741b");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveRefuseCallRequest, 主叫方：收到被叫方挂断，current state=" + state);
        // 拒绝接听
        // 停掉呼叫计时
        stopCallRequestTimer();
        // 关闭RTC
        stopRtcChannel();
        changeState(State.IDLE);
        reportError(Error.REFUSED);
    }

    /**
     * Handles a received ACCEPT_TIMEOUT. It stops both the call timer and the accept timer, since
     * either could be pending, and uses stopRtcChannel whatever mCallRole is.
     */
    @Override
    public final void onSignalTimeout(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "40d118b13dab5bceae2ce7ab9455961b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "40d118b13dab5bceae2ce7ab9455961b");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveAcceptTimeout, 主叫方：被叫方超时未接听，current state=" + state + "，role=" + mCallRole);
        // 停掉呼叫计时
        stopCallRequestTimer();
        // 停掉被叫方接听计时
        stopWatingAcceptTimer();
        // 关闭RTC
        stopRtcChannel();
        changeState(State.IDLE);
        reportError(Error.TIMEOUT);
    }

    /**
     * The callee presses answer. Timers, keyboard and RTC are cleared before the state check, so
     * even a rejected late tap leaves nothing running. Only CALL_RING may proceed; any other state
     * goes to IDLE.
     */
    @Override
    public final void onStateChanged(int netStatus) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(netStatus)}, this, changeQuickRedirect, false, "32dc2d3b60683dfe4b1b6d95de4e1664", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(netStatus)}, this, changeQuickRedirect, false, "32dc2d3b60683dfe4b1b6d95de4e1664");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- acceptCallRequestWithParam, 被叫方：接听，current state=" + this.state);
        // 停掉等待接听计时
        stopWatingAcceptTimer();
        // 停止软键盘监听
        stopKeyboardHandlers();
        // 关闭RTC
        clearRtcState();
        if (this.state != State.CALL_RING) {
            RemoteAssistanceLogger.logInfo(TAG, "-----, 被叫方：接听，但是状态校验不合法，current state=" + this.state);
            changeState(State.IDLE);
            return;
        }
        // acceptClicked is set before CONNECTING, so a CONNECTED signal arriving later is
        // recognised in onReceiveCallAccepted as this device's own answer.
        acceptClicked = true;
        changeState(State.CONNECTING);
        handleAcceptCallRequest(netStatus);
    }

    /**
     * An overridable step after a valid answer. It sends ACCEPT and, on a BAD or OFFLINE network,
     * sends a NetInfo control message. It then starts the 5-second wait for CONNECT_ACK; code 102
     * selects the callee timeout branch in startConnectTimer.
     */
    public void handleAcceptCallRequest(int netStatus) {
        RemoteAssistanceLogger.logInfo(TAG, "--- handleAcceptCallRequest ，发送指令并开启接通倒计时");
        // 向主叫方发送接听指令
        sendCommand(Command.ACCEPT);
        // The NetInfo message goes through handleSignalPacket, where the action NetInfo maps to
        // type 3 and is sent with the anchor as source.
        if (netStatus == NetMonitorStatus.BAD.getType() || netStatus == NetMonitorStatus.OFFLINE.getType()) {
            // 网络较差时向对方发送网络信息
            TouchMessage netInfo = new TouchMessage();
            netInfo.action = "NetInfo";
            netInfo.netStatus = netStatus;
            handleSignalPacket(netInfo);
        }
        // 启动等待主叫方在线ack的计时
        startConnectTimer(102);
    }


    /**
     * Handles CONNECTED, which means the call was answered on some device. If this device
     * answered, acceptClicked is true and is simply cleared. Otherwise another device took the
     * call, so this one stops its timers, clears RTC, goes IDLE, hides the keyboard and shows a
     * toast.
     */
    private void onReceiveCallAccepted(SignalMessage msgToRemote){
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "02038f2624b246ca37cb0008eeafea73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "02038f2624b246ca37cb0008eeafea73");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "--- onReceiveCallAccpeted ，收到来电已被接听消息");
        // The flag is cleared after use, so it only marks the one answer given in onStateChanged.
        if (acceptClicked) {
            RemoteAssistanceLogger.logInfo(TAG, "--- onReceiveCallAccpeted ，已经点击过接通，忽略消息");
            acceptClicked = false;
        } else {
            RemoteAssistanceLogger.logInfo(TAG, "--- onReceiveCallAccpeted ，未点击接通，重置状态");
            stopWatingAcceptTimer();
            stopConnectAckTimer();
            clearRtcState();
            changeState(State.IDLE);
            // 停止软键盘监听
            stopKeyboardHandlers();
            ToastUtil2.showToast("已在其他设备接听");
        }
    }

    /**
     * The caller's handling of ACCEPT. The call timer is stopped first, then the room must still
     * be present and the state must be ACCEPT_WAITING, which is reached only after ACK. For
     * example, if ACK never arrived, the state is still CALL_WATING and ACCEPT ends the call in
     * IDLE.
     */
    @Override
    public final void onSignalFailed(SignalMessage signalMsg) {
        if (PatchProxy.isSupport(new Object[]{signalMsg}, this, changeQuickRedirect, false, "43e4f5a7ecb3c946814633d9ea0a1d3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{signalMsg}, this, changeQuickRedirect, false, "43e4f5a7ecb3c946814633d9ea0a1d3f");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveAcceptCallRequest, 主叫方：收到被叫方接听，current state=" + state);
        // 接受
        // 停掉主叫方取消计时
        stopCallRequestTimer();
        if (!hasRoomInfo()) {
            RemoteAssistanceLogger.logInfo(TAG, "-----, 主叫方：收到被叫方接听，但是房间数据已不可用，current state=" + state);
            changeState(State.IDLE);
            return;
        }
        // On success the state becomes CONNECTING before CONNECT_ACK goes out through onStop, so
        // the later ENTER_ROOM check in acknowledgeSignal finds CONNECTING.
        if (state != State.ACCEPT_WAITING) {
            RemoteAssistanceLogger.logInfo(TAG, "-----, 主叫方：收到被叫方接听，但是状态校验不合法，current state=" + state);
            changeState(State.IDLE);
            return;
        }
        changeState(State.CONNECTING);
        // 通知被叫方进入房间
        onStop();
    }

    /**
     * Only sends CONNECT_ACK; the caller must already be CONNECTING. On the callee,
     * onSignalRemoved answers it by opening the room.
     */
    @Override
    public final void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0b3786c09f3cf15697e4ef9cece1470", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0b3786c09f3cf15697e4ef9cece1470");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- sendConnectingAck, 主叫方：发送接听ack，通知被叫方进入房间，current state=" + state);
        sendCommand(Command.CONNECT_ACK);
    }

    /**
     * The callee's handling of CONNECT_ACK. It stops the answer timer and the 5-second ack timer
     * and clears RTC, then goes CONNECTED and opens the room when the checks below pass.
     */
    @Override
    public final void onSignalRemoved(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "61252c1bd0e6cccacd6686381016d4b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "61252c1bd0e6cccacd6686381016d4b0");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveConnectionAck, 被叫方：收到主叫方在线ack，开始进入房间，current state=" + state);
        // 停掉被叫方的等待点击接听计时
        stopWatingAcceptTimer();
        // 停掉主叫方在线ack的计时
        stopConnectAckTimer();
        // 关闭RTC
        clearRtcState();
        // The callee moves to CONNECTED only if roomInfo is set and the state is CONNECTING.
        // onMotion sets only the ids, not roomInfo.
        if (!hasRoomInfo()) {
            RemoteAssistanceLogger.logInfo(TAG, "-----, 被叫方：收到主叫方在线ack，但是房间数据已不可用，current state=" + state);
            changeState(State.IDLE);
            return;
        }
        if (state != State.CONNECTING) {
            RemoteAssistanceLogger.logInfo(TAG, "-----, 被叫方：收到主叫方在线ack，但是状态校验不合法，current state=" + state);
            changeState(State.IDLE);
            return;
        }
        changeState(State.CONNECTED);
        createRoom();
    }

    /**
     * Opens the room page once the RTC library is ready. If instance 0 is already initialized it
     * opens at once; otherwise it waits for an asynchronous init. A failed init calls release,
     * which tells the peer ENTER_ROOM_ERROR and resets to IDLE.
     */
    private void createRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93e481f5d23b412c75a7553c8d25ac0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93e481f5d23b412c75a7553c8d25ac0a");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- createRoomWithParam, current state=" + state + "，当前角色:" + getRole() + "，呼叫角色:" + mCallRole);
        // MTLive未初始化时先初始化再进入房间页面
        if (MTRTCCloudFactory.isInitialized(0)) {
            RemoteAssistanceLogger.logInfo(TAG, "MTLive准备就绪，进入房间页面");
            enterRoomPage();
        } else {
            MTRTCCloudFactory.init(0, new LiveCoreHolder.InitListener() {
                @Override
                public final void onInitialSucceed() {
                    RemoteAssistanceLogger.logInfo(TAG, "MTLive初始化成功，进入房间页面");
                    enterRoomPage();
                }

                @Override
                public final void onInitialFailed() {
                    RemoteAssistanceLogger.logWarn(TAG, "MTLive初始化失败...");
                    release();
                }
            });
        }
    }

    /**
     * Sends ENTER_ROOM to the peer without a state check. On a caller, acknowledgeSignal turns
     * that signal into CONNECTED and room creation.
     */
    @Override
    public final void reconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59bc9e34b3e4a3bde356d213ef4d68dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59bc9e34b3e4a3bde356d213ef4d68dd");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- 进入房间，给对方发送消息，视频角色:" + getRole() + "，呼叫角色:" + mCallRole);
        sendCommand(Command.ENTER_ROOM);
    }

    /**
     * 进入房间页面，由子类实现
     */
    public void enterRoomPage() {
    }

    /**
     * Only a caller reacts to ENTER_ROOM; a callee that receives it does nothing. The caller needs
     * its room info and the CONNECTING state set in onSignalFailed. So the callee opens its room
     * on CONNECT_ACK, and the caller opens its room only on ENTER_ROOM.
     */
    @Override
    public final void acknowledgeSignal(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "6951651d27a64120c91d0ddc0a5a2784", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "6951651d27a64120c91d0ddc0a5a2784");
            return;
        }
        if (mCallRole == CallRole.CALLER) {
            RemoteAssistanceLogger.logInfo(TAG, "----- 主叫方收到被叫方进入房间消息，开始创建并进入房间");
            if (!hasRoomInfo()) {
                RemoteAssistanceLogger.logInfo(TAG, "-----, 主叫方收到被叫方进入房间消息，但是房间数据已不可用，current state=" + state);
                changeState(State.IDLE);
                return;
            }
            if (state != State.CONNECTING) {
                RemoteAssistanceLogger.logInfo(TAG, "-----, 主叫方收到被叫方进入房间消息，但是状态校验不合法，current state=" + state);
                changeState(State.IDLE);
                return;
            }
            changeState(State.CONNECTED);
            createRoom();
        }
    }

    /**
     * A local failure to enter the room; createRoom calls it when RTC init fails. It tells the
     * peer ENTER_ROOM_ERROR while the header ids are still set, then goes IDLE and reports
     * INTERNAL_ERROR.
     */
    @Override
    public final void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc4d090b844fcd4f9cb14b4399cdeabd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc4d090b844fcd4f9cb14b4399cdeabd");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "进入房间失败，当前拨打角色：" + mCallRole);
        sendCommand(Command.ENTER_ROOM_ERROR);
        changeState(State.IDLE);
        reportError(Error.INTERNAL_ERROR);
    }

    /**
     * The peer's ENTER_ROOM_ERROR: container type -1004 is dispatched before the state goes IDLE
     * and INTERNAL_ERROR is reported; nothing is sent back.
     */
    @Override
    public final void forwardSignal(SignalMessage signalMsg) {
        if (PatchProxy.isSupport(new Object[]{signalMsg}, this, changeQuickRedirect, false, "75cb290fae8793b6b539e5f6108d0977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{signalMsg}, this, changeQuickRedirect, false, "75cb290fae8793b6b539e5f6108d0977");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "收到对方进入房间失败消息，结束远程协助流程，当前拨打角色：" + mCallRole);
        RemoteAssistanceManager.getInstance().dispatchContainerType(-1004);
        changeState(State.IDLE);
        reportError(Error.INTERNAL_ERROR);
    }

    /**
     * Leaving the room before assistance begins: it sends HELP_FINISHED and goes IDLE without
     * reporting an error.
     */
    @Override
    public final void onReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6335231d5ec33bf4d0b7a50c7ee7d48c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6335231d5ec33bf4d0b7a50c7ee7d48c");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "未开始协助前，退出房间，当前拨打角色：" + mCallRole);
        sendCommand(Command.HELP_FINISHED);
        changeState(State.IDLE);
    }

    /**
     * The peer left the room. Container type -1004 is dispatched and the state goes IDLE from any
     * state, with no reply and no error.
     */
    private void onReceiveExitRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e923eb0a71473d45ca6defa85cba00a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e923eb0a71473d45ca6defa85cba00a");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "收到对方退出房间消息，结束远程协助流程，当前拨打角色：" + mCallRole);
        RemoteAssistanceManager.getInstance().dispatchContainerType(-1004);
        changeState(State.IDLE);
    }

    /**
     * ENTERED from the peer is only logged; it changes no state.
     */
    @Override
    public final void replySignal(SignalMessage msgToRemote) {
        if (PatchProxy.isSupport(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "ec19c4bfcaf23036ffd7f809dcd79bbd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msgToRemote}, this, changeQuickRedirect, false, "ec19c4bfcaf23036ffd7f809dcd79bbd");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveAssistanceBegin, current state=" + state);
    }

    /**
     * Local hang-up. CANCEL covers a peer that is still setting up, and HELP_FINISHED covers a
     * connected peer, since a connected callee keeps its state on CANCEL in onSignalAdded. Both
     * are sent before IDLE blanks the header ids.
     */
    @Override
    public final void resumeSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35c15eafc0e711cf4675a8e7ad3556dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35c15eafc0e711cf4675a8e7ad3556dd");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- hangUpCallWithParam, current state=" + state);
        sendCommand(Command.CANCEL);
        sendCommand(Command.HELP_FINISHED);
        changeState(State.IDLE);
    }

    /**
     * Handles HELP_FINISHED from the peer. The reply HELP_FINISHED sent here reaches a peer that
     * has usually gone IDLE already, so the early return stops it from bouncing back again.
     */
    @Override
    public final void handleSignalPacketReply(SignalMessage signalMessage) {
        if (PatchProxy.isSupport(new Object[]{signalMessage}, this, changeQuickRedirect, false, "70581a9004cd3adb0e840f750097fa6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{signalMessage}, this, changeQuickRedirect, false, "70581a9004cd3adb0e840f750097fa6d");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "----- onReceiveHangUpCall, current state=" + state);
        // For example, after resumeSession the sender is IDLE, so the HELP_FINISHED echoed back is
        // dropped here.
        if (state == State.IDLE) {
            return;
        }
        sendCommand(Command.HELP_FINISHED);
        RemoteAssistanceManager.getInstance().dispatchContainerType(-1004);
        changeState(State.IDLE);
    }

    /**
     * Runs on the call timer's own thread 60 seconds after CALL, unless ACK, cancel or refusal
     * stopped the timer first. Synchronizing on this keeps it apart from the other timeout
     * handlers. It tells the callee ACCEPT_TIMEOUT before going IDLE and reporting TIMEOUT.
     */
    void onCallRequestTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cc540cf9b5e7407d694accc84e71d4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cc540cf9b5e7407d694accc84e71d4e");
            return;
        }
        synchronized (this) {
            RemoteAssistanceLogger.logInfo(TAG, "----- onCallRequestTimeout, 主叫方：等待呼叫超时， current state=" + state);
            RemoteAssistanceTracker.reportNode(MotionCode.CALL_TIMEOUT.getValue(), NodeType.MOTION.getValue());
            stopRtcChannel();
            sendCommand(Command.ACCEPT_TIMEOUT);
            changeState(State.IDLE);
            reportError(Error.TIMEOUT);
        }
    }

    /**
     * Any earlier timer is cancelled and replaced, so at most one call timer is held in the field;
     * each java.util.Timer runs its own thread.
     */
    private void startCallRequestTimer(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"f62975a004ba03e9c565ca92288e1652",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"f62975a004ba03e9c565ca92288e1652");
            return;
        }
        if (callRequestTimer != null) {
            callRequestTimer.cancel();
        }
        // Schedules a single run after 60000 ms, that is 60 seconds.
        callRequestTimer = new Timer("callRequestTimer");
        callRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onCallRequestTimeout();
            }
        }, 60000L);
    }

    /**
     * Safe to repeat: the field is nulled after cancel, so a second stop finds null and does not
     * log. Cancelling does not interrupt a task that is already running.
     */
    private void stopCallRequestTimer() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"fa069b75904d8af7aaa3109c7599b9c8",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"fa069b75904d8af7aaa3109c7599b9c8");
            return;
        }
        if (callRequestTimer != null) {
            RemoteAssistanceLogger.logInfo(TAG, "----- stopCallRequestTimer, current state=" + state);
            callRequestTimer.cancel();
            callRequestTimer = null;
        }
    }

    /**
     * The callee's 60-second answer window has run out: it clears RTC, goes IDLE and reports
     * TIMEOUT, and sends no signal.
     */
    void onCalleeWaitingConnectTimeout() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"e2814f282dffe5c8d422e5a579bc6e5c",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"e2814f282dffe5c8d422e5a579bc6e5c");
            return;
        }
        synchronized (this) {
            RemoteAssistanceLogger.logInfo(TAG, "----- onCalleeWaitingConnectTimeout, 被叫方：接听超时，current state=" + state);
            RemoteAssistanceTracker.reportNode(MotionCode.ACCEPT_TIMEOUT.getValue(), NodeType.MOTION.getValue());
            clearRtcState();
            changeState(State.IDLE);
            reportError(Error.TIMEOUT);
        }
    }

    /**
     * Uses the same replace-then-schedule pattern as the call timer, with a 60-second single run
     * on a thread named watingAcceptTimer.
     */
    private void startWaitingAcceptTimer(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"85a5b82fb4080c0112bd7ee2e099bdbb",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"85a5b82fb4080c0112bd7ee2e099bdbb");
            return;
        }
        if (acceptWaitingTimer != null) {
            acceptWaitingTimer.cancel();
        }
        acceptWaitingTimer = new Timer("watingAcceptTimer");
        acceptWaitingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onCalleeWaitingConnectTimeout();
            }
        }, 60000L);
    }

    /**
     * Nulls the field after cancel, so repeated stops are harmless and log only once.
     */
    private void stopWatingAcceptTimer() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"66b2b74371700762bb6af65485ed503e",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"66b2b74371700762bb6af65485ed503e");
            return;
        }
        if (acceptWaitingTimer != null) {
            RemoteAssistanceLogger.logInfo(TAG, "----- stopWatingAcceptTimer, current state=" + state);
            acceptWaitingTimer.cancel();
            acceptWaitingTimer = null;
        }
    }

    /**
     * The caller-side ack timeout, chosen in startConnectTimer for any code other than 102. It
     * sends ACCEPT_TIMEOUT and stops RTC the caller way, then reports TIMEOUT before going IDLE.
     */
    void onCallerConnectAckTimeout() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"a0a7c73f3d0fda9884df337f91ad72df",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"a0a7c73f3d0fda9884df337f91ad72df");
            return;
        }
        synchronized (this) {
            RemoteAssistanceLogger.logInfo(TAG, "----- onCallerConnectAckTimeout, current state=" + state);
            RemoteAssistanceTracker.reportNode(MotionCode.CONNECT_ACK_TIMEOUT.getValue(), NodeType.MOTION.getValue());
            sendCommand(Command.ACCEPT_TIMEOUT);
            stopRtcChannel();
            reportError(Error.TIMEOUT);
            changeState(State.IDLE);
        }
    }

    /**
     * The callee answered but no CONNECT_ACK came within 5 seconds. ACCEPT_TIMEOUT is sent so the
     * caller, in onSignalTimeout, also stops and resets; the error is reported before IDLE, so
     * error listeners still see the old state.
     */
    void onCalleeConnectAckTimeout() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"9bbdb7da09b02de41968271574e0ad02",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"9bbdb7da09b02de41968271574e0ad02");
            return;
        }
        synchronized (this) {
            RemoteAssistanceLogger.logInfo(TAG, "----- onCalleeConnectAckTimeout, 被叫方：接听等待主叫方在线ack超时，current state=" + state);
            RemoteAssistanceTracker.reportNode(MotionCode.CONNECT_ACK_TIMEOUT.getValue(), NodeType.MOTION.getValue());
            sendCommand(Command.ACCEPT_TIMEOUT);
            clearRtcState();
            reportError(Error.TIMEOUT);
            changeState(State.IDLE);
        }
    }

    /**
     * The code appears in the thread name, so 102 gives "connectTimer102", and it also chooses the
     * timeout branch: 102 runs the callee handler and anything else runs the caller handler. The
     * delay is 5000 ms, much shorter than the 60-second ring windows.
     */
    private void startConnectTimer(final int code) {
        if(PatchProxy.isSupport(new Object[]{new Integer(code)},this,changeQuickRedirect,false,"c30785e4a61cabec765fbee03c780083",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{new Integer(code)},this,changeQuickRedirect,false,"c30785e4a61cabec765fbee03c780083");
            return;
        }
        if (connectAckTimer != null) {
            connectAckTimer.cancel();
        }
        connectAckTimer = new Timer("connectTimer" + code);
        connectAckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 按计时来源区分被叫方与主叫方的超时处理
                if (code == 102) {
                    onCalleeConnectAckTimeout();
                } else {
                    onCallerConnectAckTimeout();
                }
            }
        }, 5000L);
    }

    private void stopConnectAckTimer() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"1803ad6b1f5630bec591198389a6f352",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"1803ad6b1f5630bec591198389a6f352");
            return;
        }
        if (connectAckTimer != null) {
            RemoteAssistanceLogger.logInfo(TAG, "----- stopConnectAckTimer, current state=" + state);
            connectAckTimer.cancel();
            connectAckTimer = null;
        }
    }

    /**
     * Overridable; the base version passes two empty strings to the helper's onRoomEvent. Only
     * onAssistInfo calls it, just before CALL is sent.
     */
    public void startRtcChannel(){
        rtcHelper.onRoomEvent("","");
    }


    /**
     * The RTC teardown used on caller paths: cancel, refusal, received ACCEPT_TIMEOUT and the
     * caller timeouts. It makes two helper calls in a fixed order.
     */
    public final void stopRtcChannel(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"79d0c04491f9010183f1ac761aac3241",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"79d0c04491f9010183f1ac761aac3241");
            return;
        }
        // 关闭RTC
        rtcHelper.onOpen();
        rtcHelper.onClose();
    }

    /**
     * Passes the three strings unchanged to the helper's reportStatus.
     */
    public final void logRtcEvent(final String str, final String str2, String str3) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "d527d4f2f085a80370d99bd26b662727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3}, this, changeQuickRedirect, false, "d527d4f2f085a80370d99bd26b662727");
            return;
        }
        rtcHelper.reportStatus(str, str2, str3);
    }

    /**
     * The RTC teardown used on callee paths and when a ringing call is replaced; it makes two
     * helper calls in sequence.
     */
    public final void clearRtcState(){
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"e352b73585b304ef8e711cbd1820531d",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"e352b73585b304ef8e711cbd1820531d");
            return;
        }
        rtcHelper.onReady();
        rtcHelper.onFinish();
    }

    /**
     * Routes one incoming signal by cmdType. CMD_TO_REMOTE signals are call-flow commands, each
     * sent to its own handler; CMD_TO_CONTROL signals carry a TouchMessage whose action picks the
     * branch. Any other cmdType does nothing, and the body returns false on every path.
     */
    public final boolean dispatchSignal(SignalMessage signalMsg) {
        if (PatchProxy.isSupport(new Object[]{signalMsg}, this, changeQuickRedirect, false, "fd5a2e3b06d5ceb792f30fc869235522", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{signalMsg}, this, changeQuickRedirect, false, "fd5a2e3b06d5ceb792f30fc869235522");
        }
        if (signalMsg.cmdType == CommandType.CMD_TO_REMOTE.getValue()) {
            // Every remote command is tracked on receipt, including commands that the switch below
            // ignores.
            RemoteAssistanceTracker.reportNodeWithSignal(signalMsg.command.getValue(), 0, NodeType.NODE_RECEIVE.getValue(), signalMsg);
            Command command = signalMsg.command;
            // Switching on a null command throws NullPointerException, which the listener's catch
            // absorbs.
            switch (command) {
                case CALL:
                    onMotion(signalMsg, MotionCode.FOREGROUND_CALL);
                    break;
                case CANCEL:
                    onSignalAdded(signalMsg);
                    break;
                case ACCEPT_TIMEOUT:
                    onSignalTimeout(signalMsg);
                    break;
                case ACCEPT:
                    onSignalFailed(signalMsg);
                    break;
                case ACK:
                    onSignalReceived(signalMsg);
                    break;
                case CONNECTED:
                    onReceiveCallAccepted(signalMsg);
                    break;
                case CONNECT_ACK:
                    onSignalRemoved(signalMsg);
                    break;
                case ENTER_ROOM:
                    acknowledgeSignal(signalMsg);
                    break;
                case ENTER_ROOM_ERROR:
                    forwardSignal(signalMsg);
                    break;
                case FLAMINGO_EXIT:
                    onReceiveExitRoom();
                    break;
                case ENTERED:
                    replySignal(signalMsg);
                    break;
                case HELP_FINISHED:
                    handleSignalPacketReply(signalMsg);
                    break;
                case CONN_ACK:
                    RemoteAssistanceManager.getInstance().dispatchContainerType(100016);
                    break;
                default:
                    break;
            }
        } else if (signalMsg.cmdType == CommandType.CMD_TO_CONTROL.getValue()) {
            // Actions are compared with equals, so an unknown action passes every test and is
            // dropped. ContainerInfo, Gesture, RealTimeGesture and KeyboardInfo are forwarded only
            // while CONNECTED; DeviceInfo, WhiteScreen and NetInfo act in any state.
            if (signalMsg.touchMessage.action.equals("ContainerInfo")) {
                RemoteAssistanceLogger.logInfo(TAG, "---> 远程控制指令，需要进行容器信息事件派发:" + state);
                if (state == State.CONNECTED) {
                    RemoteAssistanceManager.getInstance().dispatchSignalRetry(signalMsg.touchMessage);
                }
            } else if (signalMsg.touchMessage.action.equals("DeviceInfo")) {
                RemoteAssistanceTracker.reportNode(signalMsg.command.getValue(), NodeType.DEVICE_INFO_RECEIVE.getValue());
                // DeviceInfo updates the anchor screen size, gesture version, mirror flag and
                // rotation in any state; resetState sets back the size and gesture version but not
                // the mirror flag or rotation.
                anchorMirrored = signalMsg.touchMessage.fixGesture;
                anchorScreenHeight = signalMsg.touchMessage.screenHeight;
                anchorScreenWidth = signalMsg.touchMessage.screenWidth;
                gestureVersion = signalMsg.touchMessage.gestureVersion;
                anchorScreenRotation = signalMsg.touchMessage.containerType;
                RemoteAssistanceLogger.logInfo(TAG, "从message中获取当前Anchor屏幕高度: " + anchorScreenHeight + "  " + "当前Anchor屏幕宽度: " + anchorScreenWidth +
                        "  " + "当前手势版本: " + gestureVersion);
            } else if (signalMsg.touchMessage.action.equals("Gesture")) {
                RemoteAssistanceTracker.reportNode(signalMsg.command.getValue(), NodeType.GESTURE_RECEIVE.getValue());
                if (state == State.CONNECTED) {
                    RemoteAssistanceLogger.logInfo(TAG, "---> 远程控制指令，需要进行事件派发");
                    RemoteAssistanceManager.getInstance().dispatchSignal(signalMsg.touchMessage);
                }
            } else if (signalMsg.touchMessage.action.equals("RealTimeGesture")) {
                RemoteAssistanceTracker.reportNode(signalMsg.command.getValue(), NodeType.REAL_TIME_GESTURE_RECEIVE.getValue());
                if (state == State.CONNECTED) {
                    RemoteAssistanceLogger.logInfo(TAG, "---> 远程控制指令，需要进行实时手势事件派发");
                    RemoteAssistanceManager.getInstance().dispatchSignalReply(signalMsg.touchMessage);
                }
            } else if (signalMsg.touchMessage.action.equals("KeyboardInfo")) {
                if (state == State.CONNECTED) {
                    RemoteAssistanceLogger.logInfo(TAG, "---> 远程控制指令，需要进行键盘事件派发");
                    RemoteAssistanceManager.getInstance().dispatchSignalCancel(signalMsg.touchMessage);
                }
            } else if (signalMsg.touchMessage.action.equals("WhiteScreen")) {
                RemoteAssistanceLogger.logInfo(TAG, "---> 远程控制指令，需要进行授权状态派发");
                RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.AUTHORIZE_INFO.getValue());
                RemoteAssistanceManager.getInstance().dispatchSignalStop(signalMsg.touchMessage);
            } else if (signalMsg.touchMessage.action.equals("NetInfo")) { // 网络情况
                RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.NET_INFO.getValue());
                // A NetInfo from the peer shows the configured bad-network hint as a toast; the
                // netStatus inside the message is not read here.
                String hornHintInfo = RemoteAssistanceHornManager.getInstance().getBadNetDetection();
                ToastUtil2.showToast(hornHintInfo);

            }
        }
        return false;
    }

    /**
     * Wraps an outgoing TouchMessage in a CMD_TO_CONTROL signal with command DEFAULT and sends it
     * through IMSender. The action chooses the source role and the tracking node. Any exception is
     * logged and the message is not sent; a null action is one example, since switching on a null
     * string throws.
     */
    @Override
    public final void handleSignalPacket(TouchMessage touchMessage) {
        if(PatchProxy.isSupport(new Object[]{touchMessage},this,changeQuickRedirect,false,"7ae8d7a1b9faa9f9620b9249db4fd02a",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{touchMessage},this,changeQuickRedirect,false,"7ae8d7a1b9faa9f9620b9249db4fd02a");
            return;
        }
        try {
            // buType comes from roomInfo when there is one; otherwise, for example after a reset,
            // the manager's value is used.
            int buType =  roomInfo != null ? roomInfo.buType : RemoteAssistanceManager.getInstance().buType;
            SignalMessage signalMessage = new SignalMessage(buType, CommandType.CMD_TO_CONTROL.getValue());
            signalMessage.targetUid = getTargetUid();
            signalMessage.command = Command.DEFAULT;
            String action = touchMessage.action;
            int type;
            // A two-step switch: the action string is first mapped to a small type code, then the
            // code picks the role and the tracking node. For example, "NetInfo" becomes 3 and goes
            // out with the ANCHOR source and the NET_INFO node.
            switch (action) {
                case "ContainerInfo":
                    type = 0;
                    break;
                case "DeviceInfo":
                    type = 1;
                    break;
                case "NetInfo":
                    type = 3;
                    break;
                case "KeyboardInfo":
                    type = 2;
                    break;
                case "WhiteScreen":
                    type = 4;
                    break;
                default:
                    type = -1;
                    break;
            }
            switch (type) {
                case 0:
                    signalMessage.source = Role.ANCHOR.getValue();
                    RemoteAssistanceTracker.reportContainerParams(touchMessage.containerType);
                    RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.CONTAINER_INFO_SEND.getValue());
                    break;
                case 1:
                    signalMessage.source = Role.ANCHOR.getValue();
                    RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.DEVICE_INFO_SEND.getValue());
                    break;
                case 2:
                    signalMessage.source = Role.VIEWER.getValue();
                    RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.KEYBOARD_INFO_SEND.getValue());
                    break;
                case 3:
                    signalMessage.source = Role.ANCHOR.getValue();
                    RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.NET_INFO.getValue());
                    break;
                case 4:
                    signalMessage.source = Role.ANCHOR.getValue();
                    RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.AUTHORIZE_INFO.getValue());
                    break;
                // Unmapped actions are sent with the VIEWER source; only Gesture and
                // RealTimeGesture get a send node.
                default:
                    signalMessage.source = Role.VIEWER.getValue();
                    if (touchMessage.action.equals("Gesture")) {
                        RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.GESTURE_SEND.getValue());
                    } else if (touchMessage.action.equals("RealTimeGesture")) {
                        RemoteAssistanceTracker.reportNode(Command.DEFAULT.getValue(), NodeType.REAL_TIME_GESTURE_SEND.getValue());
                    }
                    break;
            }
            // The header takes the ids at send time, so a control message sent after a reset
            // carries an empty room id and zero ids.
            signalMessage.buInfo = buildSignalHeader();
            signalMessage.touchMessage = touchMessage;
            RemoteAssistanceLogger.logInfo(TAG, "----- 发送控制消息, current state=" + state);
            IMSender.getInstance().sendSignalMessage(signalMessage);
        } catch (Exception e) {
            RemoteAssistanceLogger.logErrorThrowable(TAG, "发送控制消息异常", e);
        }
    }

    /**
     * Builds and sends a CMD_TO_REMOTE signal with the given role as source and a header from the
     * current ids; no state check is made.
     */
    @Override
    public final void sendRoleCommand(Role role, Command command) {
        if(PatchProxy.isSupport(new Object[]{role,command},this,changeQuickRedirect,false,"c6e9354d481f4693a41023e3c34db696",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{role,command},this,changeQuickRedirect,false,"c6e9354d481f4693a41023e3c34db696");
            return;
        }
        int buType = roomInfo != null ? roomInfo.buType : RemoteAssistanceManager.getInstance().buType;
        SignalMessage signalMessage = new SignalMessage(buType, CommandType.CMD_TO_REMOTE.getValue());
        signalMessage.targetUid = getTargetUid();
        signalMessage.command = command;
        signalMessage.source = role.getValue();
        signalMessage.buInfo = buildSignalHeader();
        IMSender.getInstance().sendSignalMessage(signalMessage);
    }

    /**
     * Tracks the send and then uses the manager's local video role as source. Each path in this
     * class that both sends and goes IDLE sends first, because resetState would otherwise blank
     * the header ids.
     */
    @Override
    public final void sendCommand(Command command) {
        if(PatchProxy.isSupport(new Object[]{command},this,changeQuickRedirect,false,"32602244e1f8b582dae2240e0c7cb54b",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{command},this,changeQuickRedirect,false,"32602244e1f8b582dae2240e0c7cb54b");
            return;
        }
        RemoteAssistanceTracker.reportNode(command.getValue(), NodeType.NODE_SEND.getValue());
        sendRoleCommand(getRole(), command);
    }

    /**
     * Unlike the send methods, this first overwrites the anchor, viewer and room ids from its
     * arguments, so both this header and later signals use them. The signal is returned, not sent.
     */
    @Override
    public final SignalMessage buildSignal(Command command, long anchorId, long viewId, String rid) {
        if(PatchProxy.isSupport(new Object[]{command,new Long(anchorId),new Long(viewId),rid},this,changeQuickRedirect,false,"ff348490a46adfda795ea6fc06294ddf",4611686018427387904L)){
            return (SignalMessage) PatchProxy.accessDispatch(new Object[]{command,new Long(anchorId),new Long(viewId),rid},this,changeQuickRedirect,false,"ff348490a46adfda795ea6fc06294ddf");
        }
        setAnchorId(anchorId);
        setViewerId(viewId);
        setRoomId(rid);
        int buType = roomInfo != null ? roomInfo.buType : RemoteAssistanceManager.getInstance().buType;
        SignalMessage signalMessage = new SignalMessage(buType, CommandType.CMD_TO_REMOTE.getValue());
        signalMessage.targetUid = getTargetUid();
        signalMessage.command = command;
        signalMessage.source = getRole().getValue();
        signalMessage.buInfo = buildSignalHeader();
        return signalMessage;
    }

    /**
     * Reads the ids through the logging getters, so each header adds three log lines; deviceId
     * comes from the manager's uuid.
     */
    private BuInfo buildSignalHeader() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"355901708130901c06d383fb4c8f98ac",4611686018427387904L)){
            return (BuInfo) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"355901708130901c06d383fb4c8f98ac");
        }
        BuInfo buInfo = new BuInfo();
        buInfo.deviceId = RemoteAssistanceManager.getInstance().uuid;
        buInfo.anchorId = getAnchorId();
        buInfo.viewerId = getViewerId();
        buInfo.roomId = getRoomId();
        return buInfo;
    }

    /**
     * Hides the keyboard through the first handler. An empty or null list only logs, and a handler
     * exception is logged so that the teardown continues.
     */
    private void stopKeyboardHandlers() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"31329523cb99777b56b8f0e8fa5520fa",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"31329523cb99777b56b8f0e8fa5520fa");
            return;
        }
        if (com.sankuai.common.utils.CollectionUtils2.isCollectionEmpty(keyboardHandlers)) {
            RemoteAssistanceLogger.logError(TAG, "未实现RAKeyboardHandler");
        } else {
            try {
                keyboardHandlers.get(0).hideKeyboard();
            } catch (Exception e) {
                RemoteAssistanceLogger.logError(TAG, e.getMessage());
            }
        }
    }
}
