package com.sankuai.waimai.addrsdk.mvp.model;

/**
 * 请求结果回调
 *
 * @param <S> 成功的时候的数据类型
 * @param <E> 错误的时候的数据类型
 */
public interface ResultCallback<S, E> {
    // 请求成功
    void onSuccess(S data);

    // 请求失败
    void onError(E data);
}
