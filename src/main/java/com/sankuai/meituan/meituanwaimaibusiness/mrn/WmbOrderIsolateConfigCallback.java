/*
 * Copies the is_on flag of an enabled order-isolate Horn payload into StorageUtil's shared storage
 * under WMBOrderIsolateParseKey, as the text true or false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * b  端订单隔离 配置开关
 */

public final class WmbOrderIsolateConfigCallback implements HornCallback {

    @Override
    public void onChanged(boolean b, String s) {
        if (!b) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getBoolean has no default. A missing or non-boolean is_on throws and is logged, and
            // the stored value stays as before.
            boolean data = jsonObject.getBoolean("is_on");
            AppLogger.log(HornConfigManager.TAG,"is_on"+data);
            StorageUtil.putSharedValue(AppEnv.getContext(), "WMBOrderIsolateParseKey",  String.valueOf(data), 1);
        } catch (JSONException e) {
            AppLogger.log(HornConfigManager.TAG,e);
        }
    }
}
