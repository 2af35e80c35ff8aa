/*
 * Sends order searches as form-encoded POSTs through WMNetwork. Both static methods build a fresh
 * string map and get SearchOrderService from WMNetwork. They then pass the Observable, the
 * caller's callback and poiId to WMNetwork.request, so results come back only through the
 * callback. searchOrdersWithFilter sends the same two fields as searchOrder, plus code and sort.
 */
package com.sankuai.wme.order.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.order.find.newsearch.SearchTagItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import rx.Observable;

public final class SearchOrderApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("fd635a198e5231c8ee27cc682fafe710");
    }

    public interface SearchOrderService {
        @FormUrlEncoded
        @POST("api/order/v5/search")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> map);

        /**
         * Not form-encoded and takes no parameters; the reply is parsed into a list of
         * SearchTagItem.
         */
        @POST("api/order/v5/r/search/tag")
        Observable<BaseResponse<ArrayList<SearchTagItem>>> getSearchTag();
    }

    /**
     * 搜索订单.
     *
     * @param searchItem       搜索内容
     * @param pageNum          网络请求的页码
     * @param responseCallback 结果回调
     */
    public static void searchOrder(final String poiId,
                                           final String searchItem,
                                           final int pageNum,
                                           final ResponseCallback<BaseResponse<JSONObject>> responseCallback) {
        Object[] args = {poiId, searchItem, new Integer(pageNum), responseCallback};
        // A registered replacement receives the same four arguments and the search below is not
        // sent.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "da8215b05587dbf60542ab79b88c383e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "da8215b05587dbf60542ab79b88c383e");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // searchItem goes in as given, while pageNum becomes its decimal string; for example, page
        // 2 is sent as "2".
        map.put("searchItem", searchItem);
        map.put("pageNum", String.valueOf(pageNum));
        final Observable<BaseResponse<JSONObject>> observable =
                WMNetwork.getService(SearchOrderService.class).request(map);
        // poiId is not a form field; it is passed only to WMNetwork.request.
        WMNetwork.request(observable, responseCallback, poiId);
    }

    public static void searchOrdersWithFilter(final String poiId,
                                              final String searchItem,
                                              final int code,
                                              final int sort,
                                              final int pageNum,
                                              final ResponseCallback<BaseResponse<JSONObject>> responseCallback) {
        Object[] args = {poiId, searchItem, new Integer(code), new Integer(sort), new Integer(pageNum), responseCallback};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d85056f37354feace4302ea97ea38d16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "d85056f37354feace4302ea97ea38d16");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("searchItem", searchItem);
        map.put("pageNum", String.valueOf(pageNum));
        // code and sort are added as decimal strings next to the search fields. For example, code
        // 3 and sort 1 add code="3" and sort="1".
        map.put("code", String.valueOf(code));
        map.put("sort", String.valueOf(sort));
        final Observable<BaseResponse<JSONObject>> observable =
                WMNetwork.getService(SearchOrderService.class).request(map);
        WMNetwork.request(observable, responseCallback, poiId);
    }
}
