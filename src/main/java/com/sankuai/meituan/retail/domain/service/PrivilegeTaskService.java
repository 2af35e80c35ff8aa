/*
 * Loads task info for the given task ids, sent as a single taskIds form field, and returns a list
 * of PrivilegeTaskInfo wrapped in RetailBaseResponse.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.bean.PrivilegeTaskInfo;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

/**
 * 公用专区，任务活动
 */

public interface PrivilegeTaskService {

    @FormUrlEncoded
    @POST("api/retail/sink/getTaskByPoi")
    Observable<RetailBaseResponse<List<PrivilegeTaskInfo>>> getPrivilegeTaskByPoi(@Field("taskIds") String taskIds);
}
