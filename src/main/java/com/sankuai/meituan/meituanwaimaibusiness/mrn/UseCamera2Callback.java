/*
 * Keeps the stored useCamera2 flag tied to the Horn config. It is written on every push, as false
 * unless the config is enabled and the payload sets useCamera2 true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class UseCamera2Callback implements HornCallback {

    @Override
    public void onChanged(boolean enable, String result) {
        if (enable) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing key gives false, and a parse error also writes false, so every path
                // ends with a write.
                boolean useCamera2 = jsonObject.optBoolean("useCamera2");
                SpManager.clearObservers().saveEncrypted("useCamera2", useCamera2);
            } catch (JSONException e) {
                e.printStackTrace();
                SpManager.clearObservers().saveEncrypted("useCamera2", false);
            }
        } else {
            SpManager.clearObservers().saveEncrypted("useCamera2", false);
        }
    }
}
