/*
 * Forwards every push message it receives to the Flutter side through RetailPushFlutterPlugin,
 * logging before and after, and reports itself as always enabled.
 */
package com.sankuai.meituan.retail.push;

import com.sankuai.meituan.retail.RetailPushFlutterPlugin;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class PushDataFlutterFilter implements PushCallback {


    public static final String TAG = "RetailPushDataFlutterFilter";


    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onMessage(PushMessage pushMessage, String msgContent, JSONObject extraJsonObj, String fromWhere) {
        // The begin and end log lines bracket the dispatch, so a begin line with no matching end
        // line means dispatchPushMessage threw or did not return.
        AppLogger.logInfo(TAG, "begin onReceivePushMessage:" + msgContent);
        RetailPushFlutterPlugin.dispatchPushMessage(pushMessage, msgContent, extraJsonObj, fromWhere);
        AppLogger.logInfo(TAG, "end onReceivePushMessage:" + msgContent);
    }

    @Override
    public final String[] getTags() {
        return new String[]{""};
    }

}
