/*
 * Callbacks for connection events: auth failure, a successful connect with uid and token, and
 * status changes.
 */
package com.sankuai.xm.ui.chatbridge.listener;

import com.sankuai.xm.im.connection.ConnectStatus;

public interface ConnectListener {
    void onAuthFailed(int errorCode);

    void onConnected(long uid, String token);

    void onStatusChanged(ConnectStatus connectStatus);
}
