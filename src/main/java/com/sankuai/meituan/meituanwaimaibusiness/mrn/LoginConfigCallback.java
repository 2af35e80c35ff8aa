/*
 * Persists three login-related booleans from the wmb_login_config_android payload, each under its
 * JSON key name, whatever the enable flag says.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class LoginConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        AppLogger.log(HornConfigManager.TAG, "wmb_login_config_android enable = [" + enable + "], result = [" + result + "]");
        try {
            // Each of the three reads defaults to false when its key is missing. If the payload is
            // not a JSON object, this constructor throws before any save, so none of the three is
            // updated.
            JSONObject jsonObject = new JSONObject(result);

            boolean bdCheckEnable = jsonObject.optBoolean("bd_check_enable", false);
            SpManager.clearObservers().saveEncrypted("bd_check_enable", bdCheckEnable);

            boolean tokenRefreshEnable = jsonObject.optBoolean("token_refresh_enable", false);
            SpManager.clearObservers().saveEncrypted("token_refresh_enable", tokenRefreshEnable);

            boolean disableChangeAccLoginHintMsg = jsonObject.optBoolean("disable_change_acc_login_hint_msg", false);
            SpManager.clearObservers().saveEncrypted("disable_change_acc_login_hint_msg", disableChangeAccLoginHintMsg);
        } catch (Exception e) {
            AppLogger.logError(HornConfigManager.TAG, e);
        }
    }
}
