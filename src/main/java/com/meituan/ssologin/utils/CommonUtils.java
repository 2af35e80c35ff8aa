package com.meituan.ssologin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.ssologin.entity.AppInfo;
import com.meituan.ssologin.entity.RiskRuleLoginContext;

import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers of the SSO login screens: unit conversion, soft keyboard, links, logging, and the
 * device description (RiskRuleLoginContext) sent with each login request.
 */
public class CommonUtils {

    private static final String TAG = "SsoLogin";

    private CommonUtils() {
    }

    public static void logMessage(Object source, String message) {
        String tag = source instanceof String ? (String) source
                : source == null ? TAG : source.getClass().getSimpleName();
        Log.i(TAG, tag + ": " + message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, throwable == null ? "null" : throwable.toString(), throwable);
    }

    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static float dipToPx(float dip, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics);
    }

    public static float spToPx(float sp, DisplayMetrics metrics) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /** The color with its alpha replaced by alpha (0 to 255). */
    public static int applyAlpha(int color, int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        if (bytes == null) {
            return "";
        }
        for (byte b : bytes) {
            builder.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDeviceId(Context context) {
        return AppInfo.getInstance().getDeviceId();
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    /** The device description sent with login requests. */
    public static RiskRuleLoginContext getRiskRuleLoginContext(Context context) {
        String deviceName = Settings.Global.getString(context.getContentResolver(), "device_name");
        return new RiskRuleLoginContext(getDeviceId(context),
                deviceName == null ? Build.MODEL : deviceName,
                "", "", getNetworkType(context), AppInfo.getInstance().getVersion(), Build.MODEL);
    }

    public static RiskRuleLoginContext buildRiskRuleLoginContext(Context context, String platformType,
                                                                 String requestApp) {
        RiskRuleLoginContext riskContext = getRiskRuleLoginContext(context);
        riskContext.platformType = platformType;
        riskContext.requestApp = requestApp;
        return riskContext;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, EditText editText, int flags) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, flags);
        }
    }

    public static void openUri(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }

    public static void openLink(Context context, String url) {
        openUri(context, url);
    }

    /** Opens the mail app for a mailto: address. */
    public static void sendEmail(Context context, String mailTo) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logException(e);
        }
    }

    /** Opens the dialer with the service desk number that DialogHelper's call dialog also dials. */
    public static void callService(Activity activity) {
        openUri(activity, "tel:01055550100");
    }

    /** Asks whether to call the service desk (see DialogHelper.showCallDialog). */
    public static void showChoiceDialog(Activity activity, DialogHelper dialogHelper) {
        if (activity == null || activity.isFinishing() || dialogHelper == null) {
            return;
        }
        dialogHelper.showCallDialog(null);
    }

    /** Light (dark=false) or dark status bar icons. */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
