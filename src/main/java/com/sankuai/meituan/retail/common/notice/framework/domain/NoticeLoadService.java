/*
 * Retrofit-style service interface that POSTs to the page message list path and emits the result,
 * wrapped in BaseResponse, as an Rx Observable.
 */
package com.sankuai.meituan.retail.common.notice.framework.domain;

import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 页面消息拉取
 */
public interface NoticeLoadService {

    @POST(NoticeConstants2.PAGE_LIST_PATH)
    Observable<BaseResponse<NoticeBean>> queryNoticeList();

}
