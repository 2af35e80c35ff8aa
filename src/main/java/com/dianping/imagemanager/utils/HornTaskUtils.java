/*
 * Wires the image library's dynamic configuration to remote pushes: init registers one UUID-change
 * listener and three Horn config keys, and each callback hands its payload to DynamicConfigHelper,
 * which holds the shared state. Each config callback ignores a missing or empty result, logs the
 * rest, then forwards it to that key's own update method.
 */
package com.dianping.imagemanager.utils;

import android.text.TextUtils;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.uuid.GetUUID;
import com.meituan.uuid.UUIDChangedListener;

public class HornTaskUtils {
    static {
        Paladin.record(-6780861374656750685l);
    }

    /**
     * Call during startup; the query map passed as the third argument of each registration is
     * fetched from DynamicConfigHelper once, when init runs.
     */
    public static void init() {
        android.util.Log.i("HornTaskUtils", "HornTaskUtils init");
        //监听uuid变化
        GetUUID.getInstance().registerUUIDChangedListener(new UUIDChangedListener() {
            @Override
            public void notifyChanged(String oldUUID, String newUUID) {
                // Only the new UUID is forwarded; the old one is dropped.
                DynamicConfigHelper.updateCurrentUUID(newUUID);
            }
        });
        //拉取所需的配置
        Horn.register("dpimageview_apply_on_next_init", new HornCallback() {
            @Override
            public void onChanged(boolean isExist, String result) {
                // A false isExist or an empty string skips both the log and the update, so
                // DynamicConfigHelper is not called for that push.
                if (isExist && !TextUtils.isEmpty(result)) {
                    NovaCodeLog.i(HornTaskUtils.class, "dpimageview_apply_on_next_init", result);
                    DynamicConfigHelper.updateApplyOnNextInitParams(result);
                }
            }
        }, DynamicConfigHelper.getApplyOnNextInitParamsQueryMap());
        //拉取所需的配置
        Horn.register("dpimageview_apply_immediately", new HornCallback() {
            @Override
            public void onChanged(boolean isExist, String result) {
                if (isExist && !TextUtils.isEmpty(result)) {
                    NovaCodeLog.i(HornTaskUtils.class, "dpimageview_apply_immediately", result);
                    DynamicConfigHelper.updateApplyImmediatelyParams(result);
                }
            }
        }, DynamicConfigHelper.getApplyImmediatelyParamsQueryMap());
        //拉取所需的配置
        Horn.register("dpimageview_picmonitor", new HornCallback() {
            @Override
            public void onChanged(boolean isExist, String result) {
                if (isExist && !TextUtils.isEmpty(result)) {
                    NovaCodeLog.i(HornTaskUtils.class, "dpimageview_picmonitor", result);
                    DynamicConfigHelper.updatePicMonitorParams(result);
                }
            }
        }, DynamicConfigHelper.getPicMonitorParamsQueryMap());
    }
}
