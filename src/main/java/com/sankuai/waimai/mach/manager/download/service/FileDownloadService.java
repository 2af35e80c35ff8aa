/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.manager.download.service;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Streaming;
import com.sankuai.meituan.retrofit2.http.Url;

/** Fetches a bundle file from its full url. */
public interface FileDownloadService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
