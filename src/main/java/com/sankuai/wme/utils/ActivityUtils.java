package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ChannelHelper;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.data.polling.PollingSettings;

import java.util.HashMap;

/**
 * Page navigation helpers.
 */
public final class ActivityUtils {

    /**
     * Opens the shop opening (self settle-in) page, tagging the request with the page it came from.
     */
    public static void goShopOpen(String source) {
        String serverUrl = PollingSettings.getServerUrl();
        if (TextUtils.isEmpty(serverUrl)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("source", ChannelHelper.appendChannel(source));
        KnbWebLauncher.openUrl(AppEnv.getAppContext(), UrlParamUtil.appendParamsIfHostMatched(serverUrl, params));
    }
}
