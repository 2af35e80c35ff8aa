package com.sankuai.wme.remoteassistance.constant;

/**
 * Touch phase in a real time gesture message (TouchMessage.touchType), numbered as MotionEvent's actions.
 */
public enum TouchType {
    ACTION_DOWN(0),
    ACTION_UP(1),
    ACTION_MOVE(2);

    private final int value;

    TouchType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
