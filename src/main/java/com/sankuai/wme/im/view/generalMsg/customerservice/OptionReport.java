/*
 * Sends a one-way report of the reply chosen for an IM message. reportReply takes the message id,
 * reads user_id and order_id from the message's JSON extension, and turns both into numbers with
 * parseId. It then adds the reply content and the current time and posts everything as form fields
 * through the ReportPoiReplyApi interface via WMNetwork. Nothing is done with the response.
 */
package com.sankuai.wme.im.view.generalMsg.customerservice;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public final class OptionReport {

    static {
        Paladin.record(-2463866835237175271L);
    }

    public static void reportReply(IMMessage imMessage, String replyContent) {
        // A null message sends no report at all.
        if (imMessage == null) {
            return;
        }
        long msgId = imMessage.getMsgId();
        String extension = imMessage.getExtension();
        String userId = "";
        String orderViewId = "";
        // If the extension is empty or is not valid JSON, userId and orderViewId stay empty
        // strings; optString also gives an empty string for an absent key, and parseId later turns
        // any of these into 0.
        if (!TextHighlightUtils.isEmptyOrNullText(extension)) {
            try {
                JSONObject messageExt = new JSONObject(extension);
                userId = messageExt.optString("user_id");
                orderViewId = messageExt.optString("order_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("msgId", msgId);
        // A missing, empty or non-numeric id is sent as 0 so the field is always a number.
        params.put("userId", parseId(userId));
        params.put("orderViewId", parseId(orderViewId));
        params.put("replyType", replyContent);
        // cts is the client's current time in epoch milliseconds.
        params.put("cts", System.currentTimeMillis());
        // The success handler is empty on purpose, and failures are left to ResponseSubscriber's
        // own handling, so callers get no result back.
        WMNetwork.request(WMNetwork.getService(ReportPoiReplyApi.class).report(params), new ResponseSubscriber<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                // 上报结果无需处理
            }
        }, "");
    }

    /**
     * Turns id text into a long with 0 as the fallback. For example, "12345" becomes 12345, while
     * null, "", "abc" or a number too large for a long all become 0.
     */
    private static long parseId(String id) {
        if (TextHighlightUtils.isEmptyOrNullText(id)) {
            return 0;
        }
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Retrofit interface in which each entry of the map becomes one form-encoded field of the POST
     * to this path.
     */
    interface ReportPoiReplyApi {
        @POST("/gw/api/im/reply/reportPoiReply")
        @FormUrlEncoded
        Observable<StringResponse> report(@FieldMap Map<String, Object> params);
    }
}
