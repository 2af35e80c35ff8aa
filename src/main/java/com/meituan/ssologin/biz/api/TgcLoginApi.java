/*
 * Declares three calls that each turn a TgcLoginRequest into a TgcLoginResponse. Only getSsoId2
 * also carries ssoid, roleCode and userName.
 */
package com.meituan.ssologin.biz.api;

import com.meituan.ssologin.entity.request.TgcLoginRequest;
import com.meituan.ssologin.entity.response.TgcLoginResponse;

import io.reactivex.Observable;

/**
 * 类描述：tgu 登录 api
 */
public interface TgcLoginApi {

    Observable<TgcLoginResponse> getSsoId3(TgcLoginRequest tgcLoginRequest);

    Observable<TgcLoginResponse> getSsoId2(TgcLoginRequest tgcLoginRequest, String ssoid, String roleCode, String userName);

    Observable<TgcLoginResponse> getSsoIdAuth2(TgcLoginRequest tgcLoginRequest);
}
