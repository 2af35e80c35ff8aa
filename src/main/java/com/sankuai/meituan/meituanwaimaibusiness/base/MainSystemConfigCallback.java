/*
 * Copies three switches from a received system config JSON into local settings storage obtained
 * through SpManager.clearObservers(), one key each.
 */
package com.sankuai.meituan.meituanwaimaibusiness.base;

import android.support.annotation.NonNull;

import com.sankuai.wme.config.ISystemConfigCallback;
import com.sankuai.wme.sp.SpManager;

import org.json.JSONObject;

public class MainSystemConfigCallback implements ISystemConfigCallback {

    public static final String TAG = "MainSystemConfigCallback";

    /**
     * 开关类 的回调
     *
     * @param json 配置项
     */
    @Override
    public final void onSystemConfigReceived(@NonNull JSONObject json) {

        // A missing or zero gap leaves the stored upload gap unchanged, so an earlier value
        // survives a config that lacks it.
        long gap = json.optLong("upload_order_fingerprint_gap", 0);
        if (gap != 0) {
            SpManager.clearObservers().putLong("key_upload_gap_time", gap);
        }
        // Unlike the gap, these two switches are always written, so a missing key resets the
        // stored value to 0.
        int videoOpenSwitch = json.optInt("videoOpenSwitch", 0);
        SpManager.clearObservers().putInt("VIDEO_OPEN_SWITCH", videoOpenSwitch);
        int showCategoryLoadingSwitch = json.optInt("show_category_loading_switch", 0);
        SpManager.clearObservers().putInt("show_category_loading_switch", showCategoryLoadingSwitch);

    }

}
