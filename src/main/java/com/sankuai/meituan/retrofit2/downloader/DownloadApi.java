package com.sankuai.meituan.retrofit2.downloader;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;

/**
 * 下载接口
 */
public interface DownloadApi {

    /**
     * 执行下载请求
     *
     * @param requestId 下载请求Id
     * @param request   下载请求
     * @return 下载Response
     */
    Response<ResponseBody> execute(int requestId, Request request) throws IOException;

    /**
     * 根据下载请求Id取消下载
     *
     * @param requestId 下载请求Id
     */
    void cancel(int requestId);

    /**
     * 释放请求
     *
     * @param requestId 下载请求Id
     */
    boolean release(int requestId);
}
