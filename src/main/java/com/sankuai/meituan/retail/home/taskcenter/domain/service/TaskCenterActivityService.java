package com.sankuai.meituan.retail.home.taskcenter.domain.service;

import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskActivityBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskListBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskRulesBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Requests of the task center page (TaskCenterFragment): the activity banner, its task lists, the
 * unused award count, the gift bag and the rules. The paths are written after the method names (the
 * original paths are not in the sources).
 */
public interface TaskCenterActivityService {

    @FormUrlEncoded
    @POST("api/retail/task/center/getActivityInfo")
    Observable<BaseResponse<TaskActivityBean>> getActivityInfo(@Field("activityId") long activityId);

    @FormUrlEncoded
    @POST("api/retail/task/center/getTaskList")
    Observable<BaseResponse<TaskListBean>> getTaskList(@Field("activityId") long activityId);

    @FormUrlEncoded
    @POST("api/retail/task/center/getUnusedAwardCount")
    Observable<BaseResponse<Integer>> getUnusedAwardCount(@Field("activityId") long activityId);

    @FormUrlEncoded
    @POST("api/retail/task/center/receiveGift")
    Observable<BaseResponse<Object>> receiveGift(@Field("activityId") long activityId, @Field("taskId") long taskId);

    @FormUrlEncoded
    @POST("api/retail/task/center/getTaskRule")
    Observable<BaseResponse<TaskRulesBean>> getTaskRule(@Field("taskId") long taskId);
}
