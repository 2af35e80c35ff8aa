package com.meituan.android.recce.common.bridge.env;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Written for EnvModule.getEnv (the original class is absent): the host and device environment
 * under the keys listed in getEnv's result list. The value sources are guesses from the key names:
 * app values come from the app env provider, display size in dp and pixelRatio from ScreenUtils.
 */
public class EnvInfo {

    public final Context context;

    public EnvInfo(Context context) {
        this.context = context;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        RecceAppEnvProvider provider = RecceManager.getEnvProvider();
        try {
            json.put("os", "Android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("device", Build.MODEL);
            json.put("appName", provider != null ? provider.getAppName() : "");
            json.put("appVersion", provider != null ? provider.getAppVersion() : "");
            json.put("recceVersion", "1.29.0.11");
            json.put("displayWidth", ScreenUtils.getScreenWidthDp(context));
            json.put("displayHeight", ScreenUtils.getScreenHeightDp(context));
            json.put("userId", provider != null ? provider.getUserId() : "");
            json.put("uuid", provider != null ? provider.getUuid() : "");
            json.put("pixelRatio", ScreenUtils.getDensity(context));
            json.put("appLayoutDirection", context != null
                    && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? "rtl" : "ltr");
            json.put("recceNetEnv", provider != null ? provider.getEnv() : "");
        } catch (JSONException ignored) {
        }
        return json;
    }
}
