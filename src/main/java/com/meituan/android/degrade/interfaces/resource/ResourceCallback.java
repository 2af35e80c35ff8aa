package com.meituan.android.degrade.interfaces.resource;

import org.json.JSONObject;

/**
 * 资源管理组件回调接口
 */
public interface ResourceCallback {

    /**
     * 回调接口
     *
     * @param name     资源的名称，如果服务端控制的话，分配的资源约定名称
     * @param response 服务端返回的指令格式
     */
    void onResponse(String name, JSONObject response);

    /**
     * 当全部回调完成后
     */
    void onComplete();
}
