package com.sankuai.wme.order.today.logistic.fee;

/**
 * 带数据结果通知
 * @param <T> 数据类型
 */
public interface ResultCallback<T> {
    /**
     * Receives the finished result, whose type is given by T.
     */
    void onResult(T result);
}
