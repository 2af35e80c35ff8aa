/*
 * Builds the JSON status-log strings sent from the client, pairing a numeric state code with the
 * current time and a caller-supplied params object. The state codes group by hundreds: 1xx for
 * what happened to a received message, 2xx for clicks, 3xx for push start and 4xx for wake-friends
 * results, while the PUSH_CHANNEL values number the delivery channels. Each buildStatsLog overload
 * first offers the call to PatchProxy, then serializes its fields in a synchronized static method,
 * and returns an empty string when building fails.
 */
package com.dianping.base.push.pushservice;

import android.content.Context;

import com.dianping.util.DateUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class StatisticsProtocol {

    /**
     * 100 is the catch-all failure code for a message, set apart from the specific 1xx outcomes
     * that follow.
     */
    public static final int STATE_MSG_UNKNOWNERROR = 100;

    public static final int STATE_MSG_SHOWED = 101;

    public static final int STATE_MSG_DUPLICATED = 102;

    public static final int STATE_MSG_EXPIRED = 103;

    public static final int STATE_MSG_ILLEGAL = 104;

    public static final int STATE_MSG_APP_SHOWED = 105;	// 应用界面展示成功回传日志

    public static final int STATE_MSG_CLICKED = 201;

    public static final int STATE_PUSH_STARTED = 301;

    public static final int STATE_WAKE_FRIENDS_SUCCESS = 401;   //成功唤醒

    public static final int STATE_WAKE_FRIENDS_FAIL = 402;   //唤醒失败

    public static final int STATE_WAKE_FRIENDS_ERROR = 403;   //唤醒参数出错

    public static final int STATE_WAKE_FRIENDS_ELAPSE = 404;   //使用时效控制

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG;

    /**
     * PUSH_CHANNEL_NONE is -1 so it cannot collide with any real channel number, which start at 0;
     * the numbering skips 3, 7, 10 and 13.
     */
    public static final int PUSH_CHANNEL_NONE = -1;	// 未启动成功
    public static final int PUSH_CHANNEL_DEFAULT = 0;	// 未知通道（概率忽略）
    public static final int PUSH_CHANNEL_DP = 1;	// Xmpp通道
    public static final int PUSH_CHANNEL_MI = 2;	// 小米通道
    public static final int PUSH_CHANNEL_HW = 4;	// 华为通道
    public static final int PUSH_CHANNEL_GT = 5;	// GeTui
    public static final int PUSH_CHANNEL_MZ = 6;	// 魅族
    public static final int PUSH_CHANNEL_OPPO = 8;	// oppo
    public static final int PUSH_CHANNEL_VIVO = 9;	// vivo
    public static final int PUSH_CHANNEL_FCM = 11;	// FCM
    public static final int PUSH_CHANNEL_HONOR = 12;  // 荣耀
    public static final int PUSH_CHANNEL_QQ = 14; // qq

    static {
        Paladin.record(5820137246116983020L);
        // TAG is the simple class name, used as the log tag when building a log fails.
        TAG = StatisticsProtocol.class.getSimpleName();
    }

    /**
     * 构建状态日志(客户端->SP)
     *
     * @return 信息日志
     */
    public static synchronized String buildStatsLog(Context context, int state, JSONObject params) {
        // The arguments are boxed into an array so PatchProxy can hand them on; when isSupport is
        // true, the result of accessDispatch is returned and the JSON below is never built.
        Object[] args = {context, new Integer(state), params};
        ChangeQuickRedirect changeQuickRedirect = StatisticsProtocol.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bdc54643cfc23e5b868d23034dbbf7ba",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "bdc54643cfc23e5b868d23034dbbf7ba");
        }
        try {
            // Example: state 101 with params {"id":1} at time T gives
            // {"state":101,"time":T,"params":{"id":1}}, with key order left to JSONObject; a null
            // params removes the "params" key, since JSONObject.put with a null value drops the
            // mapping.
            JSONObject json = new JSONObject();
            json.put("state", state);
            json.put("time", DateUtils.currentTimeMillis());
            json.put("params", params);
            return json.toString();
        } catch (Exception e) {
            // Any failure while building is logged and swallowed, so callers get an empty string
            // rather than an exception and must treat it as no log.
            Log.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * 构建状态日志(客户端->SP)
     *
     * @return 信息日志
     */
    @Deprecated
    public static synchronized String buildStatsLog(Context context, int state, JSONObject params, boolean needReportStatistics) {
        // The boolean reaches PatchProxy as a Byte, 1 for true and 0 for false.
        Object[] args = {context, new Integer(state), params, new Byte(needReportStatistics ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = StatisticsProtocol.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "39ec3b46cbeac2b3100aa7af33f6e007",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "39ec3b46cbeac2b3100aa7af33f6e007");
        }
        try {
            JSONObject json = new JSONObject();
            json.put("state", state);
            json.put("time", DateUtils.currentTimeMillis());
            json.put("params", params);
            // Compared with the three-argument form, the output also carries the
            // needReportStatistics flag next to state, time and params.
            json.put("needReportStatistics", needReportStatistics);
            return json.toString();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return "";
    }

    /**
     * 构建状态日志(客户端->SP)
     *
     * @return 信息日志
     */
    public static synchronized String buildStatsLog(Context context, int state, JSONObject params, String uriString) {
        Object[] args = {context, new Integer(state), params, uriString};
        ChangeQuickRedirect changeQuickRedirect = StatisticsProtocol.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3bc86fc82d761fecb76655786db47a4a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3bc86fc82d761fecb76655786db47a4a");
        }
        try {
            JSONObject json = new JSONObject();
            json.put("state", state);
            json.put("time", DateUtils.currentTimeMillis());
            json.put("params", params);
            // A null uriString drops the uriString key, leaving the output identical to the
            // three-argument form.
            json.put("uriString", uriString);
            return json.toString();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return "";
    }
}
