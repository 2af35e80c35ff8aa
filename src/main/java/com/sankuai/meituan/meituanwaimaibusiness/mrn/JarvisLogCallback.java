/*
 * Stores the jarvis_log_switch flag from a remote config result in shared preferences under
 * key_jarvis_log_switch, then logs the stored value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.httpdns.CharSequenceUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JarvisLogCallback implements HornCallback {

    @Override
    public final void onChanged(boolean enable, String result) {
        // A disabled update, or an empty result, leaves the stored switch unchanged
        // and reports nothing. A missing key below writes false.
        if (!enable || CharSequenceUtils.isEmpty(result)) {
            return;
        }

        try {
            // A non-empty result that is not a JSON object throws here, so nothing is written and
            // only the exception text is logged.
            JSONObject jsonObject = new JSONObject(result);
            boolean jarvisLogSwitch = jsonObject.optBoolean("jarvis_log_switch", false);
            SpManager.getInstance().putBoolean("key_jarvis_log_switch", jarvisLogSwitch);
            // Only the parsed value is logged, not the raw result.
            AppLogger.info(HornConfigManager.TAG, String.format("wmb_low_phone_config jarvis_log_switch: %s", jarvisLogSwitch));
        } catch (JSONException e) {
            AppLogger.info(HornConfigManager.TAG, String.format("wmb_low_phone_config Exception: %s", e.toString()));
        }
    }
}
