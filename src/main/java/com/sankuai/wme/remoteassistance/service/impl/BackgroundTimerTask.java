/*
 * Timer task that ends a connected assistance session once it fires. When it runs, it reads the
 * manager's task service, and only if the state is CONNECTED does it log, call resumeSession and
 * dispatch ROOM_STATUS_NONE.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;

import java.util.TimerTask;

final class BackgroundTimerTask extends TimerTask {

    private final RemoteAssistUiHandlerImpl owner;

    BackgroundTimerTask(RemoteAssistUiHandlerImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The service is looked up when the task fires, on the Timer's own thread, not when it is
        // scheduled. A null service, or any state other than CONNECTED at that moment, makes the
        // run do nothing.
        RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
        if (taskService == null) {
            return;
        }
        if (taskService.getState() == State.CONNECTED) {
            RemoteAssistanceLogger.logInfo(RemoteAssistUiHandlerImpl.LOG_TAG, "后台停留超过20分钟，挂断");
            taskService.resumeSession();
            RemoteAssistanceManager.getInstance().dispatchRoomState(RoomState.ROOM_STATUS_NONE);
        }
    }
}
