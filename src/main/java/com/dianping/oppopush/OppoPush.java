// Stand-in for the DP push SDK's OPPO channel (outside code no registry serves; not the original): only the members this app calls. The OPPO push SDK it drives is not on the classpath, so check() rejects every device and no token is requested.
package com.dianping.oppopush;

import android.app.Service;
import android.content.Context;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.Push;

public class OppoPush implements Push.PushWrapper {
    public static final String TAG = "OppoPush";

    public final String appKey;
    public final String appSecret;

    public OppoPush(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public void startPush(Context context) {
    }

    @Override
    public void disablePush(Context context) {
    }

    /**
     * Channel 8 (StatisticsProtocol.PUSH_CHANNEL_OPPO).
     */
    @Override
    public int getChannel() {
        return 8;
    }

    /**
     * No token can be obtained without the OPPO push SDK.
     */
    @Override
    public String getRegId(Service service) {
        return null;
    }

    /**
     * Without the OPPO push SDK this channel cannot run on any device.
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
