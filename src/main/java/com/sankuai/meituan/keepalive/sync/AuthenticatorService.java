package com.sankuai.meituan.keepalive.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system the binder of a SyncAuthenticator created once in onCreate.
 */
public class AuthenticatorService extends Service {
    private SyncAuthenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new SyncAuthenticator(this);
    }

    /*
        * When the system binds to this Service to make the RPC call
        * return the authenticator's IBinder.
    */
    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

}
