package com.sankuai.wme.decoration.shoptheme;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.decoration.shoptheme.model.ThemeStatus;

import rx.Observable;

/**
 * Both calls send no body and answer with ThemeStatus, so one subscriber type can parse either.
 */
public interface ThemeDecorationRequest {

    @POST("api/shop/decorate/theme/online/isExist")
    Observable<BaseResponse<ThemeStatus>> checkValidThemeStatus();

    @POST("api/shop/decorate/specialTheme/isExist")
    Observable<BaseResponse<ThemeStatus>> checkValidSpecialThemeStatus();

}
