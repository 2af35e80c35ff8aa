/*
 * POI setting endpoint paths kept as constants, with one declared call that changes the shop
 * status through a Retrofit-style POST returning an Rx Observable.
 */
package com.sankuai.wme.me.data;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RestaurantApi {
    String changeStatusPath = "api/poi/change_status";
    String v5LogoSearchPath = "api/poi/v5/logo/search";
    String v5LogoGalleryPath = "api/poi/v5/logo/gallery";
    String v5LogoCategoryPath = "api/poi/v5/logo/category";
    String localLogoUploadJudgePath = "api/poi/setting/logo/local/upload/judge";
    String secondCategoryGetPath = "api/poi/setting/second/category/get";
    String categoryLogoPath = "api/poi/setting/category/logo";
    String categoryLogoSavePath = "api/poi/setting/category/logo/save";

    /**
     * Sends the status as a single form field named status and returns a PoiInfo wrapped in
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST(changeStatusPath)
    Observable<BaseResponse<PoiInfo>> request(@Field("status") int status);
}
