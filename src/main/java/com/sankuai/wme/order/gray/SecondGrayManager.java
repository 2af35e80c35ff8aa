/*
 * Decides whether the second flow is on, which needs both a local not-degrade switch (default
 * true) and a server gray flag (default true). grayEnabled is cached at construction and
 * re-checked on each server gray callback and each switch write. When the combined value flips,
 * all stored order data is cleared and a JSON broadcast with a null payload follows.
 */
package com.sankuai.wme.order.gray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;

public final class SecondGrayManager {

    /**
     * 不降级开关的SP key
     */
    public static final String KEY_SECOND_NOT_DEGRADE = "second_not_degrade_key";
    public static final SecondGrayManager INSTANCE;

    static {
        Paladin.record(-7886244759778786591L);
        INSTANCE = new SecondGrayManager();
    }
    public boolean grayEnabled;

    public SecondGrayManager() {
        grayEnabled = isSecondGrayOn();
        CommonGrayManager.addListener(new CommonGrayManager.GrayListener() {
            @Override
            public void onGrayChanged(boolean b) {
                refreshState();
            }

            @Override
            public String getToken() {
                return "2ca871fb-dfaf-4bb8-99c2-c6059cbf6pf2";
            }
        });
    }

    public static SecondGrayManager getInstance() {
        return INSTANCE;
    }

    private boolean isGrayFromServer() {
        // The default is true, so with no server value the local switch alone decides, e.g. switch
        // true gives true.
        return CommonGrayManager.getGrayFlag("2ca871fb-dfaf-4bb8-99c2-c6059cbf6pf2", true);
    }

    private void refreshState() {
        boolean enabled = isSecondGrayOn();
        if (grayEnabled != enabled) {
            grayEnabled = enabled;
            // Runs before the broadcast, so any receiver reacting to the change finds the stored
            // orders already cleared.
            OrderDbUtils.clearAllOrderData();
            BroadcastUtil.sendJsonBroadcast("waimai_e_flutter_order/secondGrayChanged", null);
        }
    }

    public final boolean isSecondGrayOn() {
        return isNotDegraded() && isGrayFromServer();
    }

    /**
     * Persists first so that refreshState reads the new value; writing false turns the feature off
     * whatever the server says.
     */
    public final void setSecondNotDegrade(boolean isNotDegrade) {
        SpManager.clearObservers().putBoolean(KEY_SECOND_NOT_DEGRADE, isNotDegrade);
        refreshState();
    }

    private boolean isNotDegraded() {
        return SpManager.clearObservers().getBoolean(KEY_SECOND_NOT_DEGRADE, true);
    }
}
