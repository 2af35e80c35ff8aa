package com.meituan.android.mss.net;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.ag;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * Venus 上传服务.
 */
public interface IVenusService {

    /**
     * 上传接口.
     *
     * @param url       上传地址
     * @param multipart 内容
     * @param headers   请求头
     * @return 上传结果
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadVenus(
            @Url String url,
            @Part ag.b multipart,
            @HeaderMap Map<String, String> headers
    );
}
