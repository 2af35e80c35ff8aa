/*
 * Pushes three privacy-encryption settings from a remote config result into the static
 * PrivacyEncryptConfig setters, logging the enable flag and raw result first. The enable flag does
 * not gate the update.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.PrivacyEncryptConfig;

import org.json.JSONObject;

public final class PrivacyEncryptCallback implements HornCallback {
    @Override
    public final void onChanged(boolean hornEnable, String result) {
        AppLogger.info(HornConfigManager.TAG, "wm_b_privacy_encrypt_request enable = [" + hornEnable + "], result = [" + result + "]");
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing functionSwitch defaults to true, while a missing enable defaults to false
            // and a missing URL list to an empty string.
            boolean functionSwitch = jsonObject.optBoolean("functionSwitch", true);
            boolean enable = jsonObject.optBoolean("enable");
            String disableEncryptUrlList = jsonObject.optString("disableEncryptUrlList");

            PrivacyEncryptConfig.setPrivacyEncryptSwitch(functionSwitch);
            PrivacyEncryptConfig.setPrivacyEncryptEnable(enable);
            PrivacyEncryptConfig.setDisableEncryptUrlList(disableEncryptUrlList);
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
