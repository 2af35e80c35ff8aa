package com.meituan.android.paybase.idcard.request;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

/**
 * The ID-card OCR demo page's real-name authentication query. The path is written after the
 * method name (the original path is not in the sources).
 */
public interface IdCardOcrRequestService {
    @FormUrlEncoded
    @POST("getAuthentication")
    Call<Object> getAuthentication(@Field("bizId") String bizId);
}
