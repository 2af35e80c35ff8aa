package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.search.FoodSearchApi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Product requests of the older food screens, sent through WMNetwork under the caller's request
 * tag.
 */
public final class FoodApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FoodApi() {
    }

    /**
     * Name suggestions (api/product/spuSug) for what has been typed so far. The word goes out under
     * both "spuPrefix" and "searchWord".
     */
    public static void getSearchSugList(String requestTag, int inRecycleBin, String searchWord, int sellStatus,
                                        ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("inRecycleBin", String.valueOf(inRecycleBin));
        params.put("spuPrefix", searchWord);
        params.put("sellStatus", String.valueOf(sellStatus));
        params.put("searchWord", searchWord);
        WMNetwork.sendRequest(WMNetwork.getService(FoodSearchApi.class).getSearchSugList(params), subscriber, requestTag);
    }

    /**
     * Search results (api/product/searchSpu) grouped by category; the word and the sale status go
     * under the same keys as in the suggestion request.
     */
    public static void getSearchResultList(String requestTag, String searchWord, int sellStatus,
                                           ResponseSubscriber<BaseResponse<ArrayList<com.sankuai.wme.wmproduct.food.foodinfo.model.WmProductSearchVo>>> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("searchWord", searchWord);
        params.put("sellStatus", String.valueOf(sellStatus));
        WMNetwork.sendRequest(WMNetwork.getService(FoodSearchApi.class).getSearchResultList(params), subscriber, requestTag);
    }

    /** The same suggestion request; sugType is the screen's recycle-bin flag. */
    public static void requestSearchSug(String requestTag, int sugType, String searchWord, int sellStatus,
                                        ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        getSearchSugList(requestTag, sugType, searchWord, sellStatus, subscriber);
    }
    /**
     * Moves the items out of the recycle bin into category tagId (same request as FoodRecycleApi.restoreSpu).
     */
    public static void recoverProducts(String requestTag, long tagId, java.util.List<Long> spuIds,
                                       ResponseSubscriber<BaseResponse> subscriber) {
        com.sankuai.wme.wmproduct.net.api.FoodRecycleApi.restoreSpu(requestTag, tagId, spuIds, subscriber);
    }

    public static void deleteSpus(String requestTag, android.content.Context context, String spuIds,
                                  ResponseSubscriber<? super com.sankuai.meituan.wmnetwork.response.StringResponse> subscriber) {
        com.sankuai.wme.wmproduct.net.api.FoodRecycleApi.deleteSpus(requestTag, context, spuIds, subscriber);
    }

    /**
     * Puts items on (1) or off (0) sale.
     */
    public static void updateSaleStatus(String requestTag, android.content.Context context, String spuIds, int sellStatus,
                                        ResponseSubscriber<? super com.sankuai.meituan.wmnetwork.response.StringResponse> subscriber) {
        com.sankuai.wme.wmproduct.net.api.FoodRecycleApi.updateSaleStatus(requestTag, context, spuIds, sellStatus, subscriber);
    }

    /**
     * Items of a category with a sell status, one page at a time (not from the recycle bin).
     */
    public static void loadSpuList(String requestTag, android.content.Context context, long tagId, int sellStatus, int pageNum, int pageSize,
                                   ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.GetFoodListByCategoryBuilder.class)
                .request(String.valueOf(tagId), String.valueOf(sellStatus), String.valueOf(pageNum),
                        String.valueOf(pageSize), "0"), subscriber, requestTag);
    }

    /**
     * One item by id (api/product/getSpu).
     */
    public static void fetchSpu(String requestTag, android.content.Context context, String spuId,
                                ResponseSubscriber<BaseResponse<WmProductSpuVo>> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(com.sankuai.meituan.meituanwaimaibusiness.net.api.foodbuilder.GetProdectSpuBuilder.class)
                .request(spuId), subscriber, requestTag);
    }
}
