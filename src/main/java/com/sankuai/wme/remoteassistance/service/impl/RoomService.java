/*
 * Tracks the room state and forwards room actions to the manager's callback. setRoomState logs the
 * change, stores it, then dispatches the stored value through the manager.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.service.AssistantCallback;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

/**
 * 远程协助房间服务，维护房间状态并转发房间相关操作。
 */
public class RoomService {

    public static final String LOG_TAG = "[RA]RoomService";

    public static final int TIMEOUT_CODE = 1600026785;

    public static final int RETRY_CODE = 1400516017;

    /**
     * Read once from the manager singleton when this object is built, so a later replacement there
     * is not picked up.
     */
    public AssistantCallback delegate = RemoteAssistanceManager.getInstance().service;
    public volatile RoomState roomState = RoomState.ROOM_STATUS_NONE;

    public final void setRoomState(RoomState roomState) {
        RemoteAssistanceLogger.logInfo(LOG_TAG, "远程协助服务【房间】状态切换: " + this.roomState + " -> " + roomState);
        // Stored before dispatch, so anything that reads roomState during dispatch sees the new
        // value.
        this.roomState = roomState;
        RemoteAssistanceManager.getInstance().dispatchRoomState(this.roomState);
    }

    public final void enableFloatingBall() {
        delegate.refreshComments();
    }

    private void prepareRoom() {
        delegate.clearComments();
    }

    private void closeRoom() {
        delegate.submitComments();
    }
}
