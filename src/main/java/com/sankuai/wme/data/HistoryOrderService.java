/*
 * Loads one page of orders for a given day. requestHistoryOrders forwards to loadDayOrders, which
 * puts the date, page number, status filter, pay type and sort into a form field map. It builds
 * the GetDayOrdersServices call through WMNetwork and hands it to WMNetwork.request with the
 * caller's subscriber and tag. The reply comes back as a BaseResponse wrapping
 * HistoryOrderListResponse, whose orders list getOrders returns.
 */
package com.sankuai.wme.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public final class HistoryOrderService {

    static {
        Paladin.record(1028781975173436102L);
    }

    public static final String DAY_ORDERS_PATH = "api/order/v5/dayOrders/v2";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_ZERO = 0;

    public @interface SORT_ENUM {
    }

    public interface GetDayOrdersServices {
        @FormUrlEncoded
        @POST(DAY_ORDERS_PATH)
        Observable<BaseResponse<HistoryOrderListResponse>> request(@FieldMap HashMap<String, String> fieldMap);
    }

    @Keep
    public static class HistoryOrderListResponse extends AbsOrderListResponseInfo<Order> {
        public boolean hasMore;
        public ArrayList<Order> orders;

        /**
         * Implements the shared accessor by returning the deserialized orders field directly.
         */
        @Override
        public ArrayList<Order> getOrders() {
            return orders;
        }
    }

    /**
     * Base type that lets callers read orders from a list response through getOrders without
     * knowing the concrete reply class.
     */
    @Keep
    public static abstract class AbsOrderListResponseInfo<D> {
        public abstract ArrayList<D> getOrders();
    }

    /**
     * One page of a day's orders for the order lists: tag names the request (it is what
     * loadDayOrders hands to WMNetwork), page is sent as pageNo and sort is a SORT_ENUM value.
     */
    public static void requestHistoryOrders(String tag, String day, int orderFilter, int payType, int page, @SORT_ENUM int sort, ResponseSubscriber<BaseResponse<HistoryOrderListResponse>> subscriber) {
        loadDayOrders(tag, day, orderFilter, payType, page, sort, subscriber);
    }

    /**
     * The tag arrives here as poiId and the page as offset. Every value is sent as a string field,
     * so page 2 becomes pageNo="2".
     */
    private static void loadDayOrders(final String poiId, final String day, final int orderFilter, final int payType, final int offset, @SORT_ENUM final int sort, final ResponseSubscriber<BaseResponse<HistoryOrderListResponse>> subscriber) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("date", day);
        params.put("pageNo", String.valueOf(offset));
        params.put("orderStatusCondition", String.valueOf(orderFilter));
        params.put("orderPayType", String.valueOf(payType));
        params.put("sort", String.valueOf(sort));
        // The request Observable is built from the annotated interface and passed to
        // WMNetwork.request together with the subscriber and the tag.
        WMNetwork.request(
                WMNetwork.createService(GetDayOrdersServices.class).request(params),
                subscriber, poiId);
    }

}
