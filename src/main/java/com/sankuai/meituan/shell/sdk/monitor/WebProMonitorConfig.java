package com.sankuai.meituan.shell.sdk.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.sdk.webpro.WebProEnv;
import com.sankuai.wme.knb.webprocess.ipc.IpcUserInfo;

/**
 * Reads city, account and APK hash through IpcUserInfo and WebProEnv instead of the readers in
 * WmeMonitorConfig; all other fields are inherited.
 */
public class WebProMonitorConfig extends WmeMonitorConfig{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7601217852642758005L);
    }

    @Override
    public final long getCityId() {
        return IpcUserInfo.getCityId();
    }

    @Override
    public final String getApkHash() {
        return WebProEnv.getApkHash();
    }

    @Override
    public final String getAccId() {
        return IpcUserInfo.getAccId();
    }
}
