/*
 * Sets up the NVGlobal network layer, SharkPush and PikeGlobal, and registers push listeners on
 * top of SharkPush. init does the NVGlobal setup only in a primary call while NVGlobal is not yet
 * initialized, but initializes SharkPush and Pike on every call. In a primary call it also hooks
 * activity start and stop events to switch NVGlobal between foreground and background mode.
 * registerPush joins the given keys into one key string and wraps the caller's callback, so that
 * messages KeepAliveUtils reports as already received are not passed on. The private methods each
 * forward one call to SharkPush or NVGlobal.
 */
package com.sankuai.meituan.keepalive.sharkPush;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sdk.pike.PikeGlobal;
import com.dianping.sharkpush.SharkPush;
import com.dianping.sharkpush.SharkPushRequest;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.sniffer.SnifferEvents;
import com.sankuai.meituan.keepalive.sniffer.SnifferUtil;
import com.sankuai.meituan.keepalive.util.ActivityTracker;

import java.util.List;

public class SharkPushManager {

    /**
     * Volatile so that a thread reading a non-null value in the unlocked first check of
     * getInstance sees a fully constructed object.
     */
    private static volatile SharkPushManager instance = null;

    // number of started activities, used to switch the background mode
    private int activityCount = 0;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from creating two instances.
     */
    public static SharkPushManager getInstance() {
        if (null == instance) {
            synchronized (SharkPushManager.class) {
                if (null == instance) {
                    instance = new SharkPushManager();
                }
            }
        }
        return instance;
    }

    public void init(final Context context, int appId, final String unionid, boolean debug,
                      boolean primary) {

        // Skipped when NVGlobal is already initialized, so a later call neither re-runs the
        // NVGlobal setup nor logs the init event again.
        if (primary && !NVGlobal.isInit()) {
            SnifferUtil.logKeepAliveEvent(SnifferEvents.CATEGORY_MODULE_INIT, SnifferEvents.TYPE_INIT_SHARKPUSH);
            NVGlobal.disableWns(true);
            NVGlobal.init(context, appId, new NVGlobal.UnionidCallback() {
                @Override
                public String unionid() {
                    return unionid;
                }
            });
            if (!debug) {
                NVGlobal.setDebug(false);
            } else {
                NVGlobal.setDebug(true, true);
            }
        }

        // Runs on every call, primary or not, whether or not NVGlobal was set up above.
        SharkPush.init();
        PikeGlobal.init(context, appId, new PikeGlobal.UnionidCallback() {
            @Override
            public String unionid() {
                return unionid;
            }
        });
        // Pike switches environment only in debug; with debug false no call is made here.
        if (debug) {
            PikeGlobal.changeEnv(true);
        }
        if (primary) {
            ActivityTracker.addListener(new ActivityTracker.ActivityLifecycleListener() {

                @Override
                public void onActivityStarted(Activity activity) {
                    // The first start after the count reaches zero clears background mode, e.g. 0
                    // becomes 1 with a call to NVGlobal, while 1 becomes 2 with no call.
                    if (activityCount <= 0) {
                        activityCount = 0;
                        NVGlobal.setBackgroundMode(false);
                    }
                    activityCount++;
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    activityCount--;
                    // Clamped at zero so a stop without a matching start, e.g. 0 going to -1, is
                    // reset to 0; the last stop of a pair, 1 to 0, switches to background.
                    if (activityCount <= 0) {
                        activityCount = 0;
                        NVGlobal.setBackgroundMode(true);
                    }
                }
            });
        }
    }

    /**
     * @param referenceKey 推送标识列表，非空项以“|”拼接后注册。
     * @param callback     接收推送的回调
     * @return 返回标识，后续可用来取消注册长链接推送用。
     */
    public int registerPush(@NonNull final Context context, List<String> referenceKey,
                             @NonNull final SharkPushRequest.PushCallback callback) {
        // Returns -1 without registering or logging when no callback is given.
        if (callback == null) {
            return -1;
        }

        //empty keys are filtered out
        StringBuilder builder = new StringBuilder();
        // Non-empty keys are joined in list order with "|", e.g. ["a", "", null, "b"] gives "a|b";
        // if every key is empty, the empty string is registered.
        for (String key : referenceKey) {
            if (!TextUtils.isEmpty(key)) {
                if (builder.length() > 0) {
                    builder.append("|");
                }
                builder.append(key);
            }
        }

        SnifferUtil.logKeepAliveEvent(SnifferEvents.CATEGORY_MODULE_INIT, SnifferEvents.TYPE_REGISTER_PUSH);

        // The returned id is the one SharkPush gives for this registration and is what
        // unRegisterPush takes.
        return SharkPush.registerPush(builder.toString(), new SharkPushRequest.PushCallback() {

            @Override
            public void onReceive(String key, byte[] data) {
                final String message = KeepAliveUtils.decodeUtf8(data);
                // When the check returns true the message stops here; otherwise the caller gets
                // the original key and bytes, not the decoded string.
                boolean received = KeepAliveUtils.checkSharkPushReceived(context, message);
                if (!received) {
                    callback.onReceive(key, data);
                }
            }

            @Override
            public void onError(String referenceKey, int code, String codeSocName) {
                // Errors are passed through unchanged, without the received-message check.
                callback.onError(referenceKey, code, codeSocName);
            }
        });
    }

    /**
     * @param id 调用registerPush{@link #registerPush}返回的id
     */
    private void unRegisterPush(int id) {
        SharkPush.unRegisterPush(id);
    }

    private void updateUnionid(String unionid) {
        SharkPush.updateUnionid(unionid);
    }

    private void setBackgroundMode(boolean background) {
        NVGlobal.setBackgroundMode(background);
    }

    private void refreshConfig() {
        NVGlobal.refreshConfig();
    }

    private String getDiagnosisInfo() {
        return NVGlobal.diagnosisInfo();
    }

    private void setMultiProcessSupport(boolean set) {
        NVGlobal.setMultiProcessSupport(set);
    }

    /**
     * 获取unionid
     *
     * @return unionid
     */
    private String getUnionid() {
      return   NVGlobal.unionid();
    }


}
