/*
 * Opens system settings screens chosen by an integer type code: notification-listener access, a
 * hidden-apps screen, a power-saving screen, or an auto-start screen that depends on the device
 * maker. openPermissionSettings sends each code to one opener. The auto-start opener branches on
 * the maker reported by DeviceUtil2, and for some makers it tries several targets in order until
 * one starts. Every launch goes through startComponent, which targets an explicit activity,
 * through launchPackage, which uses a package's launch entry, or through a plain platform action.
 * For types 1 to 3, failures are caught, logged under TAG and shown to the user as a toast.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;

/**
 * 跳转至各厂商的权限设置页面
 */
public final class OrderPromoteUtil {

    public static final String TAG = "OrderPromoteUtil";

    public static final String MIUI_POWERKEEPER_PACKAGE = "com.miui.powerkeeper";
    public static final String MIUI_HIDDEN_APPS_ACTIVITY = "com.miui.powerkeeper.ui.HiddenAppsConfigActivity";

    /**
     * Patch hook read by every PatchProxy.isSupport call in this class. When a patch supplies a
     * replacement for a method, the replacement runs through accessDispatch and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * iqoo 省电管理
     */
    public static final String IQOO_POWER_SAVING_ACTIVITY = "com.iqoo.powersaving/.PowerSavingManagerActivity";

    /**
     * 小米 自启动管理
     */
    public static final String MIUI_SECURITY_PACKAGE = "com.miui.securitycenter";
    public static final String MIUI_AUTOSTART_ACTIVITY = "com.miui.permcenter.autostart.AutoStartManagementActivity";

    /**
     * 华为 应用启动管理
     */
    public static final String HUAWEI_SYSTEM_MANAGER_PACKAGE = "com.huawei.systemmanager";
    public static final String HUAWEI_STARTUP_ACTIVITY = "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity";
    public static final String HUAWEI_BOOT_START_ACTIVITY = "com.huawei.systemmanager.optimize.bootstart.BootStartActivity";

    /**
     * vivo i管家
     */
    public static final String IQOO_SECURE_PACKAGE = "com.iqoo.secure";

    /**
     * OPPO 手机管家
     */
    public static final String COLOROS_PHONE_MANAGER_PACKAGE = "com.coloros.phonemanager";

    /**
     * OPPO 安全中心，依次尝试
     */
    public static final String OPPO_SAFE_PACKAGE = "com.oppo.safe";
    public static final String COLOROS_SAFE_CENTER_PACKAGE = "com.coloros.safecenter";

    /**
     * 魅族
     */
    public static final String MEIZU_SAFE_PACKAGE = "com.meizu.safe";

    /**
     * 三星
     */
    public static final String SAMSUNG_SM_PACKAGE = "com.samsung.android.sm_cn";

    static {
        Paladin.record(6024738932305643568L);
    }

    /**
     * Type 0 opens notification-listener access, 1 the hidden-apps screen, 2 the power-saving
     * screen and 3 the maker-specific auto-start screen. Any other value does nothing.
     */
    public static void openPermissionSettings(int type, Activity activity) {
        if (PatchProxy.isSupport(new Object[]{type, activity}, null, changeQuickRedirect, true, "52514a724fb818dce778d6a5b1186c72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, activity}, null, changeQuickRedirect, true, "52514a724fb818dce778d6a5b1186c72");
            return;
        }
        switch (type) {
            case 0:
                openNotificationListenerSettings(activity);
                break;
            case 1:
                openMiuiHiddenApps(activity);
                break;
            case 2:
                openIqooPowerSaving(activity);
                break;
            case 3:
                openAutoStartSettings(activity);
                break;
            default:
                break;
        }
    }

    private static void openNotificationListenerSettings(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "5844fe4f9a33b01e02f6315eb5c0e717", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "5844fe4f9a33b01e02f6315eb5c0e717");
            return;
        }
        // An implicit intent built from the platform's notification-listener settings action, so
        // the system picks which screen handles it.
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        activity.startActivity(intent);
    }

    private static void openMiuiHiddenApps(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "9bbf064ddc95af7e02daf57c4799a7c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "9bbf064ddc95af7e02daf57c4799a7c3");
            return;
        }
        try {
            // The intent's action is set to this app's package name. The explicit component set
            // next decides which activity actually opens.
            Intent intent = new Intent(activity.getPackageName());
            intent.setComponent(new ComponentName(MIUI_POWERKEEPER_PACKAGE, MIUI_HIDDEN_APPS_ACTIVITY));
            // The extras identify this app to the target screen by package name and by its
            // app_name label.
            intent.putExtra("package_name", activity.getPackageName());
            intent.putExtra("package_label", activity.getResources().getString(R.string.app_name));
            activity.startActivity(intent);
        } catch (Exception e) {
            // This opener shows toast_desc_tip on failure, while the other openers show toast_tip.
            ToastUtils2.showToastRes(R.string.toast_desc_tip);
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    private static void openIqooPowerSaving(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "0326332b43e410a23aa1c6da9d83ffeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "0326332b43e410a23aa1c6da9d83ffeb");
            return;
        }
        try {
            // Passing a null className makes startComponent parse IQOO_POWER_SAVING_ACTIVITY as a
            // flattened package/class string.
            startComponent(activity, IQOO_POWER_SAVING_ACTIVITY, null);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            ToastUtils2.showToastRes(R.string.toast_tip);
        }
    }

    private static void openAutoStartSettings(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "410c3760cd142c9e009e63b866a54b33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "410c3760cd142c9e009e63b866a54b33");
            return;
        }

        // The maker checks run in this order, so the first DeviceUtil2 test that matches decides
        // the branch. A device that matches none of them gets only the tip toast.
        if (DeviceUtil2.isXiaomi()) {
            // 小米
            try {
                startComponent(activity, MIUI_SECURITY_PACKAGE, MIUI_AUTOSTART_ACTIVITY);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                ToastUtils2.showToastRes(R.string.toast_tip);
            }
        } else if (DeviceUtil2.isHuawei()) {
            // 华为
            try {
                // If the startup-manager activity cannot be started, the boot-start activity in
                // the same package is tried next. The tip toast appears only when both attempts
                // fail.
                startComponent(activity, HUAWEI_SYSTEM_MANAGER_PACKAGE, HUAWEI_STARTUP_ACTIVITY);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                try {
                    startComponent(activity, HUAWEI_SYSTEM_MANAGER_PACKAGE, HUAWEI_BOOT_START_ACTIVITY);
                } catch (Exception e1) {
                    AppLogger.logExceptionWithTag(TAG, e);
                    ToastUtils2.showToastRes(R.string.toast_tip);
                }
            }
        } else if (DeviceUtil2.isVivo()) {
            // vivo
            try {
                launchPackage(activity, IQOO_SECURE_PACKAGE);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                ToastUtils2.showToastRes(R.string.toast_tip);
            }
        } else if (DeviceUtil2.isOppo()) {
            // oppo
            try {
                // Three packages are tried in turn: COLOROS_PHONE_MANAGER_PACKAGE, then
                // OPPO_SAFE_PACKAGE, then COLOROS_SAFE_CENTER_PACKAGE. Each failure is logged, and
                // only the third failure shows the tip toast.
                launchPackage(activity, COLOROS_PHONE_MANAGER_PACKAGE);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                try {
                    launchPackage(activity, OPPO_SAFE_PACKAGE);
                } catch (Exception e1) {
                    AppLogger.logExceptionWithTag(TAG, e1);
                    try {
                        launchPackage(activity, COLOROS_SAFE_CENTER_PACKAGE);
                    } catch (Exception e2) {
                        AppLogger.logExceptionWithTag(TAG, e2);
                        ToastUtils2.showToastRes(R.string.toast_tip);
                    }
                }
            }
        } else if (DeviceUtil2.isMeizu()) {
            // 魅族
            try {
                launchPackage(activity, MEIZU_SAFE_PACKAGE);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                ToastUtils2.showToastRes(R.string.toast_tip);
            }
        } else if (DeviceUtil2.isSamsung()) {
            try {
                launchPackage(activity, SAMSUNG_SM_PACKAGE);
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
                ToastUtils2.showToastRes(R.string.toast_tip);
            }
        } else {
            // No launch is attempted on this path. The user only sees the tip.
            ToastUtils2.showToastRes(R.string.toast_tip);
        }
    }

    /**
     * 跳转至权限页面，className 为空时 packageName 按 "包名/类名" 格式解析
     */
    private static void startComponent(Activity activity, String packageName, String className) {
        Intent intent = new Intent();
        // Example: with a null className and a packageName of the form "pkg/.Cls",
        // unflattenFromString yields package pkg and class pkg.Cls, because a class name starting
        // with '.' is resolved against the package.
        if (TextUtils.isEmpty(className)) {
            intent.setComponent(ComponentName.unflattenFromString(packageName));
        } else {
            intent.setComponent(new ComponentName(packageName, className));
        }
        // Exceptions from startActivity are not caught here. Each caller wraps this call to log
        // the error, show a toast, or try its next target.
        activity.startActivity(intent);
    }

    /**
     * 启动指定包名的应用
     */
    private static void launchPackage(Activity activity, @NonNull String packageName) {
        if (PatchProxy.isSupport(new Object[]{activity, packageName}, null, changeQuickRedirect, true, "3b0edf18356450dc5d93c11f928ffc6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, packageName}, null, changeQuickRedirect, true, "3b0edf18356450dc5d93c11f928ffc6c");
            return;
        }
        // Starts whatever entry the package manager reports as the package's launch intent, so the
        // user lands on that app's main screen rather than a specific settings page. Callers catch
        // any exception so they can fall back or show the tip.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }
}
