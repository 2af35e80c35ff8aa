package com.sankuai.meituan.shell.environment.network.implement;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Shows a failed request to the user as its NetworkErrorAlertType asks: NONE shows nothing, ALERT a
 * dialog on the tracked activity, TOAST and DEFAULT a toast. Nothing is shown while the app is in
 * the background.
 */
public final class NetworkErrorAlerts {
    public static final String TAG = "NetworkErrorAlerts";

    private NetworkErrorAlerts() {
    }

    /**
     * url names the failed request in the log; message is the text shown.
     */
    public static void showAlert(String url, String message, NetworkErrorAlertType alertType) {
        if (alertType == NetworkErrorAlertType.NONE || TextUtils.isEmpty(message)) {
            return;
        }
        if (!ActivityStackTracker.hasForegroundActivity()) {
            return;
        }
        if (alertType == NetworkErrorAlertType.ALERT) {
            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
            if (activity != null && !activity.isFinishing()) {
                DialogUtils.showSimpleDialog(activity, null, message, activity.getString(R.string.dialog_i_known), null);
            } else {
                AppLogger.logError(TAG, "need show message, top activity is null, url:%s", url);
            }
        } else {
            ToastUtils.showToast(message);
        }
    }

    /**
     * Same as showAlert with the plain network error text.
     */
    public static void showAlertDefault(String url, NetworkErrorAlertType alertType) {
        showAlert(url, TextResources.getString(R.string.network_error_toast), alertType);
    }
}
