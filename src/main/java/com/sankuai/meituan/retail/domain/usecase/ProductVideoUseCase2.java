/*
 * Fetches the video list for one product. onRequest casts the request to VideoRequest, builds a
 * parameter map and asks ProductVideoHelperModel for the videos of that spuId, passing a new
 * VideoCallback. The callback takes the presenter's callback when it is created. On success it
 * wraps the response data in a VideoListResult for onResult; on error it runs the base error
 * handling and then calls onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品视频用例层
 *
 * 封装商品视频相关的业务逻辑，提供统一的数据访问接口
 *
 * 设计特点：
 * 1. 继承 BasePresenter3 复用业务能力
 * 2. 通过 VideoCallback 处理回调并封装为 VideoListResult
 * 3. 支持基于 spuId 的视频列表查询
 */
public final class ProductVideoUseCase2 extends BasePresenter3 {

    /**
     * 请求参数，实现 Request2，用于封装调用用例所需要的输入参数或上下文信息。
     */
    public static final class VideoRequest implements Request2 {
        public String spuId; // 商品SPU ID
        public int pageNo; // 页码
        public int pageSize; // 每页大小
        public String networkTag; // 发起请求页面的网络tag
    }

    /**
     * 商品视频列表结果
     */
    public static final class VideoListResult implements Response2 {
        public ArrayList<ProductVideoBean> videos;

        /**
         * videos holds the response data as received and may be null.
         */
        public VideoListResult(ArrayList<ProductVideoBean> videos) {
            this.videos = videos;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        if (request != null) {
            // The cast assumes a VideoRequest; another Request2 type throws ClassCastException,
            // and a null request is ignored.
            fetchProductVideos((VideoRequest) request);
        }
    }

    /**
     * 仅在 Presenter 内部调用，不暴露给 View
     *
     * @param videoRequest 视频请求参数
     */
    private void fetchProductVideos(@Nullable VideoRequest videoRequest) {
        if (videoRequest == null) {
            return;
        }
        // buildParams returns a new empty map, and spuId is passed to the model as its own
        // argument.
        HashMap<String, Object> params = buildParams(videoRequest);

        // 调用模型层获取视频列表数据
        ProductVideoHelperModel.getInstance().requestVideoList(
                params, videoRequest.spuId, new VideoCallback());
    }

    /**
     * 构建请求参数
     *
     * @param videoRequest 视频请求参数
     * @return 参数Map
     */
    private HashMap<String, Object> buildParams(VideoRequest videoRequest) {
        // A new map is made for each request, so separate fetches share no parameter state.
        HashMap<String, Object> params = new HashMap<>();
        return params;
    }

    /**
     * VideoCallback 回调处理类
     *
     * 内部类，用于处理网络请求回调
     *
     * 回调流程：
     * 1. 模型层网络请求返回数据
     * 2. onSuccess 接收响应数据
     * 3. 封装为 VideoListResult
     * 4. 通过 callback.onResult 传递给回调方
     */
    private final class VideoCallback extends ResponseSubscriber<RetailBaseResponse<ArrayList<ProductVideoBean>>> {
        public PresenterCallback<VideoListResult> callback;

        public VideoCallback() {
            // The outer presenter's callback is read once, when this subscriber is built; if the
            // presenter's callback changes later, this request still reports to the one it
            // captured.
            this.callback = ProductVideoUseCase2.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull RetailBaseResponse<ArrayList<ProductVideoBean>> response) {
            deliverVideos(response);
        }

        /**
         * 统一处理网络错误
         */
        @Override
        public final void handleError(@NonNull ResponseWrapper<RetailBaseResponse<ArrayList<ProductVideoBean>>> responseWrapper) {
            // The base error handling runs first; onComplete then signals the end without a
            // result, so onResult is never called on the error path.
            super.handleError(responseWrapper);
            if (callback != null) {
                callback.onComplete();
            }
        }

        /**
         * 统一处理网络响应结果
         */
        private void deliverVideos(@NonNull RetailBaseResponse<ArrayList<ProductVideoBean>> response) {
            // The local copy makes the null check and the call use the same reference.
            final PresenterCallback<VideoListResult> callback = this.callback;
            if (callback != null) {
                // response.data is passed through unchanged, so a null or empty list reaches the
                // caller as it is.
                callback.onResult(new VideoListResult(response.data));
            }
        }
    }
}
