package com.sankuai.wme.knb.mtnb.builder;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.knb.data.ProvinceBean;

import java.util.ArrayList;

import rx.Observable;

/**
 * Loads every province with its cities from the given full URL.
 */
public interface ProvinceCityListRequestBuilder {

    @GET
    Observable<BaseResponse<ArrayList<ProvinceBean>>> request(@Url String url);
}
