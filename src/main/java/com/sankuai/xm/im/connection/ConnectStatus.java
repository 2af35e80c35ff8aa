package com.sankuai.xm.im.connection;

/**
 * State of the connection to the IM server.
 */
public enum ConnectStatus {
    NONE_NET,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    AUTH_FAILURE,
    KICKOFF,
    LOGOFF
}
