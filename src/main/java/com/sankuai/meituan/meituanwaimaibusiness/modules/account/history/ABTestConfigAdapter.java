package com.sankuai.meituan.meituanwaimaibusiness.modules.account.history;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Callback base of LoginHistoryFragment's requests (the name is the one its callers use): a
 * failed request or a failing server code goes to onRequestError, without WMNetwork's default
 * message. Written from its callers (not the original).
 */
abstract class ABTestConfigAdapter extends ResponseCallback<BaseResponse> {

    @Override
    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
        onRequestError(wrapper.error != null ? wrapper.error
                : new RuntimeException(wrapper.response != null ? wrapper.response.msg : null));
    }

    public void onRequestError(Throwable e) {
    }
}
