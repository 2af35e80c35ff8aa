/*
 * Builds the JSON request body for fetching one session's message history between a start and an
 * end time, then lets the caller page onward by moving the end time. setParams(Param) keeps the
 * Param in mParams and writes either a flat body (category 4) or a body whose "bs" array holds one
 * per-session entry (other categories), adding "st"/"et" from the "st-et" extend entry.
 * fillContinueRequestParam later rewrites "et" in that stored body to a message's sts. It
 * therefore only works after setParams has stored a body containing "bs".
 */
package com.sankuai.xm.im.message.history;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryTimeRangeRequest extends HistoryRequest {
    /**
     * Static hook checked at the start of each method: when PatchProxy.isSupport accepts it, the
     * call goes to PatchProxy.accessDispatch and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HistoryTimeRangeRequest(String url, HttpJsonCallback callback) {
        super(url, callback);
        Object[] objArr = {url, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(url, callback) has already run before this check, so the base request is set up
        // whether or not the call is redirected.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e52ea3440d491fbe018364e79ff541e9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e52ea3440d491fbe018364e79ff541e9");
        }
    }

    @Override
    public void setParams(HistoryRequest.Param param) throws JSONException {
        Object[] objArr = {param};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e88ed70340162519fecb5a822e277c1a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e88ed70340162519fecb5a822e277c1a");
            return;
        }
        // Kept so fillContinueRequestParam can read the session category and confirm that
        // parameters were set.
        this.mParams = param;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("u", AccountManager.getInstance().getUid());
        jSONObject.put("ai", AccountManager.getInstance().getAppId());
        // Category 4 gets a flat body with svid 415 and no "bs" array, so fillContinueRequestParam
        // always refuses to continue such a request.
        if (param.sessionId.getCategory() == 4) {
            jSONObject.put("svid", 415);
            jSONObject.put("pu", param.sessionId.getSubChatId());
            jSONObject.put("kf", param.sessionId.getChatId());
            jSONObject.put("id", param.msgID);
            jSONObject.put("chid", param.sessionId.getChannel());
            jSONObject.put("lm", param.limit);
            if (param.extend != null && param.extend.containsKey("st-et")) {
                String[] timeKeys = {"st", "et"};
                // The extend value must be a long[]; any other type throws ClassCastException out
                // of setParams.
                long[] times = (long[]) param.extend.get("st-et");
                // With a null or one-element array, the body goes out without "st"/"et", and
                // mQueryType is not set because the method returns before the last two lines.
                if (times == null || times.length < 2) {
                    setParams(jSONObject);
                    return;
                } else {
                    jSONObject.put(timeKeys[0], times[0]);
                    jSONObject.put(timeKeys[1], times[1]);
                }
            }
        } else {
            jSONObject.put("svid", 401);
            // Without an "st-et" entry, the body for these categories holds only "u", "ai" and
            // "svid" and has no "bs" array.
            if (param.extend != null && param.extend.containsKey("st-et")) {
                String[] timeKeys2 = {"st", "et"};
                long[] times2 = (long[]) param.extend.get("st-et");
                if (times2 == null || times2.length < 2) {
                    setParams(jSONObject);
                    return;
                }
                // "bs" always holds exactly one entry; fillContinueRequestParam reads and edits
                // index 0.
                JSONArray jsonArray = new JSONArray();
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("b", param.sessionId.getChatId());
                jSONObject2.put("lm", param.limit);
                jSONObject2.put(timeKeys2[0], times2[0]);
                jSONObject2.put(timeKeys2[1], times2[1]);
                if (param.sessionId.getCategory() == 2) {
                    jSONObject2.put("g", 1);
                    jSONObject2.put("ai", AccountManager.getInstance().getAppId());
                    // A jts of zero or below is sent as 0, e.g. -5 becomes 0.
                    jSONObject2.put("jts", param.jts > 0 ? param.jts : 0);
                    jSONObject2.put("chid", param.sessionId.getChannel());
                } else {
                    jSONObject2.put("g", 0);
                    jSONObject2.put("ai", param.sessionId.getPeerAppId());
                    jSONObject2.put("chid", param.sessionId.getChannel());
                }
                jsonArray.put(jSONObject2);
                jSONObject.put("bs", jsonArray);
            }
        }
        // Only reached when the time range was complete or no "st-et" entry was given.
        this.mQueryType = "st-et";
        setParams(jSONObject);
    }

    @Override
    public boolean fillContinueRequestParam(IMMessage iMMessage) {
        Object[] objArr = {iMMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "15c12a818ab8bdd2a63ed9649592c297", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "15c12a818ab8bdd2a63ed9649592c297")).booleanValue();
        } else if (iMMessage == null || this.mParams == null) {
            return false;
        } else {
            try {
                JSONObject params = getParams();
                if (params == null) {
                    return false;
                }
                if (this.mParams.sessionId.getCategory() == 4) {
                    return false;
                }
                // getJSONArray throws JSONException when "bs" is absent; the catch below turns
                // that into false.
                JSONArray jsonArray = params.getJSONArray("bs");
                if (jsonArray == null || jsonArray.length() <= 0) {
                    return false;
                }
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject == null) {
                    return false;
                }
                // If "et" already equals this message's sts, the next request would cover the same
                // range, so it is logged and refused. For example, with et=1000 and sts=1000 the
                // result is false.
                if (jsonObject.optLong("et", 0) == iMMessage.getSts()) {
                    IMLog.e("HistoryTimeRangeRequest::fillContinueRequestParam duplicate request");
                    return false;
                }
                // The entry is changed in place inside params, and setParams then stores the
                // updated body for the next request.
                jsonObject.put("et", iMMessage.getSts());
                setParams(params);
                return true;
            } catch (Exception e) {
                IMLog.e(e, "HistoryTimeRangeRequest::fillContinueRequestParam");
                return false;
            }
        }
    }
}
