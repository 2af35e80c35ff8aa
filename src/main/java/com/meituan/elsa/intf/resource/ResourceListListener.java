package com.meituan.elsa.intf.resource;

import com.meituan.elsa.enumation.ResourceType;

import java.util.List;
import java.util.Map;

/**
 * 资源列表加载监听器，用于处理批量资源加载的回调
 *
 */
public interface ResourceListListener<T> {
    /**
     * 资源列表加载成功
     * @param result 按类型分类的资源Map，Key为资源类型，Value为资源列表
     */
    void onSuccess(Map<ResourceType, List<T>> result);
    
    /**
     * 资源列表加载失败
     * @param errCode // 错误码
     * @param errMessage // 错误信息
     */
    void onError(int errCode, String errMessage);
}
