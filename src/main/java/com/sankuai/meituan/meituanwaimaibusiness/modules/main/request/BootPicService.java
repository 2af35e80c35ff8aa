/*
 * Declares a Retrofit-style GET to api/system/boot that sends the device pixel type as the query
 * parameter pixelType.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

public interface BootPicService {

    @GET("api/system/boot")
    rx.Observable<BootPictureResponse> getBootPic(@Query("pixelType")String type);

}
