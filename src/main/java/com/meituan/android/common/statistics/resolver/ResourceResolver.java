package com.meituan.android.common.statistics.resolver;

import android.net.Uri;

import org.json.JSONObject;

/**
 * 资源解析器
 *
 * @param <T> 要转换为 JSON 的对象类型
 */
public interface ResourceResolver<T> {

    /**
     * 根据 Uri 获取资源路径
     *
     * @param webReference 资源对应的 Uri
     * @return 资源路径
     */
    String resolvePath(Uri webReference);

    /**
     * 将对象转换为 JSONObject
     *
     * @param resource 要转换的对象
     * @return 转换结果
     */
    JSONObject toJson(T resource);
}
