package com.sankuai.wme.wmproduct.net.api;

import android.content.Context;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightProData;
import com.sankuai.wme.wmproduct.food.edit.weight.WeightUnitListData;
import com.sankuai.wme.wmproduct.net.request.BatchUpdateFoodWeightBuilder;
import com.sankuai.wme.wmproduct.net.request.DelteFoodBuilder;
import com.sankuai.wme.wmproduct.net.request.FoodWeightUnitBuilder;
import com.sankuai.wme.wmproduct.net.request.GetFoodListByCategoryBuilder;
import com.sankuai.wme.wmproduct.net.request.GetProdectSpuBuilder;
import com.sankuai.wme.wmproduct.net.request.SaveProductSortBuilder;
import com.sankuai.wme.wmproduct.net.request.SetFoodUpDownBuilder;
import com.sankuai.wme.wmproduct.net.request.WeightProBuilder;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The item requests of the product screens, each sent through WMNetwork with the screen's request
 * tag and the request services of net.request.
 */
public final class FoodRecycleApi {

    private FoodRecycleApi() {
    }

    /**
     * Items of a category with a sell status, one page at a time (not from the recycle bin).
     */
    public static void getSpuList(String requestTag, Context context, long tagId, int sellStatus, int pageNum, int pageSize,
                                  ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(GetFoodListByCategoryBuilder.class)
                .request(String.valueOf(tagId), String.valueOf(sellStatus), String.valueOf(pageNum),
                        String.valueOf(pageSize), "0"), subscriber, requestTag);
    }

    public static void getSpu(String requestTag, Context context, String spuId,
                              ResponseSubscriber<BaseResponse<WmProductSpuVo>> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(GetProdectSpuBuilder.class).request(spuId), subscriber, requestTag);
    }

    /**
     * Saves the order of the items (ids as given) within a category.
     */
    public static void saveSpuList(String requestTag, Context context, long tagId, String spuIds,
                                                            ResponseSubscriber<? super StringResponse> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(SaveProductSortBuilder.class)
                .request(String.valueOf(tagId), spuIds), subscriber, requestTag);
    }

    public static void deleteSpus(String requestTag, Context context, String spuIds,
                                                           ResponseSubscriber<? super StringResponse> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(DelteFoodBuilder.class).request(spuIds), subscriber, requestTag);
    }

    /**
     * Puts items on (1) or off (0) sale.
     */
    public static void updateSaleStatus(String requestTag, Context context, String spuIds, int sellStatus,
                                                                 ResponseSubscriber<? super StringResponse> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(SetFoodUpDownBuilder.class)
                .request(spuIds, String.valueOf(sellStatus)), subscriber, requestTag);
    }

    public static void updateSellStatus(String requestTag, Context context, String spuId, int sellStatus,
                                                                 ResponseSubscriber<? super StringResponse> subscriber) {
        updateSaleStatus(requestTag, context, spuId, sellStatus, subscriber);
    }

    /**
     * Item name suggestions for the search word; sugType is sent as inRecycleBin.
     */
    public static void searchSug(String requestTag, int sugType, String searchWord, int sellStatus,
                                 ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> subscriber) {
        ProductApi.searchSpuSug(requestTag, sugType, searchWord, sellStatus, subscriber);
    }

    /**
     * Search results for the search word, grouped by category (api/product/searchSpu).
     */
    public static void searchFood(String requestTag, String searchWord, int sellStatus,
                                  ResponseSubscriber<BaseResponse<ArrayList<com.sankuai.wme.wmproduct.food.foodinfo.model.WmProductSearchVo>>> subscriber) {
        com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi.getSearchResultList(requestTag, searchWord, sellStatus, subscriber);
    }

    /**
     * Moves the items out of the recycle bin into category tagId; the ids go as a JSON array.
     */
    public static void restoreSpu(String requestTag, long tagId, List<Long> spuIds,
                                  ResponseSubscriber<BaseResponse> subscriber) {
        JSONArray jsonArray = new JSONArray();
        for (Long spuId : spuIds) {
            jsonArray.put(spuId);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("tagId", String.valueOf(tagId));
        params.put("spuIds", jsonArray.toString());
        WMNetwork.sendRequest(WMNetwork.getService(FoodSearchApi.class).recycleFoodSpus(params), subscriber, requestTag);
    }

    public static void getWeightUnits(String requestTag, ResponseSubscriber<BaseResponse<WeightUnitListData>> subscriber) {
        WMNetwork.sendRequest(WMNetwork.getService(FoodWeightUnitBuilder.class).getWeightUnit(), subscriber, requestTag);
    }

    public static void getWeightUnitList(String requestTag, ResponseSubscriber<BaseResponse<WeightUnitListData>> subscriber) {
        getWeightUnits(requestTag, subscriber);
    }

    public static void getWeightPro(String requestTag, ResponseSubscriber<BaseResponse<WeightProData>> subscriber, String productName) {
        WMNetwork.sendRequest(WMNetwork.getService(WeightProBuilder.class).weightPro(productName), subscriber, requestTag);
    }

    public static void requestWeightProData(String requestTag, ResponseSubscriber<BaseResponse<WeightProData>> subscriber, String productName) {
        getWeightPro(requestTag, subscriber, productName);
    }

    /**
     * Sets the weight and weight unit of the items (ids as given).
     */
    public static void batchSetWeight(String requestTag, ResponseSubscriber<StringResponse> subscriber, String spuIds, int weight, String weightUnit) {
        WMNetwork.sendRequest(WMNetwork.getService(BatchUpdateFoodWeightBuilder.class)
                .batchUpdateWeight(spuIds, weight, weightUnit), subscriber, requestTag);
    }
}
