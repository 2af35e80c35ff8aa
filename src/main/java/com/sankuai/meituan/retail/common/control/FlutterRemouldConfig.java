/*
 * Holds the latest JSON pushed under the Horn key retail_flutter_remould_config and answers
 * boolean switch lookups against it. Until registerHornListener has run and a valid push has
 * arrived, remouldConfig stays null and every lookup returns the caller's default.
 */
package com.sankuai.meituan.retail.common.control;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class FlutterRemouldConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG;

    /**
     * Replaced whole by each valid push, never merged, so a key absent from the latest push falls
     * back to the default.
     */
    public static JSONObject remouldConfig;

    static {
        Paladin.record(-6985925468841744335L);
        TAG = FlutterRemouldConfig.class.getSimpleName();
        remouldConfig = null;
    }

    public static final String REMOULD_CONFIG_KEY = "retail_flutter_remould_config";
    public static JSONObject setConfig(JSONObject jsonObject) {
       remouldConfig = jsonObject;
       return jsonObject;
    }

    public static void registerHornListener() {
        Horn.register(REMOULD_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // Disabled, empty or unparsable pushes keep the previous config.
                if (!b || TextUtils.isEmpty(s)) {
                    return;
                }
                try {
                    setConfig(new JSONObject(s));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 对应开关是否开启
     */
    public static boolean isSwitchOn(@FlutterHornSwitch String switchKey) {
        // Unlike SwitchConfig.isSwitchOn, a missing key here counts as off.
        return getSwitchValue(switchKey, false);
    }


    /**
     * 对应开关值
     */
    public static boolean getSwitchValue(@FlutterHornSwitch String switchKey, boolean defaultVal) {
        if (remouldConfig == null) {
            return defaultVal;
        }
        return remouldConfig.optBoolean(switchKey, defaultVal);
    }
}
