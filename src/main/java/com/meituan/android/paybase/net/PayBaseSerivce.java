package com.meituan.android.paybase.net;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

/**
 * Pay base requests: the scanned bank card picture upload of PayBaseCameraActivity (image,
 * trans_id, pay_token, userid fields). The path is written after the method name (the original
 * path is not in the sources).
 */
public interface PayBaseSerivce {
    @FormUrlEncoded
    @POST("uploadCardPic")
    Call<Object> uploadCardPic(@FieldMap Map<String, String> params, @Field("userToken") String userToken);
}
