/*
 * Handles the change-remind response by parsing StringResponse.data as JSON. When stage and status
 * call for a reminder, it posts MainActivity$25$1$1 to the UI thread with the title and content. A
 * malformed body is logged and nothing is shown.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainActivity$25$1 extends ResponseSubscriber {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final MainActivity$25 this$1;

    public MainActivity$25$1(MainActivity$25 parent) {
        this.this$1 = parent;
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        StringResponse stringResponse = (StringResponse)baseResponse;
        try {
            JSONObject json = new JSONObject(stringResponse.data);
            // optInt yields 0 for a missing or non-numeric key and optString yields an empty
            // string, so absent fields never throw.
            int changeStage = json.optInt("changeStage");
            int changeStatus = json.optInt("changeStatus");
            String title = json.optString("title");
            String content = json.optString("content");
            // A reminder is shown for a nonzero stage unless status is 1: stage 2 with status 0
            // shows it, while stage 0 or status 1 shows nothing, and a missing status counts as 0.
            if (changeStage != 0 && changeStatus != 1) {
                // The dialog is built in MainActivity$25$1$1, so it is handed to the UI thread
                // through ThreadManager rather than built in this callback.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new MainActivity$25$1$1(this, title, content));
                return;
            }
        }
        catch (JSONException jSONException) {
            AppLogger.logExceptionTagged(MainActivity.TAG, jSONException);
        }
    }
}
