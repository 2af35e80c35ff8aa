/*
 * Listens for pushed messages on the performance command and turns each one into a single
 * config_monitor Log, which it hands to a PushCallback. open passes the command and an anonymous
 * c_2.a_2 listener to b_2.a. onReceive parses the message bytes as JSON, reads its from field and
 * reports status 0 with value 1. onError reports status -1 with value 0 and from set to N/A in the
 * log. The instance is a singleton held by a nested holder class.
 */
package com.meituan.android.common.babel.push;

import android.content.Context;

import com.dianping.sharkpush.b_2;
import com.dianping.sharkpush.c_2;
import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.babel.Log;
import com.meituan.android.common.babel.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 配置推送接收组件
 */
public class PushComp {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String COMMAND = "performance";

    public interface PushCallback {
        /**
         * @param status 0 说明正常；-1 说明出问题了
         * @param from 数据中解析出来的from字段
         * @param logs 上报的命令字监控
         */
        void pushArrives(int status, String from, List<Log> logs);
    }

    /**
     * The JVM initializes this holder only when obtainInstance first touches it, and class
     * initialization runs once under the JVM's lock, so creation is lazy and happens a single time
     * without explicit synchronization.
     */
    private static class PushCompHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final PushComp component;

        static {
            component = new PushComp();
        }
    }

    public static PushComp obtainInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, 3666, new Class[]{}, PushComp.class)) {
            return (PushComp) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, 3666, new Class[]{}, PushComp.class);
        }

        return PushCompHolder.component;
    }

    /**
     * Each call registers a new listener that captures this callback; any exception thrown by the
     * registration is printed rather than passed to the caller.
     */
    public void open(final Context context, final PushCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, 3667, new Class[]{Context.class, PushCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, 3667, new Class[]{Context.class, PushCallback.class}, Void.TYPE);
            return;
        }

        try {
            b_2.a(COMMAND, new c_2.a_2() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onReceive(String cmd, byte[] bytes) {
                    if (PatchProxy.isSupport(new Object[]{cmd, bytes}, this, changeQuickRedirect, false, 3668, new Class[]{String.class, byte[].class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cmd, bytes}, this, changeQuickRedirect, false, 3668, new Class[]{String.class, byte[].class}, Void.TYPE);
                        return;
                    }

                    // 1. 生成上报日志
                    // 2. 回调push消息到达
                    long ts = System.currentTimeMillis();
                    Logw.d("BABEL_DEBUG","shark push receive message from command:"+cmd);
                    // new String(bytes) decodes with the platform default charset, which is UTF-8
                    // on Android.
                    Logw.d("BABEL_DEBUG","cmd:" + cmd + ", bytes:" + new String(bytes));
                    try {
                        String data = new String(bytes);
                        JSONObject jsonObject = new JSONObject(data);
                        // getString throws JSONException when from is missing or the payload is
                        // not a JSON object, so such a message produces no log and no callback;
                        // the catch below prints the error only when BabelReporter.isDebug is set.
                        String from = jsonObject.getString("from");
                        Logw.d("BABEL_DEBUG",from + "::" + "success" + "::" + "receivePush" + "::" + ts);
                        List<Log> logs = new ArrayList<>();
                        // The optional map sets empty etag and docId and marks the log as source
                        // push with key receive_push. It uses value 1 for a received message,
                        // against 0 in onError.
                        Map<String,Object> optional = new HashMap<>();
                        optional.put("source", "push");
                        optional.put("etag","");
                        optional.put("docId","");
                        optional.put("key", "receive_push");
                        optional.put("value","1");
                        optional.put("from", from);
                        logs.add(new Log.Builder().type("config_monitor").ts(ts).optional(optional).build());
                        // The log is built for any command, but the callback fires only for the
                        // performance command and a non-null callback; otherwise the log is
                        // discarded.
                        if (COMMAND.equals(cmd) && callback != null) {
                            callback.pushArrives(0,from,logs);
                        }
                    } catch (Throwable e) {
                        if (BabelReporter.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String cmd, int errorCode, String errorMsg) {
                    if (PatchProxy.isSupport(new Object[]{cmd, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, 3669, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{cmd, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, 3669, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }

                    // 出错时以 -1 回调，附带失败的监控日志
                    long ts = System.currentTimeMillis();
                    Logw.d("BABEL_DEBUG","shark push command:"+cmd+" throws error code:"+errorCode+"  errorMsg:"+errorMsg);
                    Logw.d("BABEL_DEBUG","::" + "error" + "::" + "receivePush" + "::" + ts);
                    try {
                        List<Log> logs = new ArrayList<>();
                        Map<String,Object> optional = new HashMap<>();
                        optional.put("source", "push");
                        optional.put("etag","");
                        optional.put("docId","");
                        optional.put("key", "receive_push");
                        optional.put("value","0");
                        // No message was parsed, so the log records N/A as its sender, while the
                        // callback below receives an empty from string.
                        optional.put("from", "N/A");
                        logs.add(new Log.Builder().type("config_monitor").ts(ts).optional(optional).build());
                        if (COMMAND.equals(cmd) && callback != null) {
                            callback.pushArrives(-1,"",logs);
                        }
                    } catch (Throwable e) {
                        if (BabelReporter.isDebug) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
