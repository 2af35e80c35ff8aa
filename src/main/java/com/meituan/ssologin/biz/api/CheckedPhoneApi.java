/*
 * Declares one call that sends a phone-and-mis check request and emits the matching response as an
 * Observable.
 */
package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.request.CheckedPhoneAndMisRequest;
import com.meituan.ssologin.entity.response.CheckedPhoneAndMisResponse;

import io.reactivex.Observable;

public interface CheckedPhoneApi {
    Observable<CheckedPhoneAndMisResponse> checkPhoneAndMis(CheckedPhoneAndMisRequest checkedPhoneAndMisRequest);
}
