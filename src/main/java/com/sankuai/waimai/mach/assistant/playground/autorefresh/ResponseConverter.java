package com.sankuai.waimai.mach.assistant.playground.autorefresh;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * 服务器对象转换器
 * <p>
 * 根据服务器返回的 Response 对象和模板地址转换具体的返回对象
 *
 * @param <R> 响应转换对象
 */
public interface ResponseConverter<R> {
    /**
     * This runs on the io thread, and anything it throws becomes the download error.
     */
    R convert(Response<ResponseBody> response, String url);
}
