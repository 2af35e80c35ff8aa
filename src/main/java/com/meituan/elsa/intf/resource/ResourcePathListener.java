package com.meituan.elsa.intf.resource;

/**
 * 资源路径加载监听器（路径版本）
 * 用于接收异步加载资源的结果回调
 */
public interface ResourcePathListener {

    /**
     * 资源加载成功回调
     * @param resourcePath 资源加载成功后的本地路径
     */
    void onResourceLoaded(String resourcePath);

    /**
     * 资源加载失败回调
     * @param errorMessage 失败原因描述
     */
    void onResourceFailed(String errorMessage);
}
