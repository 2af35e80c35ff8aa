package com.meituan.android.recce.common.bridge.request;

import com.meituan.android.recce.common.bridge.request.exception.RecceRequestException;
import com.sankuai.meituan.retrofit2.q;

import java.util.List;

/**
 * @Description 通用请求的异步回调接口
 */
public interface RecceRequestCallback<T> {

    /**
     * @Description 请求接口调用成功
     * @Param tag       请求的tag
     * @Param header    请求返回的所有http response headers
     * @Param response  请求返回
     */
    void onRequestSucc(int tag, List<q> header, int statusCode, T response);

    /**
     * @Description 请求接口调用失败
     * @Param tag       请求的tag
     * @Param exception 请求异常, 描述错误信息
     */
    void onRequestFail(int tag, RecceRequestException exception);

}
