/*
 * Reads the isOn switch for Flutter verify-fail logout reporting, persists it, and pushes it
 * straight into LogoutReportUtils as the verbose flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.waimaib.account.user.LogoutReportUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * flutter环境验证失败上报
 *
 *
 */
public final class FlutterVerifyFailLogoutCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String s) {
        AppLogger.log(HornConfigManager.TAG,"wm_b_flutterVerifyFail_logout enable = [" + enable + "], result = [" + s + "]");
        try {
            JSONObject result = new JSONObject(s);
            // The enable argument is not checked. A missing isOn yields false, which saves false
            // and turns verbose reporting off.
            boolean logoutReportSwitchOpen = result.optBoolean("isOn",false);
            SpManager.clearObservers().saveEncrypted("flutterVerifyFail_logout_switch",logoutReportSwitchOpen);

            // Runs after the save and only when parsing succeeded, so a bad payload leaves both
            // the stored value and LogoutReportUtils unchanged.
            LogoutReportUtils.setVerboseEnabled(logoutReportSwitchOpen);
        }catch (Exception e){
            AppLogger.logError(HornConfigManager.TAG,e);
        }

    }
}
