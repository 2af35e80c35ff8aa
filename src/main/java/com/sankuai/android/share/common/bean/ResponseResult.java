package com.sankuai.android.share.common.bean;

import com.sankuai.meituan.retrofit2.Response;

/**
 * The outcome of a share request: its response, or the error it failed with.
 */
public class ResponseResult {

    public Response response;

    public Throwable throwable;
}
