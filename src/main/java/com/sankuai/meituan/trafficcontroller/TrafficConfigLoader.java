/*
 * Subscribes a TrafficManager to the Horn configuration named traffic_controller and turns each
 * delivered result into a setting change. The app's ci and channel are sent as registration
 * parameters. Every callback either passes the parsed trafficSetting to the manager or resets it.
 */
package com.sankuai.meituan.trafficcontroller;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.trafficcontroller.bean.TrafficConfigBean;
import com.sankuai.meituan.trafficcontroller.manager.TrafficManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责注册Horn监听并解析限流配置
 */
public final class TrafficConfigLoader {

    static {
        Paladin.record(6250106216581917629L);
    }

    public static void registerConfigListener(@NonNull TrafficController.TrafficAppInfo appInfo, TrafficManager manager) {

        Map<String, Object> map = new HashMap<>();
        //Horn 注册参数
        map.put("ci", String.valueOf(appInfo.getCi()));
        map.put("channel", appInfo.getChannel());

        Horn.register("traffic_controller", new HornCallback() {
            @Override
            public void onChanged(boolean success, String result) {
                // Every path that does not reach updateSetting with a parsed bean ends in
                // resetSetting: an unsuccessful fetch, an empty result, JSON that parses to null,
                // or any Throwable thrown while parsing or updating.
                if (success && !TextUtils.isEmpty(result)) {
                    try {
                        Gson gson = new Gson();
                        TrafficConfigBean bean = gson.fromJson(result, TrafficConfigBean.class);
                        if (bean != null) {
                            manager.updateSetting(bean.trafficSetting);
                        } else {
                            manager.resetSetting();
                        }
                    } catch (Throwable ignored) {
                        manager.resetSetting();
                    }
                } else {
                    manager.resetSetting();
                }
            }
        }, map);
    }
}
