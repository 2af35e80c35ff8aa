/*
 * Builds random six-character codes and positional encodings of numbers over a fixed character
 * set. It maps the current page, or a request URL, to one of the numeric codes 10519, 10520, 10521
 * or the default 5217 by checking keyword groups in a fixed order. It reports ErrorInfo on a
 * background thread. getErrorCodeByPage and buildExtraInfo both take the page name from
 * getCurrentPageName, which reads the tracked current activity and its first visible fragment.
 */
package com.sankuai.wme.errorcode;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.dianping.codelog.NovaCodeLog;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * @Description 错误码工具类
 */
public final class ErrorCodeUtil {
    public static String TAG = ErrorCodeUtil.class.getSimpleName();

    //最大长度
    public static int MAX_CODE_LENGTH = 6;

    //字符集
    public static String CODE_CHARSET = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";

    static {
        Paladin.record(9136783526676322995L);
    }

    /**
     * 生成随机码
     */
    public static String generateRandomCode() {
        // Characters are picked by index into the split array; an index of 0 is bumped to 1, so
        // element 0 is never chosen.
        String[] _code = CODE_CHARSET.split("");
        AppLogger.logInfo(TAG, _code.length + "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < MAX_CODE_LENGTH; i++) {
            Random rand = new Random();
            int index = rand.nextInt(_code.length);
            if (index == 0) {
                index++;
            }
            if (index == _code.length) {
                index--;
            }
            sb.append(_code[index]);
        }
        return sb.toString();
    }

    /**
     * Writes number in base n, where n is the length of the split array without its first element,
     * using those elements as digits, most significant first; zero and negative numbers map to the
     * first digit. Example: number = 2n + 3 gives remainder 3, then 2, collected as [d3, d2] and
     * reversed to "d2d3".
     */
    public static String encodeNumber(int number) {
        String[] codeArr = CODE_CHARSET.split("");
        String[] _code = Arrays.copyOfRange(codeArr, 1, codeArr.length);
        List<String> encodeNumber = new ArrayList<>();
        if (number <= 0) {
            return _code[0];
        }
        while (number > 0) {
            int remainder = number % _code.length;
            encodeNumber.add(_code[remainder]);
            number = number / _code.length;
        }
        String encodeNumberStr = "";
        // Digits were gathered least significant first, so the list is walked backwards.
        for (int i = encodeNumber.size() - 1; i >= 0; i--) {
            encodeNumberStr += encodeNumber.get(i);
        }
        return encodeNumberStr;
    }

    /**
     * Returns "Activity_Null_Page" with no tracked activity, and "" for an activity that is not a
     * FragmentActivity or when the lookup throws. Otherwise it returns the canonical name of the
     * first added, visible fragment unchanged, or else the activity's canonical name in lower
     * case.
     */
    private static String getCurrentPageName() {
        Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (activity == null) {
            return "Activity_Null_Page";
        }
        String currentPageName = "";
        try {
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                List<Fragment> fragmentList = fm.getFragments();
                if (fragmentList != null) {
                    for (Fragment fragment : fragmentList) {
                        // Only the first fragment in manager order that is added and visible
                        // counts, and its name keeps its case, unlike the activity fallback.
                        if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                            currentPageName = fragment.getClass().getCanonicalName();
                            break;
                        }
                    }
                }
                if (TextUtils.isEmpty(currentPageName)) {
                    currentPageName = activity.getClass().getCanonicalName().toLowerCase();
                }
            }
        } catch (Exception e) {
            // On failure the error is logged and reported and an empty name is returned, which
            // contains no non-empty keyword.
            currentPageName = "";
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        return currentPageName;
    }

    /**
     * 根据当前页面获取错误码
     */
    public static int getErrorCodeByPage() {
        // With no tracked activity the result is the default 5217, before any keyword check.
        if (ActivityStackTracker.getCurrentActivityIfIncluded() == null) {
            return 5217;
        }
        String currentPageName = getCurrentPageName();
        AppLogger.logInfo(TAG, "currentPageName: " + currentPageName);
        ErrorCodeConfig.PagePathKeywords pagePathKeywords = null;
        //订单相关
        String[] orderKeywords = pagePathKeywords.orderKeywords;
        for (int i = 0; i < orderKeywords.length; i++) {
            String orderKeyword = orderKeywords[i];
            if (currentPageName.contains(orderKeyword)) {
                return 10519;
            }
        }
        //平台相关
        String[] systemKeywords = pagePathKeywords.platformKeywords;
        for (int i = 0; i < systemKeywords.length; i++) {
            String systemKeyword = systemKeywords[i];
            if (currentPageName.contains(systemKeyword)) {
                return 10521;
            }
        }
        //im相关
        String[] imKeywords = pagePathKeywords.imKeywords;

        for (int i = 0; i < imKeywords.length; i++) {
            String imKeyword = imKeywords[i];
            if (currentPageName.contains(imKeyword)) {
                return 10521;
            }
        }

        //菜品相关
        String[] foodKeywords = pagePathKeywords.foodKeywords;

        for (int i = 0; i < foodKeywords.length; i++) {
            String foodKeyword = foodKeywords[i];
            if (currentPageName.contains(foodKeyword)) {
                return 10520;
            }
        }

        return 5217;
    }

    /**
     * 根据请求地址获取错误码
     */
    public static int getErrorCodeByUrl(String requestUrl) {
        AppLogger.logInfo(TAG, "requestUrl: " + requestUrl);
        if (!TextUtils.isEmpty(requestUrl)) {
            // Matching uses the lower-cased URL, so only lower-case path entries can match; the
            // group order and codes are the same as in getErrorCodeByPage.
            String lowerUrl = requestUrl.toLowerCase();
            //订单相关
            String[] orderPaths = ErrorCodeConfig.PagePathGroups.orderPaths;
            for (int i = 0; i < orderPaths.length; i++) {
                String orderPath = orderPaths[i];
                if (lowerUrl.contains(orderPath)) {
                    return 10519;
                }
            }
            //平台相关
            String[] systemPaths = ErrorCodeConfig.PagePathGroups.systemPaths;
            for (int i = 0; i < systemPaths.length; i++) {
                String systemPath = systemPaths[i];
                if (lowerUrl.contains(systemPath)) {
                    return 10521;
                }
            }

            // im相关
            String[] imPaths = ErrorCodeConfig.PagePathGroups.imPaths;
            for (int i = 0; i < imPaths.length; i++) {
                String imPath = imPaths[i];
                if (lowerUrl.contains(imPath)) {
                    return 10521;
                }
            }

            //菜品相关
            String[] foodPaths = ErrorCodeConfig.PagePathGroups.foodPaths;
            for (int i = 0; i < foodPaths.length; i++) {
                if (lowerUrl.contains(foodPaths[i])) {
                    return 10520;
                }
            }

            return 5217;
        }
        // A null or empty URL also falls back to 5217.
        return 5217;
    }

    public static void reportError(final Class clazz, final ErrorInfo errorInfo) {

        // Null arguments are dropped without any report; otherwise the work moves to a background
        // thread.
        if (clazz == null || errorInfo == null) {
            return;
        }

        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                // errorInfo is serialized when the task runs, not when reportError is called, so
                // changes made in between are included; it is serialized once for the log and
                // again for NovaCodeLog.
                AppLogger.logDebug(TAG, "report: " + JsonUtil.toJson(errorInfo));
                NovaCodeLog.e(clazz, JsonUtil.toJson(errorInfo));
            }
        });
    }

    public static String getNetworkErrorToast() {

        // Picks network_error_toast when a network is connected and network_error_toast_native
        // otherwise.
        return NetworkUtil2.isNetworkConnected(AppEnv.getAppContext()) ? TextResources.getString(R.string.network_error_toast) :

                TextResources.getString(R.string.network_error_toast_native);
    }

    public static String buildExtraInfo(String extraInfo) {
        // No separator follows extraInfo, and a null extraInfo prints as "null"; for example,
        // "abc" gives "extra：abccurrentPageName：" followed by the page name.
        return "extra：" + extraInfo + "currentPageName：" + getCurrentPageName();
    }
}
