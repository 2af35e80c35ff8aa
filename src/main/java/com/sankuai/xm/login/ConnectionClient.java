package com.sankuai.xm.login;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.connection.ConnectStatus;
import com.sankuai.xm.login.beans.AuthResult;
import com.sankuai.xm.login.manager.IConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The login connection of the IM SDK. Its state is the connect status of {@link IMClient}; there
 * is no time server, so server stamps are the device clock.
 */
public class ConnectionClient {

    private static final ConnectionClient INSTANCE = new ConnectionClient();

    private final List<IConnectionListener> listeners = new CopyOnWriteArrayList<>();

    private volatile boolean allowConnectAtBackground;

    public static ConnectionClient getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the connection may be made while the app is in the background; kept for the
     * connection, which this build does not make.
     */
    public void setAllowConnectAtBackground(boolean allow) {
        allowConnectAtBackground = allow;
    }

    public boolean isAllowConnectAtBackground() {
        return allowConnectAtBackground;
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

    public void registerConnectListener(IConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyAuth(AuthResult result) {
        for (IConnectionListener listener : listeners) {
            listener.onAuth(result);
        }
    }

    public void notifyLogoff() {
        for (IConnectionListener listener : listeners) {
            listener.onLogoff(false);
        }
    }
}
