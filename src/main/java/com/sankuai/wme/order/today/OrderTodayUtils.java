/*
 * Posts the pre-order reminder request and reports view and click events for it.
 * requestPreOrderRemind builds the call from PreOrderAPI and hands it to WMNetwork with the
 * caller's subscriber and tag. The two report methods send a view or a click event to EventTracker
 * for one shared page identifier. Each public method first checks for an installed patch redirect;
 * when one applies, it dispatches to that redirect and skips its own body. The methods share no
 * state besides that redirect field, and none has to run before another.
 */
package com.sankuai.wme.order.today;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.c;
import com.sankuai.wme.ocean.EventTracker;

import rx.Observable;

public final class OrderTodayUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c259cb2689d03b95ffb3298502d49980");
    }

    /**
     * Returns at once. The parsed OrderRemindInfo arrives later through callback, not as a return
     * value, and tag is passed to WMNetwork together with the request.
     */
    public static void requestPreOrderRemind(String tag, ResponseSubscriber<BaseResponse<OrderRemindInfo>>
            callback) {
        if (PatchProxy.isSupport(new Object[]{tag, callback}, null,
                changeQuickRedirect, true,
                "6bf096abb723f89a626c0e7e20097694",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, callback}, null,
                    changeQuickRedirect, true,
                    "6bf096abb723f89a626c0e7e20097694");
            return;
        }
        Observable<BaseResponse<OrderRemindInfo>> request = WMNetwork.a(PreOrderAPI.class).
                request();
        WMNetwork.a(request, callback, tag);
    }

    public static void reportPreOrderShow(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null,
                changeQuickRedirect, true,
                "6183cf0da124ae1394c1a8fe6fcbb1e8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null,
                    changeQuickRedirect, true,
                    "6183cf0da124ae1394c1a8fe6fcbb1e8");
            return;
        }
        // A null context reports nothing, so callers may pass a context that is already gone.
        if (context == null) {
            return;
        }
        // The show and click reports use the same page identifier and differ only in bid and in
        // reportView versus reportClick.
        EventTracker tracker = EventTracker.create(context, "c_v2kpydyt");
        tracker.bid = "b_waimai_e_hwux40l0_mv";
        tracker.build().reportView();

    }

    public static void reportPreOrderClick(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null,
                changeQuickRedirect, true,
                "d82b0eda4c90510ace93613d8f7dac1f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null,
                    changeQuickRedirect, true,
                    "d82b0eda4c90510ace93613d8f7dac1f");
            return;
        }
        if (context == null) {
            return;
        }
        EventTracker tracker = EventTracker.create(context, "c_v2kpydyt");
        tracker.bid = "b_waimai_e_hwux40l0_mc";
        tracker.build().reportClick();
    }

    interface PreOrderAPI {

        @POST("/api/order/v5/preorder/remind")
        Observable<BaseResponse<OrderRemindInfo>> request();
    }

    /**
     * Gson fills these fields by their serialized names, and a field whose key is missing from the
     * response stays null. orderCount is kept as text, not as a number.
     */
    public final static class OrderRemindInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("message")
        public String message;

        @SerializedName("timeRange")
        public String timeRange;

        @SerializedName("orderCount")
        public String orderCount;

    }

}
