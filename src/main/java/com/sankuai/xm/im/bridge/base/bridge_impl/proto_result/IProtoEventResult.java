package com.sankuai.xm.im.bridge.base.bridge_impl.proto_result;

import org.json.JSONObject;

/**
 * 桥接事件发布接口: pushes one event payload to the container bound to it.
 */
public interface IProtoEventResult {
    /**
     * @param jsonObject event payload
     */
    void publish(JSONObject jsonObject);
}
