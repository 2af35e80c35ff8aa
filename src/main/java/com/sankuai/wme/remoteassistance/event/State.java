package com.sankuai.wme.remoteassistance.event;

/**
 * Call state of the assistance service. Values rise along a call, so every state from CALL_WATING
 * on means the line is busy.
 */
public enum State {
    IDLE(0),
    CALL_WATING(1),
    CALL_RING(2),
    ACCEPT_WAITING(3),
    CONNECTING(4),
    CONNECTED(5);

    private final int value;

    State(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
