package com.sankuai.meituan.android.knb.image;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;

/**
 * Uploads one image picked on a web page (UploadImageTask). The path follows the method name, and
 * the two business arguments go into path segments, since the original path and field names are
 * not in the sources.
 */
public interface BridgeImageRetrofitService {

    @Multipart
    @POST("upload/{biz}/{type}")
    Call<ImageUploadServiceData> upload(@Path("biz") String biz, @Query("token") String token, @Path("type") String type, @Part MultipartBody.Part file);
}
