/*
 * Holds app-wide switches for the order screens and sends changes out as boolean broadcasts. A
 * single instance, created when the class loads, registers two gray-flag listeners with
 * CommonGrayManager. One listener rechecks the order-strategy switch from the store type; the
 * other re-broadcasts the new-order-page switch. The page switch combines the store check, a
 * remote gray flag and a signal flag that updateSignalGray saves through SpManager. The strategy
 * switch is cached in orderStrategyEnabled and broadcast only when it flips.
 */
package com.sankuai.wme.orderapi.bean.common;

import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;

public final class OrderGrayManager {

    public static final String TAG = "OrderGrayManager";
    public static final String SIGNAL_GRAY_KEY = "optimize_signal_gray";

    public static OrderGrayManager instance;

    static {
        instance = new OrderGrayManager();
    }

    public static OrderGrayManager getInstance() {
        return instance;
    }


    /**
     * Only setNotDegraded writes this field, and each change it makes triggers a strategy recheck.
     */
    public boolean notDegraded = true;
    /**
     * Holds the last strategy value broadcast. It starts false, so the first recheck at a
     * non-retail store broadcasts true.
     */
    public boolean orderStrategyEnabled = false;

    public OrderGrayManager() {
        CommonGrayManager.addListener(new CommonGrayManager.GrayListener() {
            @Override
            public String getToken() {
                return "1ca971fb-cdaf-4bb8-99c2-c6059cbf6268";
            }

            @Override
            public void onGrayChanged(boolean isGray) {
                AppLogger.logInfo(TAG, "CommonGrayManager onChange:" + isGray);
                notifyOrderStrategyChanged();
            }
        });

        CommonGrayManager.addListener(new CommonGrayManager.GrayListener() {
            @Override
            public String getToken() {
                return "4d0eb3f6-f50c-46c5-833f-d20da0b13330";
            }

            @Override
            public void onGrayChanged(boolean isGray) {
                AppLogger.logInfo(TAG, "Opmitize：gray/ab接口变化:"+isGray);
                //如果改变才发送
                if(isOptimizeGrayEnabled() != isGray) {
                    notifyOrderPageChanged();
                }
            }
        });
    }

    private void notifyOrderStrategyChanged() {
        boolean enabled = isNotRetail();
        // Returning early on an equal value stops repeated gray callbacks or setNotDegraded calls
        // from sending duplicate broadcasts.
        if (orderStrategyEnabled == enabled) {
            return;
        }
        orderStrategyEnabled = enabled;
        AppLogger.logInfo(TAG, "orderStrategyChangedNotification:" + orderStrategyEnabled);
        BroadcastUtil.sendBooleanBroadcast("waimai_e_flutter_order/orderStrategyChangedNotification", orderStrategyEnabled);
    }

    private void notifyOrderPageChanged(){
        // Unlike the strategy broadcast, this one goes out on every call, carrying the freshly
        // computed combined switch.
        boolean useOptimizeOrder = isOptimizeOpen();
        AppLogger.logInfo(TAG,"optimize：现在的开关："+useOptimizeOrder);
        BroadcastUtil.sendBooleanBroadcast("waimai_e_flutter_order/orderPageChangedNotification", useOptimizeOrder);
    }


    private static boolean isOrderGrayEnabled() {
        return CommonGrayManager.getGrayFlag("1ca971fb-cdaf-4bb8-99c2-c6059cbf6268", true);
    }

    //是否非闪购门店
    public final boolean isNotRetail() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no store loaded, this returns false, so the strategy switch stays off.
        if (poiInfo == null) {
            return false;
        }
        return !poiInfo.isRetail();
    }

    public final boolean isGrayAllowed(){
        return PoiCategoryChecker.isPoiCategory(3)
                && PoiCategoryChecker.isSpecialCategory();
    }

    public final void setNotDegraded(boolean notDegraded){
        if (this.notDegraded == notDegraded) {
            return;
        }
        AppLogger.logInfo(TAG, "setNotDegraded:" + notDegraded);
        this.notDegraded = notDegraded;
        notifyOrderStrategyChanged();
    }

    // 通过接口，获取Opmitize新订单功能开关状态
    public final boolean isOptimizeOpen(){
        //总开关：只有有信号且算灰度的时候，才可以用
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if(poiInfo == null){
            return false;
        }

        boolean flag1 = isOptimizeGrayEnabled();
        boolean flag2 = isSignalGrayEnabled();

        AppLogger.logInfo(TAG, "optimize：获取总开关的useNewOrderOpmitize：gray:"+flag1+"NotDegraded:"+flag2);

        // All three conditions must hold. Both flags default to false, so a store with no gray
        // answer and no saved signal value gets false.
        return !poiInfo.isRetail() && flag1 && flag2;
    }

    // gray/ab接口的Opmitize开关，默认关闭
    private static boolean isOptimizeGrayEnabled() {
        return CommonGrayManager.getGrayFlag("4d0eb3f6-f50c-46c5-833f-d20da0b13330", false);
    }

    private static boolean isSignalGrayEnabled() {
        return SpManager.clearObservers().getBoolean(SIGNAL_GRAY_KEY,false);
    }

    private static void saveSignalGray(boolean isNotDegraded) {
        SpManager.clearObservers().putBoolean(SIGNAL_GRAY_KEY, isNotDegraded);
    }

    public final void updateSignalGray(boolean notDegraded){

        boolean tempNowNotDegraded = isSignalGrayEnabled();
        AppLogger.logInfo(TAG, "optimize：轮询接口开关:之前的需要更新的notDegraded："+notDegraded);

        // The saved value is the baseline, so an unchanged value writes nothing and sends no
        // broadcast. A change is saved before notifyOrderPageChanged reads it back through
        // isOptimizeOpen.
        if(tempNowNotDegraded == notDegraded){
            return;
        }
        saveSignalGray(notDegraded);
        //引起开关一起的变化，需要更新
        notifyOrderPageChanged();
    }
}
