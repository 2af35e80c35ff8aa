/*
 * Declares a deprecated form-encoded POST call that fetches TagValue records wrapped in
 * RetailBaseResponse and delivers them as an RxJava Observable.
 */
package com.sankuai.meituan.retail.mvp.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;

import java.util.ArrayList;

import rx.Observable;

public interface BaseService {
    /**
     * The type argument fills the {type} path segment, and the other two arguments are sent as
     * form fields under the annotated names.
     */
    @Deprecated
    @FormUrlEncoded
    @POST("api/{type}/getAllTag")
    Observable<RetailBaseResponse<ArrayList<TagValue>>> getFoodCategoryList(@Path("type") String type, @Field("inRecycleBin") String inRecycleBin, @Field("sellStatus") String sellStatus);
}
