package com.sankuai.wme.knb.mtnb.builder;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.knb.data.ProvinceBean;

import java.util.ArrayList;

import rx.Observable;

/**
 * Loads the counties of one city from the given full URL.
 */
public interface GetCountyDateBuilder {

    @GET
    Observable<BaseResponse<ArrayList<ProvinceBean.CountyBean>>> request(@Url String url, @Query("provinceId") String provinceId, @Query("cityId") String cityId);
}
