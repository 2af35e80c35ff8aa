package com.meituan.msi.api.preload;

/**
 * PreloadBizApi maps errCode 1 to a fatal error and passes other codes through.
 */
public interface PreloadCallback {
    /**
     * 预加载成功
     * @param resp
     *            成功返回的数据模型
     */
    void onSuccess(PreloadBizResp resp);

    /**
     * 预加载失败
     * @param errMsg 简单错误信息描述
     * @param errCode 错误码
     */
    void onFail(String errMsg, int errCode);
}
