/*
 * Loads the city list from CityRepository and hands it to the presenter callback, wrapped in a
 * CityListResponse. The request argument is ignored. CityListSubscriber copies the callback when
 * it is created, so a callback set later does not receive that load.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.CityRepository;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

import java.util.List;

import rx.Subscriber;

/**
 * 加载citylist UseCase.
 */
public final class LoadCitiesUseCase extends BasePresenter3<BasePresenter3.Request2, LoadCitiesUseCase.CityListResponse> {

    @Override
    public final void onRequest(@Nullable Request2 request2) {
        CityRepository repo = CityRepository.getInstance();
        // 在 io 线程读取城市列表，结果回到主线程
        repo.loadCities(new CityListSubscriber());
    }

    public final class CityListResponse implements BasePresenter3.Response2 {
        public List<CityBean> cities;

        public CityListResponse(List<CityBean> cities) {
            this.cities = cities;
        }
    }

    private final class CityListSubscriber extends Subscriber<List<CityBean>> {
        public PresenterCallback<CityListResponse> callback;

        private CityListSubscriber() {
            this.callback = LoadCitiesUseCase.this.callback;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // On error no result is sent and onComplete is the only signal; the success path
            // delivers onResult and never calls onComplete.
            if (callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public void onNext(List<CityBean> cityList) {
            if (callback != null) {
                callback.onResult(new CityListResponse(cityList));
            }
        }
    }
}
