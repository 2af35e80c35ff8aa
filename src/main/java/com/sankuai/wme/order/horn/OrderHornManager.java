/*
 * Connects order remote configs to the app's horn adapter lifecycle. registerPoiHorns subscribes
 * the downgrade config with current store parameters and registers a raw callback for the retail
 * order time-return switch. release loads the general order config, while registerPageHorns only
 * logs. The static getters read whatever HornConfigManager currently holds under each key.
 * getOrderConfig is nullable.
 */
package com.sankuai.wme.order.horn;

import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.HornConfigManager;
import com.sankuai.wme.common.IHornAdapter;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.order.sync.OrderTimeReturnConfig;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OrderHornManager implements IHornAdapter {

    public static final String LOG_TAG = "OrderHornManager";
    public static final String TAG = LOG_TAG;

    // 订单通用配置
    public static final String ORDER_CONFIG_KEY = "waimaie_order";

    // 降级配置
    public static final String DYNAMIC_DOWNGRADE_KEY = "wmb_order_dynamic_downgrade_conf";

    static {
        Paladin.record(-4893820929133244077L);
    }

    public OrderHornManager() {
    }

    @Override
    public final void registerPoiHorns() {
        Log.e(LOG_TAG, "registerHornInit: ");
        // The subscription reads the current store, so it comes before the sync horn and is
        // skipped when no store is known yet.
        refreshDynamicDowngradeConfig();
        registerRetailOrderSyncHorn();
    }

    @Override
    public final void registerPageHorns() {
        Log.e(LOG_TAG, "registerHornCallbacks: ");
    }

    @Override
    public final void release() {
        Log.e(LOG_TAG, "registerHornCallbacksAfterColdStart: ");
        loadOrderConfig();
    }

    private static void registerRetailOrderSyncHorn() {
        Horn.register("retail_order_sync_time", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                // Parse errors and any failure from the setter are logged here instead of escaping
                // the horn callback.
                try {
                    AppLogger.logInfo("retail_order_sync_time, registerRetailOrderHorn result is " + s);
                    // A false flag leaves the payload unread and keeps the previous time-return
                    // setting.
                    if (!b) {
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(s);
                    // optBoolean gives false when the key is missing or not a boolean, so a
                    // payload of {} turns the switch off.
                    boolean enableRetailOrderSyncTime = jsonObject.optBoolean("enable_order_time_return");
                    AppLogger.logInfo("retail_order_sync_time, registerRetailOrderHorn enableRetailOrderSyncTime is " + enableRetailOrderSyncTime);
                    OrderTimeReturnConfig.setEnableOrderTimeReturn(enableRetailOrderSyncTime);
                } catch (Exception e) {
                    AppLogger.logInfo("retail_order_sync_time, registerRetailOrderHorn error");
                }
            }
        });
    }

    /**
     * 按当前门店参数订阅订单动态降级配置
     */
    private void refreshDynamicDowngradeConfig() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no store info there are no placeholder values, so this call makes no subscription.
        if(poiInfo == null){
            return;
        }
        // Store id, account id, retail flag and app version code are passed with the key to
        // subscribeHornConfig.
        Map<String, Object> placeholders = new HashMap<>();
        placeholders.put("poiId", poiInfo.wmPoiId);
        placeholders.put("acctId", UserCenter2.getAcctId());
        placeholders.put("isRetail", poiInfo.isRetail());
        placeholders.put("versionCode", DeviceInfo2.appCode);

        HornConfigManager.getInstance().subscribeHornConfig(
                DYNAMIC_DOWNGRADE_KEY,
                placeholders,
                OrderDynamicDowngradeConfig.class,
                null
        );
    }

    public static OrderDynamicDowngradeConfig getDynamicDowngradeConfig() {
        return HornConfigManager.getInstance().getHornConfig(DYNAMIC_DOWNGRADE_KEY, OrderDynamicDowngradeConfig.class);
    }

    private void loadOrderConfig() {
        // Loaded from release rather than with the store horns, so callers go through the nullable
        // getter below.
        HornConfigManager.getInstance().loadHornConfig(ORDER_CONFIG_KEY, OrderConfig.class);
    }

    @Nullable
    public static OrderConfig getOrderConfig() {
        return HornConfigManager.getInstance().getHornConfig(ORDER_CONFIG_KEY, OrderConfig.class);
    }

    public static boolean isQpsMonitorEnabled() {
        // Returns false while no order config is held; otherwise it returns enableQPSMonitor,
        // which itself defaults to false.
        return getOrderConfig() != null ? getOrderConfig().enableQPSMonitor : false;
    }

}
