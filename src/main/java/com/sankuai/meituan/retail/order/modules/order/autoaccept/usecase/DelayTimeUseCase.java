/*
 * Loads delivery delay-time settings for a tagged presenter. onRequest starts a network call
 * through LogisticsStatusHelper, and a successful response is wrapped in a DelayTimeResult and
 * passed to deliver. callback, inherited from TaggedPresenter, gets onComplete from the
 * unsubscribe hook and from the error path. Every path checks callback for null first, so with no
 * callback set nothing is reported.
 */
package com.sankuai.meituan.retail.order.modules.order.autoaccept.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Response2;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDelayTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

import rx.functions.Action0;

public final  class DelayTimeUseCase extends TaggedPresenter{

    static {
        Paladin.record(4411054525957536606L);
    }

    public DelayTimeUseCase(String tag) {
        super(tag);
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A null request passes the cast. Any Request2 that is not an EmptyRequest throws
        // ClassCastException here, and loadDelayTime never reads the argument.
        loadDelayTime((EmptyRequest) request);
    }

    private void loadDelayTime(@Nullable EmptyRequest request) {
        ResponseSubscriber<RetailDelayTimeInfo.DelayTimeResponse> subscriber = new ResponseSubscriber<RetailDelayTimeInfo.DelayTimeResponse>() {
            @Override
            public final void onSuccess(@NonNull RetailDelayTimeInfo.DelayTimeResponse response) {
                dispatchDelayTimeResult(response);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                // Keeps the base error handling, then signals completion even though no result is
                // delivered.
                super.handleError(responseWrapper);
                if (callback != null) {
                    callback.onComplete();
                }
            }

            private void dispatchDelayTimeResult(@NonNull RetailDelayTimeInfo.DelayTimeResponse data) {
                if (callback != null) {
                    // When no callback is attached, deliver is skipped and the result object is
                    // not built.
                    deliver(new DelayTimeResult(data));
                }
            }
        };
        // Runs when the subscription ends, so completion also follows a success. It only fires
        // because doOnUnsubscribe wraps the observable before it is passed on.
        Action0 action1 = new Action0() {
            @Override
            public void call() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        };
        WMNetwork.a(LogisticsStatusHelper.getRetailLogistics().getDelayTimeInfo().doOnUnsubscribe(action1), subscriber, tag);
    }

    public static final class DelayTimeResult implements Response2 {
        public RetailDelayTimeInfo delayTimeInfo;
        public List<Integer> delayTimeList;
        public int delayTime;

        /**
         * If data.data is null, all three fields keep their defaults: null info, null list and
         * zero delay. data itself must be non-null.
         */
        public DelayTimeResult(RetailDelayTimeInfo.DelayTimeResponse data) {
            if (data.data != null) {
                delayTimeInfo = data.data;
                delayTime = data.data.delayTime;
                delayTimeList = data.data.delayTimeList;
            }
        }

        /**
         * These accessors are private, so outside code reads the public fields directly.
         */
        private int getDelayTime() {
            return delayTime;
        }

        private List<Integer> getDelayTimeList() {
            return delayTimeList;
        }

        private RetailDelayTimeInfo getDelayTimeInfo() {
            return delayTimeInfo;
        }
    }
}
