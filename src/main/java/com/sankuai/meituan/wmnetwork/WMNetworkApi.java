/*
 * Declares a network client's operations: setup from an Application, a WMNetworkConfig and a
 * SharkNetworkBase; start; running an rx Observable of BaseResponse subtypes against a non-null
 * ResponseSubscriber; cancelling by string; and adding subscriber callbacks.
 */
package com.sankuai.meituan.wmnetwork;

import android.app.Application;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.shark.SharkNetworkBase;

import rx.Observable;

public interface WMNetworkApi {
    void addCallback(ResponseSubscriber responseSubscriber);

    void cancel(String str);

    <T extends BaseResponse> void execute(Observable<T> observable, @NonNull ResponseSubscriber<T> responseSubscriber, String str);

    void init(Application application, WMNetworkConfig networkConfig, SharkNetworkBase sharkNetworkBase);

    void start();
}
