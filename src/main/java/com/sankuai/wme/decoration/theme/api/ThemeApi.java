/*
 * Declares the theme endpoints as Retrofit-style POST calls, each returning an rx Observable of
 * the wrapped response. getThemeMallList sends no fields. The other three send form-encoded
 * fields: themeId and themeVersion name the theme, and productIdsStr carries the product ids as a
 * single string.
 */
package com.sankuai.wme.decoration.theme.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.decoration.theme.model.ConfirmBindInfo;
import com.sankuai.wme.decoration.theme.model.PosterRelateInfo;
import com.sankuai.wme.decoration.theme.model.ThemeMallInfo;

import rx.Observable;

public interface ThemeApi {
    @POST(value = "api/theme/themeList")
    Observable<BaseResponse<ThemeMallInfo>> getThemeMallList();

    @FormUrlEncoded
    @POST(value = "api/theme/themeProductList")
    Observable<BaseResponse<PosterRelateInfo>> getThemeProductList(@Field(value = "themeId") long themeId, @Field(value = "themeVersion") String themeVersion, @Field(value = "from") int from);

    @FormUrlEncoded
    @POST(value = "api/theme/bindThemeProductList")
    Observable<StringResponse> bindTheme(@Field(value = "themeId") long themeId, @Field(value = "themeVersion") String themeVersion, @Field(value = "productIdsStr") String productIdsStr);

    /**
     * Takes the same three fields as bindTheme. Instead of a StringResponse, it yields a
     * ConfirmBindInfo with a status code, a title and a message.
     */
    @FormUrlEncoded
    @POST(value = "api/theme/confirmBindThemeProductList")
    Observable<BaseResponse<ConfirmBindInfo>> confirmBindTheme(@Field(value = "themeId") long themeId, @Field(value = "themeVersion") String themeVersion, @Field(value = "productIdsStr") String productIdsStr);
}
