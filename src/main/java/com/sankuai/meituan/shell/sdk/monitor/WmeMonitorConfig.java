/*
 * Answers the monitor library's configuration queries by reading shared app state at call time.
 * Version and session come from DeviceInfo2, channel and APK hash from the Walle channel data, the
 * request host from the WMNetwork base URL, and crash extras from CrashInfoCollector. Nothing is
 * cached, so each call reflects the current account, city and build flags.
 */
package com.sankuai.meituan.shell.sdk.monitor;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.walle.WalleChannelReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.monitor.MonitorConfig;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Supplies app, user and device fields to the monitor library. Only getAccId, getCityId and
 * getApkHash can be overridden; every other getter is final. The MonitorConfig fields are read
 * from the app's own getters below (device id from getUniqueId, user id from getAccId, app name
 * from getAppKey, partial value from getCustomCrashInfo); server time is the device clock.
 */
public class WmeMonitorConfig implements MonitorConfig {
    public static final String LOG_TAG = "WmeMonitorConfig";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5840543472198768262L);
    }

    /**
     * Returns only the host of the network base URL, with no scheme, port or path; a URL that
     * fails to parse gives an empty string through extractHost. In this method and in getApkHash,
     * getCustomCrashInfo and extractHost, a PatchProxy patch, when reported, replaces the body.
     */
    public final String getNetworkHost() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afbbcb62915c2f576be6f2d42b5c0294", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afbbcb62915c2f576be6f2d42b5c0294");
        }
        return extractHost(WMNetwork.getInstance().getBaseUrl());
    }

    /**
     * Either debug mode or flavor 1, 2 or 3 selects the debug key. For example, a non-debug build
     * with flavor 2 still returns waimai_e_debug, and only a non-debug build with another flavor
     * gets waimai_e.
     */
    public final String getAppKey() {
        String str = "waimai_e";
        if (AppEnv.isDebugMode()) {
            str = "waimai_e_debug";
        }
        if (3 == AppEnv.getFlavor() || 1 == AppEnv.getFlavor() || 2 == AppEnv.getFlavor()) {
            str = "waimai_e_debug";
        }
        return str;
    }

    public final long getVersionCode() {
        return DeviceInfo2.appCode;
    }

    @Override
    public final String getAppVersion() {
        return DeviceInfo2.appVersion;
    }

    @Override
    public final String getChannel() {
        return WalleChannelReader.getChannel(AppEnv.getAppContext());
    }

    /**
     * With no signed-in user this returns an empty string rather than null; the value is logged on
     * every call, including calls made through getUserId.
     */
    public String getAccId() {
        User currentUser = AccountManager2.getInstance().getCurrentUser();
        String acct_id = currentUser == null ? "" : currentUser.getAcct_id();
        AppLogger.logInfo("Sniffer init accId:%s", acct_id);
        return acct_id;
    }

    @Override
    public String getCityId() {
        // The id is parsed back through Long.parseLong, so the returned text is the decimal form
        // of a long.
        String valueOf = String.valueOf(UserCenter2.getCityId());
        return String.valueOf(TextUtils.isEmpty(valueOf) ? 0L : Long.parseLong(valueOf));
    }

    @Override
    public final String getDeviceId() {
        return getUniqueId();
    }

    @Override
    public final String getUuid() {
        return DeviceInfo2.getSessionId();
    }

    @Override
    public final String getAppName() {
        return getAppKey();
    }

    /**
     * Forwards the crash text and both counters unchanged, so the monitor library receives the
     * JSON string built by CrashInfoCollector.
     */
    @Override
    public final String getPartialValue(String s, int i, int i1) {
        return getCustomCrashInfo(s, i, i1);
    }

    /**
     * Zero because getServerTime already returns the device clock, so no correction is applied.
     */
    @Override
    public final long getTimeOffset() {
        return 0L;
    }

    @Override
    public final String getUserId() {
        return getAccId();
    }

    @Override
    public final long getServerTime() {
        return System.currentTimeMillis();
    }

    public final String getUniqueId() {
        return AppEnvironmentBase.getInstance().getUniqueId();
    }

    public String getApkHash() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "faf3919ee22db57463b0432837d89afd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "faf3919ee22db57463b0432837d89afd");
        }
        // Reads the "hash" entry from the channel data packed into the installed APK;
        // WebProMonitorConfig replaces this with an IPC call.
        return WalleChannelReader.get(AppEnv.getAppContext(), "hash");
    }

    public final String getCustomCrashInfo(String str, int i, int i2) {
        Object[] objArr = {str, new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b9f169d984bdfb77a861be5070faaa6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b9f169d984bdfb77a861be5070faaa6");
        }
        return CrashInfoCollector.buildCrashInfo(str, i, i2);
    }

    /**
     * A malformed URL is logged and reported under LOG_TAG and produces an empty host instead of
     * an exception.
     */
    private static String extractHost(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "13ff1a5047e869578db6fefeb51f13bb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "13ff1a5047e869578db6fefeb51f13bb");
        }
        String str2 = "";
        try {
            str2 = new URL(str).getHost();
        } catch (MalformedURLException e) {
            AppLogger.logExceptionWithTag(LOG_TAG, e);
            MonitorManager2.getInstance().reportException(e, LOG_TAG);
        }
        return str2;
    }
}
