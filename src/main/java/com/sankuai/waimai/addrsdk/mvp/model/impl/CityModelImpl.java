package com.sankuai.waimai.addrsdk.mvp.model.impl;

import com.sankuai.waimai.addrsdk.api.AddressApi;
import com.sankuai.waimai.addrsdk.mvp.bean.BaseResponse;
import com.sankuai.waimai.addrsdk.mvp.bean.CityListBean;
import com.sankuai.waimai.addrsdk.mvp.bean.CitySearchListBean;
import com.sankuai.waimai.addrsdk.mvp.model.AddressModelResources;
import com.sankuai.waimai.addrsdk.mvp.model.CityDataSource;
import com.sankuai.waimai.addrsdk.mvp.model.ResultCallback;
import com.sankuai.waimai.addrsdk.retrofit.RetrofitHelper;

/**
 * City list and city search through AddressApi; a failure reaches the callback as its message.
 */
public final class CityModelImpl extends AddressModelResources implements CityDataSource {

    @Override
    public void loadCityList(final ResultCallback<CityListBean, String> resultCallback) {
        RetrofitHelper.subscribe(RetrofitHelper.create(AddressApi.class).cityList(), new RetrofitHelper.ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(((BaseResponse<CityListBean>) o).getData());
                }
            }

            @Override
            public void onError(Throwable th) {
                if (resultCallback != null) {
                    resultCallback.onError(th.getMessage());
                }
            }
        });
    }

    @Override
    public void searchCity(String keyword, final ResultCallback<CitySearchListBean, String> callback) {
        RetrofitHelper.subscribe(RetrofitHelper.create(AddressApi.class).citySearch(keyword), new RetrofitHelper.ApiSubscriber() {
            @Override
            public void onNext(Object o) {
                if (callback != null) {
                    callback.onSuccess(((BaseResponse<CitySearchListBean>) o).getData());
                }
            }

            @Override
            public void onError(Throwable th) {
                if (callback != null) {
                    callback.onError(th.getMessage());
                }
            }
        });
    }
}
