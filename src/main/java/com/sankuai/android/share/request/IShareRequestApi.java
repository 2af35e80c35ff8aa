package com.sankuai.android.share.request;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

/**
 * The share info request ("buType" and "params"). The path follows the method name (the original
 * path is not in the sources).
 */
public interface IShareRequestApi {

    @FormUrlEncoded
    @POST("shareInfo")
    Call<ResponseBody> shareInfo(@FieldMap Map<String, Object> params);
}
