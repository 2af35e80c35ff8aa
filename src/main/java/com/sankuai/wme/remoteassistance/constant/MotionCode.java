package com.sankuai.wme.remoteassistance.constant;

/**
 * Step of a call reported to the tracker as a MOTION node (RemoteAssistanceTracker.reportNode).
 */
public enum MotionCode {
    PUSH_CALL(1),
    PUSH_CLICK(2),
    IM_OFF_LINE_CALL(3),
    FOREGROUND_CALL(4),
    BACKGROUND_CALL(5),
    CALL_TIMEOUT(6),
    ACCEPT_CLICK(7),
    REJECT_CLICK(8),
    ACCEPT_TIMEOUT(9),
    CONNECT_ACK_TIMEOUT(10),
    ENTER_ROOM(11),
    VIEWER_HANGOUT(12),
    FIRST_VIDEO_SEND(13),
    FIRST_VIDEO_RECEIVE(14),
    FIRST_AUDIO_SEND(15),
    FIRST_AUDIO_RECEIVE(16),
    GET_AUDIO_PERMISSION(17),
    AUDIO_PERMISSION_DENIED(18),
    GET_FLOATING_PERMISSION(19),
    FLOATING_PERMISSION_INTRO(20),
    FLOATING_PERMISSION_DENIED(21),
    START_SCREEN_CAPTURE(22),
    SCREEN_CAPTURE_SUCCESS(23),
    FINISH_HELP_SCREEN_CAPTURED(24),
    FINISH_HELP_SCREEN_UNCAPTURED(25),
    KEYBOARD_ENABLE(26),
    KEYBOARD_SHOW(27),
    KEYBOARD_SEND(28);

    private final int value;

    MotionCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
