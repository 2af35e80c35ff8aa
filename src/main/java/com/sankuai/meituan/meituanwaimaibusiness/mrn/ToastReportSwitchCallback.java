/*
 * Turns toast reporting on or off from toast_report_switch. It stores the value, reloads toast
 * stats through ToastReportUtils, and then sets its report flag; the enable argument is only
 * logged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastReportUtils;

import org.json.JSONObject;

/**
 * Toast 上报
 *
 *
 */
public final class ToastReportSwitchCallback implements HornCallback {
    @Override
    public void onChanged(boolean enable, String s) {
        AppLogger.log(HornConfigManager.TAG, "wm_b_toast_report enable = [" + enable + "], result = [" + s + "]");
        try {
            JSONObject result = new JSONObject(s);
            boolean toastReportSwitchOpen = result.optBoolean("toast_report_switch", false);
            SpManager.clearObservers().saveEncrypted("toast_report_switch", toastReportSwitchOpen);

            // loadToastStats runs before setReportEnabled on each successful parse, even when the
            // switch is false. A parse failure skips both calls and the save.
            ToastReportUtils.loadToastStats();
            ToastReportUtils.setReportEnabled(toastReportSwitchOpen);
        } catch (Exception e) {
            AppLogger.logError(HornConfigManager.TAG, e);
        }
    }
}
