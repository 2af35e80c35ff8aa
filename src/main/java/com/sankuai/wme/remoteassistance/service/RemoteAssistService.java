package com.sankuai.wme.remoteassistance.service;

import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.signal.SignalMessage;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;

/**
 * One remote-assistance session for the current role (anchor or viewer): session and room state,
 * the signalling channel and the RTC channel. AbstractRemoteAssistanceService holds the shared
 * part, AnchorControl and ViewerControl the role-specific one.
 */
public interface RemoteAssistService {
    // Session and room state.
    State getState();

    RoomInfo getRoomInfo();

    String getRoomId();

    String getSessionId();

    boolean isConnected();

    boolean isMuted();

    int getVideoWidth();

    int getVideoHeight();

    int getFrameRate();

    void setActive(boolean isActive);

    int getCallType();

    String getToken();

    String getAvatarUrl();

    long getSessionDuration();

    // Session lifecycle.
    void startSession();

    void pauseSession();

    void resumeSession();

    void stopSession();

    void startRtcChannel();

    void enterRoomPage();

    void clearState();

    void reconnect();

    void release();

    void onCallRequestHook(SignalMessage callMessage);

    void handleAcceptCallRequest(int callType);

    // Signalling.
    SignalMessage getLastSignal();

    SignalMessage buildSignal(Command command, long anchorId, long viewId, String rid);

    void sendCommand(Command command);

    void sendRoleCommand(Role role, Command command);

    void retrySignal(SignalMessage signalMsg);

    void forwardSignal(SignalMessage signalMsg);

    void replySignal(SignalMessage msgToRemote);

    void acknowledgeSignal(SignalMessage msgToRemote);

    void handleSignalPacket(TouchMessage touchMessage);

    void handleSignalPacketReply(SignalMessage signalMessage);

    // Events from the signalling channel and the network.
    void onAssistInfo(RemoteAssistRequest param);

    void onMotion(SignalMessage signalMsg, MotionCode motionCode);

    void onConnect();

    void onDisconnect();

    void onStart();

    void onStop();

    void onReady();

    void onStateChanged(int netStatus);

    void onSignalReceived(SignalMessage msgToRemote);

    void onSignalAdded(SignalMessage msgToRemote);

    void onSignalSent(SignalMessage msgToRemote);

    void onSignalTimeout(SignalMessage msgToRemote);

    void onSignalFailed(SignalMessage signalMsg);

    void onSignalRemoved(SignalMessage msgToRemote);
}
