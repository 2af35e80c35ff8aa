/*
 * Fetches one page of bad reviews through TaskRepository and reports it to the presenter callback.
 * onRequest casts the incoming Request2 to BadReviewRequest and drops a null request.
 * fetchBadReviews then passes the six request fields to the repository together with a new
 * BadReviewCallback. That callback reports both success and failure as a BadReviewResult, so each
 * shown path hands the listener a non-null list.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReview;
import com.sankuai.meituan.retail.home.task.domain.bean.BadReviewResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取差评列表的领域逻辑
 * 包括发请求，以及回调的处理
 */
public final class BadReviewUseCase extends BasePresenter3 {

        /**
         * 入参，请求差评信息时的入参使用
         */
        public static final class BadReviewRequest implements Request2 {
                public String tag;
                public int pageNum;
                public int pageSize;
                public int type;
                public int source;
                public int status;

                /**
                 * Fields are stored exactly as given, with no range checks on the page values.
                 * type, source and status are all ints, so keep their order in step with the
                 * repository call in fetchBadReviews: a swap still compiles.
                 */
                public BadReviewRequest(String tag, int pageNum, int pageSize, int type, int source, int status) {
                        this.tag = tag;
                        this.pageNum = pageNum;
                        this.pageSize = pageSize;
                        this.type = type;
                        this.source = source;
                        this.status = status;
                }
        }

        /**
         * 出参，差评信息的成功回调的出参
         */
        public static final class BadReviewResult implements Response2 {
                public List<BadReview> badReviews;
                public String message;

                public BadReviewResult(List<BadReview> badReviews) {
                        this.badReviews = badReviews;
                }
        }

        /**
         * 发起差评信息的请求
         *
         * @param request 请求参数
         */
        @Override
        public final void onRequest(@Nullable Request2 request) {
                // A null request passes the cast and is stopped by the check below. A Request2 of
                // any other type throws ClassCastException here instead.
                BadReviewRequest badReviewRequest = (BadReviewRequest) request;
                if (badReviewRequest == null) {
                        return;
                }
                fetchBadReviews(badReviewRequest);
        }

        /**
         * 获取差评信息的逻辑
         *
         * @param badReviewRequest 请求参数
         */
        private void fetchBadReviews(@Nullable BadReviewRequest badReviewRequest) {
                if (badReviewRequest == null) {
                        return;
                }
                // Each request gets its own callback object, built at call time, so it captures
                // whatever presenter callback is set at that moment.
                TaskRepository.getInstance().getAllBadReivewInfo(new BadReviewCallback(), badReviewRequest.tag, badReviewRequest.pageNum, badReviewRequest.pageSize, badReviewRequest.type, badReviewRequest.source,badReviewRequest.status);
        }

        /**
         * 差评信息网络回调实现
         */
        private final class BadReviewCallback extends ResponseSubscriber {
                public PresenterCallback<BadReviewResult> callback;

                public BadReviewCallback() {
                        // Copies the outer callback reference when the request is made. Replacing
                        // the use case's callback afterwards does not redirect a request already
                        // in flight.
                        this.callback = BadReviewUseCase.this.callback;
                }

                /**
                 * 差评信息的返回
                 *
                 * @param response 网络返回信息
                 */
                @Override
                public final void onSuccess(@NonNull BaseResponse response) {
                        // Assumes the repository delivers a RetailBaseResponse whose data is a
                        // BadReviewResponse. Any other type makes these casts throw.
                        RetailBaseResponse td = (RetailBaseResponse) response;
                        //差评信息为空时返回空列表
                        if (callback != null) {
                                BadReviewResponse badReviewResponse = (BadReviewResponse) td.data;
                                // Either a null body or a null commList becomes an empty list, so
                                // the listener can iterate without its own null check.
                                if (badReviewResponse == null || badReviewResponse.commList == null) {
                                        List<BadReview> badReviews = new ArrayList<>();
                                        callback.onResult(new BadReviewResult(badReviews));
                                } else {
                                        // The server list is handed over as is, not copied.
                                        callback.onResult(new BadReviewResult(badReviewResponse.commList));
                                }
                        }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper error) {
                        // Lets ResponseSubscriber run its own error handling before the listener
                        // is notified.
                        super.handleError(error);
                        if (callback == null) {
                                return;
                        }
                        // A failed request is reported the same way as a page with no bad reviews:
                        // an empty list and no message. onComplete is not called here.
                        List<BadReview> badReviews = new ArrayList<>();
                        callback.onResult(new BadReviewResult(badReviews));
                }
        }
}
