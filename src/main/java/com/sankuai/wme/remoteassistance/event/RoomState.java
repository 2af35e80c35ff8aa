package com.sankuai.wme.remoteassistance.event;

/**
 * State of the RTC room. Values rise as the room comes up; a failed room ranks below a created
 * one.
 */
public enum RoomState {
    ROOM_STATUS_FAILED(-1),
    ROOM_STATUS_NONE(0),
    ROOM_STATUS_CREATING(1),
    ROOM_STATUS_CREATED(2),
    ROOM_STATUS_ASSISTING(3);

    private final int value;

    RoomState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
