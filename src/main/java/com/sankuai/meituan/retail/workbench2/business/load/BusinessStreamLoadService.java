/*
 * Declares the network call for the workbench stream: a POST with no body to a relative path,
 * whose reply arrives as an rx Observable of a BaseResponse wrapping a list of RetailStreamEntity.
 */
package com.sankuai.meituan.retail.workbench2.business.load;

import com.sankuai.meituan.retail.workbench2.business.entity.RetailStreamEntity;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface BusinessStreamLoadService {
    /**
     * 获取工作台业务流模块数据
     */
    @POST("api/retail/poi/message/stream")
    Observable<BaseResponse<List<RetailStreamEntity>>> request();
}
