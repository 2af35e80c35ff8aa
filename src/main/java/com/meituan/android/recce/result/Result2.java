/*
 * Carries the outcome of an operation as a success flag plus either a payload or a failure
 * message, and the two factories decide which of the pair is set.
 */
package com.meituan.android.recce.result;

import com.meituan.android.paladin.Paladin;

public final class Result2<T> {

    static {
        Paladin.record(5149922205752490435L);
    }

    public boolean success;
    public T data;
    public String message;

    public Result2(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    /**
     * Builds a success result with message left null, so callers read data only when success is
     * true.
     */
    public static <T> Result2<T> ofData(T data) {
        return new Result2<>(true, data, null);
    }

    /**
     * Builds a failure result in which data is null and only the message describes the failure.
     */
    public static <T> Result2<T> ofError(String message) {
        return new Result2<>(false, null, message);
    }

    /**
     * 判断是否成功
     * @return boolean
     */
    private boolean isSuccess() {
        return success;
    }

    /**
     * 获取数据
     * @return T
     */
    private T getData() {
        return data;
    }

    /**
     * 获取失败信息
     * @return String
     */
    private String getMessage() {
        return message;
    }

}
