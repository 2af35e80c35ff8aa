// Stand-in for the DP push SDK's vivo channel (outside code no registry serves; not the original): only the members this app calls. The vivo push SDK it drives is not on the classpath, so check() rejects every device and no token is requested.
package com.dianping.vivopush;

import android.app.Service;
import android.content.Context;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.Push;

public class VivoPush implements Push.PushWrapper {
    public static final String TAG = "VivoPush";

    @Override
    public void startPush(Context context) {
    }

    @Override
    public void disablePush(Context context) {
    }

    /**
     * Channel 9 (StatisticsProtocol.PUSH_CHANNEL_VIVO).
     */
    @Override
    public int getChannel() {
        return 9;
    }

    /**
     * No token can be obtained without the vivo push SDK.
     */
    @Override
    public String getRegId(Service service) {
        return null;
    }

    /**
     * Without the vivo push SDK this channel cannot run on any device.
     */
    @Override
    public boolean check(Context context) {
        return false;
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void loge(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
