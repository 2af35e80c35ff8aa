/*
 * Stores the isOn value of the sg_b_push_url_count payload as push_url_count_switch, whether or
 * not the config is enabled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class PushUrlCountCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String s) {
        AppLogger.log(HornConfigManager.TAG,"sg_b_push_url_count enable = [" + enable + "], result = [" + s + "]");
        try {
            JSONObject result = new JSONObject(s);
            // A missing isOn saves false. A payload that fails to parse is logged, and the switch
            // keeps its stored value.
            boolean pushUrlCountOpen = result.optBoolean("isOn",false);
            SpManager.clearObservers().saveEncrypted("push_url_count_switch",pushUrlCountOpen);

         }catch (Exception e){
            AppLogger.logError(HornConfigManager.TAG,e);
        }

    }
}
