/*
 * Request parameter naming which system settings page to open, plus a flag for using the default
 * settings page. The MsiParamChecker annotation requires systemPageName and limits it to the six
 * constants. buildJumpAction maps a page name to a readable Chinese label for that page.
 */
package com.meituan.msi.api.systeminfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@MsiSupport
public class SystemSettingParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to true, so a request that omits the field uses the default page.
     */
    public boolean useDefaultSettingPage = true;

    public static final String APP_SETTING_DETAIL = "app_setting_detail";
    public static final String APP_LOCATION_SERVER = "app_location_server";
    public static final String APP_NOTIFICATION = "app_notification";
    public static final String APP_BLUETOOTH = "app_bluetooth";
    public static final String APP_WIFI = "app_wifilist";
    public static final String APP_POWER_SAVING = "app_power_setting";

    @MsiParamChecker(in = {APP_LOCATION_SERVER, APP_SETTING_DETAIL, APP_NOTIFICATION, APP_BLUETOOTH, APP_WIFI, APP_POWER_SAVING}, genericClass = String.class, required = true)
    public String systemPageName;

    static {
        Paladin.record(-6962284843647788563L);
    }

    /**
     * The returned string is a Chinese description of the page, not an Android intent action.
     */
    public static String buildJumpAction(String systemAction) {
        Object[] args = {systemAction};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4f38025ba83414859195cd725955ad7a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "4f38025ba83414859195cd725955ad7a");
        }
        String intentAction;
        // A switch on a null string throws NullPointerException, so callers must pass a non-null
        // value. Unknown names fall into default and get the app settings label, so "app_unknown"
        // yields the same result as app_setting_detail.
        switch (systemAction) {
            case APP_LOCATION_SERVER:
                intentAction = "定位服务界面";
                break;
            case APP_NOTIFICATION:
                intentAction = "App通知界面";
                break;
            case APP_BLUETOOTH:
                intentAction = "系统蓝牙界面";
                break;
            case APP_WIFI:
                intentAction = "系统wifi界面";
                break;
            case APP_POWER_SAVING:
                intentAction = "系统省电模式设置界面";
                break;
            case APP_SETTING_DETAIL:
            default:
                intentAction = "App系统设置页";
                break;
        }
        return intentAction;
    }
}
