/*
 * Declares two Observable calls for mobile accounts. One fetches a selectable account list from a
 * MobileAccountListReq. The other logs in with a NativeSelectMobileAccountLoginReq and yields a
 * LoginResponse.
 */
package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.request.MobileAccountListReq;
import com.meituan.ssologin.entity.request.NativeSelectMobileAccountLoginReq;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.entity.response.SelectAccountListResponse;

import io.reactivex.Observable;

public interface MobileAccountApi {
    Observable<LoginResponse> selectMobileAccountLogin(NativeSelectMobileAccountLoginReq request);

    Observable<SelectAccountListResponse> getMobileAccountList(MobileAccountListReq request);
}
