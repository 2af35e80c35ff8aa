package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import org.json.JSONObject;

/**
 * The old screens' reason sync (feedback categories, logistics evaluations...): hands on to
 * wme's SyncReasonsApi, which fetches and stores every reason list, then tells the old listener.
 * The reasons are read back from storage, so onSuccess gets only the reply's code and message.
 * Written from its callers (not the original).
 */
public final class SyncReasonsApi {

    private SyncReasonsApi() {
    }

    /** Listener of the old screens: BaseListener's handling (an error shows its message). */
    public static class SyncReasonListener extends BaseListener<JSONObject> {
        public SyncReasonListener(Context context) {
            super(context);
        }
    }

    public static void syncReasons(String tag, Context context, final SyncReasonListener listener) {
        com.sankuai.wme.data.syncreason.SyncReasonsApi.fetchReasons(tag, new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse response) {
                JsonResponse<JSONObject> jsonResponse = new JsonResponse<JSONObject>();
                jsonResponse.code = response.code;
                jsonResponse.msg = response.msg;
                listener.onSuccess(jsonResponse);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                String message = wrapper.response != null ? wrapper.response.msg
                        : (wrapper.error != null ? wrapper.error.getMessage() : null);
                listener.onError(new VolleyError(message));
            }
        });
    }
}
