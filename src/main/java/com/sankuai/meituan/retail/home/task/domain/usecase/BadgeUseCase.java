/*
 * Requests the badge list for a tag and hands it to the presenter callback. onRequest casts the
 * Request2 to BadgeRequest and ignores null. fetchBadge calls TaskRepository.getBadge with a new
 * BadgeCallback, which captures the outer callback when it is created. On success, the response
 * data is passed through unchanged. There is no handleError override, so a failed request only
 * gets ResponseSubscriber's default handling and the listener hears nothing from this class.
 */
package com.sankuai.meituan.retail.home.task.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.TaskRepository;
import com.sankuai.meituan.retail.home.task.domain.bean.Badge;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

/**
 * 获取徽章领域信息逻辑
 */
public final class BadgeUseCase extends BasePresenter3 {

    /**
     * 入参，请求徽章信息时的入参
     */
    public static final class BadgeRequest implements Request2 {
        public String tag;

        public BadgeRequest(String tag) {
            this.tag = tag;
        }
    }

    /**
     * 出参，徽章信息返回时的回调出参
     */
    public static final class BadgeResult implements Response2 {
        public List<Badge> badges;

        public BadgeResult(List<Badge> badges) {
            this.badges = badges;
        }
    }

    /**
     * 发起徽章信息的请求
     *
     * @param request 入参数据
     */
    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A null request survives the cast and returns below. Any other Request2 type throws
        // ClassCastException.
        BadgeRequest badgeRequest = (BadgeRequest) request;
        if (badgeRequest == null) {
            return;
        }
        fetchBadge(badgeRequest);
    }

    /**
     * 获取徽章信息的逻辑
     *
     * @param badgeRequest 入参数据
     */
    private void fetchBadge(@Nullable BadgeRequest badgeRequest) {
        if (badgeRequest == null) {
            return;
        }
        TaskRepository.getInstance().getBadge(new BadgeCallback(), badgeRequest.tag);
    }

    /**
     * 徽章信息网络回调实现
     */
    private final class BadgeCallback extends ResponseSubscriber {
        public PresenterCallback<BadgeResult> callback;

        public BadgeCallback() {
            // Captured when the request starts, so a callback swapped in later does not receive
            // this response.
            this.callback = BadgeUseCase.this.callback;
        }

        /**
         * 徽章信息的返回
         *
         * @param response 网络返回信息
         */
        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            RetailBaseResponse td = (RetailBaseResponse) response;
            //返回徽章列表信息
            if (callback != null) {
                // An unchecked cast: element types are not verified here, so a wrong element type
                // only fails when the listener reads an item. Unlike the bad-review flow, a null
                // data field is passed on as a null list.
                List<Badge> badges = (List<Badge>) td.data;
                callback.onResult(new BadgeResult(badges));
            }
        }
    }
}
