package com.meituan.android.preload.prefetch;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.prefetch.task.PrefetchResult;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.preload.util.MetricReporter;
import com.sankuai.meituan.android.knb.KNBWebCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativePrefetchHandler extends BaseJsHandler implements PrefetchJsHandler {

    /**
     * Maps a callback id to the handler waiting on an unfinished task. dispatch removes the entry,
     * so each id is served at most once unless the task is still unfinished and gets re-queued.
     */
    public static final Map<String, NativePrefetchHandler> mJsCallbackQueue = Collections.synchronizedMap(new HashMap<>()); // 全局的异步处理handler

    /**
     * When the page's js call arrived; stored as timestamp "t02" of the result.
     */
    private long timeRecordT2;

    static {
        Paladin.record(-8644642401156599606L);
    }

    @Override
    public void exec() {
        timeRecordT2 = System.currentTimeMillis();
        if (jsBean() == null || jsBean().argsJson == null) {
            jsCallbackErrorMsg("ERR_IS_VERIFY");
            return;
        }

        String key = jsBean().argsJson.optString("key", "");
        Pair<JSONObject, PrefetchResult> result = getPrefetchResult(key, jsBean().callbackId);
        // Only a missing task (error JSON) or a finished one is answered now. For an unfinished
        // task the reply is left to dispatch once the response arrives.
        if (result.second == null || result.second.finished) {
            jsCallback(result.first);
        }

        // Reported on every call, with result.second null when no task existed.
        MetricReporter.reportPrefetchResult("WMKNBRequestTriggered", key, result.second);
    }

    /**
     * js调用同步方式请求
     *
     * @param webHandler 当前web容器的handle
     * @param jsUrl      js调用对应的URL
     * @return 返回结果
     */
    @Override
    public String handle(KNBWebCompat.WebHandler webHandler, String jsUrl) {
        timeRecordT2 = System.currentTimeMillis();
        // The reply is pushed as script: for callbackId "cb1" it loads "javascript:window.cb1 &&
        // window.cb1({...});", which calls the function only if the page defined it.
        setJsCallback(new JsCallback() {
            @Override
            public final void jsCallback(JSONObject result) {
                String callback = result.optString("callbackId");
                webHandler.loadJs("javascript:window." + callback + " && window." + callback + "(" + result + ");");
            }
        });

        if (jsUrl.startsWith("js://sync")) {
            Uri uri = Uri.parse(jsUrl);
            if (uri.isHierarchical()) {
                String callbackId = CommonParams.getQueryParam(uri, "callbackId", "");
                String key = CommonParams.getQueryParam(uri, "key", "");
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(callbackId)) {
                    Pair<JSONObject, PrefetchResult> result = getPrefetchResult(key, callbackId);
                    MetricReporter.reportPrefetchResult("WMKNBRequestTriggered", key, result.second);
                    // The string is returned even for an unfinished task; it then carries only
                    // status, and the full result follows later through the callback installed
                    // above.
                    return result.first.toString();
                }
            }
        }
        return null;
    }

    @NonNull
    public Pair<JSONObject, PrefetchResult> getPrefetchResult(String key, String result) {
        try {
            PrefetchResult task = PrefetchCenter.INSTANCE.removeTask(key);
            if (task == null) {
                return Pair.create(errJson("unknown"), null);
            }

            // t02 is the time of the script's call and t03 the moment a finished result is handed
            // out.
            task.timestamps.put("t02", timeRecordT2);
            if (task.finished) {
                task.timestamps.put("t03", System.currentTimeMillis());
                // Finished with no result means the request failed; it is reported as "errNet" but
                // still returns the task so metrics see it.
                if (task.result == null) {
                    return Pair.create(errJson("errNet"), task);
                }
            } else {
                task.key = result;
                // Put back so PrefetchCenter.onResponse can still find it and, seeing task.key
                // set, call dispatch.
                PrefetchCenter.INSTANCE.putTask(key, task);
                mJsCallbackQueue.put(result, this);
            }

            return Pair.create(toJson(task), task);
        } catch (Exception e) {
            return Pair.create(errJson(e.toString()), null);
        }
    }

    /**
     * The same message goes under both errMsg and errorMsg, with status "fail".
     */
    private JSONObject errJson(String errMsg) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", "fail");
            result.put("errMsg", errMsg);
            result.put("errorMsg", errMsg);
        } catch (Exception ex) {
            // do nothing
        }
        return result;
    }

    /**
     * Shape: {"status":s} always, plus
     * "data":{"extra":timestamps,"params":...,"status":s,"data":result} only once a result exists.
     */
    private JSONObject toJson(PrefetchResult task) throws JSONException {
        JSONObject result = new JSONObject();
        if (task.result != null) {
            JSONObject data = new JSONObject();

            data.put("extra", new JSONObject(task.timestamps));
            data.put("params", new JSONObject(task.params));
            data.put("status", task.getStatus());
            data.put("data", task.result);

            result.put("data", data);
        }
        result.put("status", task.getStatus());
        return result;
    }

    /**
     * Returns true only when a handler was waiting and the task is finished; the callback id is
     * then written onto the bridge bean before jsCallback so the reply targets the original call.
     * If the task is still unfinished, getPrefetchResult re-parks the handler and false is
     * returned.
     */
    public static boolean dispatch(String key, String callback) {
        NativePrefetchHandler handler = mJsCallbackQueue.remove(callback);

        if (handler == null || key == null) {
            return false;
        }

        Pair<JSONObject, PrefetchResult> result = handler.getPrefetchResult(key, callback);
        if (result.second == null || !result.second.finished) {
            return false;
        }

        handler.jsBean().callbackId = callback;
        handler.jsCallback(result.first);
        return true;
    }

    @Override
    public String getSignature() {
        return "OIdFCANPL/jfHqqIwjLfQCLNlZgpzFy6CfgvitO0q/xQx0usW2l2iel87kWvYJheKm98UAyAO9+/DxXELs7X0A==";
    }
}
