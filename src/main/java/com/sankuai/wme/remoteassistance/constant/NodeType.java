package com.sankuai.wme.remoteassistance.constant;

/**
 * Kind of node a tracker report describes: a call step (MOTION), a signal sent or received, or an info message.
 */
public enum NodeType {
    MOTION(1),
    NODE_SEND(2),
    NODE_RECEIVE(3),
    GESTURE_SEND(4),
    GESTURE_RECEIVE(5),
    REAL_TIME_GESTURE_SEND(6),
    REAL_TIME_GESTURE_RECEIVE(7),
    DEVICE_INFO_SEND(8),
    DEVICE_INFO_RECEIVE(9),
    AUTHORIZE_INFO(10),
    NET_INFO(11),
    CONTAINER_INFO_SEND(12),
    KEYBOARD_INFO_SEND(13);

    private final int value;

    NodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
