/*
 * Tracks whether star offline is on: the stored not-degrade switch (default true) AND the server
 * gray flag (default false). The value is cached in grayEnabled at construction. It is re-checked
 * when the shared gray manager calls the listener or setStarOfflineNotDegrade writes the switch.
 * Only a change sends a boolean broadcast with the new value.
 */
package com.sankuai.wme.order.gray;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;

public final class StarOfflineGrayManager {

    /**
     * star offline 不降级开关的SP key
     */
    public static final String KEY_STAR_OFFLINE_NOT_DEGRADE = "star_offline_not_degrade_key";
    public static final StarOfflineGrayManager INSTANCE;

    static {
        Paladin.record(7895811393726868237L);
        INSTANCE = new StarOfflineGrayManager();
    }
    public boolean grayEnabled;

    public StarOfflineGrayManager() {
        // Filled before the listener is registered, so later refreshes have a baseline to compare
        // against.
        grayEnabled = isStarOfflineGrayOn();
        CommonGrayManager.addListener(new CommonGrayManager.GrayListener() {
            @Override
            public void onGrayChanged(boolean b) {
                refreshState();
            }

            @Override
            public String getToken() {
                return "8ki871fb-hjka-9b9t-88c2-c652gh9bstar";
            }
        });
    }

    public static StarOfflineGrayManager getInstance() {
        return INSTANCE;
    }

    /**
     * star offline 的服务端灰度
     * */
    private boolean isGrayFromServer() {
        // The default is false, so without a server value the feature stays off even when the
        // local switch is true.
        return CommonGrayManager.getGrayFlag("8ki871fb-hjka-9b9t-88c2-c652gh9bstar", false);
    }

    private void refreshState() {
        boolean enabled = isStarOfflineGrayOn();
        // The broadcast fires only on a flip; for example, writing true while the server flag is
        // false leaves false and sends nothing.
        if (grayEnabled != enabled) {
            grayEnabled = enabled;
            BroadcastUtil.sendBooleanBroadcast("waimai_e_flutter_order/starOfflineGrayChanged", grayEnabled);
        }
    }

    public final boolean isStarOfflineGrayOn() {
        return isNotDegraded() && isGrayFromServer();
    }

    /**
     * Stores the switch before refreshing, since isStarOfflineGrayOn reads it back from storage.
     */
    public final void setStarOfflineNotDegrade(boolean isNotDegrade) {
        SpManager.clearObservers().putBoolean(KEY_STAR_OFFLINE_NOT_DEGRADE, isNotDegrade);
        refreshState();
    }

    private boolean isNotDegraded() {
        return SpManager.clearObservers().getBoolean(KEY_STAR_OFFLINE_NOT_DEGRADE, true);
    }
}
