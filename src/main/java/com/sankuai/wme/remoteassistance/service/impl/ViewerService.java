/*
 * Sends the viewer's input to the other side as TouchMessage objects, each handed to the manager's
 * task service for signalling. There are three kinds: swipe-style gestures with start and end
 * points, single real-time touch points, and keyboard text. Any exception while building or
 * sending a message is printed and swallowed, so input calls never throw to the UI. Room state
 * updates are forwarded to the inherited setter.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

public final class ViewerService extends RoomService {
    public static final String serviceLogTag = "[RA]ViewerService";

    /**
     * Captured once, when this service is constructed. A later change to the manager's taskService
     * is not seen by this instance.
     */
    public RemoteAssistService signalService = RemoteAssistanceManager.getInstance().taskService;

    public final void notifyRoomState(RoomState state) {
        setRoomState(state);
    }

    /**
     * A swipe is described by its start and end coordinates plus a duration. Touch index and type
     * are left unset.
     */
    public final void sendGestureMessage(String action, double startX, double startY,
                                    double endX, double endY, long duration) {
        try {
            TouchMessage msg = new TouchMessage();
            msg.action = action;
            msg.duration = duration;
            msg.startX = startX;
            msg.startY = startY;
            msg.endX = endX;
            msg.endY = endY;
            msg.platform = "android";
            RemoteAssistanceLogger.logInfo(serviceLogTag, "-----> RAService 发送控制消息:" + msg);
            signalService.handleSignalPacket(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single touch point with its pointer index and touch type is sent. fixGesture marks this as
     * a real-time point rather than a complete swipe.
     */
    public final void sendRealTimeGestureMessage(String action, double touchX, double touchY, long index, int touchType) {
        try {
            TouchMessage msg = new TouchMessage();
            msg.action = action;
            msg.touchX = touchX;
            msg.touchY = touchY;
            msg.index = index;
            msg.touchType = touchType;
            msg.platform = "android";
            msg.fixGesture = true;
            RemoteAssistanceLogger.logInfo(serviceLogTag, "-----> RAService 发送控制消息:" + msg);
            signalService.handleSignalPacket(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keyboard messages use the fixed action "KeyboardInfo" and carry the target container type.
     * Unlike the gesture messages, they set no platform field.
     */
    public final void sendKeyboardMessage(int containerType, String keyboardContent) {
        try {
            TouchMessage msg = new TouchMessage();
            msg.action = "KeyboardInfo";
            msg.containerType = containerType;
            msg.keyboardContent = keyboardContent;
            RemoteAssistanceLogger.logInfo(serviceLogTag, "-----> RAService 发送键盘消息:" + msg);
            signalService.handleSignalPacket(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
