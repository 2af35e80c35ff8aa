/*
 * Logs the device's WiFi MAC address through the privacy library, but only while a tracked
 * Activity is current. execute creates a permission guard, and checkPermissionWithToken asks it
 * asynchronously for Phone.read. A non-negative result logs the address directly. A negative
 * result creates a second guard and requests the permission from the current Activity; the address
 * is logged when that request returns a positive code, and a failure is reported to Sniffer
 * otherwise. Every guard and wifi-manager call passes the same PRIVACY_TOKEN.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

/**
 * WiFi MAC 地址采集任务
 * 当前 Activity 可用时检查 Phone.read 权限，必要时请求权限，获得权限后记录 WiFi MAC 地址。
 */
public final class PrivacyWifiMacTask extends AuroraTask {

    public static final String TAG = "PrivacyWifiMacAddressAsyncTask";
    public static final String PRIVACY_TOKEN = "YOUR_PRIVACY_TOKEN";

    static {
        Paladin.record(2348015598317912649L);
    }

    private PrivacyWifiMacTask(String task) {
        super(task);
    }

    @Override
    public void execute(Application application) {
        // 仅在当前 Activity 存在时才进行操作
        if (ActivityStackTracker.getCurrentActivityIfIncluded() == null) {
            return;
        }

        IPermissionGuard privacyPermissionGuard = Privacy.createPermissionGuard();
        checkPermissionWithToken(privacyPermissionGuard);
    }

    private void checkPermissionWithToken(IPermissionGuard privacyPermissionGuard) {
        // createPermissionGuard may return null; the task then ends silently and nothing is
        // logged.
        if (privacyPermissionGuard == null) {
            return;
        }

        privacyPermissionGuard.checkPermissionAsync(AppEnv.getAppContext(), "Phone.read", PRIVACY_TOKEN,
                new PermissionCallback() {
                    @Override
                    public void onResult(String permissionId, int requestCode) {

                        AppLogger.logInfo(TAG, "checkPermissionAsync : permissionId = " + permissionId +
                                ", retCode = " + requestCode +
                                ", token = " + PRIVACY_TOKEN);

                        // The check treats 0 and above as granted and logs at once. The request
                        // branch needs a code strictly above 0, so a request result of 0 counts as
                        // failure.
                        if (requestCode < 0) {
                            IPermissionGuard fallbackGuard = Privacy.createPermissionGuard();
                            // The Activity is read again because the async check can finish after
                            // the one seen in execute is gone. With no guard or no Activity, the
                            // request is skipped without a Sniffer report.
                            if (fallbackGuard == null || ActivityStackTracker.getCurrentActivityIfIncluded() == null) {
                                return;
                            }

                            fallbackGuard.requestPermission(ActivityStackTracker.getCurrentActivityIfIncluded(), "Phone.read", PRIVACY_TOKEN, new PermissionResultCallback() {
                                @Override
                                public void onResult(String permissionId, int retCode) {

                                    AppLogger.logInfo(TAG, "requestPermission : permissionId = " + permissionId +
                                            ", retCode = " + retCode +
                                            ", token = " + PRIVACY_TOKEN);

                                    if (retCode > 0) {
                                        logWifiMacAddress();
                                    } else {
                                        // Reports the failed request to Sniffer with the
                                        // permission id and return code in the detail text; for
                                        // example, retCode 0 and -1 both end up here.
                                        Sniffer.smell("privacy_sdk_check", "wifi_permission", "TYPE_PERMISSION_ERROR", "", "PrivacyWifiMacAddress: permissionId = " + permissionId + ",retCode = " + retCode);
                                    }
                                }
                            });
                        } else {
                            logWifiMacAddress();
                        }
                    }
                });
    }

    private void logWifiMacAddress() {
        // Errors from creating the wifi manager or reading the address are caught and logged with
        // the token, so they never propagate into the permission callbacks. A null manager logs
        // nothing.
        try {
            MtWifiManager mtWifiManager = Privacy.createWifiManager(AppEnv.getAppContext(), PRIVACY_TOKEN);
            if (mtWifiManager != null) {
                AppLogger.logInfo(TAG, "wifiMacAddress = " + mtWifiManager.getMacAddress() + ", token = " + PRIVACY_TOKEN);
            }
        } catch (Exception e) {
            AppLogger.logError(TAG, "token = " + PRIVACY_TOKEN + ", error = " + e);
        }
    }
}
