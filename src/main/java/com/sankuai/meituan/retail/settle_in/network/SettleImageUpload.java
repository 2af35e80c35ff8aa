/*
 * Retrofit-style service interface where uploadToMTCloud sends one multipart file part by POST to
 * a relative upload path, returning a call whose BaseResponse wraps the tempUrl and url pair.
 */
package com.sankuai.meituan.retail.settle_in.network;

import com.sankuai.meituan.retail.settle_in.model.ImageUploadResponse;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public interface SettleImageUpload {
    @Multipart
    @POST("ixvoza/app/v1/shop/file/upload/mtcloud")
    Call<BaseResponse<ImageUploadResponse.UrlData>> uploadToMTCloud(@Part MultipartBody.Part file);
}
