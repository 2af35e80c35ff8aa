/*
 * Runs once each time AnchorService's capture timer fires. While capture has not started, the room
 * is at least CREATED and fewer than six retries have run, it calls prepareRoom, which arms the
 * next timer. Otherwise it cancels the timer and clears the field, ending the retries.
 */
package com.sankuai.wme.remoteassistance.service.impl;

import com.sankuai.wme.remoteassistance.event.RoomState;

import java.util.TimerTask;

public final class CaptureTimerTask extends TimerTask {

    private final AnchorService anchorService;

    CaptureTimerTask(AnchorService anchorService) {
        super();
        this.anchorService = anchorService;
    }

    @Override
    public void run() {
        if (!anchorService.screenCapturing && anchorService.captureRetryCount < 6
                && anchorService.roomState.getValue() >= RoomState.ROOM_STATUS_CREATED.getValue()) {
            anchorService.prepareRoom();
            anchorService.captureRetryCount++;
        } else {
            if (anchorService.captureTimer != null) {
                anchorService.captureTimer.cancel();
                anchorService.captureTimer = null;
            }
        }
    }
}
