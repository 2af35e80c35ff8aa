/*
 * Response body for an app base-info request. It holds plain public fields for the app's version,
 * build, theme, language and channel, and a nested _mt object with the app ID, package name,
 * container version and free-form container and app config maps. Nothing is assigned here, so
 * unset strings stay null and appIsDebug defaults to false.
 */
package com.meituan.msi.api.systeminfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@MsiSupport
public class AppBaseInfoResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appVersionCode;
    public String app;
    public String appBuildNum;
    public String version;
    public String SDKVersion;
    public String theme;
    public String language;
    public String appChannel;
    public boolean appIsDebug;
    public MTAppBaseInfoParam _mt;

    static {
        Paladin.record(-899770862572498800L);
    }

    @MsiSupport
    public static class MTAppBaseInfoParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String appID;
        public String packageName;
        public String containerVersion;
        public Map<String, Object> containerConfig;
        public Map<String, Object> appConfig;
    }
}
