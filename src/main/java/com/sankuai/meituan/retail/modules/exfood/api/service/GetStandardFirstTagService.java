/*
 * Describes a form-encoded POST of one integer type field that returns a CategoryValue list in
 * GetStandardFirstTagResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetStandardFirstTagResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetStandardFirstTagService {
    /**
     * Interface fields are implicitly public static final, so ONE and TWO are compile-time
     * constants inlined into callers.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;

    @FormUrlEncoded
    @POST("api/retail/getStandardFirstTag")
    Observable<GetStandardFirstTagResponse> getStandardFirstTag(@Field("type") int type);
}
