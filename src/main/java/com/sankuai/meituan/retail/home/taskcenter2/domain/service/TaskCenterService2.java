package com.sankuai.meituan.retail.home.taskcenter2.domain.service;

import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CenterTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CommentTaskModel;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CompleteMessageBean;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EffectListBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Task-center endpoints. Each POSTs form-encoded fields and returns the body wrapped in
 * BaseResponse.
 */
public interface TaskCenterService2 {
    /**
     * productIds is sent as one comma-joined string, e.g. "12,34".
     */
    @FormUrlEncoded
    @POST("api/retail/task/product/effectTaskList")
    Observable<BaseResponse<EffectListBean>> checkTaskEffect(@Field("productIds") String productIds);

    @FormUrlEncoded
    @POST("api/retail/task/product/completeDialog")
    Observable<BaseResponse<CompleteMessageBean>> checkTaskComplete(@Field("taskGroupId") final long groupID, @Field("taskId") final long taskId);

    /**
     * The task center's whole task list (growth, product and comment tasks with their counts).
     * This path and the next follow the method names; the original paths are not in the sources.
     */
    @POST("api/retail/task/getCenterTask")
    Observable<BaseResponse<CenterTask>> getCenterTask();

    /**
     * One page of comment tasks.
     */
    @FormUrlEncoded
    @POST("api/retail/task/getCommentTaskList")
    Observable<BaseResponse<CommentTaskModel>> getCommentTaskList(@Field("pageIndex") int pageIndex);
}
