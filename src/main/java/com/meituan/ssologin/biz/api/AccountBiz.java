package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.request.ResetPasswordRequest;
import com.meituan.ssologin.entity.response.IamBaseResponse;

import io.reactivex.Observable;

/**
 * Account maintenance requests: resetting the password.
 */
public interface AccountBiz {
    Observable<IamBaseResponse> resetPassword(ResetPasswordRequest request);
}
