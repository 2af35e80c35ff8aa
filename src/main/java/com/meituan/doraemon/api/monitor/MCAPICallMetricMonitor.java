/*
 * Tracks JS and native API calls of a mini app from start to end and turns each into a success
 * metric. Callers set biz, mini app id, version, engine type and current URL, which every metric
 * copies as tags when it is sent. Each start adds the method name to the pending list for its
 * kind, and the matching end removes one entry and sends a metric with value 1 or 0. report()
 * drains whatever is still pending as noCall metrics with value 0, so calls that never ended are
 * still counted. Start, end and the drain are synchronized on the instance, so both lists are
 * guarded by one lock.
 */
package com.meituan.doraemon.api.monitor;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MCAPICallMetricMonitor {
    private static final String MC_API_CALL_METHOD_NAME_TAG = "MCAPICallMethodName";
    /**
     * API unscheduled
     */
    private static final String MC_API_CALL_MSG_NO_CALL = "noCall";
    public static final String MC_API_CALL_MSG_SUCCESS = "success";
    private static final String MC_API_CALL_Msg_TAG = "MCAPICallMsg";
    private static final String MC_API_TYPE_TAG = "engineType";
    private static final String MC_CURRENT_URL_TAG = "currentUrl";
    /**
     * Metric value key for JS calls; native calls use MC_NATIVE_API_CALL_SUCCESS, so the two kinds
     * are told apart by value key, not by a tag.
     */
    private static final String MC_JS_API_CALL_SUCCESS = "MCJSAPICallSuccess";

    private static final String MC_NATIVE_API_CALL_SUCCESS = "MCNativeAPICallSuccess";
    private static final String MC_SDK_VERSION_TAG = "MCSDKVersion";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context values are read when a metric is sent, not when a call starts, so a setter called
     * between start and end changes that call's metric.
     */
    private String biz;

    private String currentUrl;

    /**
     * Native API method call list
     */
    private List<String> nativeAPICallMethodNameList;

    /**
     * JS API call method list
     */
    private List<String> jsAPICallMethodNameList;
    private String miniAppId;
    private String miniAppVersion;
    private String type;

    static {
        b.a("3892fcb2cb98c2343354f76ea9b434a7");
    }

    public MCAPICallMetricMonitor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7c2c890b44848e39aec306ba742ed0f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7c2c890b44848e39aec306ba742ed0f");
            return;
        }
        // Each list may hold the same name more than once, one entry per start that has not yet
        // ended.
        this.jsAPICallMethodNameList = new ArrayList();
        this.nativeAPICallMethodNameList = new ArrayList();
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public void setMiniAppVersion(String miniAppVersion) {
        this.miniAppVersion = miniAppVersion;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public synchronized void jsAPICallInvokeStart(String method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2621ae7945f92c19d66002c3e9dcf89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2621ae7945f92c19d66002c3e9dcf89");
            return;
        }
        // Empty or null names are dropped, so the list never holds null, and a later end with a
        // null or empty name only logs.
        if (!TextUtils.isEmpty(method)) {
            this.jsAPICallMethodNameList.add(method);
        }
    }

    public synchronized void jsAPICallInvokeEnd(String method, boolean successful, String msg) {
        Object[] objArr = {method, new Byte(successful ? (byte) 1 : (byte) 0), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb78da428bb124e039227f43787f9abd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb78da428bb124e039227f43787f9abd");
            return;
        }
        // List.remove removes only the first equal entry: after start("a") twice and end("a",
        // true, "success") once, one metric with value 1 is sent and one "a" stays pending for
        // report().
        if (this.jsAPICallMethodNameList.remove(method)) {
            // msg may be null; MCMonitor.sendWithMetricsData skips null tag values, so the metric
            // then goes out without the message tag.
            MCMetricsData.obtain().setMiniAppKey(this.biz, this.miniAppId)
                    .setMiniAppVersion(this.miniAppVersion)
                    .addTag("MCAPICallMethodName", method)
                    .addTag("MCSDKVersion", APIEnviroment.getInstance().getDoraemonVersion())
                    .addTag("MCAPICallMsg", msg).addTag(MC_API_TYPE_TAG, this.type)
                    .addTag(MC_CURRENT_URL_TAG, this.currentUrl)
                    .addValue(MC_JS_API_CALL_SUCCESS, successful ? 1 : 0)
                    .send();
            return;
        }
        // An end with no pending start sends nothing and is only logged under the JS metric key.
        MCLog.codeLog(MC_JS_API_CALL_SUCCESS, "methodName:" + method);
    }

    /**
     * Same pairing rules as the JS pair but on its own list, so a native end never closes a JS
     * start of the same name.
     */
    public synchronized void nativeAPICallInvokeStart(String method) {
        Object[] objArr = {method};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b32f746d4b3a244a19cf0be456dd3c69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b32f746d4b3a244a19cf0be456dd3c69");
            return;
        }
        if (!TextUtils.isEmpty(method)) {
            this.nativeAPICallMethodNameList.add(method);
        }
    }

    public synchronized void nativeAPICallInvokeEnd(String method, boolean successful, String msg) {
        Object[] objArr = {method, new Byte(successful ? (byte) 1 : (byte) 0), msg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b8ab9e7fb43ff00e4b6b348f6fcdd48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b8ab9e7fb43ff00e4b6b348f6fcdd48");
            return;
        }
        if (this.nativeAPICallMethodNameList.remove(method)) {
            MCMetricsData.obtain().setMiniAppKey(this.biz, this.miniAppId)
                    .setMiniAppVersion(this.miniAppVersion)
                    .addTag("MCAPICallMethodName", method)
                    .addTag("MCSDKVersion", APIEnviroment.getInstance().getDoraemonVersion())
                    .addTag("MCAPICallMsg", msg).addTag(MC_API_TYPE_TAG, this.type)
                    .addTag(MC_CURRENT_URL_TAG, this.currentUrl)
                    .addValue(MC_NATIVE_API_CALL_SUCCESS, successful ? 1 : 0)
                    .send();
            return;
        }
        MCLog.codeLog(MC_NATIVE_API_CALL_SUCCESS, "methodName:" + method);
    }

    /**
     * Not synchronized itself; the lock is taken inside handleLastAPICall, so concurrent starts
     * and ends wait until the drain finishes.
     */
    public void report() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18ea5a319dee76f63ce14fa44d59bebe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18ea5a319dee76f63ce14fa44d59bebe");
        } else {
            handleLastAPICall();
        }
    }

    /**
     * Sends one metric per pending entry with msg noCall and value 0, then clears the list, so a
     * second report() with no new starts sends nothing. Duplicates each count: pending JS names
     * ["a", "a"] produce two metrics.
     */
    private synchronized void handleLastAPICall() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4db9fa96252cdbbc541ad2826cea9c3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4db9fa96252cdbbc541ad2826cea9c3f");
            return;
        }
        if (!this.jsAPICallMethodNameList.isEmpty()) {
            for (String methodName : this.jsAPICallMethodNameList) {
                MCMetricsData.obtain().setMiniAppKey(this.biz, this.miniAppId)
                        .setMiniAppVersion(this.miniAppVersion)
                        .addTag("MCAPICallMethodName", methodName)
                        .addTag("MCSDKVersion", APIEnviroment.getInstance().getDoraemonVersion())
                        .addTag("MCAPICallMsg", MC_API_CALL_MSG_NO_CALL).addTag(MC_API_TYPE_TAG, this.type)
                        .addTag(MC_CURRENT_URL_TAG, this.currentUrl)
                        .addValue(MC_JS_API_CALL_SUCCESS, 0)
                        .send();
            }
            // Clearing after the loop matters, because removing entries inside the for-each would
            // throw ConcurrentModificationException.
            this.jsAPICallMethodNameList.clear();
        }
        if (!this.nativeAPICallMethodNameList.isEmpty()) {
            for (String methodName2 : this.nativeAPICallMethodNameList) {
                MCMetricsData.obtain().setMiniAppKey(this.biz, this.miniAppId)
                        .setMiniAppVersion(this.miniAppVersion)
                        .addTag("MCAPICallMethodName", methodName2)
                        .addTag("MCSDKVersion", APIEnviroment.getInstance().getDoraemonVersion())
                        .addTag("MCAPICallMsg", MC_API_CALL_MSG_NO_CALL).addTag(MC_API_TYPE_TAG, this.type)
                        .addTag(MC_CURRENT_URL_TAG, this.currentUrl)
                        .addValue(MC_NATIVE_API_CALL_SUCCESS, 0)
                        .send();
            }
            this.nativeAPICallMethodNameList.clear();
        }
    }
}
