package com.sankuai.xm.im.bridge.base.bridge_impl.proto_result;

import org.json.JSONObject;

/**
 * 桥接返回结果接口
 */
public interface IProtoMethodResult {
    /**
     * 业务执行成功返回
     * @param result 返回数据, 可以为null
     */
    void success(JSONObject result);

    /**
     * 业务执行失败返回
     * @param code 返回状态码
     * @param msg 失败信息
     */
    void fail(int code, String msg);
}
