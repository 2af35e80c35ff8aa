package com.sankuai.wme.remoteassistance.constant;

/**
 * RTC room statistic reported by RemoteAssistanceTracker.reportRoomParams.
 */
public enum RoomParam {
    NETWORK_QUALITY(1),
    APP_CPU(2),
    RTT(3),
    UP_LOSS(4),
    DOWN_LOSS(5),
    FRAME_RATE(6),
    VIDEO_BITRATE(7);

    private final int value;

    RoomParam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
