/*
 * Applies an enabled remote config update to the enlight feature. One switch goes to shared
 * preferences; a white-page switch, a crash-reporter switch and a white-page list go to the
 * EnlightWhitePageConfig singleton. Only the JSON parse can throw, and it runs before any write,
 * so a failure leaves every setting unchanged. A disabled update writes nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.knb.EnlightWhitePageConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnlightSwitchCallback implements HornCallback {

    @Override
    public final void onChanged(boolean enable, String result) {
        if (!enable) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean enlightSwitch = jsonObject.optBoolean("enlight_switch", false);
            boolean whitePageSwitch = jsonObject.optBoolean("white_page_switch", false);
            boolean badUrlReporterSwitch = jsonObject.optBoolean("key_enlight_bad_url_reporter_crash_switch", false);
            // A missing list becomes an empty string, which is still passed on to
            // updateWhitePageList.
            String whitePageList = jsonObject.optString("white_page_list", "");

            SpManager.getInstance().putBoolean("key_enable_enlight", enlightSwitch);
            EnlightWhitePageConfig.getInstance().setWhitePageSwitch(whitePageSwitch);
            EnlightWhitePageConfig.getInstance().setBadUrlReporterCrashSwitch(badUrlReporterSwitch);
            EnlightWhitePageConfig.getInstance().updateWhitePageList(whitePageList);

            AppLogger.info(HornConfigManager.TAG, String.format("registerenlight_switch enable:%s result: %s", enable, result));
        } catch (JSONException e) {
            AppLogger.info(HornConfigManager.TAG, String.format("registerenlight_switch Exception: %s", e.toString()));
        }
    }
}
