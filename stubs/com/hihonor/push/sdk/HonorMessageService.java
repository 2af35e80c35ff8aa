// Stand-in for the Honor push SDK's message service (the SDK is not served by any registry; not the original): without the SDK nothing calls its callbacks.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(d message) {
    }
}
