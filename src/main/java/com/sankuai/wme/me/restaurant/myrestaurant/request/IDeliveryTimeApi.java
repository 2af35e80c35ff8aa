/*
 * Declares the three dispatch duration calls: fetch the current settings as DispatchTimeBean,
 * fetch the allowed bounds as DispatchRange, and save edited values as a form post. The paths are
 * constants of the interface and so are implicitly public static final.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

public interface IDeliveryTimeApi {

    String dispatchDurationEditPath = "api/poi/dispatch/duration/edit";

    String dispatchDurationSavePath = "api/poi/dispatch/duration/save";

    String dispatchDurationRangePath = "api/poi/dispatch/duration/range";

    @POST(dispatchDurationEditPath)
    Observable<BaseResponse<DispatchTimeBean>> getDispatchDuration();

    /**
     * Each map entry becomes one form field. This declaration fixes neither keys nor value types,
     * so the caller must supply the names the server expects.
     */
    @FormUrlEncoded
    @POST(dispatchDurationSavePath)
    Observable<BaseResponse<String>> saveDispatch(@FieldMap Map<String, Object> map);


    @POST(dispatchDurationRangePath)
    Observable<BaseResponse<DispatchRange>> getDurationRange();
}
