package com.dianping.video.monitor;

/**
 * ITaskState接口定义消息状态
 */
public interface ITaskState {
    /**
     * 获取消息状态码
     */
    int getCode();

    /**
     * 获取消息描述
     */
    String getMessage();
}
