package com.sankuai.xm.login.manager;

import com.sankuai.xm.login.beans.AuthResult;

/** Events of the long connection: status, authentication, logoff, data and kick-out. */
public interface IConnectionListener {
    void onStatusChanged(int status);

    void onAuth(AuthResult result);

    void onLogoff(boolean offline);

    void onData(int uri, byte[] buf);

    void onKickedOut(long uid, int reason);
}
