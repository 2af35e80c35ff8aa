package com.sankuai.wme.remoteassistance.signal;

/**
 * Side of a remote assistance session: the anchor shares its screen, the viewer watches and
 * guides. The value travels as SignalMessage.source and in tracker reports.
 */
public enum Role {
    ANCHOR(1),
    VIEWER(2);

    private final int value;

    Role(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
