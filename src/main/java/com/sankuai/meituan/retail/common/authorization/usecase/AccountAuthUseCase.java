/*
 * Fetches the current account's link access policy for an app id and hands the outcome to the
 * callback inherited from TaggedPresenter. onRequest casts the generic request to AuthRequest and
 * passes it to requestAuthStrategy, which issues the service call through WMNetwork under this
 * presenter's tag. A success delivers an AuthResult holding the payload, code and message. An
 * error goes through the subscriber's default handling and then onComplete, without any
 * AuthResult.
 */
package com.sankuai.meituan.retail.common.authorization.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.authorization.model.RetailAuthorizationInfo;
import com.sankuai.meituan.retail.common.authorization.service.RetailAuthorizationService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class AccountAuthUseCase extends TaggedPresenter {

    public AccountAuthUseCase(String tag) {
        super(tag);
    }

    private void requestAuthStrategy(@Nullable AuthRequest request) {
        // A null request sends nothing and fires neither callback method.
        if (request == null) {
            return;
        }

        WMNetwork.request(WMNetwork.getService(RetailAuthorizationService.class).queryAccountAuthStrategy(request.appId), new ResponseSubscriber<BaseResponse<RetailAuthorizationInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<RetailAuthorizationInfo> tBaseResponse) {
                // The callback may be unset, in which case the response is dropped.
                if (callback != null) {
                    callback.onResult(new AuthResult(tBaseResponse.data, tBaseResponse.code, tBaseResponse.msg));
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<RetailAuthorizationInfo>> responseWrapper) {
                // Default error handling runs first; listeners then learn only that the call
                // ended, not why.
                super.handleError(responseWrapper);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }, tag);
    }

    @Override
    public void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast throws ClassCastException for any Request2 that is not an AuthRequest; null
        // passes through and is ignored.
        requestAuthStrategy((AuthRequest) request);
    }

    public final static class AuthRequest implements BasePresenter3.Request2 {
        public int appId; // 请求应用id

        public AuthRequest(int appId) {
            this.appId = appId;
        }
    }

    public final static class AuthResult implements BasePresenter3.Response2 {
        /**
         * Copied straight from the response data, so it can be null when the response carries
         * none.
         */
        public RetailAuthorizationInfo info; // 响应应用信息
        public int code; // 请求响应状态码
        public String message; // 请求响应消息

        public AuthResult(RetailAuthorizationInfo info, int code, String message) {
            this.info = info;
            this.code = code;
            this.message = message;
        }
    }
}
