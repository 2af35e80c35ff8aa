package com.sankuai.wme.knb.mtnb.builder;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.knb.data.FoodItem;

import java.util.ArrayList;

import rx.Observable;

/**
 * Loads the food tag tree from the given full URL.
 */
public interface FoodTagListRequestBuilder {

    @GET
    Observable<BaseResponse<ArrayList<FoodItem>>> request(@Url String url);
}
