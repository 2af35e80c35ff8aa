package com.meituan.banma.errand.quickpublish.utility;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.banma.errand.common.utility.AppContext;

/**
 * Small view helpers of the quick-publish pages.
 */
public class OrderTextUtils {

    /** Hides the soft keyboard that the given view holds. */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the system page of this app's notification settings (its app details page before
     * API 26), so the user can allow notifications.
     */
    public static void openNotificationSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A switch is changed through a request, so it may be flipped only while the network is
     * connected (callers show the network-error toast otherwise).
     */
    public static boolean isSwitchAllowed() {
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The sourceType that the order service expects for a delivery platform: the platform id itself.
     */
    public static int getSourceType(int platformId) {
        return platformId;
    }

    /**
     * The text of an errand order's delivery status: 0 waiting for a rider, 20 taken, 30 picked up,
     * 50 delivered, 99 cancelled.
     */
    public static String getOrderStatusText(int status) {
        switch (status) {
            case 0:
                return "待接单";
            case 20:
                return "已接单";
            case 30:
                return "已取货";
            case 50:
                return "已送达";
            case 99:
                return "已取消";
            default:
                return "未知状态";
        }
    }

    /** The name of the delivery platform an order came from (1 Eleme, 2 Baidu, 3 Meituan). */
    public static String getOrderSourceText(int source) {
        switch (source) {
            case 1:
                return "饿了么";
            case 2:
                return "百度外卖";
            case 3:
                return "美团外卖";
            default:
                return "";
        }
    }
}
