/*
 * Declares the form-encoded POST that stores the packaging bag settings: two int selection flags,
 * a bag count and a double price are sent as form fields. The parsed SavePackageBagResponse comes
 * back through an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.SavePackageBagResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SavePackageBagService {

    /**
     * 设置包装袋商品信息
     */
    @POST("api/retail/package/set")
    @FormUrlEncoded
    Observable<SavePackageBagResponse> savePackageBag(@Field("selectOrder") int selectOrder,
                                                      @Field("selectProduct") int selectProduct,
                                                      @Field("pkgCount") int pkgCount,
                                                      @Field("pkgPrice") double pkgPrice);
}
