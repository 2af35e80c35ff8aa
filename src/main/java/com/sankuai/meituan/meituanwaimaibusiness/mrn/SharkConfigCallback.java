/*
 * Applies a remote config result to the shark network layer. Four values are read from the JSON
 * and stored in the static SharkConfig. When the current shark network is a SharkUrlFilter, they
 * are also passed to its configure method. The enable flag is only logged and does not gate the
 * update.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.shark.SharkNetworkBase;
import com.sankuai.meituan.wmnetwork.shark.SharkUrlFilter;
import com.sankuai.wme.data.horn.SharkConfig;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class SharkConfigCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        AppLogger.info(HornConfigManager.TAG, "waimaie_shark_android enable = [" + enable + "], result = [" + result + "]");
        try {
            JSONObject jsonObject = new JSONObject(result);
            //配置由filter去处理
            String sharkPostFailOverList = jsonObject.optString("sharkPostFailOverList");
            String sharkUrlList = jsonObject.optString("sharkUrlList");
            boolean sharkSwitch = jsonObject.optBoolean("sharkSwitch");
            boolean sharkBackground = jsonObject.optBoolean("sharkBackground");
            SharkConfig.setSharkSwitch(sharkSwitch);
            SharkConfig.setSharkUrlList(sharkUrlList);
            SharkConfig.setSharkFailOverList(sharkPostFailOverList);
            SharkConfig.setSharkBackground(sharkBackground);

            final SharkNetworkBase sharkNetwork = WMNetwork.getSharkNetwork();
            // Any other network type receives only the SharkConfig values.
            if (sharkNetwork instanceof SharkUrlFilter) {
                ((SharkUrlFilter) sharkNetwork).configure(sharkSwitch, sharkBackground, sharkUrlList, sharkPostFailOverList);
            }
        } catch (Exception e) {
            AppLogger.error(HornConfigManager.TAG, e);
        }
    }
}
