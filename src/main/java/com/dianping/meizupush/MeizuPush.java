// Stand-in for the DP push SDK's Meizu channel (outside code no registry serves; not the original): only the members this app calls. The Meizu push SDK it drives is not on the classpath, so check() rejects every device and no token is requested.
package com.dianping.meizupush;

import android.app.Service;
import android.content.Context;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.Push;

public class MeizuPush implements Push.PushWrapper {
    public static final String TAG = "MeizuPush";

    public final String appId;
    public final String appKey;

    public MeizuPush(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void startPush(Context context) {
    }

    @Override
    public void disablePush(Context context) {
    }

    /**
     * Channel 6 (StatisticsProtocol.PUSH_CHANNEL_MZ).
     */
    @Override
    public int getChannel() {
        return 6;
    }

    /**
     * No token can be obtained without the Meizu push SDK.
     */
    @Override
    public String getRegId(Service service) {
        return null;
    }

    /**
     * Without the Meizu push SDK this channel cannot run on any device.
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
