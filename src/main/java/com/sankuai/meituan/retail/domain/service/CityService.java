/*
 * Fetches suggestions for a typed keyword under one attribute, sending both as form fields, and
 * returns the matches as a list of CityAttrBean. attrId is sent as a string, not as a number.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.CityAttrBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.ArrayList;

import rx.Observable;

public interface CityService {


    @FormUrlEncoded
    @POST("api/retail/sink/attrValueSug")
    Observable<RetailBaseResponse<ArrayList<CityAttrBean>>> searchCityByWord(@Field("keyword") String keyword, @Field("attrId") String attrId);
}
