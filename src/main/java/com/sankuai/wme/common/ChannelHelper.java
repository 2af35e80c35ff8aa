/*
 * Reads the app's packaged channel through Walle and appends it to URLs. getChannel turns a null
 * or empty result into an empty string, so appendChannel then returns the url unchanged.
 */
package com.sankuai.wme.common;

import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

public final class ChannelHelper {
    public static final String BUSINESS_ID = "8"; // 外卖商家 业务ID
    public static final String CLIENT_TYPE = "2"; // 安卓
    public static final String APP_TYPE = "2"; // 商家

    public static String appendChannel(String url) {

        String channel = getChannel();
        if (!TextUtils.isEmpty(channel)) {
            return url + channel;
        } else {
            return url;
        }
    }

    public static String getChannel() {
        // AppEnv.getAppContext throws if AppEnv.init has not run yet.
        String channel = WalleChannelReader.getChannel(AppEnv.getAppContext());
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        return channel;
    }
}
