/*
 * Collects the three fields of a Result2 and copies their current values into a new Result2 when
 * build is called.
 */
package com.meituan.android.recce.result;

import com.meituan.android.paladin.Paladin;

public final class ResultBuilder<T> {

    static {
        Paladin.record(2484372796107691974L);
    }

    /**
     * The defaults before any setter runs are success false and data and message null, so a bare
     * build() gives a failure result with no message.
     */
    public boolean success;
    public T data;
    public String message;

    public ResultBuilder() {
    }

    /**
     * 设置是否成功
     * @param success
     * @return
     */
    private ResultBuilder<T> setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    /**
     * 设置数据
     * @param data
     * @return
     */
    private ResultBuilder<T> setData(T data) {
        this.data = data;
        return this;
    }

    /**
     * 设置提示信息
     * @param message
     * @return
     */
    private ResultBuilder<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 创建一个通用结果
     * @return Result2<T>
     */
    public final Result2<T> build() {
        // Each call creates a new Result2, so later changes to the builder do not affect results
        // already built.
        return new Result2<>(success, data, message);
    }
}
