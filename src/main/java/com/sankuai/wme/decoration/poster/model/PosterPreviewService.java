/*
 * Posts showFoodCount as a form field to the poster detail endpoint and emits the parsed
 * PosterPreviewResponse through an RxJava Observable.
 */
package com.sankuai.wme.decoration.poster.model;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface PosterPreviewService {
    @FormUrlEncoded
    @POST("api/shop/decorate/posterDetail")
    Observable<PosterPreviewResponse> getPosterPreview(@Field("showFoodCount") int showFoodCount);
}
