/*
 * Fetches one page of product videos and, whenever a callback is set, delivers a non-null list to
 * it. onRequest casts to VideoQuery. fetchVideos puts pageNum and pageSize in a params map and
 * passes categoryId to ProductVideoHelperModel as a separate argument. VideoListCallback copies
 * the presenter callback when it is created. On success, a missing response or missing data
 * becomes an empty list. Errors also end in an empty list, so the result alone cannot tell a
 * failure from an empty page.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提供商品视频UseCase能力
 * 负责视频列表分页逻辑
 */
public final class VideoListUseCase extends BasePresenter3 {

    static {
        Paladin.record(-2689017858938518956L);
    }

    /**
     * 视频列表参数
     */
    public static final class VideoQuery implements BasePresenter3.Request2 {
        /**
         * 页码
         */
        public int pageNum;
        /**
         * 分页的大小
         */
        public int pageSize;
        public String categoryId;
    }

    public static final class VideoList implements Response2 {
        public final ArrayList<ProductVideoBean> videos;

        /**
         * The constructor is private, so only code inside VideoListUseCase, here the callback,
         * creates results.
         */
        private VideoList(ArrayList<ProductVideoBean> videos) {
            this.videos = videos;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A non-VideoQuery request throws ClassCastException, while null reaches fetchVideos and
        // is dropped.
        fetchVideos((VideoQuery) request);
    }

    private void fetchVideos(@Nullable VideoQuery query) {
        // A null query sends no request, and the callback is never invoked.
        if (query == null) {
            return;
        }
        ProductVideoHelperModel.getInstance().requestVideoList(
                buildParams(query),
                query.categoryId,
                new VideoListCallback());
    }

    private HashMap<String, Object> buildParams(VideoQuery query) {
        HashMap<String, Object> map = new HashMap<>();
        // Page values are sent unchecked: pageNum 0 or pageSize -1 go to the server exactly as
        // given.
        map.put("pageNum", query.pageNum);
        map.put("pageSize", query.pageSize);
        return map;
    }

    /**
     * 异步数据回调
     */
    private final class VideoListCallback extends ResponseSubscriber<RetailBaseResponse<ArrayList<ProductVideoBean>>> {
        public PresenterCallback<VideoList> callback;

        public VideoListCallback() {
            callback = VideoListUseCase.this.callback;
        }

        private void deliverVideos(@NonNull RetailBaseResponse<ArrayList<ProductVideoBean>> response) {
            if (callback != null) {
                // The response is still checked despite the @NonNull annotation, so a null
                // response and null data both map to an empty VideoList.
                if (response != null && response.data != null) {
                    callback.onResult(new VideoList(response.data));
                } else {
                    callback.onResult(new VideoList(new ArrayList<>()));
                }
            }
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<ArrayList<ProductVideoBean>> response) {
            deliverVideos(response);
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper wrapper) {
            super.handleError(wrapper);
            if (callback != null) {
                // After the base error handling, an empty list is delivered instead of onComplete,
                // unlike the other use cases.
                callback.onResult(new VideoList(new ArrayList<>()));
            }
        }
    }
}
