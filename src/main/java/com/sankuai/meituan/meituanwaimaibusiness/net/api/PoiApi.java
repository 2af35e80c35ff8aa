package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.poi.PoiAPI;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.wme.me.data.RestaurantApi;
import com.sankuai.wme.order.api.PoiPrebook;
import com.sankuai.wme.order.api.PrebookRequestBuilder;

import java.util.HashMap;

import rx.Observable;

/**
 * Shop info requests of the old screens, on the paths of PoiAPI, RestaurantApi and
 * PrebookRequestBuilder. Replies are handed to the old JsonRequest listeners as a JsonResponse,
 * failures as a VolleyError carrying the reply's msg.
 */
public final class PoiApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PoiApi() {
    }

    /** The same requests as PoiAPI.updateCommon and RestaurantApi.request, read as the old PoiInfo. */
    public interface PoiService {
        @FormUrlEncoded
        @POST(PoiAPI.commonSettingsPath)
        Observable<BaseResponse<PoiInfo>> updateCommon(@FieldMap HashMap<String, String> data);

        @FormUrlEncoded
        @POST(RestaurantApi.changeStatusPath)
        Observable<BaseResponse<PoiInfo>> changeStatus(@Field("status") int status);
    }

    /** Sends the given shop info fields (e.g. "callCenter") as one update. */
    public static void updatePoiInfo(HashMap<String, String> params, String tag, JsonRequest.Listener<PoiInfo> listener) {
        WMNetwork.a(WMNetwork.a(PoiService.class).updateCommon(params), new ListenerSubscriber<PoiInfo>(listener), tag);
    }

    /** Same as updatePoiInfo; params is a map of shop info fields such as the preorder range. */
    public static void update(HashMap<String, String> params, String tag, JsonRequest.Listener<PoiInfo> listener) {
        updatePoiInfo(params, tag, listener);
    }

    /** The shop's preorder settings (PrebookRequestBuilder). */
    public static void getPreBookInfo(String tag, JsonRequest.Listener<PoiPrebook> listener) {
        WMNetwork.a(WMNetwork.a(PrebookRequestBuilder.class).request(), new ListenerSubscriber<PoiPrebook>(listener), tag);
    }

    /** params holds the "bulletin" field. */
    public static void updateBulletin(HashMap<String, String> params, String tag, JsonRequest.Listener<PoiInfo> listener) {
        updatePoiInfo(params, tag, listener);
    }

    /** status "1" opens the shop, "3" closes it. */
    public static void changeStatus(String tag, Context context, String status, JsonRequest.Listener<PoiInfo> listener) {
        WMNetwork.a(WMNetwork.a(PoiService.class).changeStatus(Integer.parseInt(status)), new ListenerSubscriber<PoiInfo>(listener), tag);
    }

    private static final class ListenerSubscriber<T> extends ResponseSubscriber<BaseResponse<T>> {
        private final JsonRequest.Listener<T> listener;

        ListenerSubscriber(JsonRequest.Listener<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(@NonNull BaseResponse<T> response) {
            if (listener == null) {
                return;
            }
            JsonResponse<T> jsonResponse = new JsonResponse<>();
            jsonResponse.code = response.code;
            jsonResponse.msg = response.msg;
            jsonResponse.data = response.data;
            listener.onSuccess(jsonResponse);
        }

        @Override
        public void handleError(@NonNull ResponseWrapper<BaseResponse<T>> wrapper) {
            if (listener == null) {
                super.handleError(wrapper);
                return;
            }
            String msg = wrapper.response != null ? wrapper.response.msg : (wrapper.error != null ? wrapper.error.getMessage() : null);
            listener.onError(new VolleyError(msg));
        }
    }
}
