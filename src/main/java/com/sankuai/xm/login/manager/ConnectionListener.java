package com.sankuai.xm.login.manager;

import com.sankuai.xm.login.beans.AuthResult;

/**
 * Events of the login connection: status changes, data packets, request timeouts, auth results,
 * logoff and kick-out.
 */
public interface ConnectionListener {
    void onStatusChanged(int status);

    void onData(int uri, byte[] buf);

    void onTimeout(int id);

    void onAuth(AuthResult result);

    void onLogoff(boolean offline);

    void onKickedOut(long uid, int reason);
}
