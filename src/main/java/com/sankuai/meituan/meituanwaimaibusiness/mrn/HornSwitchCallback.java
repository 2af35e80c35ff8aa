package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.data.horn.MyAccountFlapConfig;
import com.sankuai.wme.utils.AppLogger;

/**
 * wmb_my_account_flap: the Horn switch itself turns the account flap on the "my" page on or off.
 */
public final class HornSwitchCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String result) {
        AppLogger.info(HornConfigManager.TAG, "wmb_my_account_flap enable = [" + enable + "], result = [" + result + "]");
        MyAccountFlapConfig.setAccountFlapEnabled(enable);
    }
}
