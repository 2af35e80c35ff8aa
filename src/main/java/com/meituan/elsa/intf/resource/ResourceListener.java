package com.meituan.elsa.intf.resource;

/**
 * Error codes count down from -1000: parse -1001, no space -1002, download -1003, cancelled -1005.
 */
public interface ResourceListener<T> {
    /** 单个资源加载失败 */
    int ERROR_LOAD_FAILED = -1000;
    /** 配置文件解析失败 */
    int ERROR_PARSE = ERROR_LOAD_FAILED - 1;
    /** 存储空间不足 */
    int ERROR_NO_SPACE = ERROR_LOAD_FAILED - 2;
    /** 下载失败 */
    int ERROR_DOWNLOAD = ERROR_LOAD_FAILED - 3;
    /** 已经被取消 */
    int ERROR_CANCELLED = ERROR_LOAD_FAILED - 5;

    /**
     * 资源加载成功
     * @param model
     */
    void onSuccess(T model);

    /**
     * 资源加载失败
     * @param errCode // 错误码
     * @param errMessage // 错误信息
     */
    void onError(int errCode, String errMessage);
}
