/*
 * Declares the task status query: a form-encoded POST with one taskId field, answered by a
 * BaseResponse wrapping TaskInfo as an Observable.
 */
package com.sankuai.meituan.retail.taskcenter;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface TaskCenterService {
  String STATUS_QUERY_PATH = "api/retail/task/status/query";

  @FormUrlEncoded
  @POST(STATUS_QUERY_PATH)
  Observable<BaseResponse<TaskInfo>> geTaskStatus(@Field(TaskCenterConstants.TASK_ID) long taskId);
}
