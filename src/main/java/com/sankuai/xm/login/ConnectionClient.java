package com.sankuai.xm.login;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;

/**
 * The login connection of the IM SDK. Its state is the connect status of {@link IMClient}; there
 * is no time server, so server stamps are the device clock.
 */
public class ConnectionClient {

    private static final ConnectionClient INSTANCE = new ConnectionClient();

    public static ConnectionClient getInstance() {
        return INSTANCE;
    }

    public boolean isAuthed() {
        return IMClient.getInstance().getConnectStatus() == ConnectStatus.CONNECTED;
    }

    public boolean isAuthFailed() {
        return IMClient.getInstance().getConnectStatus() == ConnectStatus.AUTH_FAILURE;
    }

    public long adjustByServerStamp(long stamp) {
        return stamp;
    }
}
