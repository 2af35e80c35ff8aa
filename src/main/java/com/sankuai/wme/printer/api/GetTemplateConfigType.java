/*
 * Declares a POST that reports which printout types are switched on, one int flag per type, with
 * constants naming the two flag values.
 */
package com.sankuai.wme.printer.api;

import android.support.annotation.Keep;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface GetTemplateConfigType {
    // 关闭
    int STATE_OFF = 0;
    // 开启
    int STATE_ON = 1;


    /**
     * 获取当前腕单和小票打印类型
     */
    @POST("/api/printer/template/config/types/get")
    Observable<BaseResponse<TemplateConfigInfo>> get();

    /**
     * Keep preserves these field names through code shrinking, so the JSON keys still map onto
     * them.
     */
    @Keep
    class TemplateConfigInfo {
        //1，表示打开，0代表关闭
        public int customer;//顾客腕单是否打印
        public int merchant;//商家小票是否打印
        public int deliver;//配送小票是否打印
        public int kitchen;//后厨腕单是否打印
    }

}
