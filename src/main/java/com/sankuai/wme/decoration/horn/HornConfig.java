package com.sankuai.wme.decoration.horn;

import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.decoration.model.DecorationConfigManager;

/**
 * Loads the shop-decoration Horn config and stores it under DecorationConfigManager.CONFIG_KEY,
 * where DecorationConfigManager reads it.
 */
public final class HornConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The last config received in this process; null until Horn answers. */
    public static HornConfig instance;

    /** Whether a paid template may be used first and paid for later. */
    @SerializedName("delayPayment")
    public boolean delayPayment;

    public static void load() {
        Horn.register(DecorationConfigManager.CONFIG_KEY, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                // Scope 1 keeps the value in preferences, so it survives a restart.
                if (enable && !TextUtils.isEmpty(result)) {
                    StorageUtil.putSharedValue(AppEnv.getAppContext(), DecorationConfigManager.CONFIG_KEY, result, 1);
                    try {
                        instance = new Gson().fromJson(result, HornConfig.class);
                    } catch (Exception e) {
                        instance = null;
                    }
                }
            }
        });
    }
}
