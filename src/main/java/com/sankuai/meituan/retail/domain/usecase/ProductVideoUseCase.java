/*
 * Loads local videos asynchronously and reports the list through the presenter callback as a
 * ProductVideoResult; a load error is reported as onComplete without data.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.LocalVideoLoader;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

import java.util.List;

import rx.Subscriber;

public final class ProductVideoUseCase extends BasePresenter3<BasePresenter3.Request2,
        ProductVideoUseCase.ProductVideoResult> {

    static {
        Paladin.record(5654867513008358732L);
    }


    public static final class ProductVideoResult implements Response2 {
        public List<ProductVideoBean> videos;

        public ProductVideoResult(List<ProductVideoBean> videos) {
            this.videos = videos;
        }
    }

    /**
     * The request is ignored; every call starts a new load with its own subscriber.
     */
    @Override
    public void onRequest(@Nullable Request2 request) {

        LocalVideoLoader.getInstance().loadVideosAsync(false, new VideoSubscriber());
    }


    /**
     * Copies the presenter's callback when it is created, so a callback set or cleared after
     * onRequest does not affect a load already running.
     */
    private final class VideoSubscriber extends Subscriber<List<ProductVideoBean>> {
        public BasePresenter3.PresenterCallback<ProductVideoResult> callback;

        private VideoSubscriber() {
            callback = ProductVideoUseCase.this.callback;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public void onNext(List<ProductVideoBean> videos) {
            deliver(videos);
        }

        /**
         * Each emitted list is wrapped as is without checks; with no captured callback the list is
         * dropped.
         */
        private void deliver(List<ProductVideoBean> videos) {
            if (callback != null) {
                ProductVideoResult result = new ProductVideoResult(videos);
                callback.onResult(result);
            }
        }


    }
}
