/*
 * Receives the remote config as a JSON string and copies its four switches into PollingJob2's
 * static flags, which gate wake-lock use and result reporting.
 */
package com.sankuai.wme.polling;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class HornConfigListener implements HornCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PollingJob2 pollingJob;

    public HornConfigListener(PollingJob2 pollingJob2) {
        this.pollingJob = pollingJob2;
    }

    @Override
    public final void onChanged(boolean z, String str) {
        AppLogger.logInfo("PollingJob", "onChanged: " + str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Any key missing from the JSON counts as true, so {"enable":false} turns off
            // wake-lock use but leaves the other three on. A string that fails to parse leaves all
            // four flags unchanged.
            PollingJob2.setEnabled(jSONObject.optBoolean("enable", true));
            PollingJob2.setForeground(jSONObject.optBoolean("foreground", true));
            PollingJob2.setBackground(jSONObject.optBoolean("background", true));
            PollingJob2.setEnableReport(jSONObject.optBoolean("enableReport", true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
