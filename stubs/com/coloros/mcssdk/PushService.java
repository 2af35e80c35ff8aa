// Stand-in for the old OPPO (ColorOS) push SDK's message service (the SDK is not served by any registry; not the original): without the SDK nothing calls its callbacks.
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.a_2;
import com.coloros.mcssdk.mode.g_2;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, a_2 appMessage) {
    }

    public void processMessage(Context context, g_2 commandMessage) {
    }
}
