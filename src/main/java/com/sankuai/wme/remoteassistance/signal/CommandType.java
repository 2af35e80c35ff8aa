package com.sankuai.wme.remoteassistance.signal;

/**
 * SignalMessage.cmdType: a command for the call control, or one relayed to the remote side.
 */
public enum CommandType {
    CMD_TO_CONTROL(0),
    CMD_TO_REMOTE(1);

    private final int value;

    CommandType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
