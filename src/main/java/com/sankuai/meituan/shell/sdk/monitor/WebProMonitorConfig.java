package com.sankuai.meituan.shell.sdk.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.sdk.webpro.WebProIpcMethods;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

/**
 * Reads city, account and APK hash through AccountIpcBridge and WebProIpcMethods instead of the readers in
 * WmeMonitorConfig; all other fields are inherited.
 */
public class WebProMonitorConfig extends WmeMonitorConfig{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7601217852642758005L);
    }

    @Override
    public final String getCityId() {
        return String.valueOf(AccountIpcBridge.getCityId());
    }

    @Override
    public final String getApkHash() {
        return WebProIpcMethods.getApkHash();
    }

    @Override
    public final String getAccId() {
        return AccountIpcBridge.getAccId();
    }
}
