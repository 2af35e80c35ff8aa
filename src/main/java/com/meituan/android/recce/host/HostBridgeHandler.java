package com.meituan.android.recce.host;

import com.meituan.android.recce.logger.LogRecord;

import java.util.List;

/**
 * JavaScript 调用 Java 的接口
 */
public interface HostBridgeHandler extends HostHandler {
    /**
     * 通知 host 层发生了预期外的异常
     * <p>
     * JS 层发生预期外的异常时触发
     *
     * @param data 异常内容
     */
    void unhandledPanic(String data);

    /**
     * 同步调用 Bridge module 的 method 方法
     * <p>
     * 传参力求精简，如必须传递复杂数据，可以用 byte[] 传递序列化后的二进制数据
     *
     * @param module 外部使用者定义的一些通信协议规范
     * @param method 如果有多种通信方式，使用这个字段进行区分
     *               这两个字段用以区分这次通信的数据，用于外部使用者，类似 Module + Method
     *               使用者能用这两个字段调用 java 代码
     * @return 返回二进制数据，这部分数据由使用者自行解析处理
     */
    byte[] syncInvokeBridge(String module, String method);

    /**
     * 异步调用 Bridge module 的 method 方法
     * <p>
     * 传参、取得异步回调力求精简，如必须传递复杂数据，可以用 byte[] 传递序列化后的二进制数据
     *
     * @param module   module
     * @param method   method
     * @param callback 异步返回回调
     */
    void asyncInvokeBridge(String module, String method, AsyncCallback callback);

    void reportEvents(List<ReportEvent> events);

    void reportError(LogRecord logRecord);
}
