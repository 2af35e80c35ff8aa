/*
 * Contract for work runnable in any process; implementations need a no-arg constructor for
 * reflection.
 */
package com.meituan.msi.api.ipc;

import com.meituan.msi.bean.ValueHolder;

public interface RemoteMethod<T> {

    /**
     * 在当前进程执行方法并返回结果
     */
    public ValueHolder handle(T flag);

    /**
     * 为方法配备一个参数
     */
    public T getParam();
}
