/*
 * Fetches monitor detail data for a tag and reports it to the presenter callback. onRequest casts
 * the Request2 to MonitorInfoRequest and ignores null. fetchMonitorInfo calls
 * TaskRepository.getMonitorInfo with a new MonitorInfoCallback, which snapshots the outer
 * callback. Only a success with non-null data produces onResult. Both empty data and a failed
 * request end with onComplete alone, so the listener must treat a completion without a result as
 * "nothing to show".
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.modules.exfood.infomointor.data.InfoMonitorRespData;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 获取监控详情的领域逻辑
 * 包括发请求，以及回调的处理
 *
 */
public final class MonitorInfoUseCase extends BasePresenter3 {

    /**
     * 入参，请求监控详情任务信息时的入参使用
     */
    public static final class MonitorInfoRequest implements Request2 {
        public String tag;

        public MonitorInfoRequest(String tag) {
            this.tag = tag;
        }

    }

    /**
     * 出参，监控详情的成功回调的出参
     */
    public static final class MonitorInfoResult implements Response2 {
        public InfoMonitorRespData monitorInfo;

        public MonitorInfoResult(InfoMonitorRespData monitorInfo) {
            this.monitorInfo = monitorInfo;
        }

    }

    /**
     * 发起监控详情的请求
     *
     * @param request 请求参数
     */
    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A null request passes the cast and is dropped below. A Request2 of another type throws
        // ClassCastException.
        MonitorInfoRequest monitorInfoRequest = (MonitorInfoRequest) request;
        if (monitorInfoRequest == null) {
            return;
        }
        fetchMonitorInfo(monitorInfoRequest);
    }

    /**
     * 获取监控详情的逻辑
     *
     * @param monitorInfoRequest 请求参数
     */
    private void fetchMonitorInfo(@Nullable MonitorInfoRequest monitorInfoRequest) {
        if (monitorInfoRequest == null) {
            return;
        }
        TaskRepository.getInstance().getMonitorInfo(new MonitorInfoCallback(), monitorInfoRequest.tag);
    }

    /**
     * 监控详情网络回调实现
     */
    private final class MonitorInfoCallback extends ResponseSubscriber {
        public PresenterCallback<MonitorInfoResult> callback;

        private MonitorInfoCallback() {
            // Private, so only this use case creates callbacks. It copies the callback current at
            // request time, and later changes do not affect an in-flight request.
            this.callback = MonitorInfoUseCase.this.callback;
        }

        /**
         * 监控详情的返回
         *
         * @param response 网络返回信息
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            RetailBaseResponse td = (RetailBaseResponse) response;
            //监控详情为空时只回调完成
            if (callback != null) {
                InfoMonitorRespData infoMonitorRespData = (InfoMonitorRespData) td.data;
                // Null data gives no result object at all. The listener only gets onComplete,
                // which is the same signal as the error path.
                if (infoMonitorRespData != null) {
                    callback.onResult(new MonitorInfoResult(infoMonitorRespData));
                } else {
                    callback.onComplete();
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper error) {
            // Base error handling runs first. The listener is then told the request finished,
            // without any result.
            super.handleError(error);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
