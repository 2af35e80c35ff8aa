/*
 * Implements every ConnectionListener callback as an empty method that ignores its arguments, so a
 * class extending it only has to override the callbacks it needs.
 */
package com.sankuai.xm.login.manager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.login.beans.AuthResult;

public class BaseConnectionListener implements ConnectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2343264153590451536L);
    }

    @Override
    public void onStatusChanged(int status) {

    }

    @Override
    public void onData(int uri, byte[] buf) {

    }

    @Override
    public void onTimeout(int id) {

    }

    @Override
    public void onAuth(AuthResult result) {

    }

    @Override
    public void onLogoff(boolean offline) {

    }

    @Override
    public void onKickedOut(long uid, int reason) {

    }
}
