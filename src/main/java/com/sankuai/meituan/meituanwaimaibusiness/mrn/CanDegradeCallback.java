/*
 * Copies the canDegrade boolean from a remote config result into the network singleton's needReuse
 * field; the enable flag is not checked.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class CanDegradeCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        try {
            JSONObject object = new JSONObject(result);
            // getBoolean throws when the key is absent or not boolean-like, so needReuse keeps its
            // old value and the error is logged.
            boolean reuse = object.getBoolean("canDegrade");
            WMNetwork.getInstance().needReuse = reuse;
        } catch (JSONException e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
