/*
 * Drives logout reporting from logout_report_switch. The value is stored and also applied at once
 * to both LogoutReportUtils and UrlPathRecorder, whatever the enable flag says.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.waimaib.account.user.LogoutReportUtils;
import com.sankuai.meituan.wmnetwork.retrofit.UrlPathRecorder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 退出登录上报
 *
 *
 */
public final class LogoutReportConfigCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String s) {
        AppLogger.log(HornConfigManager.TAG,"wm_b_signOut_report enable = [" + enable + "], result = [" + s + "]");
        try {
            JSONObject result = new JSONObject(s);
            // A missing key gives false, which turns off both reporting and URL path recording.
            boolean logoutReportSwitchOpen = result.optBoolean("logout_report_switch",false);
            SpManager.clearObservers().saveEncrypted("logout_report_switch",logoutReportSwitchOpen);

            // Both are set from the same value after the save. A parse failure skips all three
            // writes, so runtime state and the stored value stay as before.
            LogoutReportUtils.setReportEnabled(logoutReportSwitchOpen);
            UrlPathRecorder.setEnabled(logoutReportSwitchOpen);
        }catch (Exception e){
            AppLogger.logError(HornConfigManager.TAG,e);
        }

    }
}
