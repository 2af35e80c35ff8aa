/*
 * Copies webview_open from an enabled Horn payload into StorageUtil's shared storage as the text
 * form of the boolean.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewOpenConfigCallback implements HornCallback {

    @Override
    public void onChanged(boolean b, String s) {
        if (!b) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getBoolean has no default. A missing or non-boolean value throws, the error is
            // logged, and nothing is written.
            boolean data = jsonObject.getBoolean("webview_open");
            AppLogger.log(HornConfigManager.TAG,"isWebViewOpen"+data);
            // The boolean is stored as a string via String.valueOf, so readers get "true" or
            // "false".
            StorageUtil.putSharedValue(AppEnv.getContext(), "webview_open",  String.valueOf(data), 1);
        } catch (JSONException e) {
            AppLogger.log(HornConfigManager.TAG,e);
        }
    }
}
