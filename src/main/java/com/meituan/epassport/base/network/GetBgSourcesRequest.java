/*
 * Fetches the background sources for the current SDK token and hands them to a callback on the
 * Android main thread.
 */
package com.meituan.epassport.base.network;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.model.EPassportApiResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.rx.AbstractSubscriber;
import com.meituan.epassport.base.rx.SelfSafeSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBgSourcesRequest {

    public static void requestBgSourcesAsync(@NonNull final IGetBgSourcesCallback callback) {
        // The request runs on the io scheduler and results are delivered on the main thread,
        // through a SelfSafeSubscriber wrapping the anonymous subscriber.
        EpassportBaseApiService.getInstance()
                .getBgSources(EPassportSdkManager.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelfSafeSubscriber<>(new AbstractSubscriber<EPassportApiResponse<TokenBaseModel>>() {
                    @Override
                    public void onNext(EPassportApiResponse<TokenBaseModel> tokenBaseModelEPassportApiResponse) {
                        // Only the bgSources of the business account in the response data are
                        // passed on; the response's success flag isn't checked here.
                        callback.onGetBgSourcesSuccess(tokenBaseModelEPassportApiResponse.getData().getBizAcct().getBgSources());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any network or conversion error reaches the callback as the raw
                        // Throwable.
                        callback.onGetBgSourcesFailed(throwable);
                    }
                }));
    }
}
