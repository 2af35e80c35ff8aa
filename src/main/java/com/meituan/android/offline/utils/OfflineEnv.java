/*
 * Holds one process-wide push setup: a singleton that keeps the application context, a push
 * callback and the registration state. When a push arrives for the selected business's token type,
 * the callback logs it and reinitialises the config manager. registerPush must run before
 * updateUnionid, because updateUnionid checks the registered flag.
 */
package com.meituan.android.offline.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.SharkPush;
import com.dianping.sharkpush.SharkPushRequest;
import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.base.OfflineConstants;
import com.meituan.android.offline.config.ConfigManager2;

public final class OfflineEnv {
    public Context context = null;
    public SharkPushRequest.PushCallback pushCallback = null;
    public int pushId = -1;
    public String unionId = null;
    public boolean registered = false;
    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    public static volatile OfflineEnv instance = null;

    private OfflineEnv(Context context) {
        // Keeping the application context means the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.pushCallback = new SharkPushRequest.PushCallback() {
            @Override
            public final void onReceive(String s, byte[] bytes) {
                // Pushes whose command differs from the selected business's token type are
                // ignored.
                if (TextUtils.equals(s, OfflineConstants.BIZ_TOKEN_TYPES.get(OfflineConstants.selectedBiz))) {
                    OfflineLog.log("cmd: " + s + "\tresponse: " + new String(bytes));
                    ConfigManager2.getInstance(OfflineEnv.this.context).init();
                }
            }

            @Override
            public final void onError(String s, int i, String s1) {
                OfflineLog.log("cmd: " + s + "\tcode: " + i + "\tmsg: " + s1);
            }
        };
    }

    public static OfflineEnv getInstance(Context context) {
        if (instance == null) {
            synchronized (OfflineEnv.class) {
                if (instance == null) {
                    instance = new OfflineEnv(context);
                }
            }
        }
        return instance;
    }

    private void registerPush() {
        pushId = SharkPush.registerPush(OfflineConstants.BIZ_TOKEN_TYPES.get(OfflineConstants.selectedBiz), pushCallback);
        registered = true;
    }

    private void updateUnionid() {
        // The union id is fetched and sent once, only after registration; once it is non-empty,
        // later calls do nothing.
        if (registered && TextUtils.isEmpty(unionId)) {
            unionId = NVGlobal.unionid();
            SharkPush.updateUnionid(unionId);
        }
    }

    private void unregisterPush(final int pushId) {
        SharkPush.unRegisterPush(pushId);
    }

    private void setBackgroundMode(boolean state) {
        NVGlobal.setBackgroundMode(state);
    }
}
