package com.sankuai.wme.remoteassistance.constant;

/**
 * Severity of an RTC room event reported by RemoteAssistanceTracker.reportRoomError.
 */
public enum RoomError {
    ERROR(1),
    WARNING(2);

    private final int value;

    RoomError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
