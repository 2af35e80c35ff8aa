/*
 * Tries to obtain a device id after a network change whenever one is not yet stored. It acts only
 * on the connectivity-change action, fetches the OneID asynchronously, and writes the result into
 * AppInfo.
 */
package com.meituan.ssologin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.OneIdHandler;
import com.meituan.android.common.unionid.oneid.cache.IOneIdCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

/**
 * 网络监听
 */
public class NetworkReceiver extends BroadcastReceiver {

    static {
        Paladin.record(4761343573215843761L);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Any other action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            //网络发生变化 如果网络恢复 需要检查一下deviceid
            if (TextUtils.isEmpty(AppInfo.getInstance().getDeviceId())) {
                // Exceptions from getting, initialising or querying the handler are logged and
                // swallowed, so a failure here does not propagate out of the receiver.
                try {
                    // 生成OneID，参数是Android的Context
                    OneIdHandler oneIdHandler = OneIdHandler.getInstance(context.getApplicationContext()); // 单例模式
                    oneIdHandler.init();

                    // The id arrives in a callback, so onReceive returns before the device id is
                    // set.
                    oneIdHandler.getOneId(new IOneIdCallback() {
                        @Override
                        public void call(String oneId) {
                            CommonUtils.logMessage(this, "onReceive  oneId : " + oneId);
                            if (TextUtils.isEmpty(oneId)) {
                                LoginEventTracker.reportValue("StartGetOneID", 0.0F);
                            } else {
                                LoginEventTracker.reportValue("StartGetOneID", 1.0F);
                            }
                            // The id is stored even when empty, which leaves AppInfo's device id
                            // empty, so the next connectivity change repeats the fetch.
                            AppInfo.getInstance().setDeviceId(oneId);
                        }
                    });
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

        }
    }
}
