/*
 * Turns a bit-mask polling signal into one form-encoded POST to api/poi/signal/config, answered
 * through a PollingSignalListener. handlePollingSignal creates the listener and picks the thread:
 * a signal that will query stored push messages runs on the DB thread, and any other signal runs
 * on the caller's thread. sendPollingSignal then reads the mask bit by bit. It collects JSON
 * entries for the bits it handles, may start a system-config request, and queues the request with
 * the push token and device model. The push-upload state in PushMessageDBUtil is read in both
 * steps, so it decides both the thread and whether push messages go into the request.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;
import android.os.Build;

import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingDataBean;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.config.ConfigPollingManager;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushMessage;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushMessageDBUtil;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class PollingSignalApi {
    /**
     * When this is set and PatchProxy.isSupport accepts the call, each method below hands its
     * arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6181373066786317448L);
    }

    /**
     * tag is passed unchanged to the JsonRequest that sendPollingSignal queues.
     */
    public static void handlePollingSignal(final String tag, final Context context, final long signal) {
        Object[] args = {tag, context, new Long(signal)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f57ab62928e9894eb537867e4a43dbdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f57ab62928e9894eb537867e4a43dbdc");
            return;
        }
        LogUtils2.info("handlePollingSignal signal:" + signal);
        // A new listener is made for each signal. The runnable passes it to sendPollingSignal,
        // which gives it any queried push messages and sets it as the handler of the response.
        final com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PollingSignalListener listener = new com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PollingSignalListener(context);
        Runnable runnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                PollingSignalApi.sendPollingSignal(tag, context, signal, listener);
            }
        };
        // Signals that carry push info are handled on the DB thread
        if ((4L & signal) <= 0 || PushMessageDBUtil.isUpLoading()) {
            // The runnable runs here when bit 4 is clear or an upload is in progress. For example,
            // signal 9 (bits 1 and 8), or signal 4 while uploading, stays on the current thread.
            runnable.run();
        } else {
            // Signal 5 (bits 1 and 4) with no upload running reaches this line, so the
            // push-message query inside sendPollingSignal runs on the DB thread.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.DB, runnable);
        }
    }

    /**
     * Form-encoded POST declaration for the same path, returning a list of PollingDataBean wrapped
     * in a BaseResponse; the methods in this class queue the request through NetRequestManager
     * instead.
     */
    public interface PollingSignalService {
        @POST("api/poi/signal/config")
        @FormUrlEncoded
        Observable<BaseResponse<ArrayList<PollingDataBean>>> getPollingSignal(@FieldMap Map<String, String> map);
    }

    private static void dispatchPollingSignal(String tag, Context context, long signal, com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PollingSignalListener listener) {
        Object[] args = {tag, context, new Long(signal), listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ceaf2077887d3787ddcc3436de07d8e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ceaf2077887d3787ddcc3436de07d8e4");
            return;
        }
        LogUtils2.info("realHandlePollingSignal signal:" + signal);
        ArrayList signalList = new ArrayList();
        if ((1L & signal) > 0) {
            try {
                JSONObject signalObject = new JSONObject();
                signalObject.put("signalCode", 1);
                signalList.add(signalObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ((4L & signal) > 0 && !PushMessageDBUtil.isUpLoading()) {
            try {
                ArrayList<PushMessage> pushList = PushMessageDBUtil.queryPushMessage();
                listener.setPushInfo(pushList);
                JSONArray pushInfo = PushMessageDBUtil.transformToJSON(pushList);
                JSONObject pushObject = new JSONObject();
                pushObject.put("signalCode", 4);
                pushObject.put("pushInfo", pushInfo);
                signalList.add(pushObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        if ((8L & signal) > 0) {
            ConfigPollingManager.requestSystemConfig((String) null, context);
        }
        JSONArray paramsArray = new JSONArray();
        Iterator it = signalList.iterator();
        while (it.hasNext()) {
            paramsArray.put((JSONObject) it.next());
        }
        HashMap params = new HashMap();
        params.put("signal", String.valueOf(signal));
        params.put("params", paramsArray.toString());
        params.put("pushToken", Push.getToken(context));
        params.put("deviceType", Build.MODEL);
        NetRequestManager.getInstance().addRequest(new JsonRequest<JSONObject>(tag, ApiUrls.getBaseUrl() + "api/poi/signal/config").addParam(params).setListener(listener));
    }

    /**
     * Runs on whichever thread handlePollingSignal chose. The listener both receives the push
     * messages for bit 4 and handles the JSONObject response.
     */
    public static void sendPollingSignal(String tag, Context context, long signal, com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PollingSignalListener listener) {
        Object[] args = {tag, context, new Long(signal), listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "ceaf2077887d3787ddcc3436de07d8e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "ceaf2077887d3787ddcc3436de07d8e4");
            return;
        }
        LogUtils2.info("realHandlePollingSignal signal:" + signal);
        ArrayList signalList = new ArrayList();
        // Each set bit of the signal adds its own entry to the request
        if ((1L & signal) > 0) {
            try {
                JSONObject signalObject = new JSONObject();
                signalObject.put("signalCode", 1);
                signalList.add(signalObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The upload flag is read again here, so bit 4 can still be skipped if an upload started
        // after handlePollingSignal checked it. The mask sent as "signal" keeps bit 4 either way.
        if ((4L & signal) > 0 && !PushMessageDBUtil.isUpLoading()) {
            try {
                // The queried list goes to the listener before it is serialized, giving an entry
                // such as {"signalCode":4,"pushInfo":[...]}.
                ArrayList<PushMessage> pushList = PushMessageDBUtil.queryPushMessage();
                listener.setPushInfo(pushList);
                JSONArray pushInfo = PushMessageDBUtil.transformToJSON(pushList);
                JSONObject pushObject = new JSONObject();
                pushObject.put("signalCode", 4);
                pushObject.put("pushInfo", pushInfo);
                signalList.add(pushObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Bit 8 adds no entry. Instead it starts a separate system-config request with a null
        // first argument, before this request is queued.
        if ((8L & signal) > 0) {
            ConfigPollingManager.requestSystemConfig((String) null, context);
        }
        // Example: signal 13 (1+4+8) with no upload gives params
        // [{"signalCode":1},{"signalCode":4,"pushInfo":[...]}]. Signal 8 alone gives "[]", and the
        // request is still sent.
        JSONArray paramsArray = new JSONArray();
        Iterator it = signalList.iterator();
        while (it.hasNext()) {
            paramsArray.put((JSONObject) it.next());
        }
        HashMap params = new HashMap();
        // The whole mask is sent as a decimal string, so a bit that has no entry here, such as 2,
        // still reaches the server.
        params.put("signal", String.valueOf(signal));
        params.put("params", paramsArray.toString());
        params.put("pushToken", Push.getToken(context));
        params.put("deviceType", Build.MODEL);
        // The request is queued rather than run inline, with the listener attached to handle the
        // JSONObject result.
        NetRequestManager.getInstance().addRequest(new JsonRequest<JSONObject>(tag, ApiUrls.getBaseUrl() + "api/poi/signal/config").addParam(params).setListener(listener));
    }
}
