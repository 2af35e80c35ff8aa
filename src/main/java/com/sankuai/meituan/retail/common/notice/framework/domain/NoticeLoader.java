/*
 * Starts the page message list request and turns a failed request into an ordinary response.
 * fetchNoticeList writes a start log entry, then returns the request Observable with an error
 * handler attached. Subscribers therefore receive a BaseResponse either way and must tell a
 * failure apart by its code.
 */
package com.sankuai.meituan.retail.common.notice.framework.domain;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class NoticeLoader {

    static {
        Paladin.record(5760177189391394754L);
    }

    public static Observable<BaseResponse<NoticeBean>> fetchNoticeList() {

        // Logging runs when fetchNoticeList is called, not when the Observable is subscribed. Any
        // exception from building or writing the entry is swallowed, so the request is still
        // returned.
        try {
            Map<String, Object> reportParam = new HashMap<>();
            reportParam.put("msg", "1 - 开始请求触达消息数据");
            AppLogger.logInfo("page_message_manager_api", JsonUtils2.toJson10(reportParam));
        } catch (Exception e) {

        }

        // onErrorReturn replaces an error signal with a single response whose code is -2 and then
        // completes, so subscribers' onError is not reached for request failures.
        return requestNoticeList()
                .onErrorReturn(new Func1<Throwable, BaseResponse<NoticeBean>>() {
                    @Override
                    public BaseResponse<NoticeBean> call(Throwable throwable) {
                        AppLogger.logVerbose("POLL_LOAD", "----NoticeLoadHelper+onErrorReturn");
                        final BaseResponse<NoticeBean> response = new BaseResponse<>();
                        // Only the code is assigned on this fallback response.
                        response.code = -2;

                        // As at the start, a logging failure is ignored so the fallback response
                        // is still returned.
                        try {
                            Map<String, Object> reportParam = new HashMap<>();
                            reportParam.put("msg", "1001 - 触达消息数据接口返回失败");
                            AppLogger.logInfo("page_message_manager_api", JsonUtils2.toJson10(reportParam));
                        } catch (Exception e) {

                        }

                        return response;
                    }
                });

    }

    /**
     * Sends the argument-free POST declared on NoticeLoadService to PAGE_LIST_PATH.
     */
    private static Observable<BaseResponse<NoticeBean>> requestNoticeList() {
        return WMNetwork.a(NoticeLoadService.class).queryNoticeList();
    }

}
