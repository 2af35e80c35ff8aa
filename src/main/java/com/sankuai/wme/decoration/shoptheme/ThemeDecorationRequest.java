/*
 * Retrofit service for the shop theme screens. Each method is a POST endpoint that returns an rx
 * Observable wrapping the server's BaseResponse envelope, and no request is sent until something
 * subscribes to it. The form-encoded calls send a themeId and a version string, and two of them
 * add fromType or status.
 */
package com.sankuai.wme.decoration.shoptheme;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;
import com.sankuai.wme.decoration.shoptheme.model.ThemePurchaseState;
import com.sankuai.wme.decoration.shoptheme.model.ThemeStatus;

import rx.Observable;

public interface ThemeDecorationRequest {

    /**
     * Takes no parameters and returns ThemeStatus, whose validTheme flag ThemeConflictChecker
     * reads; the special-theme variant below is checked before a signboard is submitted.
     */
    @POST("api/shop/decorate/theme/online/isExist")
    Observable<BaseResponse<ThemeStatus>> checkValidThemeStatus();

    @POST("api/shop/decorate/specialTheme/isExist")
    Observable<BaseResponse<ThemeStatus>> checkValidSpecialThemeStatus();

    @FormUrlEncoded
    @POST("api/theme/themeDetail")
    Observable<BaseResponse<ThemeDetail>> getThemeDetailData(@Field("themeId") long themeId, @Field("version") String version, @Field("fromType") int fromType);

    @FormUrlEncoded
    @POST("api/theme/themeStatusSwitch")
    Observable<BaseResponse> switchThemeStatus(@Field("themeId") long themeId, @Field("version") String version, @Field("status") int status);

    @FormUrlEncoded
    @POST("api/design/checkPurchasedState")
    Observable<BaseResponse<ThemePurchaseState>> checkThemePurchasedState(@Field("themeId") long themeId, @Field("version") String version);

}
