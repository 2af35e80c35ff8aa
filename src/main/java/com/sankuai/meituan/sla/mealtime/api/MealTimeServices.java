/*
 * Declares the meal preparation HTTP endpoints as Retrofit-style POST calls, each returning an rx
 * Observable of BaseResponse that wraps the parsed bean. The two getMealTimeStatistics overloads
 * share one path, and only the second sends a form field.
 */
package com.sankuai.meituan.sla.mealtime.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.sla.mealtime.bean.MealFinishStaticsDataBean;
import com.sankuai.meituan.sla.mealtime.bean.MealTimeInfoBean;
import com.sankuai.meituan.sla.mealtime.bean.StatisticsDataBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface MealTimeServices {
    /**
     * 备餐设置的信息
     */
    @POST("api/food/time/info")
    Observable<BaseResponse<MealTimeInfoBean>> getMealTimeInfo();

    /**
     * 备餐时段的统计
     */
    @POST("api/food/time/statistics")
    Observable<BaseResponse<StatisticsDataBean>> getMealTimeStatistics();

    /**
     * 备餐时段结果数据
     * size：数据限制展示的条数
     */
    @POST("api/food/time/statistics")
    @FormUrlEncoded
    Observable<BaseResponse<StatisticsDataBean>> getMealTimeStatistics(@Field("size") int size);

    /**
     * 保存备餐设置信息
     */
    @POST("api/food/time/save")
    @FormUrlEncoded
    Observable<BaseResponse> saveMealTimeInfo(@Field("timePlan") String timePlan);

    /**
     * 备餐完成率的统计
     */
    @POST("gw/api/mobile/food/made/time/statistics/summary")
    @FormUrlEncoded
    Observable<BaseResponse<MealFinishStaticsDataBean>> getMealFinishTimeStatistics(@Field("queryType") int queryType);

}
