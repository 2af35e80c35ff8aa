/*
 * Declares the HTTP endpoints that the task and comment screens call, as a Retrofit-style
 * interface. Each method sends one POST and returns an RxJava Observable of the wrapped response,
 * a RetailBaseResponse or a BaseResponse. Form-encoded methods send their arguments as form fields
 * under the names given in @Field. The two methods without parameters send no form body. Callers
 * subscribe to the returned Observable to get the server's reply.
 */
package com.sankuai.meituan.retail.home.task.domain.service;

import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReplyBean;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReviewResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface TaskService {

    /**
     * 拉取门店任务列表
     * @param taskType 任务类型
     */
    @FormUrlEncoded
    @POST("/api/retail/task/list")
    Observable<RetailBaseResponse<TaskPack>> getAllTaskInfo(@Field("taskType") int taskType);

    /**
     * 标记任务完成
     */
    @FormUrlEncoded
    @POST("/api/retail/task/set/status")
    Observable<BaseResponse> finishMission(@Field("taskId") int taskId);

    /**
     * Unlike the task endpoints, this path and those below have no leading slash, so in Retrofit
     * they resolve against the base URL's path rather than its host root.
     */
    @FormUrlEncoded
    @POST("mobile/act/marketing/checkJumpPage")
    Observable<BaseResponse<String>> checkJumpPage(@Field("userId") String userId);

    /**
     * Fetches one page of comments, filtered by type, option and whether they have text. pageNum
     * and pageSize choose the page.
     */
    @FormUrlEncoded
    @POST("api/comment/user")
    Observable<RetailBaseResponse<BadReviewResponse>> getAllBadReivewInfo(@Field("commType") int commType,
                                                                          @Field("commOption") int commOption,
                                                                          @Field("hasContent") int hasContent,
                                                                          @Field("pageNum") int pageNum,
                                                                          @Field("pageSize") int pageSize);

    @POST("api/comment/types")
    Observable<RetailBaseResponse<List<Badge>>> getBadge();

    /**
     * Sends the reply text for the comment identified by commId.
     */
    @FormUrlEncoded
    @POST("api/comment/reply/v2")
    Observable<RetailBaseResponse<BadReplyBean>> replyBadComment(@Field("commId") long commId, @Field("comment") String comment);

    /**
     * Takes no parameters and returns the product monitoring data.
     */
    @POST("api/retail/sink/getProductMonitorList")
    Observable<RetailBaseResponse<InfoMonitorRespData>> getMonitorInfo();
}
