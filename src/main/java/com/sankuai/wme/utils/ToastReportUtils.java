/*
 * Counts error toasts and reports them, along with network errors, as Babel log entries, all gated
 * by reportEnabled. reportToastInfo classifies each message as network or business, bumps the
 * daily counters through recordToast, then logs the toast with the current foreground and network
 * state. reportNetWorkError logs a single event in the same way without counting. The counters and
 * lastDate are static state shared by all callers. They are persisted as JSON in SpManager storage
 * and reloaded once by loadToastStats, which recordToast calls before counting. When the date
 * string changes, reportToastNum sends the previous day's totals and the counters restart at zero.
 */
package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.NetworkUtil2;
import com.sankuai.wme.sp.SpManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/***
 * Toast上报类，单个Toast上报并统计累加数
 */
public final class ToastReportUtils {

    /**
     * Each method passes this to PatchProxy to decide whether the call is dispatched elsewhere
     * instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * sp存储的key
     */
    public static final String TOAST_NUM_INFO_KEY = "toast_num_info_key";
    public static final String TAG = "ToastReportUtils";
    /**
     * Set by the first loadToastStats call, so storage is read only once while the class stays
     * loaded.
     */
    public static boolean initialized = false;
    /**
     * Checked before every report; loadToastStats fills it from the stored "toast_report_switch"
     * value, which defaults to false.
     */
    public static boolean reportEnabled = false;

    /**
     * 记录最近使用的日期
     */
    public static String lastDate = "";
    /**
     * Toast总数
     */
    public static int toastTotal = 0;
    /**
     * 业务异常
     */
    public static int toastBusiness = 0;
    /**
     * 网络异常
     */
    public static int toastNetWork = 0;

    static {
        Paladin.record(631948127147666285L);
    }

    /**
     * 上报网络错误
     *
     * @param errCode       状态码
     * @param containerType 容器类型
     * @param api           请求API
     */
    public static void reportNetWorkError(int errCode, String containerType, String api) {
        Object[] objArr = {new Integer(errCode), containerType, api};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ae715772599d51a005bddfa53beef30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ae715772599d51a005bddfa53beef30");
        } else if (!reportEnabled) {
        } else {
            // The entry carries errCode, containerType and api as given, plus the app and network
            // state sampled at this moment. Any exception is caught and printed, so a reporting
            // failure never reaches the caller.
            try {
                Map<String, Object> optional = new HashMap<>();
                optional.put("errCode", errCode);
                optional.put("containerType", containerType);
                optional.put("api", api);
                optional.put("appState", getAppState());
                optional.put("networkState", getNetworkState());
                // Logs one entry tagged wm_b_netWork with value 1. Unlike reportToastInfo, nothing
                // is counted or persisted here.
                Babel.log(new Log.Builder("").tag("wm_b_netWork").value(1L).optional(optional).generalChannelStatus(true).build());
                if (AppEnv.isDebugMode()) {
                    AppLogger.logInfo(TAG, "netWorkErrorReport: ".concat(String.valueOf(new JSONObject(optional).toString())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes effect immediately, but if loadToastStats has not run yet, its first run replaces this
     * value with the stored switch.
     */
    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    /**
     * Toast上报（带Toast次数累加）
     *
     * @param containerType Toast的容器类型
     * @param errMsg        上报的Toast信息(若含错误码,上报错误码以前的信息)
     */
    public static void reportToastInfo(String containerType, String errMsg) {
        Object[] objArr = {containerType, errMsg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a5436739a346f983263e7187e3a5ff3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a5436739a346f983263e7187e3a5ff3f");
        } else if (!reportEnabled) {
        } else {
            try {
                // Null or empty messages are neither counted nor reported.
                if (TextUtils.isEmpty(errMsg)) {
                    return;
                }
                String toastType = "business";
                // Any message containing the error-code marker "错误码" or the text "网络" is typed
                // network; every other message is business.
                if (errMsg.contains("错误码") || errMsg.contains("网络")) {
                    toastType = "network";
                }

                //记录Toast次数
                recordToast(toastType);

                // Counting happens before the report is built, so the stored totals include this
                // toast even if the logging below throws.
                Map<String, Object> optional = new HashMap<>();
                optional.put("containerType", containerType);
                optional.put("appState", getAppState());
                // 若含错误码,上报错误码以前的信息
                if (errMsg.contains("错误码")) {
                    // The message is cut just before the marker, dropping one extra character when
                    // the marker sits past index 1. For "Failed,错误码:123" the marker is at 7, the
                    // cut is at 6, and "Failed" is sent. With the marker at index 0 the message
                    // becomes empty.
                    int index = errMsg.indexOf("错误码");
                    if (index > 1) {
                        index -= 1;
                    }
                    errMsg = errMsg.substring(0, index);
                }

                optional.put("toastMessage", errMsg);
                optional.put("toastType", toastType);
                optional.put("networkState", getNetworkState());
                // Logs one entry per toast, tagged wm_b_toast with value 1, carrying the trimmed
                // message and its type.
                Babel.log(new Log.Builder("").tag("wm_b_toast").value(1L).optional(optional).generalChannelStatus(true).build());

                if (AppEnv.isDebugMode()) {
                    AppLogger.logInfo(TAG, "toastInfoReport: ".concat(String.valueOf(new JSONObject(optional).toString())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 上报Toast次数
     *
     * @param totalNum    总数
     * @param businessNum 业务错误数
     * @param netWorkNum  网络错误数
     */
    private static void reportToastNum(int totalNum, int businessNum, int netWorkNum) {
        Object[] objArr = {new Integer(totalNum), new Integer(businessNum), new Integer(netWorkNum)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "36387cde778c8a60997ddc1aafb36ec9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "36387cde778c8a60997ddc1aafb36ec9");
        } else if (!reportEnabled) {
        } else {
            try {
                // The counts themselves are the logged values. For example, a total of 5 with 2
                // network toasts gives one wm_b_toast_total entry of 5 and one wm_b_toast_network
                // entry of 2.
                Babel.log(new Log.Builder("").tag("wm_b_toast_total").value(totalNum).generalChannelStatus(true).build());
                Babel.log(new Log.Builder("").tag("wm_b_toast_network").value(netWorkNum).generalChannelStatus(true).build());

                if (AppEnv.isDebugMode()) {
                    AppLogger.logInfo(TAG, "toastNumReport: totalNum=" + totalNum + ",businessNum=" + businessNum + ",netWorkNum=" + netWorkNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取Toast累计值
     */
    public static void loadToastStats() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b66a6c73d1578f4ae04f1eac2dbb3668", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b66a6c73d1578f4ae04f1eac2dbb3668");
        } else if (!initialized) {
            initialized = true;
            // lastDate is set to today before the stored date is read, so a stored date that
            // differs means the day has changed.
            lastDate = getCurrentDate();
            reportEnabled = SpManager.clearObservers().getBoolean("toast_report_switch", false);

            // With reporting off the stored counters are never loaded, so the in-memory counts
            // stay at their initial zero.
            if (!reportEnabled) {
                return;
            }

            String toastNumJson = SpManager.clearObservers().getString(TOAST_NUM_INFO_KEY, "");
            // An empty stored value means nothing has been recorded yet, so the counters start at
            // zero.
            if (TextUtils.isEmpty(toastNumJson)) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(toastNumJson);
                toastTotal = jsonObject.optInt("toastTotalNum", 0);
                toastBusiness = jsonObject.optInt("toastBusinessNum", 0);
                toastNetWork = jsonObject.optInt("toastNetWorkNum", 0);
                // A missing date defaults to today, which keeps the loaded counts instead of
                // treating them as stale.
                String tempDate = jsonObject.optString("date", lastDate);

                if (!lastDate.equals(tempDate)) {
                    // 跨天上报并归零
                    // 确保当天正常的Toast信息上报后再重置
                    reportToastNum(toastTotal, toastBusiness, toastNetWork);
                    // The previous day's totals are reported before zeroing so they are not lost.
                    // Storage still holds the old JSON until recordToast writes the next one.
                    toastTotal = 0;
                    toastBusiness = 0;
                    toastNetWork = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 记录Toast次数
     *
     * @param type 异常:网络异常,业务异常
     */
    private static void recordToast(String type) {
        Object[] objArr = {type};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3dd73e8539d8f31600f15c028d0b318b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3dd73e8539d8f31600f15c028d0b318b");
            return;
        }
        // Ensures the switch and the stored counts are loaded before the first increment.
        loadToastStats();

        // Catches a day change during a long-running session, which loadToastStats cannot see
        // because its body runs once. For example, a toast after midnight sends the old totals,
        // sets lastDate to the new day, and counts as that day's first toast.
        if (!lastDate.equals(getCurrentDate())) {
            // 跨天上报并归零
            // 确保当天正常的Toast信息上报后再重置
            reportToastNum(toastTotal, toastBusiness, toastNetWork);
            lastDate = getCurrentDate();
            toastTotal = 0;
            toastBusiness = 0;
            toastNetWork = 0;
        }

        //Toast总数
        toastTotal++;

        // Only the exact type "network" goes to the network counter; any other value, including
        // null, counts as business.
        if ("network".equals(type)) {
            //网络异常
            toastNetWork++;
        } else {
            //业务异常
            toastBusiness++;
        }

        // The full state is written back after every toast so the counts survive a restart. If the
        // write fails, the error is printed and the in-memory counts stay ahead of storage.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", lastDate);
            jsonObject.put("toastTotalNum", toastTotal);
            jsonObject.put("toastBusinessNum", toastBusiness);
            jsonObject.put("toastNetWorkNum", toastNetWork);
            SpManager.clearObservers().putString(TOAST_NUM_INFO_KEY, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 返回标准状态，进入后台 or 前台
     */
    private static String getAppState() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d0189dbd21fcf61894445ca5425d48ab", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d0189dbd21fcf61894445ca5425d48ab");
        } else if (!ActivityStackTracker.hasForegroundActivity()) {
            return "onBackground";
        } else {
            return "onForeground";
        }
    }

    /**
     * @return 返回标准状态，表示无网络、网络较差或网络正常
     */
    private static String getNetworkState() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ded7497549b99915c9464feede80cc14", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ded7497549b99915c9464feede80cc14");
        } else if (!NetworkUtil2.isNetworkConnected(WMNetwork.getContext())) {
            return "network_none";
        } else {
            if (NetStatusProvider.getInstance().getCurrentStatus() == NetMonitorStatus.BAD) {
                return "network_weak";
            } else {
                return "network_ok";
            }
        }
    }

    private static String getCurrentDate() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ae7e7658b90db5c1c02fdd6a518af977", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ae7e7658b90db5c1c02fdd6a518af977");
        }
        // Produces the day key that is compared as text against lastDate. SimpleDateFormat uses
        // the device's default time zone, so a new day starts at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
}
