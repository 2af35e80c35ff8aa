package com.meituan.android.degrade.interfaces.resource;

import java.util.Map;

/**
 * 资源管理接口
 */
public interface ResourceManager {

    /**
     * 加载请求的资源
     *
     * @param requests 待请求服务端的降级组件资源
     * @param callback 结果回调
     */
    void loadResource(DegradeResource requests, ResourceCallback callback);

    /**
     * 保存当前组件的最新降级参考版本
     */
    void saveResource(String key, String version, String url);

    /**
     * 移除指定资源
     */
    void remove(String key);

    /**
     * 清除多有的资源
     */
    void clearAll();

    /**
     * 获取所有的资源
     */
    Map<String, String> getResources();
}
