/*
 * Declares three POST endpoints, for task status, bubble reminders and increase display type, each
 * returning an rx Observable of a BaseResponse wrapper.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.service;

import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskCenterBubbleRemindBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskIncreaseShowType;
import com.sankuai.meituan.retail.taskcenter.TaskInfo;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface TaskCenterService {

    /**
     * Form-encoded, so taskId and taskGroupId travel as form body fields under those names.
     */
    @FormUrlEncoded
    @POST("api/retail/task/status/query")
    Observable<BaseResponse<TaskInfo>> getTaskStatusByGroupIdAndTaskId(@Field("taskId") long taskId, @Field("taskGroupId") long taskGroupId);

    /**
     * Takes no parameters, so the request carries no form fields.
     */
    @POST("api/retail/operation/task/center/bubbles/remind")
    Observable<BaseResponse<TaskCenterBubbleRemindBean>> getTaskCenterBubblesRemind();

    @FormUrlEncoded
    @POST("api/retail/task/center/increase/query")
    Observable<BaseResponse<TaskIncreaseShowType>> queryCreaseShowType(@Field("increaseType") int increaseType);
}
