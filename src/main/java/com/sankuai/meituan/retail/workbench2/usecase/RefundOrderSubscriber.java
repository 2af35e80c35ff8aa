/*
 * Handles the refund request's response for a RefundOrderListTask. On success it applies the
 * returned order changes on the ORDER thread, gives the use case callback a LoadResult marked
 * successful, and reports success. On error it first runs the base error handling with the alert
 * type given at construction, then gives a LoadResult marked failed and reports failure. In both
 * paths the result's loadType comes from the task's request.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.thread.ThreadManager;

import org.json.JSONObject;

import rx.Observable;

/**
 * 退款接口订阅类
 */

public final class RefundOrderSubscriber extends ResponseSubscriber<BaseResponse<JSONObject>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final RefundOrderListTask task;


    /**
     * Kept so the logger can link the success or failure report to the same call that was
     * subscribed.
     */
    public final Observable observable;

    public RefundOrderSubscriber(RefundOrderListTask task, NetworkErrorAlertType alertTypes, Observable observable) {
        super(alertTypes);

        this.task = task;

        this.observable = observable;
    }

    @Override
    public void onSuccess(BaseResponse<JSONObject> response) {
        final int code = response.code;
        final BaseResponse<JSONObject> finalResponse = response;

        // The order updates run as a task posted to the ORDER thread. The LoadResult below is
        // delivered from this method without waiting for that task.
        ThreadManager.getInstance().post(ThreadManager.ThreadType.ORDER, new Runnable() {
            @Override
            public void run() {
                // With response code 2001 the callback also gets onComplete before the updates are
                // applied, and the updates still run for that code.
                if (code == 2001) {
                    if (task.useCase.callback != null) {
                        task.useCase.callback.onComplete();
                    }
                }
                NeedRefundUseCase.applyOrderUpdates(task.useCase, finalResponse.data, task.request.loadType);

            }
        });

        // A missing callback skips the result, but the posted update task and the success report
        // still happen.
        if (task.useCase.callback != null) {
            NeedRefundUseCase.LoadResult result = new NeedRefundUseCase.LoadResult();
            result.loadType = task.request.loadType;
            result.success = true;
            task.useCase.callback.onResult(result);

        }

        NeedRefundUseCase.getLogger(task.useCase).reportSuccess(observable, response.data);
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> error) {
        // super.handleError runs first, using the alert type passed to the constructor, before the
        // failed result is delivered.
        super.handleError(error);

        if (task.useCase.callback != null) {
            NeedRefundUseCase.LoadResult result = new NeedRefundUseCase.LoadResult();
            result.loadType = task.request.loadType;
            result.success = false;

            task.useCase.callback.onResult(result);
        }

        NeedRefundUseCase.getLogger(task.useCase).reportFailure(observable, error);

    }
}
