package com.meituan.epassport.base.network;

import java.util.List;

/**
 * Result of EPassportSdkManager.requestBgSourcesAsync, on the main thread.
 */
public interface IGetBgSourcesCallback {

    void onGetBgSourcesSuccess(List<Integer> bgSources);

    void onGetBgSourcesFailed(Throwable throwable);
}
