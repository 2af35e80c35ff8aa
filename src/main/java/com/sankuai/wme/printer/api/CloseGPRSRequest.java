/*
 * Declares a Retrofit POST to the close-GPRS endpoint that takes no arguments and emits, through
 * RxJava, a wrapped response holding one int field.
 */
package com.sankuai.wme.printer.api;

import android.support.annotation.Keep;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface CloseGPRSRequest {

    /**
     * 关闭外卖print
     */
    @POST("api/poi/v5/closegprs")
    Observable<BaseResponse<CloseGPRSResponse>> request();

    @Keep
    class CloseGPRSResponse {
        public int selfService;//外卖自提餐厅
    }
}
