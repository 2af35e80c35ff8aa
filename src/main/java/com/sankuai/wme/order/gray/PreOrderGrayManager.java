/*
 * Tracks whether pre-order settings are on, which needs both a locally stored not-degrade switch
 * (default true) and a server gray flag (default false). The cached grayEnabled is set at
 * construction and re-evaluated when the shared gray manager calls the listener or the local
 * switch is written. Only a real flip updates the cache and broadcasts the new value.
 */
package com.sankuai.wme.order.gray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;

public final class PreOrderGrayManager {

    /**
     * 预订单设置不降级开关的SP key
     */
    public static final String KEY_PRE_ORDER_NOT_DEGRADE = "pre_order_setting_not_degrade_key";
    public static final PreOrderGrayManager INSTANCE;

    static {
        Paladin.record(6449567077126042032L);
        INSTANCE = new PreOrderGrayManager();
    }
    public boolean grayEnabled;

    public PreOrderGrayManager() {
        // Seeded before the listener is added, so the first refresh compares against the state at
        // creation; for example, switch true and server false give false.
        grayEnabled = isPreOrderGrayOn();
        CommonGrayManager.addListener(new CommonGrayManager.GrayListener() {
            @Override
            public void onGrayChanged(boolean b) {
                refreshState();
            }

            @Override
            public String getToken() {
                // Same token as the key read in isGrayFromServer.
                return "2kk871fb-hjka-4b1j-99c2-c60298b6pres";
            }
        });
    }

    public static PreOrderGrayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 预订单设置的服务端灰度
     * */
    private boolean isGrayFromServer() {
        return CommonGrayManager.getGrayFlag("2kk871fb-hjka-4b1j-99c2-c60298b6pres", false);
    }

    private void refreshState() {
        boolean enabled = isPreOrderGrayOn();
        // Equal values skip the broadcast, so repeated server callbacks or rewriting the same
        // switch value stay silent.
        if (grayEnabled != enabled) {
            grayEnabled = enabled;
            BroadcastUtil.sendBooleanBroadcast("waimai_e_flutter_order/preOrderGrayChanged", grayEnabled);
        }
    }

    public final boolean isPreOrderGrayOn() {
        return isNotDegraded() && isGrayFromServer();
    }

    public final void setPreOrderNotDegrade(boolean isNotDegrade) {
        SpManager.clearObservers().putBoolean(KEY_PRE_ORDER_NOT_DEGRADE, isNotDegrade);
        refreshState();
    }

    private boolean isNotDegraded() {
        return SpManager.clearObservers().getBoolean(KEY_PRE_ORDER_NOT_DEGRADE, true);
    }
}
