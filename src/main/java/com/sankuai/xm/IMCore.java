package com.sankuai.xm;

import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.login.ConnectionClient;
import com.sankuai.xm.login.CoreLog;

/**
 * Entry to the IM core: the logged-in account and the connection.
 */
public class IMCore {
    private static final IMCore sInstance = new IMCore();

    public static IMCore getInstance() {
        return sInstance;
    }

    public short getAppId() {
        return AccountManager.getInstance().getAppId();
    }

    public long getUid() {
        return AccountManager.getInstance().getUid();
    }

    public ConnectionClient getConnectionClient() {
        return ConnectionClient.getInstance();
    }

    /**
     * Sends a packet to the server service "to". This build has no socket connection to the IM
     * server (see ConnectionClient), so the packet is dropped and logged.
     */
    public void send(String to, byte[] data, boolean needAck) {
        CoreLog.w("IMCore::send no connection, dropped packet to %s, %d bytes", to, data == null ? 0 : data.length);
    }

    /**
     * Drops the packets still queued under the task uuid; with no connection nothing is queued.
     */
    public void cancel(String taskUuid) {
        CoreLog.i("IMCore::cancel %s", taskUuid);
    }
}
