package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Collections;
import java.util.Map;

import rx.Observable;

/**
 * Queries how many orders one IM sender (by uid) has placed at this store, for the sender card of
 * a chat message.
 */
public final class UnreadCountPresenter extends UseCaseWithResponse<UnreadCountPresenter.CountRequest, UnreadCountPresenter.CountResult, Map<Long, Integer>> {

    public static final String TAG = "UnreadCountPresenter";

    public static final class CountRequest implements BasePresenter3.Request2 {
        public final long uid;

        public CountRequest(long uid) {
            this.uid = uid;
        }
    }

    public static final class CountResult implements BasePresenter3.Response2 {
        public final int count;

        public CountResult(int count) {
            this.count = count;
        }
    }

    public UnreadCountPresenter() {
        super(TAG);
    }

    /**
     * Same batch order-count query as the group member cards, here with the one uid.
     */
    @Nullable
    @Override
    public Observable<BaseResponse<Map<Long, Integer>>> createObservable(@Nullable CountRequest request) {
        if (request == null) {
            return null;
        }
        return IMGroupRepository.getInstance().queryOrderCounts(Collections.singletonList(request.uid));
    }

    /**
     * A uid missing from the reply counts 0 orders.
     */
    @Nullable
    @Override
    public CountResult transform(@NonNull BaseResponse<Map<Long, Integer>> response) {
        Integer count = null;
        if (response.data != null && request != null) {
            count = response.data.get(request.uid);
        }
        return new CountResult(count == null ? 0 : count);
    }
}
