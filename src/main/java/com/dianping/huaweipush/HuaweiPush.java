// Stand-in for the DP push SDK's Huawei channel (outside code no registry serves; not the original): only the members this app calls. The HMS SDK it drives is not on the classpath, so check() rejects every device and no token is requested.
package com.dianping.huaweipush;

import android.app.Service;
import android.content.Context;

import com.dianping.base.push.pushservice.Log;
import com.dianping.base.push.pushservice.Push;

public class HuaweiPush implements Push.PushWrapper {
    public static final String TAG = "HuaweiPush";

    /**
     * Set by the host after the Honor channel's device check (PushSdkInitializer).
     */
    public static boolean allowHonorResolve;

    @Override
    public void startPush(Context context) {
    }

    @Override
    public void disablePush(Context context) {
    }

    /**
     * Channel 4, the one HWPushMessageReceiver binds its tokens to.
     */
    @Override
    public int getChannel() {
        return 4;
    }

    /**
     * No token can be obtained without the HMS SDK.
     */
    @Override
    public String getRegId(Service service) {
        return null;
    }

    /**
     * Without the HMS SDK this channel cannot run on any device.
     */
    @Override
    public boolean check(Context context) {
        return false;
    }

    /**
     * Would start the HMS token request in the main process; without the HMS SDK only logs.
     */
    public static void startHWPushService(Context context) {
        log("startHWPushService: HMS SDK not available");
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void loge(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
