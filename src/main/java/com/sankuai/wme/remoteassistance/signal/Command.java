package com.sankuai.wme.remoteassistance.signal;

/**
 * Signal command carried as SignalMessage's "code". valueOf(int) maps a received code back, an
 * unknown code to DEFAULT.
 */
public enum Command {
    DEFAULT(0),
    CALL(1),
    CALL_ACK(2),
    CANCEL(3),
    ACCEPT(4),
    ACCEPT_TIMEOUT(5),
    ACK(6),
    CONNECTED(7),
    CONNECT_ACK(8),
    CONN_ACK(9),
    ENTER_ROOM(10),
    ENTER_ROOM_ERROR(11),
    ENTERED(12),
    FLAMINGO_EXIT(13),
    HELP_BEGIN(14),
    HELP_FINISHED(15),
    ANCHOR_PAUSE_SCREEN_CAPTURE(16);

    private final int value;

    Command(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Command valueOf(int value) {
        for (Command command : values()) {
            if (command.value == value) {
                return command;
            }
        }
        return DEFAULT;
    }
}
