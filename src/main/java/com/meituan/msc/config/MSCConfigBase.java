/*
 * Base for MSC remote configs: the two-argument constructor fixes the third RemoteConfig flag to
 * false, remote changes are ignored unless a subclass overrides the hook, and static helpers build
 * an app URL from an app id and page path.
 */
package com.meituan.msc.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.lib.interfaces.RemoteConfig;

public class MSCConfigBase<Config> extends RemoteConfig<Config> {
    static {
        Paladin.record(-6732602443692492803L);
    }

    public MSCConfigBase(String key, Class<? extends Config> clazz) {
        super(key, clazz, false);
    }

    public MSCConfigBase(String key, Class<? extends Config> clazz, boolean b) {
        super(key, clazz, b);
    }

    @Override
    public void onRemoteConfigChanged(String s) {

    }

    public static String buildAppUrl(String appId, String pagePath) {
        // For appId "a" the result is "msc?appid=a&path=" followed by PathUtils.format(pagePath);
        // appId is appended as given.
        return "msc?appid=" + appId + "&path=" + PathUtils.format(pagePath);
    }

    private static boolean isStorePage(String appId, String pagePath) {
        // True only when appId equals this literal and pagePath begins with the store index path;
        // a null path gives false.
        return "YOUR_APP_ID".equals(appId) && pagePath != null && pagePath.startsWith("/pages/store/index");
    }
}
