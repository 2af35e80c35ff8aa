/*
 * Holds two process-selection flags fed from the Horn config key "mtb_cross_config".
 * loadCrossConfig first applies the cached config, then registers a callback that applies each
 * later update. Both paths write the shared volatile fields that the getters read. An empty,
 * unparseable or null config leaves the current values unchanged.
 */
package com.meituan.android.bizpaysdk.platform.horn;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.model.MTBizPayCrossConfig;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;

public final class HornCrossConfigManager {

    public static final String CROSS_CONFIG_KEY = "mtb_cross_config";
    /**
     * Both flags are false until a config is applied. volatile makes a write from one thread
     * visible to readers on others.
     */
    public static volatile boolean useNewProcess = false;
    public static volatile boolean alwaysUseNewProcessWhenPay = false;


    /**
     * Returns the value it was given, so a caller can set and test in one expression.
     */
    public static boolean setUseNewProcess(boolean useNewProcess) {
        HornCrossConfigManager.useNewProcess = useNewProcess;
        return useNewProcess;
    }

    public static boolean setAlwaysUseNewProcessWhenPay(boolean alwaysUseNewProcessWhenPay) {
        HornCrossConfigManager.alwaysUseNewProcessWhenPay = alwaysUseNewProcessWhenPay;
        return alwaysUseNewProcessWhenPay;
    }

    public static void loadCrossConfig() {
        // Reads the locally cached value so the flags reflect the last known config before any
        // update arrives.
        String configStr = Horn.accessCache(CROSS_CONFIG_KEY);
        if (!TextUtils.isEmpty(configStr)) {
            try {
                Gson gson = new Gson();
                MTBizPayCrossConfig config = gson.fromJson(configStr, MTBizPayCrossConfig.class);
                if (config != null) {
                    useNewProcess = config.useNewProcess;
                    alwaysUseNewProcessWhenPay = config.isAlwaysUseNewProcessWhenPay;
                }
            } catch (Exception e) {
            }
        }
        // Applies later updates. When isExist is false or the info is empty, the flags keep their
        // current values and are not reset.
        Horn.register(CROSS_CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean isExist, String newInfo) {
                if (isExist && !TextUtils.isEmpty(newInfo)) {
                    try {
                        Gson gson = new Gson();
                        MTBizPayCrossConfig config = gson.fromJson(newInfo, MTBizPayCrossConfig.class);
                        if (config == null) return;
                        setUseNewProcess(config.useNewProcess);
                        setAlwaysUseNewProcessWhenPay(config.isAlwaysUseNewProcessWhenPay);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public static boolean getUseNewProcess() {
        return useNewProcess;
    }

    public static boolean getAlwaysUseNewProcessWhenPay() {
        return alwaysUseNewProcessWhenPay;
    }
}
