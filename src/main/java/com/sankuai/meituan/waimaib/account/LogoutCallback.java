/*
 * Contract through which AccountManager2.logout reports back: interceptResponse serves as the
 * response's validity check, and success or error arrives through the other two methods.
 */
package com.sankuai.meituan.waimaib.account;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public interface LogoutCallback {
    void onLogoutSuccess(BaseResponse body);

    void onLogoutError(@NonNull ResponseWrapper<BaseResponse> wrapper);

    /**
     * 返回值作为登出响应的校验结果
     */
    boolean interceptResponse(BaseResponse body);
}
