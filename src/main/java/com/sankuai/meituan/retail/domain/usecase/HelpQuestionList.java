/*
 * Requests the help question list for one question id and reports the outcome to the presenter
 * callback. onRequest unpacks Params and hands the call to HelpRequestManager with a Callback2.
 * When the response carries data, that subscriber wraps it in a Result2 and delivers it through
 * onResult. When data is missing or the request fails, it only calls onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.HelpRequestManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.service.HelpResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 查看帮助问题列表API实现
 */
public final class HelpQuestionList extends BasePresenter3 {

    static {
        Paladin.record(-66216222560868347L);
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // The request must be a non-null Params: any other Request2 throws a ClassCastException,
        // and null fails on the field read below.
        Params params = (Params) request;
        HelpRequestManager.getInstance().getQuestionList(params.questionId, params.tag, new Callback2());
    }

    /**
     * 查看帮助问题列表接口回调
     */
    private final class Callback2 extends ResponseSubscriber {
        /**
         * Copies the presenter callback when this subscriber is created, so a callback that is
         * replaced after the request starts is not notified.
         */
        public PresenterCallback<Result2> callback = HelpQuestionList.this.callback;

        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            dispatchResponse((HelpResponse) response);
        }

        private void dispatchResponse(@NonNull HelpResponse helpResponse) {
            if (callback == null) {
                return;
            }

            // An empty response ends the request without a result, so callers see onComplete with
            // no onResult before it.
            if (helpResponse == null
                    || helpResponse.data == null) {
                callback.onComplete();
                return;
            }

            callback.onResult(new Result2(helpResponse));
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper wrapper) {
            // Runs the inherited error handling before telling the presenter that the request is
            // over.
            super.handleError(wrapper);
            if (callback == null) {
                return;
            }
            callback.onComplete();
        }
    }

    /**
     * 查看帮助问题列表结果对象
     */
    public static final class Result2 implements Response2 {
        public HelpResponse response;

        public Result2(HelpResponse response) {
            this.response = response;
        }

        private HelpResponse response() {
            return response;
        }
    }

    /**
     * 查看帮助问题列表参数对象
     */
    public static final class Params implements Request2 {
        public int questionId;
        public String tag;

        public Params(int questionId, String tag) {
            this.questionId = questionId;
            this.tag = tag;
        }
    }

}
