package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Old reminder (urge order) requests, sent through NetRequestManager under the caller's tag. The
 * paths are the ones ReminderListService and ReminderOrderRequestBuilder declare.
 */
public final class ReminderApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ReminderApi() {
    }

    /**
     * Loads one page of reminders. Type 1 is the unprocessed list, which takes no parameters;
     * any other type is the processed list, paged after lastReminderId.
     */
    public static void getReminderList(String tag, String lastReminderId, int pageSize, int type, Object cancelTag, JsonRequest.Listener listener) {
        Map<String, String> map = new HashMap<>();
        String url;
        if (type == 1) {
            url = ApiUrls.buildUrl("api/reminderOrder/unprocessed/list/v2");
        } else {
            url = ApiUrls.buildUrl("api/reminderOrder/processed/list/v2");
            if (!TextUtils.isEmpty(lastReminderId)) {
                map.put("lastLeastReminderId", lastReminderId);
            }
            map.put("pageSize", String.valueOf(pageSize));
        }
        NetRequestManager.getInstance().addRequest(new JsonRequest(tag, url, JSONObject.class)
                .addParam(map).setListener(listener).setNetworkErrorAlertType(NetworkErrorAlertType.ALERT));
    }

    /** Sends the merchant's reply to one reminder; the response carries the new "reminderCount". */
    public static void replyReminder(String tag, String reminderId, String reason, NetListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("reminderId", reminderId);
        map.put("responseContent", reason);
        NetRequestManager.getInstance().addRequest(new UserStatsPostRequest<>(tag, ApiUrls.buildUrl(ReminderManager.PROCESSED_V2_PATH), map, listener));
    }
}
