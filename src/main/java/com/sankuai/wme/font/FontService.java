/*
 * Retrofit-style interface whose single POST call returns an Observable wrapping the list of font
 * entries.
 */
package com.sankuai.wme.font;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface FontService {

    @POST(FontPaths.FONT_LIBRARY_PATH)
    Observable<BaseResponse<ArrayList<FontEntity>>> getAllFont();
}
