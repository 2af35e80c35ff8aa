/*
 * Declares the form-encoded POST that fetches the category list for a given type, returned as an
 * Rx Observable of the wrapped response.
 */
package com.sankuai.wme.me.category;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface GetSpCategoryListService {
    String SP_CATEGORY_PATH = "api/retail/getSpCategory";

    @FormUrlEncoded
    @POST("api/retail/getSpCategory")
    Observable<BaseResponse<ArrayList<SpCategory>>> getSpCategoryList(@Field("type") int type);
}
