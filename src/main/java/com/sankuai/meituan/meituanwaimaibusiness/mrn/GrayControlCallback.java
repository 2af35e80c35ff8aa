package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.wme.utils.AppLogger;

/**
 * Receives the "login_gray" Horn switch and stores it as the account module's gray switch, which
 * GrayControlService.isGrayControlEnabled combines with its loaded flag.
 */
public final class GrayControlCallback implements HornCallback {
    @Override
    public final void onChanged(boolean enable, String result) {
        AppLogger.logInfo(HornConfigManager.TAG, "login_gray enable = " + enable + ", result = " + result);
        GrayControlService.isGrayEnabled = enable;
    }
}
