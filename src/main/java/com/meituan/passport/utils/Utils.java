package com.meituan.passport.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginPageTypes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;

/**
 * Small helpers of the passport screens: strings and sizes, soft keyboard, main thread, operator
 * names, phone numbers, web pages and the checks for an installed WeChat or QQ.
 */
public class Utils {

    private static final String TAG = "Passport";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    public static String getString(int resId) {
        return ContextHolder.getContext().getString(resId);
    }

    public static String getString(Context context, int resId) {
        return (context != null ? context : ContextHolder.getContext()).getString(resId);
    }

    public static String formatString(Context context, int resId, Object[] formatArgs) {
        return (context != null ? context : ContextHolder.getContext()).getString(resId, formatArgs);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.w(TAG, "close failed", e);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static String listToString(List<?> list) {
        return list == null ? "null" : list.toString();
    }

    public static void logError(Class<?> source, Throwable throwable) {
        Log.e(TAG, source == null ? "" : source.getSimpleName(), throwable);
    }

    /** The operator name used in reports for an operator type: "0" telecom, "1" mobile, "2" unicom. */
    public static String getOperatorDesc(String operatorType) {
        if (TextUtils.equals(operatorType, "0")) {
            return "china_tele";
        } else if (TextUtils.equals(operatorType, "1")) {
            return "china_mobile";
        } else if (TextUtils.equals(operatorType, "2")) {
            return "china_unicom";
        }
        return "";
    }

    public static String getOperatorLoginName(String operatorType) {
        return getOperatorDesc(operatorType);
    }

    public static String toCateParam(String operatorType) {
        return getOperatorDesc(operatorType);
    }

    public static String getPageType(String type) {
        return LoginPageTypes.convertPageType(type);
    }

    /** The number part of a phone number written as "countryCode-number". */
    public static String getMobileNumber(String phoneNum) {
        if (phoneNum == null) {
            return "";
        }
        int dash = phoneNum.indexOf('-');
        return dash >= 0 ? phoneNum.substring(dash + 1) : phoneNum;
    }

    /** The country code of a phone number written as "countryCode-number"; 86 when there is none. */
    public static String getCountryCode(String phoneNum) {
        if (phoneNum == null) {
            return "86";
        }
        int dash = phoneNum.indexOf('-');
        return dash > 0 ? phoneNum.substring(0, dash).replace("+", "") : "86";
    }

    /** The number with its middle digits hidden: 138****0000. */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** Whether a certificate failed only because the device clock is wrong. */
    public static boolean isSystemClockError(Throwable throwable) {
        Throwable t = throwable;
        while (t != null) {
            if (t instanceof CertificateExpiredException || t instanceof CertificateNotYetValidException) {
                return true;
            }
            t = t.getCause() == t ? null : t.getCause();
        }
        return false;
    }

    public static boolean isClockError(Throwable throwable) {
        return isSystemClockError(throwable);
    }

    /** The crop screen is asked to return its result as data: on Android R and later it may not write to our uri. */
    public static boolean needReturnCropData() {
        return true;
    }

    public static boolean isAccessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager) ContextHolder.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    private static boolean isInstalled(String packageName) {
        try {
            ContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWechatAvailable() {
        return isInstalled("com.tencent.mm");
    }

    public static boolean isWeChatAvailable() {
        return isWechatAvailable();
    }

    public static boolean isQQAvailable() {
        return isInstalled("com.tencent.mobileqq");
    }

    /** The accent color of the activity's theme. */
    public static int getThemeColor(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return array.getColor(0, 0xFF000000);
        } finally {
            array.recycle();
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        hideSoftInput(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideSoftInput(Fragment fragment) {
        if (fragment != null) {
            hideSoftInput(fragment.getActivity());
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    public static void hideKeyboard(Fragment fragment) {
        hideSoftInput(fragment);
    }

    /** Shows the soft keyboard for view, which should hold the focus. */
    public static void showSoftInput(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The map as a JS bridge answer; success adds "status": "success". */
    public static JSONObject encodeParams(Map<String, Object> params, boolean success) {
        JSONObject result = new JSONObject();
        try {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
            if (success) {
                result.put("status", "success");
            }
        } catch (JSONException e) {
            Log.w(TAG, "encodeParams", e);
        }
        return result;
    }

    /** The exception's data (a JSON object text) read as type; null when it is empty or no such object. */
    public static <T> T parseErrorData(ApiException exception, Class<T> type) {
        if (exception == null || TextUtils.isEmpty(exception.data)) {
            return null;
        }
        try {
            return new Gson().fromJson(exception.data, type);
        } catch (JsonParseException e) {
            Log.w(TAG, "parseErrorData", e);
            return null;
        }
    }

    public static <T> T parseExceptionData(ApiException exception, Class<T> type) {
        return parseErrorData(exception, type);
    }

    /** The named string values of a JSON object text (exception data); a missing name is left out. */
    public static HashMap<String, String> parseParams(String json, String... keys) {
        HashMap<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            JSONObject object = new JSONObject(json);
            for (String key : keys) {
                if (object.has(key)) {
                    result.put(key, object.optString(key));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "parseParams", e);
        }
        return result;
    }

    /** Opens url with params added to its query. */
    public static void openWebPage(Context context, String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for " + url, e);
        }
    }

    public static void a(Context context, String url, Map<String, String> params) {
        openWebPage(context, url, params);
    }

    /** Records an event of the login screens in the log. */
    public static void reportEvent(Context context, String event, Map<String, String> params) {
        Log.i(TAG, "event " + event + (params == null ? "" : " " + params));
    }

    /** The passport pages that navigate() opens: label and fragment class; index + 1 is the id. */
    private static final List<String[]> DESTINATIONS = new ArrayList<>();

    /**
     * Makes a passport page reachable through navigate(); returns its navigation id. The page
     * types (LoginNavigateType, NavagateNode, ...) register their pages once, when first used.
     */
    public static synchronized int registerDestination(String label, String fragmentName) {
        DESTINATIONS.add(new String[]{label, fragmentName});
        return DESTINATIONS.size();
    }

    /**
     * Opens the passport page with the given navigation id in place of the current page of the
     * activity (its R.id.fragment_container, else its content view); back returns to the page
     * before. The page's label is the fragment's tag and back stack name.
     */
    public static void navigate(Context context, int navigationId, Bundle args) {
        String[] destination;
        synchronized (Utils.class) {
            destination = navigationId > 0 && navigationId <= DESTINATIONS.size() ? DESTINATIONS.get(navigationId - 1) : null;
        }
        if (destination == null || !(context instanceof FragmentActivity)) {
            LogUtils3.log("Utils.navigate", "no page for navigation id " + navigationId, String.valueOf(context));
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) {
            return;
        }
        int containerId = activity.findViewById(R.id.fragment_container) != null ? R.id.fragment_container : android.R.id.content;
        Fragment fragment = Fragment.instantiate(activity, destination[1], args);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(containerId, fragment, destination[0]);
        // The first page of the activity is not put on the back stack: back from it leaves.
        if (manager.findFragmentById(containerId) != null) {
            transaction.addToBackStack(destination[0]);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Sets the hint of the input in its own size (sp), apart from the size of the typed text. */
    public static void setHint(TextView input, String hint, int textSizeSp) {
        if (input == null || hint == null) {
            return;
        }
        SpannableString text = new SpannableString(hint);
        text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        input.setHint(text);
    }

    /**
     * The operator agreement text of a page rewritten for another operator: text that is one
     * operator's agreement text of a page variant (login, elder, bind phone) becomes that
     * variant's text for operatorType ("0" telecom, "1" mobile, "2" unicom). Other text, or an
     * unknown operator, is returned unchanged.
     */
    public static String replaceOperatorText(Context context, String text, String operatorType) {
        int index = TextUtils.equals(operatorType, "0") ? 0 : TextUtils.equals(operatorType, "1") ? 1
                : TextUtils.equals(operatorType, "2") ? 2 : -1;
        if (context == null || text == null || index < 0) {
            return text;
        }
        for (int[] variant : OPERATOR_TERM_TEXTS) {
            for (int resId : variant) {
                if (TextUtils.equals(text, context.getString(resId))) {
                    return context.getString(variant[index]);
                }
            }
        }
        return text;
    }

    /** Agreement texts per page variant, in operator order telecom, mobile, unicom. */
    private static final int[][] OPERATOR_TERM_TEXTS = {
            {R.string.passport_china_telecom_term_agreed, R.string.passport_china_mobile_term_agreed,
                    R.string.passport_china_unicom_term_agreed},
            {R.string.passport_elder_telecom_term_agreed, R.string.passport_elder_mobile_term_agreed,
                    R.string.passport_elder_unicom_term_agreed},
            {R.string.passport_bind_phone_china_telecom_term_agreed, R.string.passport_bind_phone_china_mobile_term_agreed,
                    R.string.passport_bind_phone_china_unicom_term_agreed},
    };
}
